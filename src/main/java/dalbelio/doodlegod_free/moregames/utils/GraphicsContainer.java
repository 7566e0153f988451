/*
 * The list is filled by subclasses. Lookups compare one string property with equals, so a graphic
 * without that property never matches.
 */
package dalbelio.doodlegod_free.moregames.utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * Graphics drawn and updated in insertion order.
 */
public class GraphicsContainer {
	protected Vector<MyGraphic> mGraphics = new Vector<MyGraphic>();

	/**
	 * Returns the earliest match in insertion order, or null when none matches.
	 */
	public MyGraphic GetFirstWithProperty(int id, String value) {
		for (MyGraphic g : mGraphics)
			if (value.equals(g.GetPropertyRef(id)))
				return g;
		return null;
	}

	// Appends the matches to out.
	public void GetGraphicsMarked(Vector<MyGraphic> out, int id, String value) {
		for (MyGraphic g : mGraphics)
			if (value.equals(g.GetPropertyRef(id)))
				out.add(g);
	}

	public void RemoveGraphic(MyGraphic g, boolean bDelete) {
		mGraphics.remove(g);
	}

	public void draw(GL10 gl) {
		for (MyGraphic g : mGraphics)
			g.draw(gl);
	}

	public void update(float dt) {
		for (MyGraphic g : mGraphics)
			g.update(dt);
	}

	/**
	 * Only empties the list; the graphics keep their own effectors and properties.
	 */
	public void Destroy() {
		mGraphics.clear();
	}
}
