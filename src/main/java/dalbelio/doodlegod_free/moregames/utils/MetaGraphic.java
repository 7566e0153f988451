package dalbelio.doodlegod_free.moregames.utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * A group of graphics kept in absolute coordinates: moving the group moves them, its alpha is
 * theirs, and it draws and updates them.
 */
public class MetaGraphic extends MyGraphic {
	protected Vector<MyGraphic> mSubGraphics = new Vector<MyGraphic>();

	@Override
	public void setCenter(FMyPoint p) {
		FMyPoint d = p.sub(mCenter);
		for (MyGraphic g : mSubGraphics)
			g.setCenter(g.getCenter().add(d));
		super.setCenter(p);
	}

	@Override
	public void setAlpha(float a) {
		super.setAlpha(a);
		for (MyGraphic g : mSubGraphics)
			g.setAlpha(a);
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		for (MyGraphic g : mSubGraphics)
			g.update(dt);
	}

	@Override
	public void draw(GL10 gl) {
		for (MyGraphic g : mSubGraphics)
			g.draw(gl);
	}
}
