/*
 * Shows the credits screen. setup asks the shared settings object to build its credits animation
 * list, and update and draw walk that list each frame. draw then overlays a centred request for
 * reviews and a Tap marker. A click on the second animation in the list opens the review page and
 * records the review through achievements, event logging and config. Every click is reported as
 * handled.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.ofRectangle;
import dalbelio.doodlegod_free.rendered.Rendered;

// credits screen with a review prompt

public class LayoutCredits extends LayoutBase
{
	public LayoutCredits(MyGame game) {
		m_game = game;
	}

	public void setup(int aLayout) {
		m_game.m_settings.InitCredits();
	}
	
	public void draw(GL10 gl) {

		for (int i=0; i<m_game.m_settings.anims_credits.size(); i++) {
			m_game.m_settings.anims_credits.elementAt(i).Draw(gl);
		}
		String msg = "  Please remember that your 5 star\nreviews help keep the updates coming!";
		ofRectangle r = m_game.fontAuthor.getStringBoundingBox2(msg);
		// The message is centred on a point 10 left of and 20 below the screen centre, by
		// subtracting half its measured width and height.
		float x = m_game.SCR_W/2 - 10;
		float y = m_game.SCR_H/2 + 20;
		m_game.fontAuthor.setColor(48, 38, 25, 255);	
		m_game.fontAuthor.drawString(gl, msg, x - r.width/2.f, y - r.height/2.f);
		// The shared author font is set back to white, so later text drawn with it is not left
		// brown.
		m_game.fontAuthor.setColor(255, 255, 255);	

		Rendered tap = new Rendered();
		tap.x = 220;
		tap.y = 310;
		tap.h = 0;
		tap.w = 0;
		// The Tap marker is a zero-sized Rendered at 220,310; m_hameIMEI picks which DrawTapV
		// overload draws it.
		if (!m_game.getEngine().getContext().m_hameIMEI)
			m_game.m_tutorial.DrawTapV(gl, "  Tap", tap, 2);
		else
			m_game.m_tutorial.DrawTapV(gl, "  Tap", tap, 2, 0, 0);
	}

	public void update() {
		for (int i=0; i<m_game.m_settings.anims_credits.size(); i++) {
			m_game.m_settings.anims_credits.elementAt(i).Update();
		}
	}

	public boolean click(int x, int y) {
		// elementAt(1) needs at least two entries in anims_credits, or it throws; index 1 is the
		// review target.
		if (m_game.m_settings.anims_credits.elementAt(1).Pick(x, y)) {
			m_game.openReviewPage();
			m_game.m_achievements.AddAchievement("Reviewer");			
			m_game.LogEvent("Review");
			m_game.m_config.AwardReview();
		}
		return true;
	}
	
	public String getTitle() {
		return "Credits:";
	}
	public int getLayout() {
		return Layout.LAYOUT_CREDITS;	
	}
	
    public boolean HasOnlyBackButton() {
		return true;
	}
	public boolean HasThanksButton() {
		return true;
	}
	boolean HasNewsButton() {
		return true;
	}

	MyGame m_game;	
}
