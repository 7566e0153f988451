/*
 * Draws groups, elements and "new" badges, and hit-tests points against them for the game's
 * screens. initLayouts must run before any group with news is drawn, because DrawNews indexes the
 * imageNew sprites it loads. DrawCluster draws a group and then each of its elements through
 * DrawElement, while ClickRenderedGroup and PickRenderedElement map touch points back to the group
 * or element under them. Sprites belong to the shared data objects, so every draw that changes
 * rotation, alpha or tint sets it back afterwards.
 */
package dalbelio.doodlegod_free.layout;

import android.graphics.drawable.BitmapDrawable;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.gamemodel.GroupData;
import dalbelio.doodlegod_free.rendered.RenderedCluster;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.sprite.Sprite;
import org.forcas.engine.util.Debug;

/**
 * The LAYOUT_ ids run from 0 to 39 without gaps; each LayoutBase subclass reports one of them
 * through getLayout.
 */
public class Layout implements Constants {
	public static final int LAYOUT_NONE = 0;
	public static final int LAYOUT_GROUPS = 1;
	public static final int LAYOUT_LEFT = 2;
	public static final int LAYOUT_RIGHT = 3;
	public static final int LAYOUT_BOTH = 4;
	public static final int LAYOUT_NEW_ELEMENTS = 5;
	public static final int LAYOUT_REACTION = 6;
	public static final int LAYOUT_LOG = 7;
	public static final int LAYOUT_TROPHY = 8;
	public static final int LAYOUT_HELP = 9;
	public static final int LAYOUT_MAP = 10;
	public static final int LAYOUT_PRESENTS = 11;
	public static final int LAYOUT_SCALES = 12;
	public static final int LAYOUT_MAIN_MENU = 13;
	public static final int LAYOUT_TEASER = 14;
	public static final int LAYOUT_TEASER2 = 15;	
	public static final int LAYOUT_TEASER3 = 16;	
	public static final int LAYOUT_TEASER4 = 17;	
	public static final int LAYOUT_TEASER_PRINCESS = 18;
	public static final int LAYOUT_TEASER_PRINCESS_END = 19;
	public static final int LAYOUT_TEASER_SANTA = 20;
	public static final int LAYOUT_TEASER_VIRTUES = 21;
	public static final int LAYOUT_GAMEOVER = 22;
	public static final int LAYOUT_SETTINGS = 23;
	public static final int LAYOUT_CREDITS = 24;
	public static final int LAYOUT_HINT = 25;
	public static final int LAYOUT_RESET = 26;
	public static final int LAYOUT_PIN = 27;
	public static final int LAYOUT_DONATE = 28;
	public static final int LAYOUT_PROMO = 29;
	public static final int LAYOUT_EXTRA_HINTS = 30;
	public static final int LAYOUT_NEWS = 31;
	public static final int LAYOUT_EXTRAS = 32;
	public static final int LAYOUT_THANKS = 33;
	public static final int LAYOUT_TETRIX = 34;
	public static final int LAYOUT_MOREGAMES = 35;
	public static final int LAYOUT_SWAPMATCH = 36;
	public static final int LAYOUT_MATCHDIRECT = 37;
	public static final int LAYOUT_WALLPAPERS = 38;
	public static final int LAYOUT_BUY_FULL = 39;

	MyGame m_game;
	public Layout(MyGame game){
		m_game = game;
	}	
	/**
	 * Static, so the wobble phase is shared by every Layout and advances once per selected element
	 * drawn.
	 */
	static float rot_counter = 0;
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_RIGHT = 1;
	public static final int ALIGN_UP = 2;
	public static final int ALIGN_DOWN = 3;
	private BitmapDrawable imagebg;
	static final int MAX_NEW = 3;
	private Sprite[] imageNew;
	
