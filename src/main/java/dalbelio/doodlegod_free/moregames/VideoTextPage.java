/*
 * Page that shows a trailer button texture above a block of wrapped text. A click on the button
 * passes the page's video path to the WatchTrailerHandler. Load creates both graphics and records
 * their resting centres. MovePage slides both graphics together from those centres, and IsMoving
 * stays true until both slides finish. MovePage, IsMoving and OnClick all use the graphics, so
 * they need Load first.
 */
package dalbelio.doodlegod_free.moregames;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.FMyPoint;
import dalbelio.doodlegod_free.moregames.utils.MoveEffector;
import dalbelio.doodlegod_free.moregames.utils.MyGraphic;
import dalbelio.doodlegod_free.moregames.utils.Range;
import dalbelio.doodlegod_free.moregames.utils.RenderedImage;
import dalbelio.doodlegod_free.moregames.utils.TexPool;
import dalbelio.doodlegod_free.moregames.utils.WrappedText;
import dalbelio.doodlegod_free.moregames.utils.modifiers.FullArc;
import dalbelio.doodlegod_free.moregames.utils.ofColor;

public class VideoTextPage extends GamePage {

	public VideoTextPage(WatchTrailerHandler handler,String videoPath, String text){
		super();
		mVideoPath = videoPath;
		mText = text;
		mHandler= handler;
	}
	
	WatchTrailerHandler mHandler;
	
	MyGraphic mVideoPic = null;
	WrappedText mTextGr = null;
	
	public String mVideoPath;
	String mText;
	FMyPoint mVideoPicPos;
	FMyPoint mTextPos;
	
	
	
	@Override
	public void Draw(GL10 gl) {

		if(mVideoPic!=null)
		{
			mVideoPic.draw(gl);
		}
		
		
		if(mTextGr!=null){
			mTextGr.draw(gl);
		}
	
	}
	
	public void Update(float delta)
	{
		
		if(mVideoPic!=null) mVideoPic.update(delta);
		if(mTextGr!=null) mTextGr.update(delta);
		
		
	}

	public void Load() {

		mVideoPic = new RenderedImage(TexPool.GetInstance().GetTexture("watch_trailer"));

		mVideoPic.setCenter(new FMyPoint(162f,211));
		
		mVideoPicPos = mVideoPic.getCenter();
		 
		 mTextGr = new WrappedText(MyGame.m_instance.fontSmall, mText);
		 // The text box is 288 wide, starting at x = 16, with a 12-unit line height, so it is
		 // wider and more spaced than on the picture page.
		 mTextGr.SetRect(16f,332f,288f,114f);
		 mTextGr.SetLineHeight(12f);
		 mTextGr.setColor(new ofColor(129f,95f,60f));
		 mTextPos = mTextGr.getCenter();

	}

	public void MovePage(int start, int end) {
		// Example: MovePage(-320, 0) moves the button centre from x = -158 to x = 162, and the
		// text moves by the same offsets.
		mVideoPic.cleanAddEffector(new MoveEffector(new Range(0f,1f),new FMyPoint(mVideoPicPos.x+start,mVideoPicPos.y+0), new FMyPoint(mVideoPicPos.x+end,mVideoPicPos.y+0) , new FullArc()));
		mTextGr.cleanAddEffector(new MoveEffector(new Range(0f,1f),new FMyPoint(mTextPos.x+start,mTextPos.y+0), new FMyPoint(mTextPos.x+end,mTextPos.y+0) , new FullArc()));

		
	}

	public boolean IsMoving() {
		if(!mVideoPic.allEffectorsFinished()) return true;
		if(!mTextGr.allEffectorsFinished()) return true;
		
		return false;
	}
	
	/**
	 * Returns true only when the click hit the button, after the handler has been told. Otherwise
	 * it returns false, so the caller can handle the click another way.
	 */
	public boolean OnClick(int x, int y) {
		
		if(mVideoPic.CheckClick(x,y))
		{
			mHandler.OnWatchTrailer(mVideoPath);
			return true;
		}
	
		return false;
	}


}
