/*
 * Ramps the graphic's alpha from alpha.a to alpha.b over the effector's window.
 */
package dalbelio.doodlegod_free.moregames.utils;

public class AlphaEffector extends Effector {
	Range mAlpha;

	public AlphaEffector(Range time, Range alpha) {
		super(time);
		mAlpha = alpha;
	}

	@Override
	void apply(MyGraphic g, float p) {
		g.setAlpha(mAlpha.lerp(p));
	}
}
