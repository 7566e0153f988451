/*
 * Gift collection screen. setup creates one sprite per present once, then switches each present to
 * its found or not-found picture whenever its found state differs from the last setup. draw paints
 * the presents and an objectives note, and any tap returns to the groups layout. Found state is
 * read from the game's element table, using one or more named elements per present.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.FMyPoint;
import dalbelio.doodlegod_free.moregames.utils.Text;
import dalbelio.doodlegod_free.ofRectangle;

import org.forcas.engine.sprite.Sprite;

public class LayoutPresents extends LayoutBase {
	boolean mLoaded = false;
	
	// presents
	int PRESENTS_COUNT = 10;
	FMyPoint[] gPresentsCoord = {
		new FMyPoint (177,212), new FMyPoint (192,174), new FMyPoint (190,122), new FMyPoint (166,52), new FMyPoint (127,229) ,
    	new FMyPoint (63,218), new FMyPoint (22,182), new FMyPoint (18,122), new FMyPoint (65,64), new FMyPoint (125,40) };
	/**
	 * Two pictures per present, in present order: index i*2 is the not-found picture and i*2+1 is
	 * the found one.
	 */
	String[] gPresentsFiles = { "quest/presents/zombie_01.png", "quest/presents/zombie_02.png",
		"quest/presents/dragon_01.png", "quest/presents/dragon_02.png",
		"quest/presents/drakula_01.png", "quest/presents/drakula_02.png",
		"quest/presents/cthulhu_01.png", "quest/presents/cthulhu_02.png",
		"quest/presents/emperor_01.png", "quest/presents/emperor_02.png",
		"quest/presents/robot_01.png", "quest/presents/robot_02.png",
		"quest/presents/newton_01.png", "quest/presents/newton_02.png",
		"quest/presents/nostradamus_01.png", "quest/presents/nostradamus_02.png",
		"quest/presents/elvis_01.png", "quest/presents/elvis_02.png",
		"quest/presents/hero_01.png", "quest/presents/hero_02.png"};	
	Sprite[] gPresentImages = new Sprite[PRESENTS_COUNT];
	/**
	 * Found state as seen by the previous setup, so that sprites are recreated only for presents
	 * whose state has changed.
	 */
	boolean[] gPresentFound = new boolean[] { false, false, false, false, false, false, false, false, false, false};

	MyGame m_game;
	public LayoutPresents(MyGame aGame) {
		m_game = aGame;
	}
	
	public String getTitle() {
		return "";
	}
	
	public int getLayout() {
		return Layout.LAYOUT_PRESENTS;
	}

	public void setup(int aLayout) {
		if (!mLoaded) {
			mLoaded = true;			
			for (int i = 0; i < PRESENTS_COUNT; i++) {
				// Starts every present on its not-found picture, which matches the all-false
				// gPresentFound. A present that is already found is then switched by the loop
				// below.
				gPresentImages[i] = m_game.getEngine().createSprite(gPresentsFiles[i * 2]);
			}
		}
		
		boolean[] aCur = new boolean[PRESENTS_COUNT];
		aCur[0] = m_game.gElements.get("Brains present").found;
		aCur[1] = m_game.gElements.get("Gold present").found;
		aCur[2] = m_game.gElements.get("Sunglasses present").found;
		aCur[3] = m_game.gElements.get("Sacrifice present").found;
		aCur[4] = m_game.gElements.get("Death star present").found;
		// This present counts as found only when all five of these elements are found.
		aCur[5] = 	m_game.gElements.get("Rum present").found &&
				m_game.gElements.get("Absinthe present").found && 
				m_game.gElements.get("Beer present").found && 
				m_game.gElements.get("Tequila present").found &&
				m_game.gElements.get("Vodka present").found;
		aCur[6] = m_game.gElements.get("Philosophers stone present").found;
		aCur[7] = m_game.gElements.get("Crystall ball present").found;
		aCur[8] = m_game.gElements.get("Guitar present").found;
		aCur[9] = m_game.gElements.get("Joker present").found;
		for (int i = 0; i < PRESENTS_COUNT; i++) {
			if (aCur[i] != gPresentFound[i]) {
				String s = aCur[i] ? gPresentsFiles[i * 2+1] : gPresentsFiles[i * 2];
				gPresentImages[i] = m_game.getEngine().createSprite(s);
			}
			gPresentFound[i] = aCur[i];
		}
	}
	
	public void draw(GL10 gl) {
		for(int i=0; i<PRESENTS_COUNT; i++) {
			// In kids-safe mode, present 5 (the one tied to the five elements checked in setup) is
			// not drawn.
			if (m_game.mKidsSafe && i == 5) continue;
			gPresentImages[i].onDraw(gl, gPresentsCoord[i].x, gPresentsCoord[i].y);
		}
		
		
		m_game.fontAuthor.setColor(48, 38, 25, 255);
		String text1 = "Objectives: Make gifts for everyone!\nNote: Some may want more than one gift.";
		int[] maxWidth = { 0 };
		int[] lastW = { 0 };
		Text.WriteWordWrapped(gl, m_game.fontAuthor, new ofRectangle(-30, 370, 380, 300),
				text1, 18, 0, maxWidth, text1.length(), lastW, null);
	}
	
	public boolean click(int x, int y) {		
		m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		return true;
		
	}
}
