/*
 * Runs the intro cutscene as eleven timed stages, 0 to 10, each showing one caption from
 * mTeaserText. setup loads sprites, lays out the four base elements and calls NextStage(0). After
 * that, update moves to the next stage once the wall-clock time since NextStage set mStartTime
 * passes 5 seconds, or 10 seconds from stage 9 on, and draw renders that stage's extras. NextStage
 * does the work for each stage: stages 2 to 5 fly one base element away and add its TeaserAnim, 9
 * and 10 send example elements along splines, and 11 or a skip click hands control to the groups
 * layout. LayoutTeaser2 also reads and rewrites the teaser_anims list through the game object.
 */
package dalbelio.doodlegod_free.layout;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MSASpline;
import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.TeaserAnim;
import dalbelio.doodlegod_free.gamemodel.ElementData;
import dalbelio.doodlegod_free.gamemodel.QuoteData;
import dalbelio.doodlegod_free.ofxVec2f;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;
import dalbelio.doodlegod_free.utils.Utils;

import org.forcas.engine.sprite.Sprite;

public class LayoutTeaser extends LayoutTeaserBase implements Constants {

	public static final float ELEM_BASE_Y = 120;

	public static final float STAGE_TIME = 10.0f;

	public static final float CREATION_MOVE_TIME = 0.5f;

	/**
	 * scale_counter and bob_counter grow by 0.1 per call and feed sine waves for pulsing and
	 * bobbing; being static, they keep their phase across setups.
	 */
	static float rot_counter = 0, scale_counter = 0, bob_counter = 0;

	/**
	 * Index of the current caption in mTeaserText, from 0 to 10; only NextStage sets it.
	 */
	int mStage;

	/**
	 * True while the first element flies off after Fly; update clears it once mQuoteTime passes
	 * CREATION_MOVE_TIME.
	 */
	boolean mFlying;

	/**
	 * Seconds since the stage began, stepped by 1/60 per update; it also times the fade-in, the
	 * fly-off fade and the position along the splines.
	 */
	float mQuoteTime;

	QuoteData mQuote;

	Vector<QuoteData> mTeaserText = new Vector<QuoteData>();

	Vector<RenderedElement> mElements = new Vector<RenderedElement>();

	/**
	 * One spline per example element, matched by index to mElements during stages 9 and 10.
	 */
	Vector<MSASpline> mSplines = new Vector<MSASpline>();

	/**
	 * Animations drawn and updated every frame; the list is package-visible so LayoutTeaser2
	 * reuses it for its own animations.
	 */
	Vector<TeaserAnim> teaser_anims = new Vector<TeaserAnim>();

	TeaserAnim animEarth = new TeaserAnim(0, 293), animWater = new TeaserAnim(119, 313), animFire = new TeaserAnim(15,
			225), animAir = new TeaserAnim(154, 213);

	MyGame m_game;

	/**
	 * Skipping is offered only when the player has reached a later episode than the current one;
	 * since setup sets mEpisode to 1, this needs mMaxEpisode of at least 2.
	 */
	public boolean CanSkipTeaser() {
		return m_game.mMaxEpisode > m_game.mEpisode;
	}

	public LayoutTeaser(MyGame game) {
		m_game = game;

		// Teaser texts
		mTeaserText.add(new QuoteData(" 0.", "In the beginning there\nwas only Doodle God.", ""));
		mTeaserText.add(new QuoteData(" 1.", "  Doodle God created\nthe four basic elements...", ""));
		mTeaserText.add(new QuoteData(" 2.", "From earth Doodle God\n created the planets...", ""));
		mTeaserText.add(new QuoteData(" 3.", "From water seas and\noceans were created...", ""));
		mTeaserText.add(new QuoteData(" 4.", "  From fire were created\nvolcanoes... and other stuff...", ""));
		mTeaserText.add(new QuoteData(" 5.", "From air... you know...", ""));
		mTeaserText.add(new QuoteData(" 6.", "But the world was still\n  vast and deserted...", ""));
		mTeaserText.add(new QuoteData(" 7.", "...and then Doodle God was\n struck with a bright idea!", ""));
		mTeaserText.add(new QuoteData(" 8.", "What if I combined the basic\nelements to create new ones?", ""));
		mTeaserText.add(new QuoteData(" 9.", "And Doodle God began\ncreating new elements...", ""));
		mTeaserText.add(new QuoteData("10.", "Wow! There is so much to\ncombine, so much to create!", ""));

	}

