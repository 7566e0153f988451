/*
 * An image button that hit-tests taps against its rectangle and briefly draws itself one pixel
 * larger on each side as tap feedback.
 */
package dalbelio.doodlegod_free;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.rendered.Rendered;

import org.forcas.engine.sprite.Sprite;

public class MenuButton extends Rendered {

	int mButton;
	
	float mTapTimeout;
	
	Sprite mImage;
	
	
	MenuButton(int aButton,String file,float _x, float _y){
		mButton = aButton;
		mTapTimeout = 0;
		mImage = MyGame.getInstance().getEngine().createSprite(file);
		w = mImage.getWidth();
		h = mImage.getHeight();
		x = _x;
		y = _y;
		
	}
	
	void Draw(GL10 gl){
		if(mTapTimeout > 0)
			mImage.onDraw(gl, x-1,y-1, w+2, h+2);
		else
			mImage.onDraw(gl, x, y);
	}
	
	void Update(){
		if(mTapTimeout > 0){
			// Counts down in sixtieths of a second, so the 0.1 set by Click lasts about six Update
			// calls.
			mTapTimeout -= 1/60.0f;
			if(mTapTimeout < 0)
				mTapTimeout = 0;
		}
			
	}
	
	boolean Click(int cx,int cy){
		if(cx >= x && cx <= x + w && cy >= y && cy <= y + h){
			mTapTimeout = 0.1f;
			return true;
		}
		return false;
	}
	
}
