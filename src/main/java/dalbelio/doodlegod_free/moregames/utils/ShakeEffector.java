package dalbelio.doodlegod_free.moregames.utils;

/**
 * Either swings the rotation between amp.a and amp.b n times and back to 0, or jitters the draw
 * offset (x, y + amplitude * sin(omega * t)) on top of other effects and then clears it.
 */
public class ShakeEffector extends Effector {
	Range mAmp;
	int mN;
	float mX, mY, mAmplitude, mOmega;

	public ShakeEffector(Range time, Range amp, int n) {
		super(time);
		mAmp = amp;
		mN = n;
	}

	public ShakeEffector(Range time, float x, float y, float amplitude, float omega) {
		super(time);
		mX = x;
		mY = y;
		mAmplitude = amplitude;
		mOmega = omega;
	}

	@Override
	void apply(MyGraphic g, float p) {
		if (mAmp != null)
			g.setRotation((mAmp.a + mAmp.b) / 2 + (mAmp.a - mAmp.b) / 2 * (float) Math.sin(2 * Math.PI * mN * p));
		else
			g.setOffset(new FMyPoint(mX, mY + mAmplitude * Math.sin(mOmega * (mT - mTime.a))));
	}

	@Override
	void end(MyGraphic g) {
		if (mAmp != null)
			g.setRotation(0);
		else
			g.setOffset(new FMyPoint());
	}
}
