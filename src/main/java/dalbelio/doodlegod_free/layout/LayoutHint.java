/*
 * Draws a hint screen that asks how to create the element named by mElement. Two pulsing question
 * marks, a plus and an equals sign come before the element's image. mElement must be set before
 * setup, which loads the element's sprite if it has none. Any tap returns to the groups layout.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.Localize;
import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.gamemodel.ElementData;

public class LayoutHint extends LayoutBase {

	public LayoutHint(MyGame g) {
		m_game = g;
	}

	public String mElement;

	MyGame m_game;
	/**
	 * Static, so the pulse phase carries over between hint screens. It advances by 0.1 on every
	 * draw.
	 */
	static float scale_counter;

	public String getTitle() {
		return "Hint:";
	}

	public int getLayout() {
		return Layout.LAYOUT_HINT;
	}

	@Override
	public void setup(int aLayout) {
		// The name must exist in gElements; a missing key gives null here.
		ElementData e = m_game.gElements.get(mElement);
		if (e.image == null) {
			m_game.loadElementSprite(mElement);
		}
	}

	@Override
	public void draw(GL10 gl) {

		MyGame game = MyGame.getInstance();
		game.DrawGod(gl);

		String q1 = "What if I create "
				+ Localize.getInstance().GetLocalName(mElement) + "?";
		game.font.initLabel(gl, q1);
		game.font.setColor(48, 38, 25, 255);
		float w = game.font.stringWidth(q1);
		game.font.drawLabel(gl, q1, game.SCR_W / 2 - w / 2f, 200f);

		String q2 = "But how?";
		game.font.initLabel(gl, q2);
		w = game.font.stringWidth(q2);
		game.font.drawLabel(gl, q2, game.SCR_W / 2 - w / 2f, 260 + 64);

		float s = 1;
		// Starts the equation so that three 64-pixel cells are centred on the screen.
		float x = game.SCR_W / 2 - 64 * 3 / 2;
		float y = 240f;

		float tx = 10;

		game.imageQuestion.setColor(255, 255, 255, 255 * s);
		game.imagePlus.setColor(255, 255, 255, 255 * s);
		game.imageEqual.setColor(255, 255, 255, 255 * s);

		scale_counter += 0.1f;

		float size;
		// Size swings between 51.2 and 76.8 around 64. The second mark uses cos, so the two pulse
		// out of step. Each mark is drawn centred in its 64 cell, so it grows around a fixed
		// centre.
		size = (float) (64.0 + 0.2f * 64.0f * Math
				.sin(scale_counter));
		game.imageQuestion.onDraw(gl, (64 / 2) + x - size / 2f,
				(64 / 2) + y - size / 2f, size, size);

		x += 64 - 5;
		game.imagePlus.onDraw(gl, x, y, game.imagePlus.getWidth(),
				64.0f * s);

		x += tx;
		size = (float) (64.0 + 0.2f * 64.0f * Math
				.cos(scale_counter));
		game.imageQuestion.onDraw(gl, (64 / 2) + x - size / 2f,
				(64 / 2) + y - size / 2f, size, size);
		x += 64 - 5;

		game.imageEqual.onDraw(gl, x, y, game.imageEqual.getWidth(),
				64.0f * s);
		x += tx;

		game.m_logDG.DrawElementImg(gl, mElement, x, y, s);

		game.font.setColor(255, 255, 255, 255);
		game.font.initLabel(gl, "tap to continue");
		float labelW = game.font.stringWidth("tap to continue");
		game.font.drawLabel(gl, "tap to continue", game.SCR_W / 2 - labelW
				/ 2f, game.MAX_H - 20);

	}

	@Override
	public boolean click(int x, int y) {
		MyGame.getInstance().ChangeLayout(Layout.LAYOUT_GROUPS);
		return true;
	}
}
