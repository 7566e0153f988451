/*
 * Runs a first-play tutorial as a small state machine. CheckTutorial reads found elements, the
 * Fire group's news count, the current layout and which groups are open, then picks one of the
 * TUT_ states. DrawTutorial points an animated arrow with a shadowed label at the group or element
 * that state names. InitTutorial must run before drawing, because it loads the arrow sprites and
 * places the fixed goal and banner targets. Targets are looked up by name in the current layout on
 * every draw, and nothing is drawn for a state whose target is missing.
 */
package dalbelio.doodlegod_free;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.layout.Layout;
import dalbelio.doodlegod_free.gamemodel.ElementData;
import dalbelio.doodlegod_free.gamemodel.GroupData;
import dalbelio.doodlegod_free.rendered.Rendered;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.sprite.Sprite;

public class Tutorial implements Constants {

	public static final int 			TUT_NONE = 0;
	public static final int 			TUT_TAP_FIRE_GROUP = 1;
	public static final int 			TUT_TAP_EARTH_GROUP = 2;
	public static final int 			TUT_TAP_FIRE = 3;
	public static final int 			TUT_TAP_EARTH = 4;
	public static final int 			TUT_NEW_IN_FIRE = 5;
	public static final int 			TUT_DONE = 6;
	
	/**
	 * Holds one of the TUT_ constants; 0 is TUT_NONE. Once it is TUT_DONE, UpdateTutorial stops
	 * calling CheckTutorial.
	 */
	int				mTutorialState = 0;
	Rendered		mTutorialTarget=null;
	/**
	 * Static counters, one per arrow direction, that advance once per draw call and drive the
	 * bobbing offset.
	 */
	private static float 	anim_counter=0;
	static float anim_counter1=0;
	/**
	 * Fixed rectangles used only as arrow targets for the goal and banner hints; InitTutorial sets
	 * their positions.
	 */
	Rendered			mTempScores=new Rendered();
	Rendered			mBaner=new Rendered();
	Sprite imageArrowLeft ;
	Sprite imageArrowRight ;
	Sprite imageArrowUp ;
	Sprite imageArrowDown ;
	RenderedGroup mTempGroup;
	RenderedElement mTempElement;
	MyGame m_game;
	
	public Tutorial(MyGame game) {
		m_game = game;
	}
	
	void InitTutorial() {
		imageArrowLeft = m_game.getEngine().createSprite("interface/arrow_l.png");
		imageArrowRight = m_game.getEngine().createSprite("interface/arrow_r.png");
		imageArrowUp = m_game.getEngine().createSprite("interface/arrow_u.png");
		imageArrowDown = m_game.getEngine().createSprite("interface/arrow_d.png");
		mTempScores.x = 90;
		mTempScores.y = 20;
		mTempScores.w = 10;
		mTempScores.h = 10;
		mBaner.x = 250;
		mBaner.y = 45;
		mBaner.w = 10;
		mBaner.h = 10;
	}
	
	void UpdateTutorial() {
		if (mTutorialState!=TUT_DONE) {
			CheckTutorial();
		}
	}
	
	void DrawTapH(GL10 gl, String string,Rendered target,int align) {
		DrawTapH(gl,string, target, align, 0, 0);
	}
	public void DrawTapH(GL10 gl, String string, Rendered target,
			int align, int dx, int dy) {
		// The arrow is anchored at the target's center point.
		float x = target.x + target.w/2;
		float y = target.y + target.h/2;
		float aw,ah;
		float xx,yy;
		// With align 0, the left arrow sits right of the center and the label follows to its
		// right; with any other value, the right arrow sits left of the center and the label ends
		// where the arrow starts.
		if (align==0) aw=imageArrowLeft.getWidth(); else aw=imageArrowRight.getWidth();
		if (align==0) ah=imageArrowLeft.getHeight(); else ah=imageArrowRight.getHeight();
		yy = y;
		m_game.font.initLabel(gl, string, true);
		m_game.font.getLabelHeight(string);
		int w = m_game.font.getLabelWidth(string);
		m_game.font.setColor(255,255,255);
		anim_counter+=1;
		// The offset swings between -3 and 3 pixels and repeats about every 16 calls, since
		// sin(n*0.4) has a period of 2π/0.4 ≈ 15.7.
		float anim = (float)(3*Math.sin(anim_counter*0.4f));
		if (align==0) {
			imageArrowLeft.onDraw(gl, x+anim, yy-ah/2);
			xx = x+anim+aw;
		} else {
			imageArrowRight.onDraw(gl, x+anim-aw, yy-ah/2);
			xx = x+anim-aw-w;
		}
		m_game.font.setColor(255, 255, 255,255);
		// The label is drawn twice: a white copy shifted by one pixel, then the colored copy on
		// top, which gives a shadow. The color is reset to white afterwards.
		m_game.font.drawLabel(gl, string, dx+xx+1, dy+yy+1);
		m_game.font.setColor(45, 16, 154,255);
		m_game.font.drawLabel(gl, string, dx+xx, dy+yy);
		m_game.font.setColor(255, 255, 255,255);
	}

