/*
 * Plays a frame animation of up to three sprites, advancing one frame every mDefTimeout calls to
 * Update, and draws the current frame either plainly at x,y or with rotation, offset and size
 * changes. Load must run before Update or Draw, because both index into the frame list. Update
 * adds speed, sx and sy into rot, dx and dy on each tick, and Draw reads those totals. Unload
 * deletes every sprite through the engine and empties the list.
 */
package dalbelio.doodlegod_free;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.rendered.Rendered;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.sprite.Sprite;

public class TeaserAnim extends Rendered implements Constants {
	public 			static final int 				TEASER_ANIM_FRAME_TIMEOUT = 7;

	Vector<Sprite> 			anim = new Vector<Sprite>(); 
	int						mFrame=0;
	int						mTimeout=TEASER_ANIM_FRAME_TIMEOUT;
	public int				mDefTimeout = TEASER_ANIM_FRAME_TIMEOUT;
	public 					float dx,dy,rot,dh,dw;
	float					speed;
	public 					float centerx,centery;
	
	public TeaserAnim(float _x, float _y) {
		x = _x;
		y = _y;
		// sx and sy act here as per-tick drift added to dx and dy in Update, so zeroing them keeps
		// the sprite still until a caller sets them.
		dx=0;dy=0;rot=0;sx=0;sy=0;dh=0;dw=0;
	}

	public TeaserAnim(float _x, float _y, float _spd, float _cx, float _cy) {
		speed = _spd;
		centerx = _cx;
		centery = _cy;
		x = _x;
		y = _y;
		dx=0;dy=0;rot=0;sx=0;sy=0;dh=0;dw=0;
	}
	
	
	public void Update() {
		// update anim
		mTimeout--;
		if (mTimeout==0) {
			// Frame index wraps around: with three frames, index 2 becomes 0. An empty list makes
			// the modulo divide by zero, so Load has to come first.
			mFrame = ++mFrame % anim.size();
			mTimeout = mDefTimeout;
		}
		if (speed!=0 || sx!=0 || sy!=0) {
			// Rotation grows by speed/60 per tick, so speed 30 adds 0.5 on each call.
			rot += speed/60;
			dx += sx;
			dy += sy;
		}
	}
	
	public void Draw(GL10 gl) {
		// Any nonzero transform field selects the transformed path; otherwise the frame is drawn
		// at its own size with no rotation.
		if (speed!=0 || sx!=0 || sy!=0 || dw!=0 || dh!=0 || rot!=0 || dx!=0 || dy!=0) {
			float w = anim.elementAt(mFrame).getWidth(),
				  h = anim.elementAt(mFrame).getHeight();
			float xx = x + dx + centerx,
				  yy = y + dy + centery;
			anim.elementAt(mFrame).setRotationCenter(centerx,centery);
			anim.elementAt(mFrame).rotate(rot);
			// Adding and then subtracting centerx and centery nets to x+dx, y+dy; the center only
			// matters as the rotation pivot set above.
			anim.elementAt(mFrame).onDraw(gl, xx + (-centerx), yy + (-centery), w+dw, h+dh);
		} else {
			anim.elementAt(mFrame).onDraw(gl, x ,y);
		}
	}

	public void Load(String path) {
		Load(path,"", "");
	}
	
	/**
	 * Empty strings for path2 or path3 skip those frames, so one to three sprites get loaded.
	 */
	public void Load(String path1, String path2, String path3) {
		Sprite sprite = MyGame.getInstance().getEngine().createSprite(path1);
        anim.add(sprite);
        if (path2.length()>0) {
        	Sprite sprite2 = MyGame.getInstance().getEngine().createSprite(path2);
            anim.add(sprite2);
        }
        if (path3.length()>0) {
        	Sprite sprite3 = MyGame.getInstance().getEngine().createSprite(path3);
            anim.add(sprite3);
        }
        // size is taken from the first frame
        w = sprite.getWidth();
        h = sprite.getHeight();

	}

	public void Unload() {
		for (int i=0;i<anim.size();i++) {
			Sprite s = anim.elementAt(i);
			MyGame.getInstance().getEngine().deleteSprite(s);
		}
        anim.clear();
	}
}
