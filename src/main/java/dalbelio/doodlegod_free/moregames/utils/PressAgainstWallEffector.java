package dalbelio.doodlegod_free.moregames.utils;

/**
 * Squashes the graphic against the wall on side dir, down to coef of its size on that axis (less
 * with strength below 1), the wall side kept in place. PRESS squashes over the first k of the
 * window and holds; UNPRESS starts squashed and expands back over it. Ends at rest.
 */
public class PressAgainstWallEffector extends Effector {
	public static final int PRESS = 0;
	public static final int UNPRESS = 1;

	FMyPoint mRest;
	int mDir, mMode;
	float mStrength, mCoef, mK;

	public PressAgainstWallEffector(Range time, FMyPoint rest, int dir, float strength, int mode, float coef, float k) {
		super(time);
		mRest = new FMyPoint(rest);
		mDir = dir;
		mStrength = strength;
		mMode = mode;
		mCoef = coef;
		mK = k;
	}

	@Override
	void apply(MyGraphic g, float p) {
		float q = Math.min(p / mK, 1);
		if (mMode == UNPRESS)
			q = 1 - q;
		float f = 1 - (1 - mCoef) * mStrength * q;
		boolean bVert = mDir % 2 == 1;
		if (bVert)
			g.setScaleY(f);
		else
			g.setScaleX(f);
		float shift = (1 - f) * (bVert ? g.getHeight() : g.getWidth()) / 2;
		FMyPoint v = MyGraphic.DirVec(mDir);
		g.setCenter(new FMyPoint(mRest.x + v.x * shift, mRest.y + v.y * shift));
	}

	@Override
	void end(MyGraphic g) {
		g.setScale(1);
		g.setCenter(mRest);
	}
}
