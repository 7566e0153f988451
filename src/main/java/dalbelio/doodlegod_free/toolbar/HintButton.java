/*
 * A hint button that shows a glow when the shared countdown in Toolbar is exactly zero and a
 * min:sec label in white otherwise. Load2 must run before Draw to load both images.
 */
package dalbelio.doodlegod_free.toolbar;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;

import org.forcas.engine.sprite.Sprite;

class HintButton extends ToolbarButton {
	Sprite mImageOn;
	
	HintButton(int aButton, int aNum) {
		super(aButton, aNum);
	}
	
	void Load2(String aFileName, String aFileName2) {
		super.Load(aFileName);
		mImageOn = MyGame.getInstance().getEngine().createSprite(aFileName2);
	}
	@Override
	void Draw(GL10 gl) {
		super.Draw(gl);
		if(MyGame.m_instance.m_toolbar.mHintTimeout==0)
		{
			mImageOn.onDraw(gl, x,y);
		}else
		{
			// Ticks are 1/60 s: 3600 ticks give 60 s, so min 1, sec 0, drawn as "1:00".
			int sec = MyGame.m_instance.m_toolbar.mHintTimeout/(60);
			int min = sec/60;
			sec=sec%60;
			String buf;
			
			if(sec>=10) buf = ""+min+":"+sec;
			else buf = ""+min+":0"+sec;
						
			float sw = MyGame.m_instance.fontSmall.stringWidth(buf);
			MyGame.getInstance().fontSmall.setColor(0xFFFFFF);
			MyGame.getInstance().fontSmall.drawString(gl, buf, x+w/2-sw/2+2, y+h-12);
		}
	}

}