	@Override
	public boolean HasToolbar() {
		return false;
	}

	@Override
	public void draw(GL10 gl) {

		// Starting point for the hint images: x is the god image's left edge, moved later to its
		// right edge.
		float x = m_game.SCR_W / 2 - m_game.imageGod.getWidth() / 2.0f;
		float y = 50;
		m_game.DrawGod(gl);

		// anims
		for (int i = 0; i < teaser_anims.size(); i++) {
			teaser_anims.elementAt(i).Draw(gl);
		}

		// Draw hint images next to the god
		if (mStage == 7) {
			// Both hint images are drawn at the same spot, just right of the god.
			if (m_game.imageHint1 != null && m_game.imageHint2 != null) {
				x += m_game.imageGod.getWidth();
				y += 0;
				m_game.imageHint1.onDraw(gl, x, y);
				m_game.imageHint2.onDraw(gl, x, y);
			}
		}

		if (mStage == 8) {
			// Draw animation
			float s = 1;

			// Stage 8 shows Fire + Earth = ?, starting at SCR_W/2 - 96, the left edge of a row
			// three icons wide.
			x = m_game.SCR_W / 2 - 3 * 64 / 2;
			y = ELEM_BASE_Y;
			float gap = 10.0f;
			DrawElementImg(gl, "Fire", x, y, s);
			x += 64 - 5;
			m_game.imagePlus.onDraw(gl, x, y, m_game.imagePlus.getWidth(), 64 * s);
			x += gap;

			DrawElementImg(gl, "Earth", x, y, s);
			x += 64 - 5;
			m_game.imageEqual.onDraw(gl, x, y, m_game.imageEqual.getWidth(), 64 * s);
			x += gap;

			float t = 0.2f;
			scale_counter += 0.1f;
			// The question mark pulses between 51.2 and 76.8 pixels (64 plus or minus 20%);
			// shifting it by half the size difference keeps its centre fixed.
			float ww = (float) (64 + t * 64 * Math.sin(scale_counter));
			m_game.imageQuestion.onDraw(gl, x + 64 / 2 - ww / 2, y + 64 / 2 - ww / 2, ww, ww);

		}

		if (mStage > 0) {
			// draw elements
			for (int i = 0; i < mElements.size(); i++) {
				// While flying, element 0 fades out: at mQuoteTime 0.25 the fade is 0.5, giving
				// alpha 127, and it reaches 0 at CREATION_MOVE_TIME.
				if (mFlying && i == 0) {
					// Make first element fade
					float fade = 1.0f - mQuoteTime / CREATION_MOVE_TIME;

					m_game.m_layout.DrawElement(gl, mElements.elementAt(i), (int) (255 * fade));
				} else
					m_game.m_layout.DrawElement(gl, mElements.elementAt(i), false);

			}
		}
		// Draw text
		m_game.m_quotes.DrawQuoteCentered(gl, mQuote, mQuoteTime, m_game.SCR_H - 10);


		// A blank overlay covers the screen at the start of each stage and fades out over the
		// first second; at mQuoteTime 0.5 its alpha is 255 - 127 = 128.
		if (mQuoteTime <= 1) {
			int alpha = (int) (255 * mQuoteTime / 1.0f);
			m_game.m_imageBlank.setAlpha(255 - alpha);
			m_game.m_imageBlank.onDraw(gl, 0, 0, m_game.SCR_W, m_game.SCR_H);
		}

		// Skip button.
		if (CanSkipTeaser()) {
			m_game.fontAuthor.setColor(255, 255, 255, 255);
			float w = m_game.fontAuthor.stringWidth("(skip)");
			// Drawn centred near the bottom; click tests the band from SCR_H-80 to SCR_H-50 around
			// it.
			m_game.fontAuthor.drawString(gl, "(skip)", (m_game.SCR_W / 2) - (w / 2), m_game.SCR_H - 70);
		}

	}

	/**
	 * Draws the named element's sprite 64 wide, with its height scaled by s; an empty name draws
	 * nothing, and any other name must be a key of gElements.
	 */
	public void DrawElementImg(GL10 gl, String n, float x, float y, float s) {
		if (n.length() == 0)
			return;
		ElementData e = m_game.gElements.get(n);
		Sprite image = e.image;
		image.onDraw(gl, x, y, 64.0f, 64.0f * s);
	}

	@Override
	public String getTitle() {

		return "Intro:";
	}

	@Override
	public int getLayout() {

		return Layout.LAYOUT_TEASER;
	}

