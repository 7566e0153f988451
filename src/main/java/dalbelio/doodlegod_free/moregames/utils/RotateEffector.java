/*
 * Drives rotation from angle.a to angle.b across the window. The progress goes through the
 * modifier first when one is given.
 */
package dalbelio.doodlegod_free.moregames.utils;

import dalbelio.doodlegod_free.moregames.utils.modifiers.BaseModifier;

/**
 * Sets the rotation (radians) along the range.
 */
public class RotateEffector extends Effector {
	Range mAngle;

	public RotateEffector(Range time, Range angle) {
		this(time, angle, null);
	}

	public RotateEffector(Range time, Range angle, BaseModifier mod) {
		super(time);
		mAngle = angle;
		mMod = mod;
	}

	@Override
	void apply(MyGraphic g, float p) {
		// For example, p = 0.5 over the range (0, PI) gives PI/2.
		g.setRotation(mAngle.lerp(p));
	}
}
