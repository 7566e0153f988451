/*
 * Holds 2D points and samples a cubic curve through them by a parameter t from 0 to 1. sampleAt
 * clamps t, has findPosition turn it into a segment index and fraction kept in two fields, and
 * blends the four surrounding points with cubicInterpolate, repeating end points where neighbours
 * run out. When _useDistance is set, findPosition leaves the index and fraction at the zero
 * sampleAt resets them to.
 */
package dalbelio.doodlegod_free;

import java.util.Vector;

public class MSASpline {

	private Vector<ofxVec2f> _data = new Vector<ofxVec2f>();
	/**
	 * Receives an entry only when the first point is pushed.
	 */
	private Vector<Float> _dist = new Vector<Float>();

	final static int OFX_MSA_SPLINE_CUBIC = 0;
	final static int OFX_MSA_SPLINE_LINEAR = 1;

	private int _interpolationMethod;
	private boolean _useDistance;

	public MSASpline() {
		this.setInterpolation(OFX_MSA_SPLINE_CUBIC);
		setUseDistance(false);
	}

	int size() {
		return _data.size();
	}

	public void push_back(ofxVec2f newData) {
		_data.add(newData);
		if (size() <= 1) {
			_dist.add(new Float(0.0f));
		}
	}

	/**
	 * Fields let findPosition return both the segment index and the fraction; sampleAt resets them
	 * before each call.
	 */
	private Integer m_i1 = new Integer(0);
	private Float m_mu = new Float(0);

	public ofxVec2f sampleAt(float t) {
		int numItems = size();

		if (numItems == 0) {
			return new ofxVec2f();
		}

		// Clamping below 1 keeps floor(t * (n - 1)) at most n - 2. With n = 5, t = 0.9999 gives i1
		// = 3 and mu = 0.9996.
		if (t > 0.9999) {
			t = 0.9999f;
		} else if (t < 0) {
			t = 0.000f;
		}

		m_i1 = 0;
		m_mu = 0f;

		findPosition(t);

		// Neighbours are clamped at the ends: in segment 0, i0 is also 0, repeating the first
		// point.
		int i0 = m_i1 - 1;
		int i2 = m_i1 + 1;
		int i3 = i2 + 1;
		if (i0 < 0)
			i0 = 0;
		if (i2 >= numItems)
			i2 = numItems - 1;
		if (i3 >= numItems)
			i3 = numItems - 1;
		return cubicInterpolate(at(i0), at(m_i1), at(i2), at(i3), m_mu);
	}

	ofxVec2f at(int i) {
		return _data.elementAt(i);
	}

	void setInterpolation(int i) {
		_interpolationMethod = i;
	}

	void setUseDistance(boolean b) {
		_useDistance = b;
	}

	void findPosition(float t) {
		int numItems = size();
		if (!_useDistance) {
			float actT = t * (numItems - 1);
			m_i1 = (int) Math.floor(actT);
			m_mu = actT - m_i1;
		}
	}

	/**
	 * Passes through y1 at mu 0 and through y2 at mu 1, since a0 + a1 + a2 + a3 sums to y2.
	 */
	ofxVec2f cubicInterpolate(ofxVec2f y0, ofxVec2f y1, ofxVec2f y2,
			ofxVec2f y3, float mu) {
		float mu2 = mu * mu;
		ofxVec2f a0 = new ofxVec2f();
		a0.x = y3.x - y2.x - y0.x + y1.x;
		a0.y = y3.y - y2.y - y0.y + y1.y;

		ofxVec2f a1 = new ofxVec2f();
		a1.x = (y0.x - y1.x) - a0.x;
		a1.y = (y0.y - y1.y) - a0.y;

		ofxVec2f a2 = new ofxVec2f();
		a2.x = y2.x - y0.x;
		a2.y = y2.y - y0.y;

		ofxVec2f a3 = new ofxVec2f();
		a3.x = y1.x;
		a3.y = y1.y;

		ofxVec2f aa = new ofxVec2f();
		aa.x = a0.x * mu * mu2 + a1.x * mu2 + a2.x * mu + a3.x;
		aa.y = a0.y * mu * mu2 + a1.y * mu2 + a2.y * mu + a3.y;
		return aa;
	}
}
