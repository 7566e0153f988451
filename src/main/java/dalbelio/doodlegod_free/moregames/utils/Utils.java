package dalbelio.doodlegod_free.moregames.utils;

public class Utils {
	// Ease-in-out on 0..1: 0 gives 0, 0.5 gives 0.5, 1 gives 1.
	public static float getHalfCosRelativeGrow(float t) {
		return 0.5f - 0.5f * (float) Math.cos(Math.PI * t);
	}

	// Degrees to radians factor.
	public static float nv_to_rad() {
		return (float) (Math.PI / 180);
	}
}
