/*
 * A drawable element that shows either a static "off" sprite or a looping sequence of frame
 * sprites, optionally rotated, scaled and offset around its centre. Load creates the sprites and
 * sets w, h and the centre. Update advances the frame timer and motion once per call, and Draw
 * then renders the current frame, or the off sprite when inactive or frameless. Pick hit-tests the
 * point against the rectangle from x, y with size w, h.
 */
package dalbelio.doodlegod_free;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.rendered.Rendered;

import org.forcas.engine.sprite.Sprite;

public class SettingsAnim extends Rendered
{
	static final int ANIM_S_FRAME_TIMEOUT = 12;
	
	Sprite off;
	Vector<Sprite> anim = new Vector<Sprite>();
	/**
	 * mTimeout counts down once per Update call and the frame advances when it reaches zero; with
	 * 12 calls per frame, four frames cycle every 48 calls.
	 */
	public int mFrame = 0, mTimeout = 12, mTimeoutDef = 12;
	float speed;
	public float rot;
	float dx, dy;
	public boolean mActive;
	public float alpha;
	/**
	 * When set, the sequence stops on its last frame and deactivates, so Draw falls back to the
	 * off sprite.
	 */
	public boolean mOnce;
	
	float centerx, centery;
	
	public float scl;
	
	/**
	 * Leaves scl, alpha and mActive at zero/false, unlike the public constructor.
	 */
	SettingsAnim() {}
	
	public SettingsAnim(float _x, float _y)
	{                                    
		x = _x;                   
		y = _y;
		speed = 0;
		rot = 0;
		dx = 0;
		dy = 0;
		sx = 0;
		sy = 0;
		mActive = true;
		alpha = 255;
		mOnce = false;
		mTimeoutDef = ANIM_S_FRAME_TIMEOUT;
		scl = 1.0f;
	}
	
	/**
	 * mActive is not set here, so it stays false and Draw shows the off sprite until a caller
	 * activates it.
	 */
	SettingsAnim(float _x, float _y, float _spd, float _cx, float _cy)
	{
		speed = _spd;
		centerx = _cx;
		centery = _cy;
		x = _x;
		y = _y;
		dx = 0;
		dy = 0;
		rot = 0;
		sx = 0;
		sy = 0;
		alpha = 255;
		mOnce = false;
		mTimeoutDef = ANIM_S_FRAME_TIMEOUT;
		scl = 1.0f;
	}
	
	public void Update()
	{
		if(mActive && anim.size() > 0) 
		{
			--mTimeout;
			if(mTimeout == 0) 
			{
				// A one-shot run ends on its final frame; otherwise the index wraps, e.g. frame 3
				// of 4 goes back to 0.
				if(mOnce && mFrame == anim.size() - 1) mActive = false;
				else
					mFrame = (mFrame + 1) % anim.size();
				mTimeout = mTimeoutDef;
			}
		}
				
		// Motion only runs with nonzero speed: rot grows by speed/60 per call (speed 90 gives
		// 1.5), and dx, dy accumulate sx, sy.
		if(speed != 0) 
		{
			rot += speed / 60.0f;
			dx += sx;
			dy += sy;
		}
	}

	public void Draw(GL10 gl)
	{
		// Alpha is applied only to the shared off sprite and restored to opaque at the end of
		// Draw.
		if(alpha != 255) off.setColor(255, 255, 255, alpha);
		// Fast path with no rotation or scaling; frames are drawn at the first frame's size.
		if(speed == 0 && rot == 0 && scl == 1.0f)
		{
			if(mActive && anim.size() != 0)
				anim.elementAt(mFrame).onDraw(gl, x, y, scl * anim.elementAt(0).getWidth(), scl * anim.elementAt(0).getHeight());
			else
				off.onDraw(gl, x,y, scl*off.getWidth(),scl*off.getHeight());
		}
		else
		{
			// Drawing at xx - centerx*scl keeps the image centred. With scl 1 the left edge is
			// x+dx; with centerx 32 and scl 2 it is x+dx-32.
			float xx = x+dx+centerx, yy = y+dy+centery;
			// Only the off sprite receives the rotation centre and angle.
			off.setRotationCenter(this.w / 2, h / 2);
			off.rotate(rot);
			if(mActive && anim.size() != 0)
				anim.elementAt(mFrame).onDraw(gl, xx+(-centerx*scl),yy+(-centery*scl),scl*this.w, scl*this.h);
			else
				off.onDraw(gl, xx+(-centerx*scl),yy+(-centery*scl),scl*off.getWidth(), scl*off.getHeight());
		}
		
		if(alpha != 255) off.setColor(255, 255, 255, 255);
	}
	
	public void Load(String offFile)
	{
		Load(offFile, "", "", "");
	}

	public void Load(String offFile, String animFile1)
	{
		Load(offFile, animFile1, "", "");
	}

	public void Load(String offFile, String animFile1, String animFile2)
	{
		Load(offFile, animFile1, animFile2, "");
	}

	/**
	 * w and h come from the off sprite, then the first frame replaces them if it is given; the
	 * centre is half of the final size.
	 */
	public void Load(String offFile, String animFile1, String animFile2, String animFile3)
	{
		if(offFile != "") 
		{
			off = MyGame.getInstance().getEngine().createSprite(offFile);
			w = off.getWidth();
			h = off.getHeight();
		}
		if(animFile1 != "") 
		{
			Sprite s;
			s = MyGame.getInstance().getEngine().createSprite(animFile1);
			anim.add(s);
			
			w = s.getWidth();
			h = s.getHeight();
		}
		if(animFile2 != "") 
		{
			Sprite s;
			s = MyGame.getInstance().getEngine().createSprite(animFile2);
			anim.add(s);
		}
		if(animFile3 != "") 
		{
			Sprite s;
			
			s = MyGame.getInstance().getEngine().createSprite(animFile3);
			anim.add(s);
		}
		centerx = w / 2;
		centery = h / 2;
	}
	
	/**
	 * Same as the four-image form, with a fourth animation frame.
	 */
	public void Load(String offFile, String animFile1, String animFile2, String animFile3, String animFile4)
	{
		if(!offFile.equals("")) 
		{
			off = MyGame.getInstance().getEngine().createSprite(offFile);
			w = off.getWidth();
			h = off.getHeight();
		}
		if(animFile1 != "") 
		{
			Sprite s = MyGame.getInstance().getEngine().createSprite(animFile1);
			anim.add(s);
			w = s.getWidth();
			h = s.getHeight();
		}
		if(animFile2 != "") 
		{
			Sprite s = MyGame.getInstance().getEngine().createSprite(animFile2);
			anim.add(s);
		}
		if(animFile3 != "") 
		{
			Sprite s = MyGame.getInstance().getEngine().createSprite(animFile3);
			anim.add(s);
		}
		if(animFile4 != "") 
		{
			Sprite s = MyGame.getInstance().getEngine().createSprite(animFile4);
			anim.add(s);
		}
		centerx = w / 2;
		centery = h / 2;
	}
	
	public boolean Pick(float xx, float yy)
	{
		return Pick(xx,yy,0);
	}
	
	boolean Pick(float xx, float yy, float sz)
	{
		// Bounds are inclusive and sz widens every side; with x=10, w=64, sz=0, xx from 10 to 74
		// hits.
		return (x-sz)<=xx && x+w+sz>=xx && (y-sz)<=yy && y+h+sz>=yy;
	}
}
