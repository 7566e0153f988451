/*
 * Builds the game and its engine on creation and places the engine's view in a frame layout.
 * Forwards key presses and lifecycle events to the game and engine. Holds what the game reads from
 * its activity: the edition flag, version name, AppCircle, billing and an ad banner created on
 * first request.
 */
package org.forcas.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.flurry.android.AppCircle;
import com.flurry.android.FlurryAgent;

import dalbelio.doodlegod_free.MyAdWhirlLayout;
import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.billing.DalbeLioBilling;
import dalbelio.doodlegod_free.utils.Utils;

/**
 * The launcher activity: creates the game and the engine that runs its frames, and owns what the
 * game asks of its activity (edition flag, version name, ad banner, billing, AppCircle).
 */
public class GameActivity extends Activity
{
	public static final int SHOW_BANER_IN_TOP = 0;
	public static final int SHOW_BANER_IN_BOTTOM = 1;

	public boolean m_hameIMEI;
	public String m_versionName;
	public boolean m_showAppCircle;
	public AppCircle appCircle;

	MyGame m_game;
	Engine m_engine;
	DalbeLioBilling m_billing;
	FrameLayout m_layout;
	MyAdWhirlLayout m_ad;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_hameIMEI = Utils.haveIMEI(this);
		try
		{
			// If the lookup fails, m_versionName stays null.
			m_versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (NameNotFoundException e)
		{
		}
		appCircle = FlurryAgent.getAppCircle();
		m_billing = new DalbeLioBilling(this);
		m_game = new MyGame();
		// The engine takes the game, so the game is created first. The frame layout wraps the
		// engine's view so a banner can later be laid over it.
		m_engine = new Engine(this, m_game);
		m_layout = new FrameLayout(this);
		m_layout.addView(m_engine.getView());
		setContentView(m_layout);
	}

	public DalbeLioBilling getBillingService()
	{
		return m_billing;
	}

	public void showAD(boolean show, int where)
	{
		if (m_ad == null)
		{
			// The banner is created only on the first call. Later calls just move or hide it.
			m_ad = new MyAdWhirlLayout(this, "adwhirl");
			m_layout.addView(m_ad, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		((FrameLayout.LayoutParams) m_ad.getLayoutParams()).gravity = where == SHOW_BANER_IN_TOP ? Gravity.TOP : Gravity.BOTTOM;
		m_ad.setVisibility(show ? View.VISIBLE : View.GONE);
		m_ad.requestLayout();
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		if (id == 2)
		{
			return new AlertDialog.Builder(this).setMessage("In-app purchases are not available.")
					.setPositiveButton(android.R.string.ok, null).create();
		}
		return super.onCreateDialog(id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The game sees each key first. The activity's default handling, such as back finishing
		// it, runs only when the game returns false.
		return m_game.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Frames stop before the game pauses, and onResume resumes the game before restarting
		// them, so no frame runs while the game is paused.
		m_engine.stop();
		m_game.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_game.onResume();
		m_engine.start();
	}

	@Override
	protected void onDestroy()
	{
		m_game.onDispose();
		super.onDestroy();
	}
}
