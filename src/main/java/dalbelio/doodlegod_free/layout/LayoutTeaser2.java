/*
 * Plays the Episode Two intro as five timed stages, 0 to 4, with captions from
 * m_teaserTexts.mTeaser2Text and animations placed in the teaser_anims list owned by the game's
 * LayoutTeaser. setup loads the animations once, restarts at stage 0 and starts the episode music.
 * update advances to the next stage when the wall-clock time since NextStage passes that stage's
 * duration. Reaching stage 5, by time or through the skip band, creates the Void element, moves
 * the game to episode 2, saves the config and releases the animations.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.TeaserAnim;
import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.utils.Constants;

public class LayoutTeaser2 extends LayoutTeaserBase {

	TeaserAnim anim2_planet_big, anim2_planet_small, anim2_stars, anim2_void_01, anim2_void_02, anim2_void_03,
			anim2_void_04;

	MyGame m_game;

	public LayoutTeaser2(MyGame game) {

		m_game = game;
	}

	@Override
	public String getTitle() {

		return "Episode Two:";
	}

	@Override
	public int getLayout() {

		return Layout.LAYOUT_TEASER2;
	}

	/**
	 * Builds and loads the seven animations only when mLoaded is false, and empties the shared
	 * teaser_anims so nothing from the first teaser is drawn.
	 */
	void load() {

		if (!mLoaded) {

			anim2_planet_big = new TeaserAnim(m_game.SCR_W / 2 - 131, 126, -5, 131, 132);
			anim2_planet_small = new TeaserAnim(30, 268, -10, 61, 70);
			anim2_stars = new TeaserAnim(31, 51);
			anim2_void_01 = new TeaserAnim(0, 14);
			anim2_void_02 = new TeaserAnim(0, 87, 10, 156, 156);
			anim2_void_03 = new TeaserAnim(62, 43);
			anim2_void_04 = new TeaserAnim(0, 46);

			anim2_planet_big.Load("teaser2/planet_big.png");
			anim2_planet_small.Load("teaser2/planet_small.png");
			anim2_stars.Load("teaser2/stars.png");
			anim2_void_01.Load("teaser2/void_01.png");
			anim2_void_02.Load("teaser2/void_02.png");
			anim2_void_03.Load("teaser2/void_03.png");
			anim2_void_04.Load("teaser2/void_04.png");

			anim2_planet_small.sx = -1.0f / 12.0f;
			m_game.layoutTeaser.teaser_anims.clear();

			mLoaded = true;
		}
	}

	void unload() {

		anim2_planet_big.Unload();
		anim2_planet_small.Unload();
		anim2_stars.Unload();
		anim2_void_01.Unload();
		anim2_void_02.Unload();
		anim2_void_03.Unload();
		anim2_void_04.Unload();

		mLoaded = false;
	}

	@Override
	public void setup(int aLayout) {

		if (!mLoaded) {
			load();
		}

		mStage = 0;
		this.NextStage(mStage);

		// Start Music
		m_game.m_soundEng.StartMusic(Constants.MUSIC_EP2);
	}

	@Override
	public void draw(GL10 gl) {

		// Animations are drawn first, so the god and the caption sit on top of them.
		for (int i = 0; i < m_game.layoutTeaser.teaser_anims.size(); i++) {

			m_game.layoutTeaser.teaser_anims.elementAt(i).Draw(gl);
		}

		float x;
		x = m_game.SCR_W / 2 - m_game.imageGod.getWidth() / 2.0f;

		m_game.DrawGod(gl);

		m_game.m_quotes.DrawQuoteCentered(gl, mQuote, mQuoteTime, m_game.SCR_H - 10);

		// Draw transition blank screen
		if (mQuoteTime <= 1) {
			int alpha = (int) (255 * mQuoteTime / 1.0f);

			// The overlay fades out over the first second of each stage through its alpha,
			// reaching alpha 128 at mQuoteTime 0.5.
			m_game.m_imageBlank.setColor(255.0f, 255.0f, 255.0f, 255 - alpha);

			m_game.m_imageBlank.onDraw(gl, 0, 0, m_game.SCR_W, m_game.SCR_H);
		}

		// Skip button.
		if (m_game.layoutTeaser.CanSkipTeaser()) {
			m_game.fontAuthor.setColor(255, 255, 255, 255);
			float w = m_game.fontAuthor.stringWidth("(skip)");
			m_game.fontAuthor.drawString(gl, "(skip)", (m_game.SCR_W / 2) - (w / 2), m_game.SCR_H - 70);
		}

	}

	@Override
	public void update() {

		for (int i = 0; i < m_game.layoutTeaser.teaser_anims.size(); i++) {

			m_game.layoutTeaser.teaser_anims.elementAt(i).Update();
		}

		mQuoteTime += 0.016666668f;

		// Anim time
		float aTime = 5;
		// Stage 1 lasts 6 seconds, stage 4 lasts 4, and all other stages last 5.
		if (mStage == 1) {
			aTime = 6;
		}
		if (mStage == 3) {
			aTime = 5;
		}
		if (mStage == 4) {
			aTime = 4;
		}
		float qTime = (System.currentTimeMillis() - mStartTime) / 1000.0f;

		// Time for next state..
		if (qTime > aTime) {
			mStage++;
			NextStage(mStage);
		}
	}

	@Override
	public boolean click(int x, int y) {

		// Uses the same click rules as the first teaser; skipping jumps to stage 5, which finishes
		// the episode intro.
		if (mQuoteTime < 1.0f)
			return true;

		// Click for skip
		if (m_game.layoutTeaser.CanSkipTeaser()) {
			if (y >= m_game.SCR_H - 80 && y <= m_game.SCR_H - 50) {
				NextStage(5);
			}
		}

		return true;
	}

	void NextStage(int aStage) {

		mStartTime = System.currentTimeMillis();

		if (aStage >= 5) {
			// Time to go to the next episode / start of the game layout.
			ReactionData r = new ReactionData();
			r.r1 = "Void";
			r.special = true;
			m_game.CreateElements(r, 0, 0);

			// Update episode
			int oldEpisode = m_game.mEpisode;

			m_game.mEpisode = 2;
			m_game.mMaxEpisode = Math.max(m_game.mEpisode, m_game.mMaxEpisode);

			m_game.m_config.SaveConfig();

			unload();
			m_game.reloadElementsSpr();

			// Restore Music.
			m_game.m_soundEng.StartMusic(Constants.MUSIC_MAIN);
		} else {
			// Stages 0 to 3 each replace the shared animation list, and stage 4 keeps the list
			// from stage 3.
			mStage = aStage;
			mQuote = m_game.m_teaserTexts.mTeaser2Text[mStage];
			mQuoteTime = 0;

			if (mStage == 0) {
				m_game.layoutTeaser.teaser_anims.clear();
				m_game.layoutTeaser.teaser_anims.add(anim2_planet_big);
			}

			else if (mStage == 1) {
				m_game.layoutTeaser.teaser_anims.clear();
				m_game.layoutTeaser.teaser_anims.add(anim2_planet_small);
				m_game.layoutTeaser.teaser_anims.add(anim2_void_01);
			}

			else if (mStage == 2) {
				m_game.layoutTeaser.teaser_anims.clear();
				m_game.layoutTeaser.teaser_anims.add(anim2_void_02);
				m_game.layoutTeaser.teaser_anims.add(anim2_void_03);
				m_game.layoutTeaser.teaser_anims.add(anim2_stars);
			}

			else if (mStage == 3) {
				m_game.layoutTeaser.teaser_anims.clear();
				m_game.layoutTeaser.teaser_anims.add(anim2_void_04);
			}

			if (m_game.layout == Layout.LAYOUT_TEASER) {

			}
		}
	}

}
