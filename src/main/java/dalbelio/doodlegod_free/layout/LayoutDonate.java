/*
 * Shows the donation screen from animations kept in the shared settings; the constructor runs
 * InitDonate only while mDonateInit is false. draw renders those animations, then a button label
 * that depends on m_hameIMEI and on whether a donation is processing, then a word-wrapped message.
 * click starts a donation only when m_hameIMEI is set, the donate button is hit and no donation is
 * already processing.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.Text;
import dalbelio.doodlegod_free.ofRectangle;
import dalbelio.doodlegod_free.utils.Constants;

// layout for the donate screen

public class LayoutDonate extends LayoutBase {

	/**
	 * Frame counter for the animated Processing dots; static, so it is shared by every instance,
	 * and it only increments here.
	 */
	static int num_dots = 1;

	public LayoutDonate(MyGame game) {
		m_game = game;
		if (!m_game.m_settings.mDonateInit)
			m_game.m_settings.InitDonate();
	}

	public String getTitle() {
		return "Say thanks to developers:";
	}

	public int getLayout() {
		return Layout.LAYOUT_DONATE;
	}

	public boolean HasOnlyBackButton() {
		return true;
	}

	public void draw(GL10 gl) {
		if (m_game.m_settings.anims_donate.size() != 0) {

			for (int i = 0; i < m_game.m_settings.anims_donate.size(); i++) {
				m_game.m_settings.anims_donate.elementAt(i).Draw(gl);
			}

			m_game.font.setColor(255, 255, 255, 255);

			// Without m_hameIMEI the label stays empty but is still measured and drawn.
			String pay = "";

			if (m_game.getEngine().getContext().m_hameIMEI) {
				if (m_game.mProcessingDonate) {
					pay = "Processing";
					num_dots++;
					// (num_dots/10)%3 gives 0 to 2 and the loop runs one extra time, so the dots
					// cycle through 1, 2 and 3, changing every 10 frames; for example num_dots 25
					// gives 2, which draws three dots.
					for (int d = 0; d <= (num_dots / 10) % 3; d++)
						pay += ".";
				} else
					pay = "Thank to Developers";
			}

			m_game.font.initLabel(gl, pay);
			float w = m_game.font.getLabelWidth(pay);
			m_game.font.drawLabel(gl, pay, m_game.SCR_W / 2 - w / 2 + 20,
					m_game.m_settings.animButtonDonate.y + 42 + 5);

			m_game.fontAuthor.setColor(48, 38, 25, 255);

			String text1 = "From now on you can express your\n gratitude to developers for their\n work. It's up to you if you would like to\n it or not. But each of your comments\n will help to feel that our work is highly\n needed and shows us that you would\n like quick updates. In fact, it actual\n gives you the chance to be able to\n participate in the creative process\n of game development!";

			int[] maxWidth = { 0 };
			int[] lastW = { 0 };
			Text.WriteWordWrapped(gl, m_game.fontAuthor, new ofRectangle(-5,
					105, 320, 300), text1, 14, 0, maxWidth, text1.length(),
					lastW, null);

			m_game.fontAuthor.setColor(255, 255, 255, 255);
		}
	}

	@Override
	public boolean click(int x, int y) {

		// Before the donate animations exist the click is reported as unhandled.
		if (m_game.m_settings.anims_donate.size() == 0)
			return false;

		// donate
		if (m_game.getEngine().getContext().m_hameIMEI
				&& m_game.m_settings.animButtonDonate.Pick(x, y)) {
			// Taps while a donation is processing do nothing.
			if (!m_game.mProcessingDonate) {
				m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
				m_game.makeDonation();
				m_game.LogEvent("DonateBtn");
			}
		}

		return true;
	}

	MyGame m_game;

}
