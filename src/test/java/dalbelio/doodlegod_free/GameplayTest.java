package dalbelio.doodlegod_free;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.tapjoy.TapjoyConnect;

import org.forcas.engine.Text.GLFont;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import dalbelio.doodlegod_free.gamemodel.ElementData;
import dalbelio.doodlegod_free.gamemodel.GroupData;
import dalbelio.doodlegod_free.layout.LayoutTeaserBase;
import dalbelio.doodlegod_free.rendered.Rendered;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;

/** The main game's jobs, driven through taps, keys and the activity's lifecycle, and the rules they rest on. */
public class GameplayTest extends GameTest
{
	static final Set<String> SEEDS = Set.of("Fire", "Water", "Earth", "Air");

	/** Runs frames until the game settles on layout n (its move animation done, F5; the menu runs none). */
	void until(int n)
	{
		for (int i = 0; i < 400 && !(game.layout == n && (n == 13 || game.mCurrentAnim == null)); i++)
			frames(1);
		assertEquals(n, game.layout);
		if (n != 13)
			assertNull(game.mCurrentAnim);
	}

	void open(int n, String left, String right)
	{
		game.layoutBoth.mLeftOpen = left;
		game.layoutBoth.mRightOpen = right;
		game.ChangeLayout(n);
		until(n);
	}

	RenderedGroup grp(String name)
	{
		Vector<RenderedGroup> v = new Vector<RenderedGroup>();
		game.mCurrentLayout.getRenderedGroups(v);
		for (RenderedGroup g : v)
			if (g.group.name.equals(name))
				return g;
		throw new AssertionError("no group " + name);
	}

	RenderedElement el(String name, int nth)
	{
		Vector<RenderedElement> v = new Vector<RenderedElement>();
		game.mCurrentLayout.getRenderedElements(v);
		for (RenderedElement e : v)
			if (e.e.name.equals(name) && nth-- == 0)
				return e;
		throw new AssertionError("no element " + name);
	}

	/** Taps a rendered thing at fraction fx of its width (kept on screen), mid-height. */
	void tapIn(Rendered r, float fx)
	{
		tap(Math.max(5, Math.min(315, r.x + r.w * fx)), r.y + r.h / 2);
	}

	void dragOnto(Rendered a, Rendered b)
	{
		drag(a.x + 32, a.y + 32, b.x + 32, b.y + 32);
	}

	static RenderedElement re(String name)
	{
		return new RenderedElement(MyGame.getInstance().gElements.get(name));
	}

	Set<String> found()
	{
		Set<String> s = new HashSet<String>();
		for (ElementData e : game.gElements.values())
			if (e.found)
				s.add(e.name);
		return s;
	}

	SharedPreferences prefs()
	{
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/** The labels the font stand-in was asked to make (what the screen shows as text). */
	@SuppressWarnings("unchecked")
	static Set<String> labels(GLFont f) throws Exception
	{
		Field l = GLFont.class.getDeclaredField("m_labels");
		l.setAccessible(true);
		return ((Map<String, int[]>) l.get(f)).keySet();
	}

	void key(int code)
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(30);
	}

	// 1. Start: seven loading steps, then the main menu with every element, group and screen made.
	@Test
	public void startLoadsToMainMenu() throws Exception
	{
		assertEquals(6, game.m_loadingStep);
		assertEquals(13, game.layout);
		assertSame(game.layoutMainMenu, game.mCurrentLayout);
		assertTrue(labels(game.fontMedium).contains("Loading..."));
		assertEquals(28, game.gGroups.size());
		assertEquals(313, game.gElements.size());
		assertEquals(Reactions.NUM_REACTIONS, game.gReactions.size());
		for (ElementData e : game.gElements.values())
			assertNotNull(e.name, e.image);
		assertNotNull(game.layoutBuyFull);
		assertNotNull(game.layoutMoreGames);
		assertNotNull(game.animCollide);
		assertNotNull(game.m_tutorial);
		assertEquals(SEEDS, found());
	}

	// 2. Play on a new game: the intro (its skip stays shut in this edition), then the groups screen.
	@Test
	public void playShowsIntroThenGroups() throws Exception
	{
		tap(38 + 30, 416 + 32);
		assertEquals(14, game.layout);
		assertSame(game.layoutTeaser, game.mCurrentLayout);
		frames(70);
		tap(160, 415);
		assertEquals(14, game.layout);
		Field start = LayoutTeaserBase.class.getDeclaredField("mStartTime");
		start.setAccessible(true);
		for (int i = 0; i < 40 && game.layout == 14; i++)
		{
			start.setLong(game.layoutTeaser, 0);	// the stage's wall-clock wait has run out
			frames(3);
		}
		until(1);
		assertSame(game.layoutGroups, game.mCurrentLayout);
		for (String s : SEEDS)
			grp(s);
	}

