package dalbelio.doodlegod_free.animation;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.utils.Constants;

/**
 * Defines the common contract for game animations: setup and reset prepare state, update advances
 * one step, and draw renders with OpenGL. The query methods tell the caller when the animation
 * ends and what follows. The defaults describe an animation that is done at once, returns 0 from
 * done, keeps the layout drawn, ignores input and is cleared after finishing.
 */
public abstract class AnimationBase implements Constants 
{
	/**
	 * Several subclasses add this step to mTime on each update, so the durations below are seconds
	 * at 60 updates per second; 0.25 s times 60 gives the 15 move steps.
	 */
	public static final float ANIM_UPDATE = 1.0f/60.0f;
	//really duration / ANIM_UPDATE
	public static final float MOVE_STEPS = 15.0f;

	public static final float MOVE_TIME = 0.25f;
	public static final float FADE_TIME = 0.25f;
	public static final float SHAKE_TIME = 0.5f;
	public static final float REACTION_TIME = 1.3f;
	public static final float BLANK_TIME = 1.0f;
	public static final float NO_REACTION_TIME = 0.10f;
	public static final float FLASH_TIME = 1.0f;
	public static final float FLASH_VOICE_TIME = 0.45f;
	public static final float COLLIDE_TIME = 1.0f;
	public static final float FLICKER_TIME = 1.0f;
	public static final float REACTION_MOVE_TIME = 0.2f;
	public static final float REACTION_TIME_APPEAR = 1.0f;
	
	public int layout;
	
	public float mTime = 0;
	
	public abstract void setup();
	public abstract void reset();
	public abstract void update();
	public abstract void draw(GL10 gl);
	
	public boolean click(int x, int y)
	{
		return false;
	}
	
	public boolean isDone()
	{
		return true;
	}
	
	public int done()
	{
		return 0;
	}
	
	public boolean isDrawLayout()
	{
		return true;
	}

	public boolean isAcceptInput()
	{
		return false;
	}
	
	public boolean isClearAfterFinish()
	{
		return true;
	}
				
}
