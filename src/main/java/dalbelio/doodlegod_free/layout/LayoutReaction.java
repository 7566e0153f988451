/*
 * Shows the result of a reaction. setup lays the result elements in a centred row, pairs each with
 * a group tile in a row near the top, and picks a quote. update then advances mTime by 1/60 per
 * call, and draw animates from that value. New elements pulse with a halo, time halts after 0.65 s
 * until a tap, and between 1.1 and 1.3 s the elements slide onto their tiles; after that, update
 * calls CheckEpisode on every frame.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.gamemodel.QuoteData;
import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.GameActivity;

public class LayoutReaction extends LayoutBase implements Constants
{
	public Vector<RenderedElement> mRenderedReaction = new Vector<RenderedElement>();
	 Vector<RenderedGroup> mGroups = new Vector<RenderedGroup>();
	public ReactionData  mReaction;
	boolean mSound, mClick, mSoundMove, mWait;
	float mTime;
	boolean mNews;
	 MyGame	m_game;
	QuoteData mQuote;
	float mQuoteTime;
	 public LayoutReaction(MyGame game)
	 {
		 m_game = game;
	 }
	 public boolean HasOnlyBackButton()
	 {
		 return true;
	 }
	 public int getLayout()
	 { 
		 return Layout.LAYOUT_REACTION;
	 }
	 public void setup(int aLayout)
	 {	
		 mSoundMove = false;
		 mSound = false;
		 mClick = false;
		 mWait = false;
		 mGroups.clear();
		 int  count = mRenderedReaction.size();
		 // Slots are 128*0.8 = 102.4 wide, so with 2 elements the row starts 102.4 left of centre.
		 float x = m_game.MAX_W/2 - ((count * (128*0.8f) ) )/2;
		 float y = m_game.MAX_H/2  +  16 - 128/2;
		 
		 float gx = (m_game.MAX_W) /2 -  (count*(128*0.8f))/2;
		 float gy = 16 + (128 *0.8f)/2;
		// get valid quote name
		 float steps = 12;
		 String element = "";
		 for(int i=0;i<count;i++)
		 {// move elements from initial position to group
			 RenderedElement r = mRenderedReaction.elementAt(i);
			 // The 64-pixel element sits centred in its slot, offset by (102.4-64)/2 = 19.2.
			 r.x = x +(128*0.8f)/2 - 64/2;
			 r.y = y +(128*0.8f)/2 - 64 /2;
			 r.h = r.w = 64;
			 float fx = gx + (128*.8f)/2 - r.w/2;
			 float fy = gy + (128*.8f)/2 - r.h/2;
			// Each tick moves one twelfth of the distance: update moves elements from 1.1 to 1.3
			// s, which is 0.2*60 = 12 ticks, so they land on the tiles.
			r.dx =  (fx - r.x)/steps;
			r.dy =  (fy - r.y)/steps;
		 
		// form group
			 RenderedGroup g = new RenderedGroup();
			 g.group = m_game.gGroups.get(r.e.group);
			 g.x = gx;
			 g.y = gy;
			 g.w = (128 *0.8f);
			 g.h = (128 *0.8f);
			 mGroups.add(g);
			 
				x += 128*0.8f;  
				gx += 128*.8f; 
			 if(r.e.news)
			 {
			 }
			 // The quote uses the first element's name, replaced by any new element's name; the
			 // last new one wins.
			 if(element.length()==0 || r.e.news)
				 element = r.e.name; 
		 }
		 mTime = 0;
		 mQuoteTime = 0;
		 // This layout is reused, so the old quote's labels are released before a new quote is
		 // fetched.
		 if(mQuote != null)
		 {
			 m_game.m_quotes.deleteLabels(mQuote);
			 mQuote = null;
		 }
		 mQuote = m_game.m_quotes.getQuote(element);
		
		 if(!m_game.getEngine().getContext().m_hameIMEI)
			 m_game.getEngine().getContext().showAD(true, GameActivity.SHOW_BANER_IN_BOTTOM);
	 }
	 public void draw(GL10 gl)
	 {
		 int aNews = 0 ;
		 for(int i=0;i<mRenderedReaction.size();i++)
		 {
			 RenderedElement r =  mRenderedReaction.elementAt(i);
			 if(r.e.news)
			 {
				 aNews++;
				 // Alpha rises from 0 at mTime 0 to 1 at 0.65 and falls back to 0 at 1.3; for
				 // example, mTime 0.975 gives 0.5. While waiting, mTime stays just past 0.65, so
				 // the halo holds near full.
				 float t = 0.65f;
				 float a = 0;
				 if(mTime < t)
					 a = mTime/t;
				 else
					 a = 1.0f - (mTime  - t)/t;
				m_game.imageNewElement.setColor(255.0f, 255.0f, 255.0f, (int)(255.0f * a));
				 float x = r.x + r.w/2;
				 float y = r.y + r.h/2;
				 float w = m_game.imageNewElement.getWidth();
				 float h = m_game.imageNewElement.getHeight();
				 // At full alpha the halo is 1.5 times its image size, still centred on the
				 // element.
				 w += (w*a)/2;
				 h += (h*a)/2;
				 m_game.imageNewElement.setRotationCenter(w/2, h/2);
				 m_game.imageNewElement.rotate(rot_counter);
				 m_game.imageNewElement.onDraw(gl,x - w/2, y - h/2,w,h);
				 m_game.imageNewElement.rotate(0);
				 // rot_counter is static and advances once per new element per frame, so the spin
				 // speeds up with more new elements and carries over between visits.
				 rot_counter += 1;
				 m_game.imageNewElement.setColor(255.0f, 255.0f, 255.0f, 255.0f);
			 }
			 m_game.m_layout.DrawElement(gl,r, false);
			 
		 }
		 
		 for(int i=0;i< mGroups.size();i++)
		 {
			 m_game.m_layout.drawGroup(gl,mGroups.elementAt(i));
		 }
		 if(aNews > 0)
		 {
			 m_game.font.setColor(100,0, 0);
			 String s;
			 if(aNews > 1)
				 s = "(new elements created)";
			 else
				 s = "(new element created)";
			 float w = m_game.font.stringWidth(s);
			 int x = (int)(m_game.SCR_W/2 - w 		/2);
			 m_game.font.initLabel(gl, s);
			 m_game.font.drawLabel(gl, s, x, m_game.MAX_H/2 + 16 + 64/2);
			 m_game.font.setColor(255, 255, 255 ,255);
		 }
		 if(mWait)
		 {
			 m_game.font.setColor(255, 255, 255 ,255);
			 float w = m_game.font.stringWidth("tap to continue");
			 m_game.font.initLabel(gl, "tap to continue");
			 m_game.font.drawLabel(gl, "tap to continue", m_game.SCR_W/2 - w/2, m_game.MAX_H - 18);
		 }
		 
		 m_game.m_quotes.DrawQuote(gl, mQuote, mQuoteTime);
		 
		 // mSound is cleared in setup, so one new-or-old sound plays on the first frame of each
		 // showing.
		 if(!mSound)
		 {
			 if(aNews > 0)
				 m_game.m_soundEng.PlaySnd(SOUND_NEW_ELEMENT);
			 else
				 m_game.m_soundEng.PlaySnd(SOUND_OLD_ELEMENT);
			 mSound = true;
		 }
		 mNews = aNews != 0;
	 }
	 public void update()
	 {
		 // This is not a one-shot: CheckEpisode runs on every update once mTime passes 1.3.
		 if(mTime > 1.3f)
		 {
			 m_game.CheckEpisode(mNews);
			
		}
		 else
		 {
		if(mTime > 1.1f && !mWait)
		 {
			 if(!mSoundMove )
			 {
				 mSoundMove =true;
				 m_game.m_soundEng.PlaySnd(SOUND_MOVE);
			 }
			 
			 for(int i=0;i<mRenderedReaction.size();i++)
			 {
				 RenderedElement r =  mRenderedReaction.elementAt(i);
				 r.x += r.dx ;
				 r.y += r.dy ;
			 }
		 }
		float t = 0.65f;
		// Only mTime pauses while waiting; mQuoteTime keeps running so the quote still animates.
		mWait = mTime > t  && ! mClick;
		 if(!mWait)
			 mTime += 1.0f/60.0f;
		 
			mQuoteTime += 1.0f/60.0f;
		 }
	 }
	 /**
	  * Any tap counts. It flags the game if an element is new or its group is open, then ends the
	  * wait on the next update.
	  */
	 public boolean click(int x,int y)
	 {
		 for(int i=0;i<mRenderedReaction.size();i++)
		 {
			 RenderedElement r =  mRenderedReaction.elementAt(i);
			 if(r.e.news)
				 m_game.mNewElement = true;
			if( m_game.gGroups.get(r.e.group).open)
				m_game.mNewGroup = true;
			 
			 
		 }
		 mClick = true;
		 m_game.m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);
		 return true;
	 }
	 
	 public void getRenderedGroups(Vector<RenderedGroup> arr)
	    {
		 int count = mGroups.size();
		 for(int i=0;i< count;i++)
		{
				RenderedGroup r = mGroups.elementAt(i);  	
				arr.add(new RenderedGroup(r));
		}
	 
	    }
	 
	 public void getRenderedElements(Vector<RenderedElement> arr)
	    {
		 int count = mRenderedReaction.size();
		 for(int i=0;i< count;i++)
		{
				RenderedElement r = mRenderedReaction.elementAt(i);  	
				// The stored element objects themselves are added, unlike getRenderedGroups, which
				// builds new RenderedGroup objects.
				arr.add(r);
		}
	    }
	 
	 static float rot_counter = 0;
}
