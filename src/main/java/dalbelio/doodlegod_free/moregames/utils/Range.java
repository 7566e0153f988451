package dalbelio.doodlegod_free.moregames.utils;

/**
 * A time window (start, end in seconds) or a value ramp (from, to); a may exceed b. Shared between
 * effectors, so it never changes.
 */
public class Range {
	final float a, b;

	public Range(float a, float b) {
		this.a = a;
		this.b = b;
	}

	// Gives a at 0 and exactly b at 1.
	float lerp(float p) {
		return a * (1 - p) + b * p;
	}
}