	/**
	 * Loads three frames for each base-element animation; setup calls this every time, and unload
	 * releases the frames.
	 */
	public void InitTeaser() {
		// Set up animations
		animEarth.Load("teaser/earth/earth_01.png", "teaser/earth/earth_02.png", "teaser/earth/earth_03.png");
		animWater.Load("teaser/water/water_01.png", "teaser/water/water_02.png", "teaser/water/water_03.png");
		animFire.Load("teaser/fire/fire_01.png", "teaser/fire/fire_02.png", "teaser/fire/fire_03.png");
		animAir.Load("teaser/air/air_01.png", "teaser/air/air_02.png", "teaser/air/air_03.png");
	}

	void unload() {
	    animEarth.Unload();
	    animWater.Unload();
	    animFire.Unload();
	    animAir.Unload();
	    
		mLoaded = false;
	}

	@Override
	public void setup(int aLayout) {
		m_game.m_soundEng.StartMusic(MUSIC_INTRO);

		InitTeaser();

		// Forces episode 1, so CanSkipTeaser compares mMaxEpisode against the first episode.
		m_game.mEpisode = 1;

		mStage = 0;
		mElements.removeAllElements();
		teaser_anims.removeAllElements();

		// Load element sprites
		String[] eds = { "Earth", "Water", "Fire", "Air", "Worm", "Tree", "Clay", "Dolphin", "Human", "Boat", "Car", "Airplane" };
		for (int i = 0; i < eds.length; i++) {
			m_game.loadElementSprite(eds[i]);
		}

		// Base elements
		int num = 4;
		String[] base = { "Earth", "Water", "Fire", "Air" };
		// Centres the row of four 64-pixel icons, so it starts 128 pixels left of centre.
		float x = m_game.SCR_W / 2 - num * 64 / 2;
		float y = ELEM_BASE_Y;
		for (int i = 0; i < num; i++) {
			RenderedElement r = new RenderedElement();
			r.e = new ElementData(m_game.gElements.get(base[i]));
			r.x = x;
			r.y = y;
			r.h = r.w = 64;
			r.moving = false;
			x += 64;

			mElements.add(r);
		}

		// NextStage(0) sets the caption, resets mQuoteTime and starts the stage clock.
		NextStage(0);

		mFlying = false;

		
		// submit to flurry
		Map<String, String> report = new HashMap<String, String>();
 		
		report.put(" 27715 ", " 27715 ");
		report.put(" 348  ", " 0 ");
		report.put(" 19455   ", " 348 ");
		report.put(" 0  ", " 9728 ");
		
		FlurryAgent.onEvent("MainMenuIntro", report);
	}

	/**
	 * Starts every element moving: the first heads straight down toward y 400, and the rest slide
	 * to re-centre without it. Each step is a thirtieth of the distance, matching the 30 updates
	 * of CREATION_MOVE_TIME at 1/60 per update; from y 120, for example, the first moves 280/30,
	 * about 9.3, per update.
	 */
	void Fly() {
		if (mElements.size() == 0)
			return;

		RenderedElement r = mElements.elementAt(0);

		float fx = m_game.SCR_W / 2;
		float fy = 400;
		float ds = 30.0f;

		r.dx = 0;
		r.dy = (fy - r.y) / ds;
		r.moving = true;
		mFlying = true;
		int num = mElements.size() - 1;
		// With three elements left, the row starts 96 pixels left of centre, so the gap closes
		// evenly.
		float x = m_game.SCR_W / 2 - num * 64 / 2;
		for (int i = 1; i < mElements.size(); i++) {
			r = mElements.elementAt(i);
			r.dx = (x - r.x) / ds;
			r.moving = true;
			x += 64;
		}
	}

