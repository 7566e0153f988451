/*
 * A back button that draws a different picture in the groups layout. Load2 loads the normal back
 * image through the base Load and a second menu image, and must run before Draw.
 */
package dalbelio.doodlegod_free.toolbar;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.layout.Layout;
import dalbelio.doodlegod_free.MyGame;

import org.forcas.engine.sprite.Sprite;

public class BackButton extends ToolbarButton {

	Sprite mImageMenu;
	
	BackButton(int aButton, int aNum) {
		super(aButton, aNum);
	}
	
	void Load2(String aFileName1, String aFileName2) {
		super.Load(aFileName1);
		mImageMenu = MyGame.getInstance().getEngine().createSprite(aFileName2);
	}
	@Override
	void Draw(GL10 gl) {
		// The shared tap highlight sits under the button while its tap timeout is still positive.
		if(mTapTimeout>0) MyGame.m_instance.m_toolbar.imageTap.onDraw(gl, x,y);
		// In the groups layout the menu picture replaces the back picture; every other layout
		// shows the back picture.
		if(MyGame.m_instance.getLayout()==Layout.LAYOUT_GROUPS)
			mImageMenu.onDraw(gl, x,y);
		else
			mImage.onDraw(gl, x,y);
	}
}
