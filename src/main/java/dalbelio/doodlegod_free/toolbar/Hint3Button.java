/*
 * The hint button with a pop-up of two hint choices. Draw shows the glow when the shared hint
 * countdown in Toolbar has run out, otherwise a min:sec countdown label, and draws the pop-up
 * while mAdvanced is set. ClickAdvanced handles taps while the pop-up is open: it closes it, and a
 * tap on either row shows that hint if the countdown is over, restarts the countdown and saves the
 * config. Toolbar toggles mAdvanced when the button itself is tapped.
 */
package dalbelio.doodlegod_free.toolbar;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.ofRectangle;

import org.forcas.engine.sprite.Sprite;

class Hint3Button extends ToolbarButton {
	Sprite mImageOn;
	Sprite mImageAdvanced, mImageGlow1, mImageGlow2;
	/**
	 * Top-left corner of the pop-up, fixed from the button position when Load2 runs.
	 */
	int xx, yy;
	boolean mAdvanced = false;

	String m_hints = "HINTS:";
	/**
	 * Text of the label now held by the small font; it is deleted when the text changes.
	 */
	String m_lastHintStr = "";
	int m_hintStrW = 0;

	Hint3Button(int aButton, int aNum) {
		super(aButton, aNum);
	}
	
	void Load2(String aFileName, String aFileName2) {
		super.Load(aFileName);
		mImageOn = MyGame.getInstance().getEngine().createSprite(aFileName2);
		mImageAdvanced = MyGame.getInstance().getEngine().createSprite("toolbar/hint_advanced.png");
		mImageGlow1 = MyGame.getInstance().getEngine().createSprite("toolbar/hint_glow_01.png");
		mImageGlow2 = MyGame.getInstance().getEngine().createSprite("toolbar/hint_glow_02.png");
		
		// x and y are set in the constructor, so the pop-up corner is 40 left of and 115 above the
		// button.
		xx = (int) x-40;
		yy = (int) y-115;
	}
	@Override
	void Draw(GL10 gl) {
		super.Draw(gl);
		
		// A countdown at or below zero means a hint is ready, so the glow shows.
		if(MyGame.m_instance.m_toolbar.mHintTimeout<=0)
		{
			mImageOn.onDraw(gl, x,y);
		}
		
		if(mAdvanced)
		{
			mImageAdvanced.onDraw(gl, xx, yy);
			if(MyGame.m_instance.m_toolbar.mHintTimeout<=0) mImageGlow1.onDraw(gl, xx-1, yy+45);
			if(MyGame.m_instance.m_toolbar.mHintTimeout<=0) mImageGlow2.onDraw(gl, xx-1, yy-5);
		}
		
		// When a hint is ready the label text is empty.
		String buf="";
		if(MyGame.getInstance().m_toolbar.mHintTimeout>0)
		{
			// The countdown is in 1/60 s ticks. Example: 1450 ticks give 24 s, so min 0, sec 24,
			// shown as "0:24"; 300 ticks give "0:05".
			int sec = MyGame.m_instance.m_toolbar.mHintTimeout/(60);
			int min = sec/60;
			sec=sec%60;
			if(sec>=10) buf = ""+min+":"+sec;
			else buf = ""+min+":0"+sec;
		}
	
		// Re-create the cached label only when the text changes
		if(!buf.equals(m_lastHintStr))
		{
            MyGame.m_instance.fontSmall.deleteLabel(m_lastHintStr);
            MyGame.m_instance.fontSmall.initLabel(gl, buf);
			m_hintStrW = MyGame.m_instance.fontSmall.getLabelWidth(buf);
			m_lastHintStr = buf;
		}
        
    	// Centers the label over the button; this local xx is separate from the pop-up field xx.
    	int xx = (int)(x+w/2-m_hintStrW/2+2);
        MyGame.m_instance.fontSmall.drawLabel(gl, m_lastHintStr,xx,(y+h-8+4));
	}
	
    boolean ClickAdvanced(int x, int y)
    {
    	// A closed pop-up leaves the tap to the other toolbar handlers.
    	if(!mAdvanced) return false;

    	// A tap on the hint button itself is left to Toolbar.ClickToolbar, which toggles the
    	// pop-up; Click also starts the tap highlight.
    	if(MyGame.m_instance.m_toolbar.btnHint3.Click(x, y)) return false;
    	
    	// From here every tap closes the pop-up and is consumed, even one outside both rows.
    	mAdvanced = false;
    	// Rows are 115 by 45: the upper one at yy+20 shows hint 1, the lower one at yy+67 shows
    	// hint 0.
    	ofRectangle rcHint2 = new ofRectangle(xx+11, yy+20, 115, 45);
    	ofRectangle rcHint1 = new ofRectangle(xx+11, yy+67, 115, 45);
    	
    	if(rcHint2.pick(x, y))
    	{
    		if(MyGame.m_instance.m_toolbar.mHintTimeout<=0)
    		{
    			MyGame.m_instance.ShowHint(1);
    			MyGame.getInstance().m_toolbar.InitHint();
    			MyGame.getInstance().m_config.SaveConfig();	
    		}
    		return true;
    	}
    	else
    	if(rcHint1.pick(x, y))
    	{
    		if(MyGame.m_instance.m_toolbar.mHintTimeout<=0)
    		{
    			MyGame.getInstance().ShowHint(0);
    			MyGame.getInstance().m_toolbar.InitHint();
    			MyGame.getInstance().m_config.SaveConfig();	
    		}
    		return true;
    	}
    	
    	return true;
    }
}
