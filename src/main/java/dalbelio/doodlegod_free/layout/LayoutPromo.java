/*
 * Promotion screen that reuses the donate animations owned by the settings object. draw makes sure
 * settings has built them, then paints them along with a button caption and a wrapped offer text.
 * click starts the promotion flow when the donate button is hit. With no animations, draw paints
 * nothing and click returns false.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.SettingsAnim;
import dalbelio.doodlegod_free.moregames.utils.Text;
import dalbelio.doodlegod_free.ofRectangle;
import dalbelio.doodlegod_free.utils.Constants;

public class LayoutPromo extends LayoutBase {
	MyGame m_game;

	boolean mDonateInit = false;
	Vector<SettingsAnim> anims_donate = new Vector<SettingsAnim>();
	int DONATE_BORDER = 0;
	int DONATE_BTN = 1;
	SettingsAnim animBorderDonate = new SettingsAnim(0, 36);
	SettingsAnim animButtonDonate = new SettingsAnim(20, 346);
	

	public LayoutPromo(MyGame aGame) {
		m_game = aGame;
		// Replaces this layout's own list and button with the settings instances, so this screen
		// draws and hit-tests the same objects that settings holds.
		anims_donate = m_game.m_settings.anims_donate;
		animButtonDonate = m_game.m_settings.animButtonDonate;
	}

	public String getTitle() {
		return "Limited time promotion:";
	}

	public int getLayout() {
		return Layout.LAYOUT_PROMO;
	}

	public boolean HasOnlyBackButton() {
		return true;
	}

	public void draw(GL10 gl) {		
		if(!m_game.m_settings.mDonateInit) m_game.m_settings.InitDonate();
		
		if (anims_donate.size() == 0)
			return;
		
		for (int i = 0; i < anims_donate.size(); i++) {
			anims_donate.elementAt(i).Draw(gl);
		}
		
		{
			m_game.font.setColor(255, 255, 255, 255);
			String pay = "Go get it!";
			m_game.font.initLabel(gl, pay);
			float w = m_game.font.getLabelWidth(pay);
			float off = 5;
			
			// The measured width centres the caption on the screen; the caption is then shifted 20
			// pixels right and placed 47 pixels past the button's y.
			m_game.font.drawLabel(gl, pay, m_game.SCR_W / 2 - w / 2f + 20, animButtonDonate.y + 42 + off);
		}
		
		m_game.fontAuthor.setColor(48, 38, 25, 255);
		String text1 = "Get access to Fan Club with bonus\n content and 20 extra hints by\n downloading and running the\n\nPLAYHAVEN app\n(great deals on the best games\nin the appstore)\n\noffer expires soon";
		int[] maxWidth = { 0 };
		int[] lastW = { 0 };
		Text.WriteWordWrapped(gl, m_game.fontAuthor, new ofRectangle(-30, 115, 380, 300),
				text1, 15, 0, maxWidth, text1.length(), lastW, null);

	}

	public boolean click(int x, int y) {
		if (anims_donate.size() == 0)
			return false;
		
		// A tap that misses the button still reaches the return below, so it counts as handled.
		if (animButtonDonate.Pick(x, y)) {			
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			m_game.playhavenGoPromo();
			
			// report click
		    m_game.LogEvent("PromoBtn");			
		}
		
		return true;
	}
}
