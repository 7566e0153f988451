/*
 * Shows the Extras menu: two mini-game panels, each with Play and Reset areas given as fixed
 * rectangles. setup clears the Tetrix confirmation, hides the main menu dialog, and loads the
 * panel images the first time. draw and update also run that dialog. A reset takes two taps. The
 * first shows a confirmation dialog and arms a flag. Any tap that arms nothing clears both flags
 * and hides the dialog before the Play areas are checked.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.SettingsAnim;
import dalbelio.doodlegod_free.ofRectangle;
import dalbelio.doodlegod_free.utils.Constants;

// layout for Extras menu

public class LayoutExtras extends LayoutBase {

	public LayoutExtras(MyGame game) {
		m_game = game;
	}

	public void setup(int aLayout) {
		mTetrixResetConfirm = false;
		m_game.m_mainMenu.HideDlg();
		if (!mExtrasInit) {
			animExtrasTetrix.Load("extras/tetrix.png");
			animExtrasBejoined.Load("extras/bejoined.png");
			anims_extras.add(animExtrasTetrix);
			anims_extras.add(animExtrasBejoined);
			mExtrasInit = true;
		}
	}

	public void draw(GL10 gl) {
		if (anims_extras.size() != 0) {
			for (int i = 0; i < anims_extras.size(); i++) {
				anims_extras.elementAt(i).Draw(gl);
			}
			m_game.m_mainMenu.DrawDlg(gl);
		}
	}

	public void update() {
		m_game.m_mainMenu.UpdateDlg();
	}

	@Override
	public String getTitle() {
		return "Extras:";
	}

	public boolean click(int x, int y) {

		if (anims_extras.size() == 0)
			return false;

		// A second Tetrix Reset tap while armed resets the Tetrix game and opens it.
		if (rectTetrixReset.pick(x, y)) {
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			if (!mTetrixResetConfirm) {
				m_game.m_mainMenu
						.ShowDlg("Tap Reset again to confirm\nor anywhere else to cancel.");
				mTetrixResetConfirm = true;
				mMatchResetConfirm = false;
				return true;
			} else {
				m_game.layoutTetris.ResetTetrix();
				m_game.ChangeLayout(Layout.LAYOUT_TETRIX);
			}
		}

		if (rectMatch2Reset.pick(x, y)) {
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			// Arming one reset disarms the other, so at most one confirmation is pending.
			if (!mMatchResetConfirm) {
				m_game.m_mainMenu
						.ShowDlg("Tap Reset again to confirm\nor anywhere else to cancel.");
				mMatchResetConfirm = true;
				mTetrixResetConfirm = false;
				return true;
			}
		}

		// Reached by every tap that did not just arm a confirmation, which cancels any pending
		// reset.
		mMatchResetConfirm = false;
		mTetrixResetConfirm = false;
		m_game.m_mainMenu.HideDlg();

		if (rectTetrixPlay.pick(x, y)) {
			m_game.ChangeLayout(Layout.LAYOUT_TETRIX);
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
		} else if (rectMatch2Play.pick(x, y)) {
			m_game.ChangeLayout(Layout.LAYOUT_MATCHDIRECT);
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
		}

		return true;
	}

	@Override
	public int getLayout() {
		return Layout.LAYOUT_EXTRAS;
	}

	@Override
	public boolean HasOnlyBackButton() {
		return true;
	}

	@Override
	public boolean HasThanksButton() {
		return true;
	}

	boolean HasNewsButton() {
		return true;
	}

	MyGame m_game;
	boolean mExtrasInit = false;

	/**
	 * Filled only by setup. While empty, draw skips everything and click returns false.
	 */
	Vector<SettingsAnim> anims_extras = new Vector<SettingsAnim>();

	SettingsAnim animExtrasTetrix = new SettingsAnim(8, 46);
	SettingsAnim animExtrasBejoined = new SettingsAnim(9, 225);
	ofRectangle rectTetrixPlay = new ofRectangle(257, 74, 50, 50);
	ofRectangle rectTetrixReset = new ofRectangle(257, 130, 50, 50);
	ofRectangle rectMatch2Play = new ofRectangle(257, 253, 50, 50);
	ofRectangle rectMatch2Reset = new ofRectangle(257, 311, 50, 50);

	/**
	 * Static, so the armed state is shared by every LayoutExtras instance; setup clears only the
	 * Tetrix flag.
	 */
	static boolean mTetrixResetConfirm = false;
	static boolean mMatchResetConfirm = false;

}