	public void DrawTapV(GL10 gl, String string,Rendered target,int align) {
		DrawTapV(gl,string, target, align, 0, 0);
	}
	
	/**
	 * The align argument is ignored and the up arrow is always used. Arrow and label are centered
	 * on the target's x, and the label is offset along y by the arrow height plus half the label
	 * height.
	 */
	public void DrawTapV(GL10 gl, String string, Rendered target,
			int align, int dx, int dy) {
		float x = target.x + target.w/2;
		float y = target.y + target.h/2;
		float aw,ah;
		float xx,yy;
		aw=imageArrowUp.getWidth(); 
		ah=imageArrowUp.getHeight();
		xx = x;
		m_game.font.initLabel(gl, string, true);
		int h = m_game.font.getLabelHeight(string);
		int w = m_game.font.getLabelWidth(string);
		anim_counter1+=1;
		float anim = (float)(3*Math.sin(anim_counter1*0.4f));
		imageArrowUp.onDraw(gl, x-aw/2, y+anim);
		yy = y+anim+ah;
		m_game.font.setColor(255, 255, 255,255);
		m_game.font.drawLabel(gl, string, dx+xx-w/2+1, dy+yy+h/2+1);
		m_game.font.setColor(45, 16, 154,255);
		m_game.font.drawLabel(gl, string, dx+xx-w/2, dy+yy+h/2);
		m_game.font.setColor(255, 255, 255,255);
	}

	/**
	 * Returns the first group in the current layout whose name equals n and keeps it in
	 * mTempGroup; returns null when none matches.
	 */
	Rendered GetGroup(String n) {
		Vector<RenderedGroup> arr = new Vector<RenderedGroup>();
		m_game.mCurrentLayout.getRenderedGroups(arr);
		for (int i=0;i<arr.size();i++) {
			if (arr.elementAt(i).group.name.equals(n)) {
				mTempGroup=arr.elementAt(i);
				return mTempGroup;
			}
		}
		return null;
	}

	Rendered GetElement(String n) {
		Vector<RenderedElement> arr = new Vector<RenderedElement>();
		m_game.mCurrentLayout.getRenderedElements(arr);
		for (int i=0;i<arr.size();i++) {
			if (arr.elementAt(i).e.name.equals(n)) {
				mTempElement=arr.elementAt(i);
				return mTempElement;
			}
		}
		return null;
	}

	int GetAlign(Rendered r) {
		// Returns 1 when the target's center lies on or right of the screen middle. For example,
		// with SCR_W 480 a center at 300 gives 1, so the right arrow is placed to the target's
		// left.
		if ((r.x+r.w/2)>=(m_game.SCR_W/2)) return 1; else return 0;
	}
	
	void DrawTutorial(GL10 gl) {
		// The banner hint shows in the first tutorial state or whenever mExtraHints is 0, never in
		// the reaction layout, and only while the context flag m_hameIMEI is false.
		if ((mTutorialState==TUT_TAP_FIRE_GROUP || m_game.mExtraHints==0) && MyGame.m_instance.layout!=Layout.LAYOUT_REACTION
				&& !MyGame.m_instance.getEngine().getContext().m_hameIMEI
				) {
			DrawTapV(gl, "Click on baner \n to get one\nextra hint", mBaner, 2);
		}
		switch (mTutorialState) {
			case TUT_TAP_FIRE_GROUP:
				mTutorialTarget = GetGroup("Fire");
				if (mTutorialTarget!=null) {
					DrawTapH(gl, "Tap group\n to expand",mTutorialTarget, GetAlign(mTutorialTarget));
				}
				if (m_game.layout==Layout.LAYOUT_GROUPS) {
					DrawTapV(gl, "Goal",mTempScores, 2);
				}
				break;
			case TUT_TAP_EARTH_GROUP:
				mTutorialTarget = GetGroup("Earth");
				if (mTutorialTarget!=null) {
					DrawTapH(gl, "Tap group\n to expand",mTutorialTarget, GetAlign(mTutorialTarget));
				}
				break;
			case TUT_TAP_FIRE:
				mTutorialTarget = GetElement("Fire");
				if (mTutorialTarget!=null) {
					DrawTapV(gl, " Tap\nelement",mTutorialTarget, 2);
				}
				break;
			case TUT_TAP_EARTH:
				mTutorialTarget = GetElement("Earth");
				if (mTutorialTarget!=null) {
					DrawTapV(gl, " Tap\nelement",mTutorialTarget, 2);
				}
				break;
			case TUT_NEW_IN_FIRE:
				mTutorialTarget = GetGroup("Fire");
				if (mTutorialTarget!=null) {
					DrawTapH(gl, "New element\nin this group",mTutorialTarget, GetAlign(mTutorialTarget));
				}
				break;
		}
	}
	