	// 3. Groups: open one (right half → 2), a second (→ 4), then close each side (4 → 3 → 1).
	@Test
	public void groupsOpenAndClose()
	{
		game.ChangeLayout(1);
		until(1);
		tapIn(grp("Fire"), 0.75f);
		until(2);
		assertSame(game.layoutLeft, game.mCurrentLayout);
		assertEquals("Fire", game.layoutLeft.mLeftOpen);
		tapIn(grp("Earth"), 0.5f);
		until(4);
		assertEquals("Earth", game.layoutBoth.mRightOpen);
		assertEquals("Fire", game.layoutBoth.mLeftOpen);
		tapIn(grp("Fire"), 0.5f);
		until(3);
		assertSame(game.layoutRight, game.mCurrentLayout);
		assertEquals("Earth", game.layoutRight.mRightOpen);
		tapIn(grp("Earth"), 0.5f);
		until(1);
		tapIn(grp("Water"), 0.25f);
		until(3);
		assertEquals("Water", game.layoutRight.mRightOpen);
	}

	// 4. Combine: Fire dragged onto Fire finds nothing; Fire tapped, then Earth tapped, makes Lava.
	@Test
	public void combineElements()
	{
		open(4, "Fire", "Fire");
		dragOnto(el("Fire", 0), el("Fire", 1));
		until(4);
		assertEquals(1, game.m_toolbar.mErrorsNum);
		assertEquals(SEEDS, found());
		assertEquals(0, game.m_logDG.mLog.size());

		open(4, "Fire", "Earth");
		tapIn(el("Fire", 0), 0.5f);
		tapIn(el("Earth", 0), 0.5f);
		assertEquals(5, game.layout);
		assertTrue(game.gElements.get("Lava").found);
		assertTrue(game.gElements.get("Lava").news);
		assertEquals(1, game.gGroups.get("Fire").news);
		assertEquals(5, game.mNumOpenElements);
		assertEquals(4, game.mNumOpenGroups);
		assertEquals(1, game.m_logDG.mLog.size());
		assertEquals("Lava", game.m_logDG.mLog.get(0).r1);
		assertEquals(1, prefs().getInt("reactions_log_save.txt_rd_count", 0));
		assertEquals(5, prefs().getInt("found_elements_save.txt_el_count", 0));
	}

	// 5. After a reaction: flash (5), reaction screen (6) waiting for a tap; at 50 elements on to Buy Full (39).
	@Test
	public void reactionScreensThenCapLeadsToBuyFull() throws Exception
	{
		for (ElementData e : game.gElements.values())
			if (game.mNumOpenElements < 49 && !e.found && !e.group.equals("Fire") && !e.group.equals("Earth"))
			{
				game.FindElement(e.name, false);
				game.UpdateCounters();
			}
		assertEquals(49, game.mNumOpenElements);
		open(4, "Fire", "Earth");
		dragOnto(el("Fire", 0), el("Earth", 0));
		assertEquals(5, game.layout);
		assertSame(game.layoutNewElements, game.mCurrentLayout);
		until(6);
		assertSame(game.layoutReaction, game.mCurrentLayout);
		frames(60);
		assertEquals(6, game.layout);
		Field quote = game.layoutReaction.getClass().getDeclaredField("mQuoteTime");
		quote.setAccessible(true);
		float q = quote.getFloat(game.layoutReaction);
		frames(6);								// one update a frame, 1/60 each
		assertEquals(q + 0.1f, quote.getFloat(game.layoutReaction), 0.03f);
		assertTrue(labels(game.font).contains("(new element created)"));
		assertTrue(labels(game.font).contains("tap to continue"));
		tap(160, 240);
		until(39);
		assertSame(game.layoutBuyFull, game.mCurrentLayout);
		assertEquals(50, game.mNumOpenElements);
	}

