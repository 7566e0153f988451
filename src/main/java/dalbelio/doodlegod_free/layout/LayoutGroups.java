/*
 * Lays out the game's found, visible groups as a grid of icons. When a group is opened, it is
 * pinned at a screen edge with its visible elements beside it. setup stores the mode and rebuilds
 * all positions through SetupGroups, which calls SetupElements for each open side. update, draw,
 * picking and the getRendered* copies then read those positions. A click does not change this
 * object: it copies it with the copy constructor, stores the copy in one of MyGame's layout fields
 * with the new mode and open group name, then calls ChangeLayout.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.gamemodel.ElementData;
import dalbelio.doodlegod_free.gamemodel.GroupData;
import dalbelio.doodlegod_free.rendered.RenderedCluster;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.GameActivity;

public class LayoutGroups extends LayoutBase implements Constants {

	/**
	 * Grid icons for the closed groups; SetupGroups leaves it empty in LAYOUT_BOTH.
	 */
	Vector<RenderedGroup> mGroups;
	// 1: groups only, 2: left group open, 3: right group open, 4: both open
	int mLayout;

	public LayoutGroups(MyGame g) {
		m_game = g;
		mLeftOpen = "";
		mRightOpen = "";
		mGroups = new Vector<RenderedGroup>();
		mRenderedLeft = new RenderedCluster();
		mRenderedRight = new RenderedCluster();
	}

	/**
	 * Copy used by click: it duplicates every grid group and both clusters, so the new layout can
	 * be rebuilt without touching this one's positions. A null cluster in the source becomes an
	 * empty one.
	 */
	public LayoutGroups(LayoutGroups g, MyGame aGame) {

		m_game = aGame;
		mLeftOpen = g.mLeftOpen;
		mRightOpen = g.mRightOpen;
		mLayout = g.mLayout;

		mGroups = new Vector<RenderedGroup>();

		int count = g.mGroups.size();
		for (int i = 0; i < count; i++) {
			RenderedGroup rd = g.mGroups.elementAt(i);
			mGroups.add(new RenderedGroup(rd));
		}

		if (g.mRenderedLeft != null) {
			mRenderedLeft = new RenderedCluster(g.mRenderedLeft);
		} else {
			mRenderedLeft = new RenderedCluster();
		}

		if (g.mRenderedRight != null) {
			mRenderedRight = new RenderedCluster(g.mRenderedRight);
		} else {
			mRenderedRight = new RenderedCluster();
		}
	}

	/**
	 * Fills cluster c with the visible elements of its group and stacks them in 64-pixel cells
	 * beside the group icon. align 0 starts right of the icon and moves left per column; any other
	 * value starts left of it and moves right.
	 */
	void SetupElements(RenderedCluster c, int align) {
		GroupData g = c.g.group;
		c.elements.clear();
		for (Map.Entry<String, ElementData> en : m_game.gElements.entrySet()) {
			ElementData e = en.getValue();
			if (e.Visible() && e.group.equals(g.name)) {
				c.elements.add(new RenderedElement(e));
			}
		}

		int count = c.elements.size();

		float scale = 1.0f;
		float w = 64 * scale;
		float x, y;
		int i = 0;
		// Only two columns of six are positioned, so elements past the twelfth get no x/y here.
		int num_cols = count <= 6 ? 1 : 2;

		if (align == 0) {
			x = c.g.x + c.g.w;
		} else {
			x = c.g.x - w;
		}

		for (int col = 0; col < num_cols; col++) {
			int num_rows = Math.min(count, 6);
			if (col == 0) {
				y = m_game.MAX_H / 2 + 16 - (num_rows * w) / 2.0f;
			} else {
				// The second column lies over the icon's on-screen half, so it starts two cells
				// above the icon's top. After the 8th element (i == 7) it jumps 128 to skip the
				// icon. For example, 9 elements give 6 in column one, then two above the icon and
				// one just below it.
				y = (m_game.MAX_H / 2 + 16 - 128 / 2) - 2
						* 64;
			}

			for (int r = 0; r < num_rows; r++) {
				RenderedElement re = c.elements.elementAt(i);
				re.x = x;
				re.y = y;
				re.h = w;
				re.w = w;
				y += w;
				if (i == 7) {
					y += 128;
				}
				i++;
			}

			if (align == 0) {
				x -= w;
			} else {
				x += w;
			}

			count -= num_rows;
		}

	}

	/**
	 * Rebuilds the grid and the open clusters from MyGame's group and element maps, using the
	 * current mLayout.
	 */
	void SetupGroups() {

		mGroups.clear();
		mRenderedLeft.elements.clear();
		mRenderedRight.elements.clear();

		Vector<GroupData> groups = new Vector<GroupData>();

		// Get groups going to draw
		for (Map.Entry<String, GroupData> en : m_game.gGroups.entrySet()) {
			GroupData g = en.getValue();
			if (g.found && g.Visible()) {
				groups.add(g);
			}
		}

		int num = groups.size();

		// Calculate layout of group images
		int num_cols = 1;
		float scale = 0.7f;

		// Base sizing by group count: up to 4 is 1 column at 0.7, 5–10 is 2 at 0.6, 11–12 is 2 at
		// 0.5, 13–18 is 3 at 0.5, and more is 3 at 0.42.
		if (num > 4) {
			if (num <= 10) {
				num_cols = 2;
				scale = 0.6f;
			} else if (num <= 12) {
				num_cols = 2;
				scale = 0.5f;
			} else if (num <= 18) {
				num_cols = 3;
				scale = 0.5f;
			} else {
				num_cols = 3;
				scale = 0.42f;
			}
		}

		// With no group open the whole width is free, so more columns are used. For example, 14
		// groups give 3 columns at 0.6, so icons are 76.8 wide.
		if (mLayout == Layout.LAYOUT_GROUPS) {
			if (num >= 19) {
				num_cols = 4;
				scale = 0.5f;
			} else if (num >= 16) {
				num_cols = 3;
				scale = 0.5f;
			} else if (num >= 9) {
				num_cols = 3;
				scale = 0.6f;
			}
		}

		float w = 128 * scale;
		float x, y;
		x = m_game.MAX_W / 2 - (num_cols * w) / 2.0f;

		if (mLayout == Layout.LAYOUT_LEFT || mLayout == Layout.LAYOUT_BOTH) {
			GroupData g = m_game.gGroups.get(mLeftOpen);

			RenderedGroup r = mRenderedLeft.g;
			r.group = g;
			r.x = m_game.MAX_W - 128 / 2;
			r.y = m_game.MAX_H / 2 - 128 / 2 + 16;
			r.h = 128;
			r.w = 128;

			// The left-named cluster sits at the right edge, so the grid moves to the left edge.
			x = 0;
			SetupElements(mRenderedLeft, 1);
		}

		if (mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_BOTH) {
			GroupData g = m_game.gGroups.get(mRightOpen);

			RenderedGroup r = mRenderedRight.g;
			r.group = g;
			r.x = 0 - 128 / 2;
			r.y = m_game.MAX_H / 2 - 128 / 2 + 16;
			r.h = 128;
			r.w = 128;

			// The right-named cluster sits at the left edge, so the grid is pushed flush against
			// the right edge.
			x = m_game.MAX_W - num_cols * w;
			SetupElements(mRenderedRight, 0);
		}

		if (mLayout != Layout.LAYOUT_BOTH) {
			int count = num;
			for (int col = 0; col < num_cols; col++) {
				// Columns are filled top to bottom with ceil(num / num_cols) rows, and each column
				// is centred vertically on MAX_H / 2 + 16. For example, 14 groups in 3 columns
				// give 5, 5 and 4.
				int num_rows = Math.min(count,
						(int) Math.ceil((float) num / (float) num_cols));
				y = (m_game.MAX_H / 2 + 16) - (num_rows * w) / 2.0f;
				for (int r = 0; r < num_rows; r++) {
					if (groups.size() == 0)
						break;
					GroupData g = groups.firstElement();
					groups.remove(0);
					RenderedGroup rg = new RenderedGroup();
					rg.x = x;
					rg.y = y;
					rg.h = w;
					rg.w = w;
					rg.group = g;
					mGroups.add(rg);
					y += w;
				}
				x += w;

				count -= num_rows;
			}
		}

	}

	@Override
	public void setup(int aLayout) {
		mLayout = aLayout;
		SetupGroups();
		// The top banner ad is requested unless the context's m_hameIMEI flag is set.
		if(!m_game.getEngine().getContext().m_hameIMEI){
			m_game.getEngine().getContext().showAD(true, GameActivity.SHOW_BANER_IN_TOP);	
		}		
	}

	@Override
	public void update() {
		RenderedGroup r;
		int cg = mGroups.size();
		for (int i = 0; i < cg; i++) {
			r = mGroups.elementAt(i);
			// Hover grows the scale by 0.02 per update and leaving shrinks it, held within
			// 1.0–1.2, so a full grow takes 10 updates.
			r.sx = r.hover ? r.sx + .02f : r.sx - .02f;
			r.sx = r.sx < 1.0f ? 1.0f : r.sx > 1.2f ? 1.2f : r.sx;
			r.sy = r.sx;
		}
	}

	@Override
	public void draw(GL10 gl) {
		// Any exception while drawing is caught here, and the rest of that frame's drawing is
		// skipped.
		try {

			if (mLayout == Layout.LAYOUT_LEFT || mLayout == Layout.LAYOUT_BOTH) {
				m_game.m_layout.DrawCluster(gl, mRenderedLeft);
			}
			if (mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_BOTH) {
				m_game.m_layout.DrawCluster(gl, mRenderedRight);
			}
			if (mLayout == Layout.LAYOUT_GROUPS || mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_LEFT) {

				int gcount = mGroups.size();
				for (int i = 0; i < gcount; i++) {
					m_game.m_layout.drawGroup(gl, mGroups.elementAt(i));
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public int getLayout() {
		return mLayout;
	}

	@Override
	public RenderedElement PickElement(int x, int y) {
		// The left cluster is tested before the right one, and the tolerance passed is 0.
		RenderedElement result = m_game.m_layout.PickRenderedElement(x, y,
				mRenderedLeft, 0);
		if (result == null) {
			result = m_game.m_layout.PickRenderedElement(x, y, mRenderedRight,
					0);
		}
		return result;
	}

	@Override
	public RenderedElement PickElement(int x, int y, int sz) {
		RenderedElement result = m_game.m_layout.PickRenderedElement(x, y,
				mRenderedLeft, sz);
		if (result == null) {
			result = m_game.m_layout.PickRenderedElement(x, y, mRenderedRight,
					sz);
		}
		return result;
	}

	@Override
	public boolean click(int x, int y) {
		GroupData g = null;
		int aNewLayout = 0;
		for (int i = 0; i < mGroups.size(); i++) {
			g = m_game.m_layout.ClickRenderedGroup(x, y, mGroups.elementAt(i));

			if (g != null) {

				m_game.m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);

				// In the grid-only mode, a tap on the right half of the screen opens the group as
				// the left-named cluster, which sits at the right edge. A tap on the left half
				// opens the right-named one.
				if (mLayout == Layout.LAYOUT_GROUPS) {
					if (x > m_game.SCR_W / 2) {
						m_game.layoutLeft = new LayoutGroups(this, m_game);
						m_game.layoutLeft.mLayout = aNewLayout = Layout.LAYOUT_LEFT;
						m_game.layoutLeft.mLeftOpen = g.name;
					} else {
						m_game.layoutRight = new LayoutGroups(this, m_game);
						m_game.layoutRight.mLayout = aNewLayout = Layout.LAYOUT_RIGHT;
						m_game.layoutRight.mRightOpen = g.name;
					}
				} else if (mLayout == Layout.LAYOUT_LEFT) {
					m_game.layoutBoth = new LayoutGroups(this, m_game);
					m_game.layoutBoth.mLayout = aNewLayout = Layout.LAYOUT_BOTH;
					m_game.layoutBoth.mRightOpen = g.name;
				} else if (mLayout == Layout.LAYOUT_RIGHT) {
					m_game.layoutBoth = new LayoutGroups(this, m_game);
					m_game.layoutBoth.mLayout = aNewLayout = Layout.LAYOUT_BOTH;
					m_game.layoutBoth.mLeftOpen = g.name;
				}
				break;
			}
		}

		// aNewLayout stays 0 when nothing was hit, so every layout constant set here must be
		// non-zero.
		if (aNewLayout != 0) {
			m_game.ChangeLayout(aNewLayout);
			return true;
		}

		// Tapping an open cluster's icon closes that side. The copy keeps the other side's open
		// name, so LAYOUT_BOTH falls back to the single-open mode of the remaining side.
		if (mLeftOpen.length() > 0) {
			g = m_game.m_layout.ClickRenderedGroup(x, y, mRenderedLeft.g);
			if (g != null) {
				m_game.m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);

				if (mLayout == Layout.LAYOUT_LEFT) {
					m_game.layoutGroups = new LayoutGroups(this, m_game);
					m_game.layoutGroups.mLayout = aNewLayout = Layout.LAYOUT_GROUPS;
					m_game.layoutGroups.mLeftOpen = "";
				} else if (mLayout == Layout.LAYOUT_BOTH) {
					m_game.layoutRight = new LayoutGroups(this, m_game);
					m_game.layoutRight.mLayout = aNewLayout = Layout.LAYOUT_RIGHT;
					m_game.layoutRight.mLeftOpen = "";
				}
			}
		}
		if (mRightOpen.length() > 0) {
			g = m_game.m_layout.ClickRenderedGroup(x, y, mRenderedRight.g);
			if (g != null) {
				m_game.m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);

				if (mLayout == Layout.LAYOUT_RIGHT) {
					m_game.layoutGroups = new LayoutGroups(this, m_game);
					m_game.layoutGroups.mLayout = aNewLayout = Layout.LAYOUT_GROUPS;
					m_game.layoutGroups.mRightOpen = "";
				} else if (mLayout == Layout.LAYOUT_BOTH) {
					m_game.layoutLeft = new LayoutGroups(this, m_game);
					m_game.layoutLeft.mLayout = aNewLayout = Layout.LAYOUT_LEFT;
					m_game.layoutLeft.mRightOpen = "";
				}
			}
		}

		if (aNewLayout != 0) {
			m_game.ChangeLayout(aNewLayout);
			return true;
		}

		return false;
	}

	@Override
	public boolean hover(int x, int y) {
		GroupData g;
		for (int i = 0; i < mGroups.size(); i++) {
			g = m_game.m_layout.ClickRenderedGroup(x, y, mGroups.elementAt(i));
			if (g != null) {
				mGroups.elementAt(i).hover = true;
			} else {
				mGroups.elementAt(i).hover = false;
			}
		}
		// hover only updates the flags and always reports the event as unhandled.
		return false;
	}

	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr) {
		// Opened groups to the side
		if ((mLayout == Layout.LAYOUT_LEFT || mLayout == Layout.LAYOUT_BOTH)
				&& mRenderedLeft.g.group != null) {
			// Copies are returned, so callers can change them without moving this layout's items.
			arr.add(new RenderedGroup(mRenderedLeft.g));

		}
		if ((mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_BOTH)
				&& mRenderedRight.g.group != null) {
			arr.add(new RenderedGroup(mRenderedRight.g));
		}

		// Add groups
		if (mLayout == Layout.LAYOUT_GROUPS || mLayout == Layout.LAYOUT_RIGHT
				|| mLayout == Layout.LAYOUT_LEFT) {
			for (int i = 0; i < mGroups.size(); i++) {
				arr.add(new RenderedGroup(mGroups.elementAt(i)));
			}
		}

	}

	@Override
	public void getRenderedElements(Vector<RenderedElement> arr) {
		if ((mLayout == Layout.LAYOUT_LEFT || mLayout == Layout.LAYOUT_BOTH)
				&& mRenderedLeft.g.group != null) {
			int count = mRenderedLeft.elements.size();
			for (int i = 0; i < count; i++) {
				RenderedElement r = mRenderedLeft.elements.elementAt(i);
				arr.add(new RenderedElement(r));
			}
		}
		if ((mLayout == Layout.LAYOUT_RIGHT || mLayout == Layout.LAYOUT_BOTH)
				&& mRenderedRight.g.group != null) {
			int count = mRenderedRight.elements.size();
			for (int i = 0; i < count; i++) {
				RenderedElement r = mRenderedRight.elements.elementAt(i);
				arr.add(new RenderedElement(r));
			}
		}
	}

	/**
	 * Name of the opened group on each side; an empty string means that side is closed.
	 */
	public String mLeftOpen;
	public String mRightOpen;

	/**
	 * Each cluster holds its group icon in g and its laid-out elements.
	 */
	RenderedCluster mRenderedLeft;
	RenderedCluster mRenderedRight;

	MyGame m_game;

}
