/*
 * A menu button with a six-frame overlay animation and an optional sign drawn on top of the base
 * image.
 */
package dalbelio.doodlegod_free;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.forcas.engine.sprite.Sprite;

public class PlayHavenButton extends MenuButton {


	Vector<Sprite> mAnim;
	int mFrame;
	int mTTL;
	int mTimeout;
	Sprite mSign;
	
	public PlayHavenButton(int aButton,String file, String file1, String file2, String file3, String file4, String file5, String file6, float _x, float _y) {
		super(aButton, file, _x, _y);
		mAnim = new Vector<Sprite>();
		// Frame 5 is the resting frame, so nothing plays until the first timeout after 500
		// updates.
		mFrame = 5;
		mTTL = 0;
		mTimeout = 500;
		mAnim.add( MyGame.getInstance().getEngine().createSprite(file1));
		mAnim.add( MyGame.getInstance().getEngine().createSprite(file2));
		mAnim.add( MyGame.getInstance().getEngine().createSprite(file3));
		mAnim.add( MyGame.getInstance().getEngine().createSprite(file4));
		mAnim.add( MyGame.getInstance().getEngine().createSprite(file5));
		mAnim.add( MyGame.getInstance().getEngine().createSprite(file6));
		
		
		
		mSign = MyGame.getInstance().getEngine().createSprite("toolbar/wow_sign.png");

	}
	
	
	@Override
	void Draw(GL10 gl){
		super.Draw(gl);
		mAnim.elementAt(mFrame).onDraw(gl, x, y);
		// The sign shows only when the shared counter is 2 modulo 3, and is right-aligned to a
		// 64-pixel width.
		if(MainMenu.mDrawWowSign % 3 == 2)
			mSign.onDraw(gl, x + 64 - mSign.getWidth(), y);
	}
	
	// plays the animation once, then waits before replaying it
	@Override
	void Update(){
		super.Update();
		// Each frame holds for 10 updates; from frame 0 it reaches frame 5 after 50 updates and
		// stops there.
		if(mTTL > 0){
			--mTTL;
			if(mTTL <=0 && mFrame < 5){
				++mFrame;
				mTTL = 10;
			}
		}
		if(mTimeout > 0){
			--mTimeout;
			if(mTimeout <= 0){
				mFrame = 0;
				mTTL = 10;
				mTimeout = 1000;
			}
		}
	}


}
