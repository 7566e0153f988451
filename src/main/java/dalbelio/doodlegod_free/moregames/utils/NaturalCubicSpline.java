package dalbelio.doodlegod_free.moregames.utils;

import dalbelio.doodlegod_free.MSASpline;

/**
 * Cubic curve through the added points; each point is copied.
 */
public class NaturalCubicSpline extends MSASpline {
	public void AddPoint(FMyPoint p) {
		push_back(new FMyPoint(p));
	}
}
