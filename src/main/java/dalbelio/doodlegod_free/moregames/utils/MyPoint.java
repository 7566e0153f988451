/*
 * Android Point subclass that adds a default constructor and a copy constructor.
 */
package dalbelio.doodlegod_free.moregames.utils;

import android.graphics.Point;

/**
 * Int point (mouse coordinates).
 */
public class MyPoint extends Point {
	public MyPoint() {
	}

	public MyPoint(MyPoint p) {
		super(p);
	}
}