	@Override
	public void update() {
		for (int i = 0; i < teaser_anims.size(); i++) {
			teaser_anims.elementAt(i).Update();
		}

		// Before the example stages, resting elements bob 5 pixels around ELEM_BASE_Y with a phase
		// offset of i, so they wave in turn; moving ones step by dx and dy.
		if (mStage < 9) {
			bob_counter += 0.1f;
			for (int i = 0; i < mElements.size(); i++) {
				if (!mElements.elementAt(i).moving)
					mElements.elementAt(i).y = (float) (ELEM_BASE_Y + 5 * Math.sin(bob_counter + i));
				else {
					mElements.elementAt(i).x += mElements.elementAt(i).dx;
					mElements.elementAt(i).y += mElements.elementAt(i).dy;
				}
			}
		}

		else {
			// mQuoteTime doubles as animation time
			float t = mQuoteTime / STAGE_TIME;

			for (int i = 0; i < mElements.size(); i++) {
				RenderedElement r = mElements.elementAt(i);
				MSASpline spline2D = mSplines.elementAt(i);
				ofxVec2f v = spline2D.sampleAt(t);
				r.x = v.x;
				r.y = v.y;
			}
		}

		// Assumes 60 updates per second; the stage switch uses the wall clock instead.
		mQuoteTime += 0.016666668f;

		// When the fly-off ends, the flown element is dropped and the rest stop moving, so they
		// resume bobbing at their new x.
		if (mFlying) {
			if (mQuoteTime > CREATION_MOVE_TIME) {
				mFlying = false;
				mElements.remove(0);
				for (int i = 0; i < mElements.size(); i++) {
					mElements.elementAt(i).moving = false;
				}

			}
		}

		// Time for next stage;
		float aTime = mStage >= 9 ? 10.0f : 5.0f;
		float qTime = (System.currentTimeMillis() - mStartTime) / 1000.0f;
		if (qTime > aTime) {
			mStage++;
			NextStage(mStage);
		}

	}

	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr) {

	}

	@Override
	public void getRenderedElements(Vector<RenderedElement> arr) {

	}

	@Override
	public boolean click(int x, int y) {
		// Clicks in a stage's first second are swallowed, and every click is reported as handled.
		if (mQuoteTime < 1.0f)
			return true;

		// Click for skip
		if (CanSkipTeaser()) {
			// This band surrounds the (skip) label drawn at SCR_H-70; any x counts.
			if (y >= m_game.SCR_H - 80 && y <= m_game.SCR_H - 50) {
				// Stage 11 lies past the last caption, so NextStage ends the teaser.
				NextStage(11);
			}
		}

		return true;
	}

	/**
	 * Replaces the elements with four examples (n equal to 1 selects the first set, any other
	 * value the second) and gives each a five-point spline. The points are one screen width apart,
	 * starting at -64 - SCR_W*i, so element i enters the screen only after i widths of travel and
	 * the elements cross one after another; each point's y is SCR_H/4 plus Utils.rand(100).
	 */
	void SetupExamples(int n) {
		mElements.clear();
		mSplines.clear();
		int num = 4;
		String[] ex1 = { "Worm", "Tree", "Clay", "Dolphin" };
		String[] ex2 = { "Human", "Boat", "Car", "Airplane" };

		for (int i = 0; i < num; i++) {
			RenderedElement r = new RenderedElement();
			r.e = new ElementData(m_game.gElements.get((n == 1) ? ex1[i] : ex2[i]));
			r.y = 0;
			r.x = 0;
			r.h = r.w = 64;

			mElements.add(r);

			MSASpline spline2D = new MSASpline();

			float bx = -64 - m_game.SCR_W * i;
			float by = m_game.SCR_H / 4;

			for (int p = 0; p <= num; p++) {
				spline2D.push_back(new ofxVec2f(bx + m_game.SCR_W * p, by + Utils.rand(100)));
			}
			mSplines.add(spline2D);
		}
	}

	/**
	 * Restarts the stage clock. Stages 11 and above leave for the groups layout, switch the music,
	 * release the animations and reload the element sprites. Lower stages load their caption and
	 * run their entry actions: stages 2 to 5 each fly the current first element away and add the
	 * matching animation, since the base order Earth, Water, Fire, Air matches the order the
	 * animations are added.
	 */
	void NextStage(int aStage) {

		mStartTime = System.currentTimeMillis();

		if (aStage >= 11) {
			m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
			m_game.m_soundEng.StartMusic(MUSIC_MAIN);
			unload();
			m_game.reloadElementsSpr();
		} else {
			mStage = aStage;
			mQuote = mTeaserText.elementAt(mStage);
			mQuoteTime = 0;
			if (mStage > 1 && mStage < 6) {
				Fly();
			}
			if (mStage == 9) {
				SetupExamples(1);
			}
			if (mStage == 10) {
				SetupExamples(2);
			}

			if (mStage == 2) {
				teaser_anims.add(animEarth);
			}
			if (mStage == 3) {
				teaser_anims.add(animWater);
			}
			if (mStage == 4) {
				teaser_anims.add(animFire);
			}
			if (mStage == 5) {
				teaser_anims.add(animAir);
			}
		}
	}

}
