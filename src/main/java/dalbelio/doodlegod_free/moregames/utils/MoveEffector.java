/*
 * Linearly interpolates the centre. A modifier, if one is given, reshapes the progress before
 * apply sees it.
 */
package dalbelio.doodlegod_free.moregames.utils;

import dalbelio.doodlegod_free.moregames.utils.modifiers.BaseModifier;

/**
 * Moves the centre from one point to another (both copied).
 */
public class MoveEffector extends Effector {
	FMyPoint mFrom, mTo;

	public MoveEffector(Range time, FMyPoint from, FMyPoint to) {
		this(time, from, to, null);
	}

	public MoveEffector(Range time, FMyPoint from, FMyPoint to, BaseModifier mod) {
		super(time);
		mFrom = new FMyPoint(from);
		mTo = new FMyPoint(to);
		mMod = mod;
	}

	@Override
	void apply(MyGraphic g, float p) {
		// For example, p = 0.25 from (0,0) to (100,40) gives (25,10); a fresh point is set each
		// frame.
		g.setCenter(new FMyPoint(mFrom.x * (1 - p) + mTo.x * p, mFrom.y * (1 - p) + mTo.y * p));
	}
}
