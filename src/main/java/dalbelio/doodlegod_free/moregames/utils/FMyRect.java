/*
 * Float rectangle stored by its left-top corner and size, with a centre helper, a point test and
 * in-place growth.
 */
package dalbelio.doodlegod_free.moregames.utils;

public class FMyRect {
	public float mX, mY, mWidth, mHeight;

	public FMyRect() {
	}

	public FMyRect(float x, float y, float w, float h) {
		mX = x;
		mY = y;
		mWidth = w;
		mHeight = h;
	}

	public static FMyPoint GetRectCenter(FMyRect r) {
		return new FMyPoint(r.mX + r.mWidth / 2, r.mY + r.mHeight / 2);
	}

	/**
	 * Every edge counts as inside, so a 10 by 10 rect at 0,0 contains the point 10,10.
	 */
	public boolean Contains(int x, int y) {
		return x >= mX && x <= mX + mWidth && y >= mY && y <= mY + mHeight;
	}

	// Grows every side by dx, dy; negative values shrink.
	public void Inflate(float dx, float dy) {
		mX -= dx;
		mY -= dy;
		mWidth += 2 * dx;
		mHeight += 2 * dy;
	}
}
