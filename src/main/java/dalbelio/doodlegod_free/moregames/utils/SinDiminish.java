package dalbelio.doodlegod_free.moregames.utils;

import dalbelio.doodlegod_free.moregames.utils.modifiers.BaseModifier;

/**
 * Fast at first, then slowing down: sin(t * pi / 2).
 */
public class SinDiminish extends BaseModifier {

	@Override
	public float get(float timePassedProc) {
		return (float) Math.sin(timePassedProc * Math.PI / 2);
	}

	@Override
	public BaseModifier clone() {
		return new SinDiminish();
	}
}
