package dalbelio.doodlegod_free.moregames.utils;

import android.graphics.Point;

/**
 * Grid cell coordinates: x is the column, y the row. Equal by value (Point.equals, hashCode).
 */
public class IMyPoint extends Point {
	public IMyPoint() {
	}

	public IMyPoint(int x, int y) {
		super(x, y);
	}

	// Pixel positions are truncated.
	public IMyPoint(float x, float y) {
		super((int) x, (int) y);
	}

	public IMyPoint(IMyPoint p) {
		super(p);
	}

	public static float GetDistance(IMyPoint p1, IMyPoint p2) {
		return (float) Math.hypot(p1.x - p2.x, p1.y - p2.y);
	}
}
