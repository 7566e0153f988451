package dalbelio.doodlegod_free.moregames.utils;

/**
 * Landing wobble: jumps decaying squash/stretch half-waves of up to offset px, the side dir kept
 * in place. The upper cell of a stack also follows the lower one's squash. Ends at the rest
 * centre with scale 1.
 */
public class JellyEffector extends Effector {
	public static final int JET_DOUBLECELL_LOWER = 0;
	public static final int JET_DOUBLECELL_UPPER = 1;

	FMyPoint mRest;
	int mType, mOffset, mDir, mJumps;

	public JellyEffector(Range time, FMyPoint rest, int type, int offset, int dir, int jumps) {
		super(time);
		mRest = new FMyPoint(rest);
		mType = type;
		mOffset = offset;
		mDir = dir;
		mJumps = jumps;
	}

	@Override
	void apply(MyGraphic g, float p) {
		float d = mOffset * (1 - p) * (float) Math.sin(Math.PI * mJumps * p);
		boolean bVert = mDir % 2 == 1;
		float along = bVert ? g.getHeight() : g.getWidth();
		float across = bVert ? g.getWidth() : g.getHeight();
		float sAlong = (along - d) / along, sAcross = (across + d) / across;
		g.setScaleX(bVert ? sAcross : sAlong);
		g.setScaleY(bVert ? sAlong : sAcross);
		float shift = d * (mType == JET_DOUBLECELL_UPPER ? 1.5f : 0.5f);
		FMyPoint v = MyGraphic.DirVec(mDir);
		g.setCenter(new FMyPoint(mRest.x + v.x * shift, mRest.y + v.y * shift));
	}
}
