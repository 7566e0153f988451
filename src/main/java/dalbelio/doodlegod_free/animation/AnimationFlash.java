/*
 * Fades a full-screen blank image out over FLASH_TIME and, once FLASH_VOICE_TIME has passed, plays
 * at most one voice line before handing over to the reaction layout. The caller must set mKeyword
 * and mNews after reset, because reset clears the keyword.
 */
package dalbelio.doodlegod_free.animation;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.layout.Layout;
import dalbelio.doodlegod_free.utils.Constants;
import dalbelio.doodlegod_free.utils.Utils;

public class AnimationFlash extends AnimationBase implements Constants
{
	MyGame m_game;
	
	public AnimationFlash(MyGame g)
	{
		m_game = g;
	}
	
	@Override
	public void setup() {
		// doing nothing
	}

	@Override
	public void reset() {
		mTime = 0;
		mVoiceDone = false;
		mKeyword = "";
	}

	@Override
	public void update() {
		mTime += ANIM_UPDATE;
		if(mTime >= FLASH_VOICE_TIME)
		{
			if(!mVoiceDone)
			{
				mVoiceDone = true;
				// A keyword voice takes priority; otherwise news gets VOICE_NEW when the random
				// value is even, and anything else gets VOICE_THANKS when the value divides by 3.
				if(!m_game.m_soundEng.PlaySpecialVoice(mKeyword))
				{
					if(mNews)
					{
						if ((Utils.rand(256) % 2) == 0)
							m_game.m_soundEng.PlayVoice(VOICE_NEW);
					}
					else
					{
						if ((Utils.rand(256) % 3) == 0)
							m_game.m_soundEng.PlayVoice(VOICE_THANKS);
					}
				}
			}
		}
	}

	@Override
	public void draw(GL10 gl) {
		if (m_game.m_imageBlank != null)
		{	
			if (mTime <= FLASH_TIME)
			{
				// Alpha falls linearly: at mTime 0.25 it is 255 - 0.25 * 255 = 191.25.
				float a = mTime / (FLASH_TIME);
				m_game.m_imageBlank.setAlpha(255.0f - a * 255.0f);
				m_game.m_imageBlank.onDraw(gl, 0, 0);
				m_game.m_imageBlank.setAlpha(1.0f);
			} 
		}
	}	
	
	@Override
	public boolean isDone() {
		return mTime >= FLASH_TIME;
	}
	
	@Override
	public int done()
	{
		return Layout.LAYOUT_REACTION;
	}
	
	public int mLayout;
	public boolean mNews;
	public boolean mVoiceDone;
	public String mKeyword;
	@Override
	public boolean isClearAfterFinish()
	{
		return false;
	}
	
}
