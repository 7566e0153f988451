/*
 * Animates the change from one layout to another by sliding and resizing matching groups, bringing
 * new groups in from a screen side, scrolling leftover groups out and cross-fading elements that
 * differ. setSrcLayout and setDstLayout must both run before reset, because reset consumes the
 * source and destination group lists and pairs elements between them. update then steps each
 * moving group by its per-step delta, and draw renders groups, static elements and fading
 * elements.
 */
package dalbelio.doodlegod_free.animation;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.layout.LayoutBase;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.util.Debug;

public class AnimationMoveGroups extends AnimationBase implements Constants
{
	MyGame m_game;
	private Vector<RenderedGroup> mSrcGroups = new Vector<RenderedGroup>();
	private Vector<RenderedGroup> mDstGroups = new Vector<RenderedGroup>();
	/**
	 * mGroups holds the copies that are actually moved and drawn; reset empties the source and
	 * destination group lists.
	 */
	private Vector<RenderedGroup> mGroups = new Vector<RenderedGroup>();
	private Vector<RenderedElement> mSrcElements = new Vector<RenderedElement>();
	private Vector<RenderedElement> mDstElements = new Vector<RenderedElement>();
	
	boolean mSoundMove;
	public int layout;
	
	public AnimationMoveGroups(MyGame g)
	{
		m_game = g;
	}
	
	@Override
	public void setup() {
	}

	@Override
	public void reset() {
		mSoundMove = false;
		mTime = 0;
		mGroups.clear();
		int count = mSrcGroups.size();
		for (int i = 0; i < count; ++i)
		{
			RenderedGroup rg = mSrcGroups.elementAt(i);
			mGroups.add(new RenderedGroup(rg));
		}
		mSrcGroups.clear();
		
		// Destination groups are taken from the end, and each claims the nearest unclaimed source
		// copy with the same name, whose deltas reach the target position and size in MOVE_STEPS
		// updates.
		while (!mDstGroups.isEmpty())
		{
			RenderedGroup g = mDstGroups.elementAt(mDstGroups.size() - 1);
			mDstGroups.remove(mDstGroups.size() - 1);
			Vector<RenderedGroup> aGroups = new Vector<RenderedGroup>();
			for (int i = 0; i < mGroups.size(); ++i)
			{
				RenderedGroup r = mGroups.elementAt(i);
				if (!r.moving && r.group.name.equals(g.group.name))
					aGroups.add(r);
			}
			if (aGroups.size() > 0)
			{
				Collections.sort(aGroups, new SortByDist(g.x, g.y));
				RenderedGroup r = aGroups.elementAt(0);
				r.moving = true;
				r.dx = (g.x - r.x) / MOVE_STEPS;
				r.dy = (g.y - r.y) / MOVE_STEPS;
				r.dw = (g.w - r.w) /  MOVE_STEPS;
				r.dh = (g.h - r.h) /  MOVE_STEPS;
			} else
			{
				// With no match, the group enters from the nearer edge: for a target x of 100 on a
				// 480-wide area it starts at -128 and moves (100 + 128) / 15 = 15.2 per step.
				g.moving = true;
				float tx = g.x;
				g.x = tx < m_game.MAX_W / 2 ? -128 : m_game.MAX_W;
				g.dx = (tx - g.x)/MOVE_STEPS;
				g.dy = 0;
				g.dh = 0;
				g.dw = 0;
				mGroups.add(new RenderedGroup(g));
			}
		}
		//scroll old elements
		for (int i = 0; i < mGroups.size(); ++i)
		{
			RenderedGroup r = mGroups.elementAt(i);
			if (r.moving)
				continue;
			r.moving = true;
			// Unclaimed old groups leave toward their nearer side, ending at -128 or at MAX_W.
			r.dx = ((r.x < m_game.MAX_W / 2 ? -128 : m_game.MAX_W) - r.x)/MOVE_STEPS;
			r.dy = 0;
			r.dh = 0;
			r.dw = 0;
		}
		//find which elements are the same
		for (int i = 0; i < mSrcElements.size(); ++i)
		{
			RenderedElement src = mSrcElements.elementAt(i);
			if (src.flag)
				continue;
			src.moving = true;
			for (int j = 0; j < mDstElements.size(); ++j)
			{
				RenderedElement dst = mDstElements.elementAt(j);
				if (dst.flag)
					continue;
				dst.moving = true;
				// An element present in both layouts with the same position, width and name is
				// marked static on both sides and flagged so it pairs only once; every other
				// element stays moving and is faded.
				if (src.x != dst.x || src.y != dst.y || src.w != dst.w || !(src.e.name.equals(dst.e.name)))
					continue;
				src.moving = false;
				dst.moving = false;
				src.flag = true;
				dst.flag = true;
				break;
			}
		}
		// With no groups, the animation counts as finished at once.
		if (mGroups.size() == 0)
			mTime = MOVE_TIME;
	}

