package dalbelio.doodlegod_free.moregames.utils;

import dalbelio.doodlegod_free.ofxVec2f;

/**
 * Float point. add changes this point and returns it; sub, mul and div return new points.
 */
public class FMyPoint extends ofxVec2f {
	public FMyPoint() {
	}

	public FMyPoint(double x, double y) {
		super((float) x, (float) y);
	}

	public FMyPoint(FMyPoint p) {
		super(p.x, p.y);
	}

	public FMyPoint add(FMyPoint p) {
		x += p.x;
		y += p.y;
		return this;
	}

	public FMyPoint sub(FMyPoint p) {
		return new FMyPoint(x - p.x, y - p.y);
	}

	public FMyPoint mul(float f) {
		return new FMyPoint(x * f, y * f);
	}

	public FMyPoint div(float f) {
		return new FMyPoint(x / f, y / f);
	}

	public static float GetDistance(FMyPoint p1, FMyPoint p2) {
		return (float) Math.hypot(p1.x - p2.x, p1.y - p2.y);
	}
}
