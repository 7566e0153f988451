package dalbelio.doodlegod_free.moregames.utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * A drawable placed by its centre, with scale, rotation (radians), alpha (0 to 255), tint and a
 * list of effectors that update(dt) runs. Width and height are the content's own size unless set.
 */
public abstract class MyGraphic extends PropertyContainer {
	// Sides: 0 left, 1 top, 2 right, 3 bottom.
	public static final int BOTTOM = 3;

	protected FMyPoint mCenter = new FMyPoint(), mOffset = new FMyPoint();
	protected float mWidth = -1, mHeight = -1;
	protected float mScaleX = 1, mScaleY = 1, mRotation, mAlpha = 255;
	protected ofColor mColor = new ofColor();
	Vector<Effector> mEffectors = new Vector<Effector>();

	// Side of a unit grid step (y grows down).
	public static int GetDirFromCoords(IMyPoint d) {
		return d.x < 0 ? 0 : d.x > 0 ? 2 : d.y < 0 ? 1 : BOTTOM;
	}

	public static int GetOppositeDir(int dir) {
		return (dir + 2) % 4;
	}

	// Unit vector towards side dir.
	static FMyPoint DirVec(int dir) {
		return new FMyPoint(dir == 0 ? -1 : dir == 2 ? 1 : 0, dir == 1 ? -1 : dir == BOTTOM ? 1 : 0);
	}

	public abstract void draw(GL10 gl);

	// Advances every effector's clock; finished ones are removed.
	public void update(float dt) {
		for (int i = 0; i < mEffectors.size();) {
			if (mEffectors.get(i).step(this, dt))
				mEffectors.remove(i);
			else
				++i;
		}
	}

	// Content size when width or height were not set.
	float size(boolean bWidth) {
		return 0;
	}

	public void setCenter(FMyPoint p) {
		mCenter = new FMyPoint(p);
	}

	public FMyPoint getCenter() {
		return new FMyPoint(mCenter);
	}

	public void setLeftTop(FMyPoint p) {
		setCenter(new FMyPoint(p.x + getWidth() * mScaleX / 2, p.y + getHeight() * mScaleY / 2));
	}

	public FMyPoint getLeftTop() {
		return new FMyPoint(mCenter.x + mOffset.x - getWidth() * mScaleX / 2,
				mCenter.y + mOffset.y - getHeight() * mScaleY / 2);
	}

	public void setOffset(FMyPoint p) {
		mOffset = new FMyPoint(p);
	}

	public void setScale(float s) {
		mScaleX = mScaleY = s;
	}

	public void setScaleX(float s) {
		mScaleX = s;
	}

	public void setScaleY(float s) {
		mScaleY = s;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setAlpha(float a) {
		mAlpha = a;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setColor(ofColor c) {
		mColor = c;
	}

	// The tint only: opacity stays the graphic's alpha.
	public void setColor(float r, float g, float b, float a) {
		mColor = new ofColor(r, g, b);
	}

	public void setWidth(float w) {
		mWidth = w;
	}

	public void setHeight(float h) {
		mHeight = h;
	}

	public float getWidth() {
		return mWidth >= 0 ? mWidth : size(true);
	}

	float getHeight() {
		return mHeight >= 0 ? mHeight : size(false);
	}

	public float getScaledHeight() {
		return getHeight() * mScaleY;
	}

	public void setRotation(float rad) {
		mRotation = rad;
	}

	public void addEffector(Effector e) {
		mEffectors.add(e);
	}

	public void cleanAddEffector(Effector e) {
		clearEffectors();
		addEffector(e);
	}

	public void clearEffectors() {
		mEffectors.clear();
	}

	// Every effector, started or not, jumps to its end state.
	public void finishEffectors() {
		for (Effector e : mEffectors)
			e.end(this);
		mEffectors.clear();
	}

	public boolean allEffectorsFinished() {
		return mEffectors.isEmpty();
	}

	// Inside the scaled box; a graphic hidden by scale 0 is never hit.
	public boolean CheckClick(int x, int y) {
		return Math.abs(x - mCenter.x - mOffset.x) < getWidth() * mScaleX / 2
				&& Math.abs(y - mCenter.y - mOffset.y) < getHeight() * mScaleY / 2;
	}

	public void GetDesc(GraphicDesc d) {
		d.center = getCenter();
		d.scaleX = mScaleX;
	}

	public void SetTransformFromDesc(GraphicDesc d) {
		setCenter(d.center);
		mScaleX = mScaleY = d.scaleX;
	}
}
