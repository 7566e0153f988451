/*
 * Flies copies of two elements along random curved paths to the screen centre, then plays an
 * explosion sound and asks for the new-elements layout. Init copies the pair, reset builds one
 * four-point spline per copy, and update samples those splines by elapsed time. Reset must run
 * after Init, because update reads the splines by the same index as the elements.
 */
package dalbelio.doodlegod_free.animation;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MSASpline;
import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.ofxVec2f;
import dalbelio.doodlegod_free.layout.Layout;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.utils.Constants;
import dalbelio.doodlegod_free.utils.Utils;

public class AnimationCollide extends AnimationBase implements Constants
{
	MyGame m_game;
	
	Vector<RenderedElement> mElements = new Vector<RenderedElement>();
	Vector<MSASpline> mSplines = new Vector<MSASpline>();
	
	float mTime;
	
	public AnimationCollide(MyGame g)
	{
		m_game = g;
	}
	
	public void Init(RenderedElement e1, RenderedElement e2)
	{
		mElements.clear();
		// New objects are moved, not e1 and e2 themselves.
		RenderedElement r = new RenderedElement(e1);
		RenderedElement r2 = new RenderedElement(e2);
		mElements.add(r);
		mElements.add(r2);
	}
	
	@Override
	public void setup() {
	}

	@Override
	public void reset() {
		mTime = 0.0f;
		mSplines.clear();
		for (int i = 0; i < mElements.size(); ++i)
		{
			RenderedElement r = mElements.elementAt(i);
			r.dragged = false;
			r.selected = false;
			MSASpline spline = new MSASpline();
			spline.push_back(new ofxVec2f(r.x, r.y));
			// The two random waypoints stay inside MAX_W - 64 by MAX_H - 64, with y pushed down
			// 16; the path ends 32 left of and above the screen centre.
			float x = Utils.rand(m_game.MAX_W - 64);
			float y = Utils.rand(m_game.MAX_H - 64) + 16;
			spline.push_back(new ofxVec2f(x,y));
			x = Utils.rand(m_game.MAX_W - 64);
			y = Utils.rand(m_game.MAX_H - 64) + 16;
			spline.push_back(new ofxVec2f(x,y));
			x = m_game.SCR_W/2 - 32;
			y = m_game.SCR_H/2 - 32;
			spline.push_back(new ofxVec2f(x,y));
			mSplines.add(spline);
		}
	}

	@Override
	public void update() {
		// Each step adds about 1/90, so with COLLIDE_TIME at 1.0 the path finishes after roughly
		// 90 updates, as t goes from 0 to 1.
		mTime += 0.011111111f;
		float t = mTime / COLLIDE_TIME;
		for(int i = 0; i < mElements.size(); ++i)
		{
			RenderedElement r =  mElements.elementAt(i);
			MSASpline spline = mSplines.elementAt(i);
			ofxVec2f v = spline.sampleAt(t);
			r.x = v.x;
			r.y = v.y;
		}
	}

	@Override
	public void draw(GL10 gl) {
		for(int i = 0; i < mElements.size(); ++i)
		{
			RenderedElement r = mElements.elementAt(i);
			m_game.m_layout.DrawElement(gl, r, false);
		}
	}

	@Override
	public boolean isDone() {
		return mTime >= COLLIDE_TIME;
	}

	@Override	
	public boolean isDrawLayout()
	{
		return false;
	}
	
	@Override
	public int done()
	{
		m_game.m_soundEng.PlaySnd(SOUND_EXPL);
		return Layout.LAYOUT_NEW_ELEMENTS;
	}

	@Override
	public boolean isClearAfterFinish()
	{
		return false;
	}
		
}
