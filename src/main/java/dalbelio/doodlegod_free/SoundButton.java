/*
 * A menu button that draws one of two images depending on mSound. While mTapTimeout is positive,
 * it draws the image one pixel larger on every side as press feedback.
 */
package dalbelio.doodlegod_free;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import org.forcas.engine.sprite.Sprite;

class SoundButton extends MenuButton
{
	Sprite mImageNoSound;
	public boolean mSound = true;
	
	SoundButton(int button, String file, String fileNoSound, float x, float y, Context context)
	{
		 super(button,file,x,y);
		 mImageNoSound = MyGame.getInstance().getEngine().createSprite(fileNoSound);
	}

	@Override
	void Draw(GL10 gl) 
	{
		if(mSound)
			if (mTapTimeout > 0)
			   mImage.onDraw(gl, x-1, y-1,w+2, h+2);
			else
				mImage.onDraw(gl, x, y);
		else
		if (mTapTimeout > 0)
			mImageNoSound.onDraw(gl, x-1, y-1,w+2, h+2);
		else
			mImageNoSound.onDraw(gl, x, y);
	}
}
