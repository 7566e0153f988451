/*
 * The two-argument form scales both axes linearly.
 */
package dalbelio.doodlegod_free.moregames.utils;

import dalbelio.doodlegod_free.moregames.utils.modifiers.BaseModifier;

/**
 * Scales axis 0 (x), 1 (y) or 2 (both); a null modifier is linear.
 */
public class ScaleEffector extends Effector {
	Range mScale;
	int mAxis;

	public ScaleEffector(Range time, Range scale) {
		this(time, scale, 2, null);
	}

	public ScaleEffector(Range time, Range scale, int axis, BaseModifier mod) {
		super(time);
		mScale = scale;
		mAxis = axis;
		mMod = mod;
	}

	@Override
	void apply(MyGraphic g, float p) {
		// For example, range (1, 0.5) at p = 0.5 gives 0.75.
		float s = mScale.lerp(p);
		// Any axis value other than 2 or 0 scales y only.
		if (mAxis == 2)
			g.setScale(s);
		else if (mAxis == 0)
			g.setScaleX(s);
		else
			g.setScaleY(s);
	}
}
