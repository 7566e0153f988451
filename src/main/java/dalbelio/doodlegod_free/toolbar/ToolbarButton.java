/*
 * Base toolbar button: places itself in a slot along the bottom of the screen, loads one sprite
 * that sets its size, draws it with a short tap highlight, and reports taps inside its bounds.
 * Toolbar calls Update each tick so the highlight started by Click fades.
 */
package dalbelio.doodlegod_free.toolbar;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.rendered.Rendered;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.sprite.Sprite;

public class ToolbarButton extends Rendered implements Constants{
	int mButton;
	Sprite mImage;
	float mTapTimeout;
	
	public ToolbarButton(int aButton, int aNum)
	{
		mButton = aButton;
		mTapTimeout = 0;
		
		// Slots are 64 pixels apart from 160 left of center. Example: SCR_W 480, slot 2 gives x
		// 208; y is always 64 above the bottom.
		x = MyGame.getInstance().SCR_W/2-160+aNum*64;
		y = MyGame.getInstance().SCR_H-32*2;
	}
	void Load(String aFileName) {
		mImage = MyGame.getInstance().getEngine().createSprite(aFileName);
		
		// Size comes from the sprite, so Click is only meaningful after Load.
		w = mImage.getWidth();
		h = mImage.getHeight();
	}
	void Draw(GL10 gl) {
		if(mTapTimeout>0) MyGame.m_instance.m_toolbar.imageTap.onDraw(gl, x,y);
		mImage.onDraw(gl, x,y);
	}
	void Update() {
		// One frame at 60 fps
	    if(mTapTimeout>0) mTapTimeout -= 0.016666668f;
	}
	boolean Click(int cx, int cy) {
	    // Bounds include the edges; a hit also starts the tap highlight.
	    if(cx>=x && cx<=x+w && cy>=y && cy<=y+h)
	    {
	        mTapTimeout = Toolbar.TAP_TIMEOUT;
	        return true;
	    }
		return false;
	}
}