	// 6. The tutorial walks Fire group, Earth group, Fire, Earth, then points at the new element and ends.
	@Test
	public void tutorialFollowsFirstReaction() throws Exception
	{
		game.ChangeLayout(1);
		until(1);
		assertEquals(Tutorial.TUT_TAP_FIRE_GROUP, game.m_tutorial.mTutorialState);
		assertTrue(labels(game.font).contains("Goal"));
		tapIn(grp("Fire"), 0.75f);
		until(2);
		assertEquals(Tutorial.TUT_TAP_EARTH_GROUP, game.m_tutorial.mTutorialState);
		tapIn(grp("Earth"), 0.5f);
		until(4);
		assertEquals(Tutorial.TUT_TAP_FIRE, game.m_tutorial.mTutorialState);
		tapIn(el("Fire", 0), 0.5f);
		assertEquals(Tutorial.TUT_TAP_EARTH, game.m_tutorial.mTutorialState);
		tapIn(el("Earth", 0), 0.5f);
		until(6);
		tap(160, 240);
		until(1);
		assertEquals(Tutorial.TUT_NEW_IN_FIRE, game.m_tutorial.mTutorialState);
		assertTrue(labels(game.font).contains("New element\nin this group"));
		tapIn(grp("Fire"), 0.75f);
		until(2);
		assertEquals(Tutorial.TUT_DONE, game.m_tutorial.mTutorialState);
	}

	// 7. Hint button → panel; while the wait runs a pick gives nothing; after it, the hint screen (25).
	@Test
	public void hintAfterWait() throws Exception
	{
		game.ChangeLayout(1);
		until(1);
		game.m_toolbar.mHintTimeout = 3600;
		tap(64 + 32, 416 + 32);
		tap(35 + 57, 368 + 22);
		assertEquals(1, game.layout);
		assertEquals(0, game.m_toolbar.mHintNum);
		long wait = game.m_toolbar.mHintTimeout;
		for (int i = 0; i < 6; i++)				// frames 25 ms apart: 1.5 ticks each
		{
			Thread.sleep(25);
			frames(1);
		}
		assertTrue(wait - game.m_toolbar.mHintTimeout >= 8);

		game.m_toolbar.mHintTimeout = 1;
		Thread.sleep(50);
		frames(2);
		assertEquals(0, game.m_toolbar.mHintTimeout);
		tap(64 + 32, 416 + 32);
		tap(35 + 57, 368 + 22);
		until(25);
		assertSame(game.layoutHint, game.mCurrentLayout);
		assertEquals("Hint:", game.mCurrentLayout.getTitle());
		assertEquals(1, game.m_toolbar.mHintNum);
		assertEquals(1, prefs().getInt("hint_num", 0));
		assertTrue(game.m_toolbar.mHintTimeout > 1000);
		ElementData e = game.gElements.get(game.layoutHint.mElement);
		assertFalse(e.found);
		String name = activity.getString(e.m_resID);
		assertEquals(name, Localize.getInstance().GetLocalName(e.name));
		assertEquals("Potion", Localize.getInstance().GetLocalName("Potion"));
		assertTrue(labels(game.font).contains("Hint:"));
		assertTrue(labels(game.font).contains("What if I create " + name + "?"));
		tap(160, 240);
		until(1);
	}