	void CheckTutorial() {
		if (mTutorialState==TUT_DONE) {
			return;
		}
		ElementData lava = m_game.gElements.get("Lava");
		ElementData fire = m_game.gElements.get("Fire");
		ElementData earth = m_game.gElements.get("Earth");
		GroupData fireGroup = m_game.gGroups.get("Fire");
		GroupData earthGroup = m_game.gGroups.get("Earth");
		// Any quest, any episode other than 1, or a max episode above 1 ends the tutorial.
		if (m_game.mQuest!=0 || m_game.mEpisode!=1 || m_game.mMaxEpisode>1) {
			mTutorialState = TUT_DONE;
			return;
		}
		// Once Lava is found, the tutorial ends if the Fire group has no news. Otherwise it points
		// at the Fire group, but only in the reaction, groups or empty layouts.
		if (lava.found && fireGroup.news<=0) {
			mTutorialState = TUT_DONE;
			return;
		} else if (lava.found && fireGroup.news>0 && (m_game.layout==Layout.LAYOUT_REACTION||m_game.layout==Layout.LAYOUT_GROUPS||m_game.layout==Layout.LAYOUT_NONE)) {
			mTutorialState = TUT_NEW_IN_FIRE;
			return;
		} else { 
			// Before Lava is found: in the groups view, point at the Fire group. With one of Fire
			// or Earth open, point at the other group. With both open, point at the Fire element
			// and then the Earth element until each is selected.
			if (lava.found==false) {
				if (m_game.layout==Layout.LAYOUT_GROUPS) {
					mTutorialState = TUT_TAP_FIRE_GROUP;
					return;
				} else if (m_game.layout==Layout.LAYOUT_LEFT&&m_game.layoutLeft.mLeftOpen=="Fire") {
					mTutorialState = TUT_TAP_EARTH_GROUP;
					return;
				} else if (m_game.layout==Layout.LAYOUT_RIGHT&&m_game.layoutRight.mRightOpen=="Fire") {
					mTutorialState = TUT_TAP_EARTH_GROUP;
					return;
				} else if (m_game.layout==Layout.LAYOUT_LEFT&&m_game.layoutLeft.mLeftOpen=="Earth") {
					mTutorialState = TUT_TAP_FIRE_GROUP;
					return;
				} else if (m_game.layout==Layout.LAYOUT_RIGHT&&m_game.layoutRight.mRightOpen=="Earth") {
					mTutorialState = TUT_TAP_FIRE_GROUP;
					return;
				} else if (m_game.layout==Layout.LAYOUT_BOTH && 
						(m_game.layoutBoth.mRightOpen=="Fire"&&m_game.layoutBoth.mLeftOpen=="Earth" 
						||  
					    m_game.layoutBoth.mRightOpen=="Earth"&&m_game.layoutBoth.mLeftOpen=="Fire"
					    )
					   ) {
					mTutorialTarget = GetElement("Fire");
					if (mTutorialTarget!=null && mTutorialTarget.selected==false) {
						mTutorialState = TUT_TAP_FIRE;
						return;
					}
					mTutorialTarget = GetElement("Earth");
					if (mTutorialTarget!=null && mTutorialTarget.selected==false) {
						mTutorialState = TUT_TAP_EARTH;
						return;
					}
				}
			}
		}
		// Every case not matched above falls to TUT_NONE, which draws no arrow but leaves the
		// tutorial running.
		mTutorialState = TUT_NONE;
	}

}
