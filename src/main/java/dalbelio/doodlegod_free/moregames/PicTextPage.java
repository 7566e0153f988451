/*
 * Page that shows a screenshot loaded from the document folder, a border texture, and a block of
 * wrapped text. Load must run before MovePage or IsMoving, because those methods use the graphics
 * that Load creates; Draw and Update skip any graphic that is still null. MovePage slides all
 * three graphics sideways together, and IsMoving reports true until every slide has finished.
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

import org.forcas.engine.sprite.Sprite;

class PicTextPage extends GamePage {

	public MyGraphic mPic = null;
	public MyGraphic mPicBorder;
	public WrappedText mTextGr = null;
	
	public Sprite mPicImage;
	public String mPicPath;
	public String mText;
	public FMyPoint mPicPos;
	public FMyPoint mPicBorderPos;
	public FMyPoint mTextPos;
	
	public PicTextPage(String picPath, String text){
		
		super();
		mPicPath = picPath;
		mText = text;
		mPicImage = null;
		
		
	}

	@Override
	public void Draw(GL10 gl) {
		if(mPic!=null)
		{
			mPic.draw(gl);
		}
		
		if(mPicBorder!=null){
			mPicBorder.draw(gl);
		}
		
		if(mTextGr!=null){
			mTextGr.draw(gl);
		}

	}
	
	public void Update(float delta)
	{
		if(mPic!=null) mPic.update(delta);
		if(mPicBorder!=null) mPicBorder.update(delta);
		if(mTextGr!=null) mTextGr.update(delta);
		
	}

	public void Load() {
		
		// The image file is read from the game's document folder, at the relative path taken from
		// the page's Image element.
		mPicImage =  MyGame.m_instance.getEngine().SpriteFromFS( MyGame.m_instance.getDocPath()+mPicPath);
		mPic = new RenderedImage(mPicImage);
		
		mPic.setCenter(new FMyPoint(162f,211));
		
		// These centres, stored at load time, are the resting positions. MovePage adds its offsets
		// to them rather than to the current position, so repeated moves do not add up.
		mPicPos = mPic.getCenter();
		 
		 mPicBorder = new  RenderedImage(TexPool.GetInstance().GetTexture("screenshot_border"));
		 
		 // The border is centred one unit to the right of the picture (x 163 against 162), at the
		 // same height.
		 mPicBorder.setCenter(new FMyPoint(163f,211));
			
		 mPicBorderPos =  mPicBorder.getCenter();
		 
		 mTextGr = new WrappedText(MyGame.m_instance.fontSmall, mText);
		 
		 // The text is wrapped inside a 215 by 114 box whose corner is at (47, 328), below the
		 // picture.
		 mTextGr.SetRect(47f,328f,215f,114f);
		 mTextGr.SetLineHeight(11f);
		 
		 mTextGr.setColor(new ofColor(129f,95f,60f));
		 
		 mTextPos = mTextGr.getCenter();

	}

	public void Unload() {
		
	}
	
	/**
	 * Example: MovePage(-320, 0) slides the picture centre from x = 162 - 320 = -158 to x = 162
	 * along a FullArc curve. The border and the text move by the same offsets from their own
	 * centres.
	 */
	public void MovePage(int start, int end)
	{
		FMyPoint sp = new FMyPoint();
		sp.x = mPicPos.x + start;
		sp.y = mPicPos.y+0;
		
		FMyPoint ep = new FMyPoint();
		ep.x = mPicPos.x + end;
		ep.y = mPicPos.y+0;
		
		
		MoveEffector me = new MoveEffector( new Range(0f,1f), sp, ep, new FullArc());
		// cleanAddEffector replaces the effector, so a new move takes over from any slide still
		// running.
		mPic.cleanAddEffector(me);
		
		
		sp = new FMyPoint();
		sp.x = mPicBorderPos.x + start;
		sp.y = mPicBorderPos.y+0;
		
		ep= new FMyPoint();
		ep.x = mPicBorderPos.x + end;
		ep.y = mPicBorderPos.y+0;
		
		me = new MoveEffector( new Range(0f,1f), sp, ep, new FullArc());
		mPicBorder.cleanAddEffector(me);
		
		sp = new FMyPoint();
		sp.x = mTextPos.x + start;
		sp.y = mTextPos.y+0;
		
		ep= new FMyPoint();
		ep.x = mTextPos.x + end;
		ep.y = mTextPos.y+0;
		
		me = new MoveEffector( new Range(0f,1f), sp, ep, new FullArc());
		mTextGr.cleanAddEffector(me);
		
	}

	public boolean IsMoving() {

		// The page counts as moving while any one of the three graphics still has an effector
		// running.
		if(!mPic.allEffectorsFinished()) return true;
		if(!mPicBorder.allEffectorsFinished()) return true;
		if(!mTextGr.allEffectorsFinished()) return true;
		
		return false;
	}
	
	public int getType(){
		return 0;
	}


}
