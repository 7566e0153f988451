package dalbelio.doodlegod_free.moregames.utils;

/**
 * Alternates two colours blinks times over the window, then sets the end colour.
 */
public class ColorBlinkEffector extends Effector {
	ofColor mC1, mC2, mEnd;
	int mBlinks;

	public ColorBlinkEffector(Range time, ofColor c1, ofColor c2, ofColor end, int blinks) {
		super(time);
		mC1 = c1;
		mC2 = c2;
		mEnd = end;
		mBlinks = blinks;
	}

	@Override
	void apply(MyGraphic g, float p) {
		g.setColor((int) (p * mBlinks) % 2 == 0 ? mC1 : mC2);
	}

	@Override
	void end(MyGraphic g) {
		g.setColor(mEnd);
	}
}
