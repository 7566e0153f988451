package dalbelio.doodlegod_free;

/**
 * 2D vector with x, y components of type float.
 * 
 */
public class ofxVec2f {
	/** x- and y-components of the vector. */
	public float x = 0, y = 0;

	/** create empty vector with all components set to 0. x=0, y=0 */
	public ofxVec2f() {}

	/** create vector with given components. */
	public ofxVec2f(float _x, float _y) {
		// Plain field copy; there is no normalisation or validation.
		x = _x;
		y = _y;
	}
}
