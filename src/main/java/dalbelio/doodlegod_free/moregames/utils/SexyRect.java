package dalbelio.doodlegod_free.moregames.utils;

public class SexyRect {
	int mX, mY, mWidth, mHeight;

	public SexyRect(int x, int y, int w, int h) {
		mX = x;
		mY = y;
		mWidth = w;
		mHeight = h;
	}

	// The right and bottom edges are outside.
	public boolean Contains(int x, int y) {
		return x >= mX && x < mX + mWidth && y >= mY && y < mY + mHeight;
	}
}
