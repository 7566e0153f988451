/*
 * Holds up to five sprite frames loaded from image files and cycles through them at a fixed speed,
 * drawing the current one at the object's position. Load must run before Draw, since Draw indexes
 * the frame list; Update advances the frame and Draw only reads it. getDist gives a hit-test
 * distance used to pick the nearest animation under a point.
 */
package dalbelio.doodlegod_free;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.rendered.Rendered;

import org.forcas.engine.sprite.Sprite;

public class MenuAnim extends Rendered {

	Vector<Sprite> anim;
	int mLoop;
	int mFrame;
	int mTimeout;
	boolean mForward;
	boolean mActive;
	int mTimeoutDef;
	boolean mVisible;
	boolean mPingPong;
	

	
	MenuAnim(float _x,float _y){
		anim = new Vector<Sprite>();
		mLoop = 3;
		mFrame = 0;
		mTimeout = 6;
		mForward = true;
		mActive =true;
		mTimeoutDef=6;
		mVisible = true;
		mPingPong = true;
		x = _x;
		y = _y;
	}
	
	/**
	 * Each frame lasts six calls; in ping-pong mode with three frames the order is 0,1,2,1,0,1,2,
	 * otherwise it wraps 0,1,2,0.
	 */
	void Update(){
		if(!mActive)
			return;
		if(--mTimeout == 0){
			if(mForward)
				mFrame++;
			else
				mFrame--;
			// Stepping below frame 0 turns forward again at frame 1, so frame 0 is not shown twice
			// in a row.
			if(mFrame < 0){
				mFrame = 1;
				mForward = true;
			}
			else if(mFrame == anim.size()){
				if(mPingPong){
					mForward = false;
					mFrame = anim.size() - 2;
				}else{
					mFrame = 0;
				}
			}
			mTimeout = 6;
		}
			
	}
	
	void Draw(GL10 gl){
		anim.elementAt(mFrame).onDraw(gl, x, y);
	}

	void Load(String file1, String file2 ){
		Load(file1, file2, "", "", "");
	}
	void Load(String file1, String file2, String file3 ){
		Load(file1, file2, file3, "", "");
	}
	void Load(String file1, String file2, String file3, String file4 ){
		Load(file1, file2, file3, file4, "");
	}
	/**
	 * Empty names are skipped, so frames stay contiguous in the order given.
	 */
	void Load(String file1, String file2, String file3, String file4, String file5 ){
		Sprite s0 = null;
		Sprite s1;
		Sprite s2;
		Sprite s3;
		Sprite s4;
		if(file1.length() > 0){
			s0 = MyGame.getInstance().getEngine().createSprite(file1);
			anim.add(s0);
		}
		if(file2.length() > 0){
			s1 = MyGame.getInstance().getEngine().createSprite(file2);
			anim.add(s1);
		}
		if(file3.length() > 0){
			s2 = MyGame.getInstance().getEngine().createSprite(file3);
			anim.add(s2);
		}
		if(file4.length() > 0){
			s3 = MyGame.getInstance().getEngine().createSprite(file4);
			anim.add(s3);
		}
		if(file5.length() > 0){
			s4 = MyGame.getInstance().getEngine().createSprite(file5);
			anim.add(s4);
		}
		// the first frame defines the size of the animation
		if(s0!=null){
			w = s0.getWidth();
			h = s0.getHeight();			
		}

	}

	// distance from the point to the center, or -1 when the point is outside
	float getDist(float _x, float _y){
		if(x <= _x && y <= _y && x + w >=_x && y + h >=_y)
			return ofDist(_x,_y,x+w/2,y+h/2);
		return -1;
	}
	
	float ofDist(float x1, float y1,float x2, float y2){
		return (float) Math.sqrt((x1 - x2)*(x1 - x2) + (y1 - y2)*(y1 - y2));
	}
}
