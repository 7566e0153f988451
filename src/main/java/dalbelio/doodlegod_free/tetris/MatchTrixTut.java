/*
 * Runs short tutorial sequences of hint frames over the game screen. Init registers a single
 * "startup" sequence of three frames. PlaySequence starts a named sequence from frame 0 only when
 * nothing is playing and that sequence has not been played. Each accepted click advances one
 * frame, and passing the last frame marks the sequence played and stops playback. draw renders the
 * current frame through the game's tutorial drawer. GetPlayedSequences joins the played names into
 * one string, and SetSequencePlayed can set those flags again.
 */
package dalbelio.doodlegod_free.tetris;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.FMyPoint;
import dalbelio.doodlegod_free.moregames.utils.FMyRect;
import dalbelio.doodlegod_free.rendered.Rendered;

class MatchTrixTut implements Constants {
	
	 /**
	  * One hint: its text, an alignment code, a rectangle that also sets the render box, a text
	  * offset, an id taken from the STARTTUT_ constants, and a flag set in which TAP_ZONE limits
	  * advancing to taps inside the rectangle.
	  */
	 public class frame		{
		static final int TAP_ZONE = 1;
		
		Rendered		ren = new Rendered();
		String text = "";			
		int	align;
		FMyRect tapZone = new FMyRect();
		int	id;
		int flags;
		FMyPoint textOffset= new FMyPoint(); 
		
		public frame(String t/*текст*/,int a/*выравнивание*/,FMyRect rect,FMyPoint txtOff,int i)	{
			text = t; align = a; tapZone = rect; id=i; textOffset=txtOff;
			flags = 0;
			ren.x = tapZone.mX; ren.y = tapZone.mY; ren.w=tapZone.mWidth; ren.h=tapZone.mHeight;
		}
		frame(){
			align = 0; flags = 0; id = 0;
		}
		void SetFlag(int flag,boolean set)		{
			if( set)
				flags |= flag; 
			else
				flags &= ~flag;
		}
	};
	
	class sequence{
		String name;
		Vector<frame> frames;
		boolean played;
		sequence(String n){
			frames = new Vector<frame>();
			name = n;
			played=false;
		}
		sequence(){
			frames = new Vector<frame>();
		}
	};

	Map<String, sequence> sequences;
	String mCurSequence;
	int mCurFrame;
	boolean mIsPlaying;

	MatchTrixTut()	{
		sequences = new HashMap<String, sequence>();
		mCurSequence=""; mCurFrame = 0; mIsPlaying=false;
	}

	void DeInit()	{
		sequences.clear();	
	}

	void Reset(){
		mIsPlaying = false;
        Iterator<Map.Entry<String, sequence>> it = sequences.entrySet().iterator();
        Map.Entry<String, sequence> en;
        while(it.hasNext())
        {
            en = it.next();
            sequence seq = en.getValue();
            
            seq.played = false;
        }
	}

	void Init(){
		DeInit();

		sequences.put("startup",new sequence("startup"));
		sequence seq = sequences.get("startup");

		// Frames are placed against the game's screen size, read here, so SCR_W and SCR_H must be
		// set before Init runs.
		seq.frames.add(new frame("Tap anywhere to swap\nthe falling element.",2,new FMyRect(3, 45, 30, 30),new FMyPoint(80.0f, 0),STARTTUT_POINT_TO_SWAP));
		seq.frames.add(new frame("  Shows you the next\nelement in the queue.",2,new FMyRect(MyGame.getInstance().SCR_W - 30, 45, 30, 30),new FMyPoint(-90.0f, 0),STARTTUT_POINT_TO_NEXT));
		seq.frames.add(new frame("Elements to invent\nfor level up.",3,new FMyRect(MyGame.getInstance().SCR_W-80, MyGame.getInstance().SCR_H-85, 30, 30),new FMyPoint(-25.0f,-30),STARTTUT_POINT_TO_ELTS_COUNT));
	}

	void draw(GL10 gl){
		if( mIsPlaying){
			sequence pseq = sequences.get(mCurSequence);
			frame fr = pseq.frames.elementAt(mCurFrame);
			// Alignments 2 and 3 use the vertical tap drawer and any other value uses the
			// horizontal one; the startup frames use 2 and 3.
			if( fr.align != 2 && fr.align != 3)
				MyGame.getInstance().m_tutorial.DrawTapH(gl,fr.text,fr.ren, fr.align,(int)fr.textOffset.x, (int)fr.textOffset.y);
			else
				MyGame.getInstance().m_tutorial.DrawTapV(gl,fr.text,fr.ren, fr.align,(int)fr.textOffset.x, (int)fr.textOffset.y);
		}
	}
	
	void PlaySequence(String name){
		// Before Init, or after DeInit, there are no sequences, so the request is ignored.
		if( sequences.isEmpty()) return;
		if(!IsSeqPlayed(name) && !IsPlaying()){
			mCurSequence=name; mCurFrame=0; mIsPlaying = true;
		}
	}

	// возвращает true если event нужно обработать.
	boolean click(int x,int y){
		if(!mIsPlaying)
			return false;
		frame fr = GetCurFrame();
		
		boolean bGoToNext = true;
		// None of the startup frames set TAP_ZONE, so any tap on them advances.
		if( (fr.flags & frame.TAP_ZONE) >0){
			if( !fr.tapZone.Contains(x, y))
				bGoToNext = false;
		}
		if(bGoToNext){
			NextFrame();
			return true;
		}
		return false;
	}

	void NextFrame(){
		mCurFrame++;
		// Example: with the three startup frames, the third click raises mCurFrame to 3, which
		// ends playback and marks startup played.
		if( mCurFrame>=sequences.get(mCurSequence).frames.size())	{
			sequences.get(mCurSequence).played = true;
			mIsPlaying = false;
		}	
	}

	boolean IsPlaying(){
		return mIsPlaying;
	}
	boolean IsSeqPlayed(String n){
		if(!CheckSeqName(n)) return false;
		return sequences.get(n).played;
	}
	String GetCurSeqName(){
		return mCurSequence;
	}
	frame GetCurFrame(){
		return sequences.get(mCurSequence).frames.elementAt(mCurFrame);
	}
	boolean CheckSeqName(String n){
		return sequences.containsKey(n);
	}
	
	String GetPlayedSequences(){
		return GetPlayedSequences("`");
	}
	/**
	 * With played sequences a and b the result is "a`b" in HashMap iteration order; an empty
	 * string means none has been played.
	 */
	String GetPlayedSequences(String separator){
		String list = "";
		sequence seq;
	    Iterator it=sequences.entrySet().iterator();
	    while(it.hasNext())	{
	        seq = ((Map.Entry<String, sequence>)it.next()).getValue();
	        if( seq.played){
		        if(list.length()>0)
		        	list+=separator;
		        list += seq.name;
	        }
	    }
	    return list;
	}
	void SetSequencePlayed(String name){
		SetSequencePlayed(name,true);
	}
	void SetSequencePlayed(String name,boolean played){
		sequences.get(name).played = played;
	}
}
