/*
 * Quest map screen: setup creates the map and four marker sprites once, and draw paints the map, a
 * trail of twenty markers lit up to the game's quest progress, and a word-wrapped objectives note.
 * Any tap returns to the groups layout. setup has to run before draw, because the sprite fields
 * stay null until then.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.FMyPoint;
import dalbelio.doodlegod_free.moregames.utils.Text;
import dalbelio.doodlegod_free.ofRectangle;

import org.forcas.engine.sprite.Sprite;

public class LayoutMap extends LayoutBase {
	Sprite imageMap;
	Sprite imageCrossSmall;
	Sprite imageCrossSmallOn;
	Sprite imageCrossBig;
	Sprite imageCrossBigOn;
	/**
	 * Set by the first setup, so later setups reuse the sprites instead of creating them again.
	 */
	boolean mLoaded = false;

	int QUEST_PROGRESS_LEN = 20;
	/**
	 * Screen positions of the trail markers in order. draw reads indices 0 to QUEST_PROGRESS_LEN -
	 * 1, so the array needs at least that many entries.
	 */
	FMyPoint[] gProgress = {
			new FMyPoint(98, 247),
			new FMyPoint(141, 261),
			new FMyPoint(175, 260),
			new FMyPoint(210, 253),
			new FMyPoint(240, 241),
			new FMyPoint(251, 212),
			new FMyPoint(217, 208),
			new FMyPoint(182, 205),
			new FMyPoint(153, 187),
			new FMyPoint(134, 158),
			new FMyPoint(105, 141),
			new FMyPoint(74, 128),
			new FMyPoint(56, 101),
			new FMyPoint(76, 78),
			new FMyPoint(110, 76),
			new FMyPoint(139, 95),
			new FMyPoint(150, 129),
			new FMyPoint(173, 155),
			new FMyPoint(206, 165),
			new FMyPoint(224, 137)
	};

	MyGame m_game;

	public LayoutMap(MyGame aGame) {
		m_game = aGame;
	}

	public String getTitle() {
		return "";
	}

	public int getLayout() {
		return Layout.LAYOUT_MAP;
	}

	public void setup(int aLayout) {
		if (!mLoaded) {
			mLoaded = true;
			imageMap = m_game.getEngine().createSprite("quest/quest_map.png");
			imageCrossSmall = m_game.getEngine().createSprite("quest/cross_small_01.png");
			imageCrossSmallOn = m_game.getEngine().createSprite("quest/cross_small_02.png");
			imageCrossBig = m_game.getEngine().createSprite("quest/cross_big_01.png");
			imageCrossBigOn = m_game.getEngine().createSprite("quest/cross_big_02.png");
		}
	}

	public void draw(GL10 gl) {
		imageMap.onDraw(gl, 36, 49);

		int aMaxProgress = QUEST_PROGRESS_LEN - 1;
		// Scales progress to a marker index, truncating, then clamps it to 0..19. For example,
		// progress 0.5 gives 9.5, which truncates to 9, so markers 0 to 9 light; a value above 1
		// ends at 19 and a value below 0 ends at 0.
		int aCurProgress = (int) (m_game.mQuestProgress * aMaxProgress);
		aCurProgress = (int) m_game.ofClamp(aCurProgress, 0, aMaxProgress);
		for (int i = 0; i < QUEST_PROGRESS_LEN; i++) {
			FMyPoint p = gProgress[i];
			// The first marker is always large and lit. The last is large and lit only once the
			// index reaches 19. Markers in between are small and lit up to the index.
			if (i == 0)
				imageCrossBigOn.onDraw(gl, p.x, p.y);
			else if (i == QUEST_PROGRESS_LEN - 1 && aCurProgress != aMaxProgress)
				imageCrossBig.onDraw(gl, p.x, p.y);
			else if (i == QUEST_PROGRESS_LEN - 1 && aCurProgress == aMaxProgress)
				imageCrossBigOn.onDraw(gl, p.x, p.y);
			else if (i <= aCurProgress)
				imageCrossSmallOn.onDraw(gl, p.x, p.y);
			else
				imageCrossSmall.onDraw(gl, p.x, p.y);
		}

		m_game.fontMedium.setColor(48, 38, 25, 255);
		String text1 = "Objectives: Kill the dragon, save princess, get a reward.\n\nNote: beware of traps.";
		int[] maxWidth = { 0 };
		// Both counters are passed as one-element arrays, and their contents are not read again
		// here.
		int[] lastW = { 0 };
		Text.WriteWordWrapped(gl, m_game.fontMedium, new ofRectangle(0, 320, 320, 300),
				text1, 18, 0, maxWidth, text1.length(), lastW, null);
	}

	public boolean click(int x, int y) {
		m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		return true;
	}
}
