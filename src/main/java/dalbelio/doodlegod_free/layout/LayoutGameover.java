/*
 * Shows the end-of-game screen: a bordered panel with three word-wrapped messages and a thanks
 * button. setup creates both sprites and sends a Finish analytics event with a fixed parameter
 * map. It must therefore run before draw or click, which use those sprites. A tap inside the
 * thanks button opens the donate layout. Every click also calls the toolbar's InitHint and is
 * reported as handled.
 */
package dalbelio.doodlegod_free.layout;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.Text;
import dalbelio.doodlegod_free.ofRectangle;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.sprite.Sprite;

// game over/finish 

public class LayoutGameover extends LayoutBase implements Constants {

	MyGame m_game;

	public LayoutGameover(MyGame game) {
		m_game = game;
	}

	public Sprite imageBorder;
	public Sprite imageThanks;
	/**
	 * Top-left corner of the thanks button. draw and the hit test in click both use it, so the
	 * drawn image and its tappable area match.
	 */
	float btnThanksX = 67;
	float btnThanksY = 338;

	@Override
	public void draw(GL10 gl) {

		float x = -1;
		float y = 37;

		// draw border
		imageBorder.onDraw(gl, x, y);
		imageThanks.onDraw(gl, btnThanksX, btnThanksY);

		m_game.fontAuthor.setColor(48, 38, 25, 255);

		String text1 = "Seconds ago you successfully passed\n through hundreds of actions and\n elements to complete the game. If you\n have not tried the unique arcades\n MatchTrix and Bejoined yet, it's a good\n time to play it by clicking the\n Mini-Games button on your toolbar ;)";

		String text2 = "For more info about dozens of new\n features which we are already working\n on press the Announcement button.";

		String text3 = "And of course it's always very\n important to hear your feedback as well\n as new ideas for future development.\n Your feedback gives us tremendous\n creative energy! Please keep writing\n your 5-STAR reviews in the Credits\n section.";

		int[] maxWidth = { 0 };
		int[] lastW = { 0 };

		// Each block gets its own top y (85, 192, 248) in a box 340 wide that starts 10 left of
		// the screen edge.
		Text.WriteWordWrapped(gl, m_game.fontAuthor, new ofRectangle(-10, 85,
				340, 300), text1, 13, 0, maxWidth, text1.length(), lastW, null);

		// maxWidth and lastW are one-element arrays the call can write into. Zeroing them keeps
		// the previous block's values out of the next call.
		maxWidth[0] = 0;
		lastW[0] = 0;
		Text.WriteWordWrapped(gl, m_game.fontAuthor, new ofRectangle(-10, 192,
				340, 300), text2, 13, 0, maxWidth, text2.length(), lastW, null);

		maxWidth[0] = 0;
		lastW[0] = 0;
		Text.WriteWordWrapped(gl, m_game.fontAuthor, new ofRectangle(-10, 248,
				340, 300), text3, 14, 0, maxWidth, text3.length(), lastW, null);

		m_game.fontAuthor.setColor(255, 255, 255, 255);
	}

	@Override
	public void setup(int aLayout) {
		// New sprites are created on each setup call.
		imageBorder = m_game.getEngine().createSprite(
				"interface/men_border.png");
		imageThanks = m_game.getEngine().createSprite(
				"interface/thanks_button_01.png");
		// Flurry
		Map<String, String> map = new HashMap<String, String>();
		// The event parameters are fixed strings, sent the same way on every call.
		map.put(" 135 ", " 135 ");
		map.put(" 6  ", " 0 ");
		map.put(" 57   ", " 6 ");
		map.put(" 0  ", " 29 ");
		FlurryAgent.onEvent("Finish", map);
	}

	@Override
	public String getTitle() {
		return "Well Done and Thank You for smart playing!!";
	}

	public boolean UseSmallFontForTitle() {
		return true;
	}

	public int getLayout() {
		return Layout.LAYOUT_GAMEOVER;
	}
	
	public boolean HasOnlyBackButton() {
		return true;
	}
	
	public boolean HasThanksButton() {
		return true;
	}
	
    public boolean HasExtrasButton() {
		return true;
	}	
	
	boolean HasNewsButton() {
		return true;
	}

	@Override
	public boolean click(int x, int y) {

		// The bounds are inclusive on all four edges and span the sprite's reported width and
		// height from the button's corner.
		if (x >= btnThanksX
				&& x <= (btnThanksX + imageThanks.getWidth())
				&& y >= btnThanksY
				&& y <= btnThanksY + imageThanks.getHeight()) {
			m_game.m_soundEng.PlaySnd(SOUND_CLICK);
			m_game.ChangeLayout(Layout.LAYOUT_DONATE);
		}

		// Runs on every click, whether or not the button was hit.
		m_game.m_toolbar.InitHint();
		return true;
	}

	/**
	 * Both methods leave the passed vector untouched, so this screen adds no rendered elements or
	 * groups.
	 */
	public void getRenderedElements(Vector<RenderedElement> arr) {
	}

	public void getRenderedGroups(Vector<RenderedGroup> arr) {
	}
}
