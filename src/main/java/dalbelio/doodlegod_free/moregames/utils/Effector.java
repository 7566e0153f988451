package dalbelio.doodlegod_free.moregames.utils;

import dalbelio.doodlegod_free.moregames.utils.modifiers.BaseModifier;

/**
 * Acts on a graphic in its time window, counted from when it was added: nothing before the
 * start, the (eased) progress inside, the exact end state at the end, after which it is removed.
 * The base class changes nothing; it only holds the graphic busy.
 */
public class Effector {
	Range mTime;
	BaseModifier mMod;
	float mT;

	public Effector(Range time) {
		mTime = time;
	}

	// Returns true once finished.
	boolean step(MyGraphic g, float dt) {
		mT += dt;
		if (mT < mTime.a)
			return false;
		if (mT >= mTime.b) {
			end(g);
			return true;
		}
		float p = (mT - mTime.a) / (mTime.b - mTime.a);
		apply(g, mMod == null ? p : mMod.get(p));
		return false;
	}

	void apply(MyGraphic g, float p) {
	}

	void end(MyGraphic g) {
		apply(g, 1);
	}
}
