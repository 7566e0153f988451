/*
 * Page that shows only wrapped text, in a 220 by 290 box starting at (46, 125). Load creates the
 * text graphic and records its centre as the resting position. MovePage slides the text sideways
 * from that position by the given offsets. MovePage and IsMoving need Load to have run first.
 */
package dalbelio.doodlegod_free.moregames;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.FMyPoint;
import dalbelio.doodlegod_free.moregames.utils.MoveEffector;
import dalbelio.doodlegod_free.moregames.utils.Range;
import dalbelio.doodlegod_free.moregames.utils.WrappedText;
import dalbelio.doodlegod_free.moregames.utils.modifiers.FullArc;
import dalbelio.doodlegod_free.moregames.utils.ofColor;

public class TextPage extends GamePage {

	public WrappedText mTextGr = null;
	public String mText;
	FMyPoint mTextPos;
	
	public TextPage(String text){
		
		super();		
		mText = text;
		
	}

	@Override
	public void Draw(GL10 gl) {
		if (mTextGr != null) {	mTextGr.draw(gl); }
		
	}

	public void Update(float delta)
	{
		if(mTextGr!=null) mTextGr.update(delta);
		
	}

	public void Load() {
		mTextGr = new WrappedText(MyGame.m_instance.fontSmall, mText);
		
		 mTextGr.SetRect(46f,125f,220f,290f);
		 mTextGr.SetLineHeight(11f);
		 mTextGr.setColor(new ofColor(129f,95f,60f));
		 mTextPos =  mTextGr.getCenter();
	}

	public void Unload() {
		
	}

	/**
	 * Example: MovePage(0, 320) moves the text from its loaded centre to a point 320 units to its
	 * right.
	 */
	public void MovePage(int start, int end) {
		FMyPoint p1 = new FMyPoint();
		p1.x = mTextPos.x + start;
		p1.y = mTextPos.y;
		
		FMyPoint p2 = new FMyPoint();
		p2.x = mTextPos.x + end;
		p2.y = mTextPos.y;
		
	mTextGr	.cleanAddEffector(new MoveEffector(new Range(0f,1f), p1, p2, new FullArc()));
		
		
	}

	public boolean IsMoving() {
		if(!mTextGr.allEffectorsFinished()) return true;

		return false;
	}

}
