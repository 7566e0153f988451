/*
 * Shows the extra-hints screen: how many hints are held, the time left until the hint recharges,
 * and buttons for a free-offers wall, a purchase (built only when m_hameIMEI is set) and an
 * instant recharge. The constructor places every animation, setting the offer button's height from
 * m_hameIMEI, and loads the images through InitExtraHints. draw checks that loading again before
 * use. draw reads the hint count and timeout from the game and toolbar each frame. click lets the
 * recharge button spend one extra hint to zero the toolbar's hint timeout.
 */
package dalbelio.doodlegod_free.layout;

import com.flurry.android.FlurryAgent;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.SettingsAnim;
import dalbelio.doodlegod_free.billing.DalbeLioPurchaseObserver;
import dalbelio.doodlegod_free.utils.Constants;

// Layout for extra hints menu

public class LayoutExtraHints extends LayoutBase {

	/**
	 * Vertical shift subtracted from several y positions, moving those elements up 15 pixels.
	 */
	int off = 15;

	public LayoutExtraHints(MyGame game) {
		m_game = game;
		// animButtonExtraHints_inapp stays null when m_hameIMEI is false, so every later use
		// checks for null.
		if (MyGame.m_instance.getEngine().getContext().m_hameIMEI) {
			animButtonExtraHints_tj = new SettingsAnim(20, 294 - off);
			animButtonExtraHints_inapp = new SettingsAnim(20, 345);
		} else
			animButtonExtraHints_tj = new SettingsAnim(20, 314);
		animUnderHints = new SettingsAnim(127, 66);
		animGlowLamp = new SettingsAnim(97, 214 - off);
		animClock = new SettingsAnim(126, 167 - off);
		animRechargeBtn = new SettingsAnim(94, 211 - off);
		animRecharge = new SettingsAnim(26, 176 - off);
		InitExtraHints();
	}

	@Override
	public String getTitle() {
		return "Extra Hints:";
	}

	@Override
	public int getLayout() {
		return Layout.LAYOUT_EXTRA_HINTS;
	}

	@Override
	public boolean HasOnlyBackButton() {
		return false;
	}

	@Override
	public void draw(GL10 gl) {
		// InitExtraHints does nothing after its first run, so this check costs nothing once the
		// images are loaded.
		if (!mExtraHintsInit)
			InitExtraHints();
		animButtonExtraHints_tj.Draw(gl);
		if (animButtonExtraHints_inapp != null)
			animButtonExtraHints_inapp.Draw(gl);
		animClock.Draw(gl);
		animUnderHints.Draw(gl);
		animRecharge.Draw(gl);
		animRechargeBtn.Draw(gl);
		animUnderHints.Draw(gl);

		float xx = animButtonExtraHints_tj.x;
		float yy = animButtonExtraHints_tj.y;
		float ww = animButtonExtraHints_tj.w;

		// With the buy button present, yy becomes the offer button's y plus the buy button's
		// height; without it, the offer button's own height is used. The label goes 32 above that
		// point.
		if (animButtonExtraHints_inapp != null) {
			yy += animButtonExtraHints_inapp.h;
		} else
			yy = animButtonExtraHints_tj.y + animButtonExtraHints_tj.h;

		m_game.font.setColor(255, 255, 255, 255);
		String text1 = "Get free\n Extra Hints";
		m_game.font.initLabel(gl, text1, true);
		float sw = m_game.font.getLabelWidth(text1);
		m_game.font.drawLabel(gl, text1, (ww - sw) / 2 + xx + 10, yy - 32);

		if (animButtonExtraHints_inapp != null) {
			xx = animButtonExtraHints_inapp.x;
			yy = animButtonExtraHints_inapp.y + animButtonExtraHints_inapp.h;
			text1 = "Buy Extra Hints";
			m_game.font.initLabel(gl, text1);
			sw = m_game.font.getLabelWidth(text1);
			m_game.font.drawLabel(gl, text1, (ww - sw) / 2 + xx - 20, yy - 20);
		}

		// The glow appears only when a recharge is pending and a hint could pay for it. This is
		// the same test the recharge button uses in click.
		if (m_game.m_toolbar.mHintTimeout > 0 && m_game.mExtraHints > 0) {
			animGlowLamp.Draw(gl);
		}

		// number of extra hints
		String buf = "";
		buf += m_game.mExtraHints;
		sw = m_game.font.stringWidth2(buf);
		m_game.font.setColor(255, 255, 255, 255);
		// The count is centred on x 166 by its measured width. The blank middle line of the label
		// drawn next leaves room for it.
		m_game.font.drawString(gl, buf, (int) (166.f - sw / 2), 90);

		m_game.font.setColor(48, 38, 25, 255);
		text1 = "Currently you have\n\nextra hints.";
		m_game.font.initLabel(gl, text1, true);
		sw = m_game.font.getLabelWidth(text1);
		m_game.font.drawLabel(gl, text1, 166 - sw / 2, 70);

		m_game.font.setColor(142, 142, 142, 255);
		text1 = "With extra hints you don't\nneed to wait for recharge.";
		m_game.font.initLabel(gl, text1, true);
		sw = m_game.font.getLabelWidth(text1);
		m_game.font.drawLabel(gl, text1, 166 - sw / 2, 145 - off);

		// mHintTimeout counts frames, and dividing by Constants.FPS gives whole seconds. For
		// example, 124 seconds becomes 2:04, with a zero added for seconds under 10.
		int sec = m_game.m_toolbar.mHintTimeout / Constants.FPS;
		int min = sec / 60;
		sec = sec % 60;

		if (sec >= 10)
			buf = min + ":" + sec;
		else
			buf = min + ":0" + sec;

		sw = m_game.font.stringWidth2(buf);
		m_game.font.setColor(100, 0, 0, 255);
		m_game.font.drawString(gl, buf, 166.f - sw / 2, 200 - off + 5);
		m_game.font.setColor(255, 255, 255, 255);

	}

