package dalbelio.doodlegod_free.animation;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.utils.Constants;

/**
 * Shakes two elements sideways for SHAKE_TIME by adding a sine offset to their x on each update,
 * with the second slightly behind in phase. It moves the referenced elements themselves and draws
 * nothing.
 */
public class AnimationShake extends AnimationBase implements Constants
{
	MyGame m_game;
	
	RenderedElement mShake1, mShake2;
	
	public AnimationShake(MyGame g)
	{
		m_game = g;
	}
	
	@Override
	public void setup() {
	}
	
	public void Init(RenderedElement r1,RenderedElement r2)
	{
		mShake1 = r1;
		mShake2 = r2;
	}
	
	@Override
	public void reset() {
		mTime = 0;
	}

	public void shake(RenderedElement r, float t)
	{
		// The offset stays within plus or minus 4 and is added rather than set, so the
		// displacement builds up over the steps.
		float offset = 4 * (float) (Math.sin(3.1459f * t * 20.0f));
		r.x += offset;
	}
	
	@Override
	public void update() {
		mTime += ANIM_UPDATE *2;
		shake(mShake1, mTime);
		shake(mShake2, mTime + 0.02f);
	}

	@Override
	public void draw(GL10 gl) {
		
	}

	@Override
	public boolean isDone() {
		return mTime >= SHAKE_TIME;
	}

	public int done()
	{
		return layout;
	}
}