	/**
	 * Loads the three badge sprites for one, two and three or more new items; DrawNews reads
	 * imageNew[num-1], so it depends on this call.
	 */
	public void initLayouts() {
		imageNew = new Sprite[MAX_NEW];
		imageNew[0] = m_game.getEngine().createSprite("interface/new1.png");
		imageNew[1] = m_game.getEngine().createSprite("interface/new2.png");
		imageNew[2] = m_game.getEngine().createSprite("interface/new3.png");
	}
	public void drawGroup(GL10 gl, RenderedGroup r) {
		// if the groups is not a clear transition draw a back sel rect
		if(r.w > 128.0f*0.8f) {
			int c = r.group.color << 8;
			int red = (c>>16)&255;
			int green = (c>>8)&255;
			int blue = (c>>0)&255;

			// Alpha runs from 255 at width 102.4 to 0 at width 128, so the highlight's opacity
			// 255-alpha grows as the group grows, e.g. width 115.2 gives alpha 127 and opacity
			// 128.
			int alpha = (int)((((128.0f-r.w)*255.0f)/(128.0f-128.0f*0.8f)));
			
			int width = (int)m_game.imageGroupSelect.getWidth();
			int height = (int)m_game.imageGroupSelect.getHeight();
			m_game.imageGroupSelect.setColor(r.group.color,255-alpha);
			int xx = (int) (r.x+r.w/2-m_game.imageGroupSelect.getWidth()/2);
			int yy = (int) (r.y+r.h/2-m_game.imageGroupSelect.getHeight()/2);
			m_game.imageGroupSelect.onDraw(gl, xx, yy);
			// The select sprite is shared, so its tint and opacity go back to white and opaque for
			// the next user.
			m_game.imageGroupSelect.setColor(0xffffff,255);
		}
		// Scales about the centre: for w 100 and sx 1.2, dx is 10, so the image is drawn 10
		// further left and 120 wide.
		float dx = ((r.w*r.sx) - r.w)/2;
		float dy = ((r.h*r.sy) - r.h)/2;
		float x = r.x-dx;
		float y = r.y-dy;
		float w = r.w*r.sx;
		float h = r.h*r.sy; 
		if(r.group.image[0]!=null) {
			r.group.image[0].onDraw(gl, x, y, w, h);
		} else {
			Debug.e("is null " +r.group.res);
		}
		// Badge scale follows the drawn width against a 128 base; DrawNews clamps it to 0.6..1.
		float c = w/128.0f;
		DrawNews(gl,r.group.news,x+w,y,c);
	}
	/** draw element with a drag focus */
	public void DrawElement(GL10 gl, RenderedElement r) {
		DrawElement(gl,r,false);
	}
	/** draw element with a drag focus */
	public void DrawElement(GL10 gl, RenderedElement r, boolean fading) {
		// r.dist is compared with 64*64, so r.dist holds a squared distance and the limit is 64
		// pixels.
		float MIN_DIST = 64*64;

		if( r.dragged==true && r.dist<MIN_DIST && fading==false) {
			int shade = (int)((((255.0f*(MIN_DIST-r.dist)/(MIN_DIST)))));
		}
		// Dragging more than 64 pixels away drops the selection, so the wobble below stops.
		if(r.dragged==true && r.dist>MIN_DIST) {
			r.selected = false;
		}
		float x = r.x;
		float y = r.y;
		
		if(r.selected) {
			// The angle swings between -5 and +5 as rot_counter rises by 1 per draw, and the
			// rotation is reset to 0 because the sprite is shared by every rendered copy of the
			// element.
			float alfa = (float) Math.sin(rot_counter) * 5;
			rot_counter+=1;
			r.e.image.rotate(alfa);
			r.e.image.onDraw(gl, x, y, r.w, r.h);
			r.e.image.rotate(0);
		} else {
			if(r.e.image==null){
				Debug.e("element spr is null: "+r.e.filename);
			} else {
				r.e.image.onDraw(gl, x, y, r.w, r.h);
			}
		}
	}
	/** draw element with the given alpha */
	public void DrawElement(GL10 gl, RenderedElement r, float alpha) {
		float x = r.x;
		float y = r.y;
		// The alpha is put back to 255 after drawing, since the sprite is shared.
		r.e.image.setAlpha(alpha);
		r.e.image.onDraw(gl, x, y, r.w, r.h);
		r.e.image.setAlpha(255);
	}
	/** draw a new case adornment at x,y in a scale c (clamped to 0.6->1) */
	public void DrawNews(GL10 gl, int num, float x, float y, float c) {
		Sprite img;
		if(num>0)
		{
			c = m_game.ofClamp(c, 0.6f, 1.0f);
			// Counts above 3 all use the last badge, e.g. 5 new items draw new3.
			num = (int)m_game.ofClamp(num, 1, MAX_NEW);
			img = imageNew[num-1];
			float nw = img.getWidth()*c;
			// Subtracting the width makes x the badge's right edge, so drawGroup passes x+w to pin
			// it to the group's top-right corner.
			img.onDraw( gl, x-nw, y,nw ,nw);

		}
	}
	public void DrawCluster(GL10 gl, RenderedCluster r) {
		if(r== null){
			Debug.e("r==null");
			return;
		} else if(r.g == null) {
			Debug.e("r.g==null");
			return;
		} else if(r.g.group == null) {
			Debug.e("r.g.group==null");
			return;
		}
		// Clearing news before drawGroup means an opened cluster never shows its badge, and the
		// group's new items stay marked as seen afterwards.
		r.g.group.news = 0;
		drawGroup(gl,r.g);
		int es = r.elements.size();
		for(int i=0; i<es;++i) {
			RenderedElement e = r.elements.elementAt(i);
			DrawElement(gl,e);
		}	
	}
	/** return the group that contains this point (0/0 based) */
	public GroupData ClickRenderedGroup(int x, int y, RenderedGroup r) {
		// Bounds are inclusive on all four sides, so a point on the edge counts as inside.
		if(r.x <=x && r.x+r.w >= x && r.y <= y && r.y+r.h >= y) {
			return r.group;
		}
		return null;	
	}
	/** select the rendered element nearest to the point x,y among those within sz of it */
	public RenderedElement PickRenderedElement(int x, int y, RenderedCluster c, int sz){
		// Each element's box is widened by sz on every side, and among the hits the one whose
		// centre is closest (squared distance) wins; on a tie the earlier element is kept, and
		// null comes back if nothing is hit or every hit is at least about 3162 pixels from its
		// centre, the square root of the starting limit.
		int count = c.elements.size();
		RenderedElement min = null;
		float d2min = 10000000;
		for(int i=0; i<count ; ++i) {
			RenderedElement r = c.elements.elementAt(i); 
			if(r.x-sz <=x && r.x +r.w + sz >= x && r.y-sz <= y && r.y +r.h + sz >= y) {
				float cx = (r.x + r.w/2);
				float cy = (r.y + r.h/2);
				float d2 = (x-cx)*(x-cx)+(y-cy)*(y-cy);
				if(d2 < d2min) {
					min =r;
					d2min = d2;
				}
			}
		}
		return min;
	}
}
