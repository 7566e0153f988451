package dalbelio.doodlegod_free.moregames.utils;

import java.util.Vector;

/**
 * HUD graphics found by name (property 2), typed "hud" (property 4), as the tetris HUD does.
 */
public class HudElements extends GraphicsContainer {

	public void AddHudElement(MyGraphic g, String name) {
		mGraphics.add(g);
		g.AddProperty(2, name);
		g.AddProperty(4, "hud");
		g.AddProperty(101, "1");
		g.AddProperty(100, "1");
		g.AddProperty(1, "");
	}

	// Shows (default scale, alpha 255) or hides (scale 0, alpha 0) every element so named, at once.
	public void ShowElements(String name, boolean show) {
		Vector<MyGraphic> elts = new Vector<MyGraphic>();
		GetGraphicsMarked(elts, 2, name);
		for (MyGraphic g : elts) {
			g.setScale(show ? Float.parseFloat(g.GetPropertyRef(100)) : 0);
			g.setAlpha(show ? 255 : 0);
		}
	}
}