	// 20. Back key: 2 → 1 → menu, and on the menu Android's own back (the activity finishes); volume keys.
	@Test
	public void backAndVolumeKeys()
	{
		game.ChangeLayout(1);
		until(1);
		tapIn(grp("Fire"), 0.75f);
		until(2);
		key(KeyEvent.KEYCODE_BACK);
		until(1);
		key(KeyEvent.KEYCODE_BACK);
		until(13);
		assertSame(game.layoutMainMenu, game.mCurrentLayout);
		assertFalse(activity.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());

		AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, am.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	// 21. Progress, reaction log and config survive a restart of the activity.
	@Test
	public void progressKeptAcrossRestart()
	{
		game.ChangeLayout(1);
		until(1);
		assertTrue(game.DoReaction(re("Fire"), re("Earth"), 0, 0));
		game.m_toolbar.AddExtraHints(2);
		game.mSound = false;
		game.m_config.SaveConfig();
		MyGame old = game;
		controller.pause().stop().destroy();
		start();
		assertNotSame(old, game);
		assertEquals(13, game.layout);
		assertTrue(game.gElements.get("Lava").found);
		assertEquals(5, game.mNumOpenElements);
		assertEquals(1, game.m_logDG.mLog.size());
		assertEquals("Lava", game.m_logDG.mLog.get(0).r1);
		assertEquals(7, game.mExtraHints);
		assertFalse(game.mSound);
	}

	// 22. Pause stops the frames and marks textures for reload; resume restarts them and polls Tapjoy points.
	@Test
	public void pauseAndResume()
	{
		int hints = game.mExtraHints;
		controller.pause();
		assertTrue(game.m_needReloadTexture);
		int drawn = game.gFirstDraw;
		frames(30);
		assertEquals(drawn, game.gFirstDraw);
		TapjoyConnect.getTapjoyConnectInstance().m_pointTotal = 4;
		try
		{
			controller.resume();
			frames(5);
		}
		finally
		{
			TapjoyConnect.getTapjoyConnectInstance().m_pointTotal = 0;
		}
		assertTrue(game.gFirstDraw > drawn);
		assertFalse(game.m_needUpdateTapjoy);
		assertEquals(hints + 4, game.mExtraHints);
	}

	// 27. The edition flag is forced on: what lies behind !m_hameIMEI stays closed.
	@Test
	public void editionFlagKeepsPaidPathsClosed() throws Exception
	{
		assertTrue(activity.m_hameIMEI);	// forced at step 0, though the device had no IMEI:
		assertTrue(ShadowLog.getLogsForTag("Flurry").stream().anyMatch(l -> l.msg.startsWith("IMEI IS NULL")));
		game.ChangeLayout(1);
		until(1);
		ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(1, root.getChildCount());	// no ad banner added
		assertEquals(115, game.m_totalElements);
		assertEquals(15, game.m_totalGroups);
		assertTrue(labels(game.font).contains("Elements: 4"));
		assertTrue(labels(game.font).contains("Groups: 4"));
		game.FindElement("Void", false);
		game.Save();
		assertTrue(game.Load());
		assertEquals(1, game.mMaxEpisode);	// a save with Void opens no episode 2
		assertFalse(labels(game.font).contains("Click on baner \n to get one\nextra hint"));
		game.ChangeLayout(13);
		until(13);
		tap(231 + 45, 106 + 45);	// the Buy badge
		until(39);
	}

	// Rule: a reaction is found whichever way round its two elements come; a pair with none is refused.
	@Test
	public void reactionLookupBothWays()
	{
		assertTrue(game.DoReaction(re("Air"), re("Water"), 0, 0));	// table row: Water + Air
		assertTrue(game.gElements.get("Steam").found);
		assertTrue(game.DoReaction(re("Water"), re("Fire"), 0, 0));	// table row: Water + Fire
		assertTrue(game.gElements.get("Spirit").found);
		assertEquals(1, game.gElements.get("Spirit").count);
		assertFalse(game.DoReaction(re("Fire"), re("Fire"), 0, 0));
		assertEquals(6, game.mNumOpenElements);
		assertEquals(4, game.mNumOpenGroups);
	}

	// Rule: kids-safe mode drops adult elements from the totals and refuses an adult result.
	@Test
	public void kidsSafeTotalsAndRefusal()
	{
		int all = game.GetTotalElements();
		game.mKidsSafe = true;
		int adult = 0;
		for (ElementData e : game.gElements.values())
			if (e.adult)
				adult++;
		assertTrue(adult > 0);
		assertEquals(all - adult, game.GetTotalElements());
		game.FindElement("Spirit", false);
		assertFalse(game.DoReaction(re("Water"), re("Spirit"), 0, 0));	// Water + Spirit = Vodka
		assertFalse(game.gElements.get("Vodka").found);
		assertEquals(1, game.m_toolbar.mErrorsNum);
		game.mKidsSafe = false;
		assertTrue(game.DoReaction(re("Water"), re("Spirit"), 0, 0));
		assertTrue(game.gElements.get("Vodka").found);
		assertEquals(6, game.mNumOpenElements);
	}

	// Rule: a new game (and a reset) starts episode 1 with the four first elements and their groups only.
	@Test
	public void newGameSeedsFourElements()
	{
		Set<String> groups = new HashSet<String>();
		for (GroupData g : game.gGroups.values())
			if (g.found)
				groups.add(g.name);
		assertEquals(SEEDS, groups);
		assertEquals(4, prefs().getInt("found_elements_save.txt_el_count", 0));
		assertTrue(game.DoReaction(re("Water"), re("Air"), 0, 0));
		game.m_toolbar.mHintNum = 3;
		game.Reset(1);
		assertEquals(SEEDS, found());
		assertEquals(4, game.mNumOpenElements);
		assertEquals(0, game.m_logDG.mLog.size());
		assertEquals(0, game.m_toolbar.mHintNum);
		assertEquals(4, prefs().getInt("found_elements_save.txt_el_count", 0));
		assertEquals(1, game.mEpisode);
	}
}
