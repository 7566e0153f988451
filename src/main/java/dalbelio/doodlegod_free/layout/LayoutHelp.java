/*
 * Shows a single full-screen help image, created on first setup and kept until release clears it.
 * Any tap returns to the groups layout.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.sprite.Sprite;

public class LayoutHelp extends LayoutBase implements Constants {
	public Sprite imageHelp = null;
	MyGame m_game;

	public LayoutHelp(MyGame g) {
		m_game = g;
	}

	@Override
	public void draw(GL10 gl) {
		if (imageHelp != null) {
			imageHelp.onDraw(gl, 0f, 0f);
		}
	}

	@Override
	public void setup(int aLayout) {
		if (imageHelp == null) {
			imageHelp = m_game.getEngine().createSprite("interface/help.png");
		}
	}

	/**
	 * Dropping the sprite makes the next setup create it again.
	 */
	public void release() {
		imageHelp = null;
	}

	@Override
	public String getTitle() {
		return "Instructions:";
	}

	/**
	 * The tap position is ignored; every tap is handled and leaves help.
	 */
	@Override
	public boolean click(int x, int y) {
		m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		return true;
	}

	@Override
	public int getLayout() {
		return Layout.LAYOUT_HELP;
	}

	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr) {
	}

	@Override
	public void getRenderedElements(Vector<RenderedElement> arr) {
	}

}