	@Override
	public boolean click(int x, int y) {
		// Buttons are tested in this order, and only the first hit acts.
		if (animButtonExtraHints_tj.Pick(x, y)) {
			FlurryAgent.logEvent("TapjoyBtn");
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			m_game.tapjoyShowOffers();
		} else if (animButtonExtraHints_inapp != null
				&& animButtonExtraHints_inapp.Pick(x, y)) {
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			FlurryAgent.logEvent("BuyExtraHintsBtn");
			m_game.inApp(DalbeLioPurchaseObserver.IN_APP_HINTS_1);
		} else if (animRechargeBtn.Pick(x, y)) {
			// A recharge needs a running timeout and at least one hint; otherwise the tap is
			// ignored with no sound.
			if (m_game.m_toolbar.mHintTimeout > 0 && m_game.mExtraHints > 0) {
				m_game.m_toolbar.AddExtraHints(-1);
				m_game.m_toolbar.mHintTimeout = 0;
				m_game.m_soundEng.PlaySnd(Constants.SOUND_HINT_RECHARGED);
			}
		}
		return true;
	}

	/**
	 * Loads every image and logs the screen event only on the first call; the mExtraHintsInit flag
	 * blocks repeats.
	 */
	void InitExtraHints() {
		if (!mExtraHintsInit) {
			animButtonExtraHints_tj.Load("interface/offers/moreextra_button1.png");
			if (animButtonExtraHints_inapp != null)
				animButtonExtraHints_inapp.Load("interface/offers/moreextra_button2.png");
			animClock.Load("interface/offers/clock.png");
			animUnderHints.Load("interface/offers/under_hints.png");
			animRecharge.Load("interface/offers/recharge.png");
			animRechargeBtn.Load("interface/offers/recharge_button.png");
			animGlowLamp.Load("interface/offers/glow_lamp.png");
			mExtraHintsInit = true;
			m_game.LogEvent("ExtraHintsScr");
		}
	}

	MyGame m_game;
	SettingsAnim animButtonExtraHints_tj;
	SettingsAnim animButtonExtraHints_inapp;

	SettingsAnim animUnderHints;
	SettingsAnim animGlowLamp;
	SettingsAnim animClock;
	SettingsAnim animRechargeBtn;
	SettingsAnim animRecharge;

	boolean mExtraHintsInit = false;
}
