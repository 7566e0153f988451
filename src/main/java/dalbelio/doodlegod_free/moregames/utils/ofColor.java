package dalbelio.doodlegod_free.moregames.utils;

/**
 * RGB tint, 0 to 255 per channel. Opacity is the graphic's own alpha (MyGraphic.setAlpha).
 */
public class ofColor {
	final float r, g, b;

	public ofColor() {
		this(255, 255, 255);
	}

	public ofColor(float r, float g, float b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public ofColor(float r, float g, float b, float a) {
		this(r, g, b);
	}
}