	@Override
	public void update() {
		// After about 15 updates mTime reaches MOVE_TIME, which matches the MOVE_STEPS deltas set
		// in reset.
		mTime += ANIM_UPDATE;
		int gs = mGroups.size();
		for (int i = 0; i < gs; ++i)
		{
			RenderedGroup r = mGroups.elementAt(i);
			if (!r.moving)
				continue;
			r.x += r.dx;
			r.y += r.dy;
			r.w += r.dw;
			r.h += r.dh;
		}
		// The move sound plays once per reset.
		if (!mSoundMove)
		{
			mSoundMove = true;
			m_game.m_soundEng.PlaySnd(SOUND_MOVE);
		}
	}

	@Override
	public void draw(GL10 gl) {
		int gcount = mGroups.size();
		for (int i = 0; i < gcount; ++i)
		{
			RenderedGroup r = mGroups.elementAt(i);
			m_game.m_layout.drawGroup(gl, r);
		}

		int es = mSrcElements.size();
		for (int i = 0; i < es; ++i)
		{
			RenderedElement r = mSrcElements.elementAt(i);
			if (r.moving)
				continue;
			m_game.m_layout.DrawElement(gl, r, true);
		}
		if (mTime <= MOVE_TIME)
		{
			// Outgoing elements fade out, as alpha 255 - a drops from 255 toward 0 while mTime
			// grows.
			int a = (int) (mTime * 255.0f / MOVE_TIME);
			for (int i = 0; i < es; ++i)
			{
				RenderedElement r = mSrcElements.elementAt(i);
				if (!r.moving)
					continue;
				m_game.m_layout.DrawElement(gl, r, 255 - a);
			}
		}


		if (mTime >= 0.0f)
		{
			// Incoming elements fade in: at mTime 0.125, a is 127 and they draw with alpha 128.
			int a = (int) ((MOVE_TIME - mTime)  * 255.0f / MOVE_TIME);
			int ds = mDstElements.size();
			try{
				for (int i = 0; i < ds; ++i)
				{
					RenderedElement r = mDstElements.elementAt(i);
					if (!r.moving)
						continue;
					m_game.m_layout.DrawElement(gl, r, 255 - a);
				}
			}catch(Exception e){
				e.printStackTrace();
				Debug.e("Animation move group error");
				Debug.e("ds: " + ds+"   real seze:" + mDstElements.size());
				for(int i = 0; i < mDstElements.size(); i++){
					Debug.i(mDstElements.elementAt(i).e.name);
				}
			}
		}
	}

	@Override
	public boolean isDone() {
		return mTime >= MOVE_TIME;
	}

	public void setSrcLayout(LayoutBase l)
	{
		mSrcGroups.clear();
		l.getRenderedGroups(mSrcGroups);
		
		mSrcElements.clear();
		l.getRenderedElements(mSrcElements);
		
		for(int i = 0; i < mSrcElements.size(); ++i)
		{
			mSrcElements.elementAt(i).flag = false;
			mSrcElements.elementAt(i).moving = true;
		}
	}
	
	public void setDstLayout(LayoutBase l)
	{
		mDstGroups.clear();
		l.getRenderedGroups(mDstGroups);
		
		mDstElements.clear();
		l.getRenderedElements(mDstElements);
		for(int i = 0; i < mDstElements.size(); ++i)
		{
			mDstElements.elementAt(i).flag = false;
			mDstElements.elementAt(i).moving = true;
		}
		
	}
	
	/**
	 * Orders groups by squared distance to the target point; the difference is truncated to int,
	 * so distances less than one apart tie.
	 */
	class SortByDist implements Comparator<RenderedGroup>
	{
		float x,y;
		
		SortByDist(float _x,float _y)
		{
			x = _x;
			y = _y;
		}
		@Override
		public int compare(RenderedGroup r1, RenderedGroup r2)
		{
			float d1 = (x - r1.x) * (x - r1.x) + (y - r1.y) * (y - r1.y);
			float d2 = (x - r2.x) * (x - r2.x) + (y - r2.y) * (y - r2.y);
			return (int) (d1 - d2);
		}
	}

	@Override
	public int done()
	{
		return layout;
	}
	
	@Override
	public boolean isDrawLayout()
	{
		return false;
	}
	
}
