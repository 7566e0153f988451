package dalbelio.doodlegod_free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Vector;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;


import org.junit.Test;

import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.moregames.LayoutMoreGames;
import dalbelio.doodlegod_free.moregames.NetHandler;
import dalbelio.doodlegod_free.moregames.utils.MyGraphic;
import dalbelio.doodlegod_free.xmlparser.LevelObjectParser;

/**
 * Log, help, settings, kids-safe PIN, reset, credits and the MatchTrix mini-game, driven by taps;
 * then the parsers, the reactions log and the mini-game's grid rules they rest on.
 */
public class ScreensTest extends GameTest
{
	SharedPreferences prefs()
	{
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	void toGroups()
	{
		game.ChangeLayout(1);
		frames(40);
	}

	@Test
	public void logButtonShowsSavedReactionsAndMarksThemSeen()
	{
		toGroups();
		game.m_logDG.AddLog(new ReactionData("Water", "Air", "Steam", "", ""));
		assertEquals(1, game.m_logDG.getLogNews());
		tap(200, 450);						// toolbar slot 3; y >= 440 passes the log's own drag
		assertEquals(7, game.layout);
		assertEquals(1, game.m_logDG.GetNumLogLines());
		assertEquals(0, game.m_logDG.getLogNews());
		tap(200, 450);
		assertEquals(1, game.layout);
	}

	@Test
	public void helpButtonOpensInstructionsAndAnyTapReturns()
	{
		toGroups();
		tap(288, 440);
		assertEquals(9, game.layout);
		assertEquals("Instructions:", game.mCurrentLayout.getTitle());
		tap(160, 200);
		assertEquals(1, game.layout);
	}

	@Test
	public void settingsSwitchesAreKeptInTheConfig()
	{
		tap(128, 440);						// main menu: Options
		assertEquals(23, game.layout);
		tap(50, 60);						// sound
		tap(270, 60);						// music
		tap(160, 120);						// voice
		assertFalse(game.mSound || game.mMusic || game.mVoice);
		assertEquals(0, prefs().getInt("sound", 1) + prefs().getInt("music", 1) + prefs().getInt("voice", 1));
		game.mSound = game.mMusic = game.mVoice = true;
		game.m_config.LoadConfig();
		assertFalse(game.mSound || game.mMusic || game.mVoice);
		tap(50, 60);
		assertTrue(game.mSound);
		assertEquals(1, prefs().getInt("sound", 0));
	}

	/** Taps the PIN tiles (3 a row from (64,140), the tenth at (128,332)) for the given digits. */
	void pin(int... digits)
	{
		for (int d : digits)
			tap(d == 9 ? 160 : 96 + d % 3 * 64, d == 9 ? 364 : 172 + d / 3 * 64);
	}

	@Test
	public void kidsSafePinTurnsOnByRetypeAndOffOnlyWithTheSamePin()
	{
		tap(68, 448);						// Play reloads only the found elements' sprites
		assertEquals(14, game.layout);
		game.ChangeLayout(13);
		frames(30);
		tap(128, 440);
		tap(50, 175);						// kids icon
		assertEquals(27, game.layout);
		assertEquals("Create secret pin code:", game.mCurrentLayout.getTitle());
		pin(1, 2, 3);
		for (int d : new int[] { 4, 7 })	// a tap while the fourth tile still shows adds nothing
		{
			touch(MotionEvent.ACTION_DOWN, 96 + d % 3 * 64, 172 + d / 3 * 64);
			touch(MotionEvent.ACTION_UP, 96 + d % 3 * 64, 172 + d / 3 * 64);
		}
		frames(30);
		assertEquals(27, game.layout);
		assertEquals("Re-type secret pin code:", game.mCurrentLayout.getTitle());
		pin(1, 2, 3, 5);					// mismatch: start over
		assertEquals("Create secret pin code:", game.mCurrentLayout.getTitle());
		assertFalse(game.mKidsSafe);
		pin(4, 5, 0, 9);					// Life, Metal, Human, Book: not found yet
		pin(4, 5, 0, 9);
		assertEquals(23, game.layout);
		assertTrue(game.mKidsSafe);
		assertEquals(4509, prefs().getInt("pin_code", 0));
		assertEquals(1, prefs().getInt("kids_safe", 0));
		tap(50, 175);
		assertEquals("Enter secret pin code:", game.mCurrentLayout.getTitle());
		pin(4, 3, 2, 1);
		assertTrue(game.mKidsSafe);
		assertEquals(27, game.layout);
		pin(4, 5, 0, 9);
		assertFalse(game.mKidsSafe);
		assertEquals(-1, prefs().getInt("pin_code", 0));
		assertEquals(23, game.layout);
	}

	@Test
	public void planetIntoTheHoleResetsProgressAndReplaysTheIntro()
	{
		game.gElements.get("Steam").found = true;
		game.UpdateCounters();
		game.Save();
		game.m_logDG.AddLog(new ReactionData("Water", "Air", "Steam", "", ""));
		game.m_toolbar.mHintNum = 3;
		assertEquals(5, game.mNumOpenElements);
		tap(128, 440);
		drag(50, 266, 150, 250);			// dropped beside the hole: nothing
		assertEquals(23, game.layout);
		assertEquals(5, game.mNumOpenElements);
		drag(50, 266, 250, 255);			// planet into the hole
		assertEquals(14, game.layout);
		assertEquals(4, game.mNumOpenElements);
		assertFalse(game.gElements.get("Steam").found);
		assertEquals(0, game.m_logDG.GetNumLogLines());
		assertEquals(0, game.m_toolbar.mHintNum);
		assertEquals(4, prefs().getInt("found_elements_save.txt_el_count", 0));
		assertEquals(0, prefs().getInt("reactions_log_save.txt_rd_count", -1));
	}

	@Test
	public void creditsStarsOpenTheMarketAndRewardOnce()
	{
		tap(190, 440);						// main menu: Credits
		assertEquals(24, game.layout);
		int hints = game.mExtraHints;
		tap(160, 290);						// the stars
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=dalbelio.doodlegod", i.getDataString());
		assertEquals(hints + 3, game.mExtraHints);
		assertTrue(game.m_mainMenu.IsDlg());
		tap(160, 290);						// only closes the dialog
		assertFalse(game.m_mainMenu.IsDlg());
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(160, 290);						// rates again, no second reward within 30 days
		assertNotNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(hints + 3, game.mExtraHints);
	}

	// ---- the mini-game, layout 34 ----

	static Field field(Class<?> c, String name) throws Exception
	{
		for (; c != null; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		throw new NoSuchFieldException(name);
	}

	static Object get(Object o, String name) throws Exception
	{
		return field(o.getClass(), name).get(o);
	}

	static void set(Object o, String name, Object v) throws Exception
	{
		field(o.getClass(), name).set(o, v);
	}

	Object lt()
	{
		return game.layoutTetris;
	}

	Object falling() throws Exception
	{
		return get(lt(), "mpFallingElement");
	}

	static String name(Object elt) throws Exception
	{
		return elt == null ? null : ((dalbelio.doodlegod_free.gamemodel.ElementData) get(get(elt, "e"), "e")).name;
	}

	Object cell(int row, int col) throws Exception
	{
		return get(((Vector<?>) ((Vector<?>) get(get(lt(), "mGrid"), "grid")).get(row)).get(col), "pElt");
	}

	int score() throws Exception
	{
		return (Integer) get(lt(), "mScores");
	}

	/** Runs the mini-game for the given seconds of its own clock (it measures wall-clock time). */
	void play(float sec) throws Exception
	{
		for (int i = 0; i < sec * 10; i++) {
			set(lt(), "mTimeLastUpdate", (Long) get(lt(), "mTimeLastUpdate") - 100);
			frames(1);
		}
	}

	/** The player's moves for one element: tap to swap it for `elt`, drag it to `col`, swipe it down. */
	void land(String elt, int col) throws Exception
	{
		if (!elt.equals(name(falling()))) {
			set(lt(), "mSwapElement", elt);		// what the swap slot offers
			tap(160, 200);
			assertEquals(elt, name(falling()));
		}
		float dx = 27 + col * 52 - ((MyGraphic) falling()).getCenter().x;	// cells 52 px apart
		if (dx != 0)							// (a drag of 0 is a tap: a swap)
			drag(160, 150, 160 + dx, 150);
		assertEquals(27 + col * 52, ((MyGraphic) falling()).getCenter().x, 0);
		touch(MotionEvent.ACTION_DOWN, 160, 100);
		touch(MotionEvent.ACTION_MOVE, 160, 200);
		touch(MotionEvent.ACTION_UP, 160, 200);
		play(0.2f);
	}

	void enterMiniGame() throws Exception
	{
		game.ChangeLayout(32);				// Extras
		frames(40);
		tap(280, 95);						// MatchTrix: Play
		assertEquals(34, game.layout);
		assertTrue((Boolean) get(get(lt(), "mTutorial"), "mIsPlaying"));
		for (int i = 0; i < 3; i++)			// three pointers, a tap each
			tap(160, 240);
		assertFalse((Boolean) get(get(lt(), "mTutorial"), "mIsPlaying"));
		assertEquals(0, get(lt(), "mPaused"));
	}

	@Test
	public void miniGameFromExtrasFallsMovesLandsAndClearsAMatch() throws Exception
	{
		enterMiniGame();
		assertEquals(0.3f, (Float) get(lt(), "mCurDiff"), 0);	// level 1's top difficulty
		MyGraphic f = (MyGraphic) falling();
		float y = f.getCenter().y;
		play(4);
		assertTrue(f.getCenter().y > y);		// falls on its own
		land("Fire", 0);
		assertSame(f, cell(6, 0));
		assertNotSame(f, falling());			// the next one drops
		land("Water", 0);						// onto the Fire: Spirit in the lower cell
		assertNull(cell(5, 0));
		assertEquals("Spirit", name(cell(6, 0)));
		assertEquals(10, score());
		assertEquals(5, get(lt(), "mElementsFound"));
		ReactionData r = (ReactionData) ((List<?>) get(lt(), "mLog")).get(0);
		assertEquals("Water+Fire=Spirit", r.e1 + "+" + r.e2 + "=" + r.r1);
		play(5);								// merge, smoke, then the result fades away
		assertNull(cell(6, 0));
		assertTrue(((List<?>) get(lt(), "mGraphicsOnTop")).isEmpty());
		assertNotNull(falling());
		land("Air", 0);
		land("Earth", 0);						// Dust, which still reacts with Fire
		assertTrue(((List<?>) get(lt(), "mAllowedForDrop")).contains("Dust"));
		play(5);
		land("Dust", 0);
		land("Fire", 0);						// Ash: Dust has nothing left to make, so no longer drops
		assertFalse(((List<?>) get(lt(), "mAllowedForDrop")).contains("Dust"));
		tap(40, 450);							// HUD back
		assertEquals(13, game.layout);
	}

	@Test
	public void miniGameRowExplodesWhenEveryNeighbourReactsAndSameKindChains() throws Exception
	{
		enterMiniGame();
		land("Fire", 0);
		land("Fire", 2);
		assertEquals(0, score());				// apart: no reaction
		land("Water", 1);						// reacts with both: 30 + 150, the row flies off
		assertEquals(180, score());
		assertEquals(2, ((List<?>) get(lt(), "mLog")).size());
		for (int c = 0; c < 3; c++)
			assertNull(cell(6, c));
		play(3);
		assertTrue(((List<?>) get(lt(), "mGraphicsOnTop")).isEmpty());
		land("Fire", 0);
		land("Fire", 1);						// same kind: no reaction
		land("Water", 2);						// one neighbour reacts: 10, the Fire beside it follows
		assertEquals(190, score());
		assertEquals("Spirit", name(cell(6, 0)));
		assertEquals("Spirit", name(cell(6, 1)));
		assertNull(cell(6, 2));
		play(5);
		for (int c = 0; c < 3; c++)
			assertNull(cell(6, c));
	}

	// ---- what the screens rest on ----

	static void within(Runnable r) throws Exception
	{
		Thread t = new Thread(r);
		t.setDaemon(true);
		t.start();
		t.join(5000);
		assertFalse("parser hangs", t.isAlive());
	}

	static File write(String path, String text) throws Exception
	{
		File f = new File(FILES, path);
		try (FileOutputStream o = new FileOutputStream(f)) {
			o.write(text.getBytes("UTF-8"));
		}
		return f;
	}

	@Test
	public void featureXmlParserSurvivesTruncatedAndGarbledFiles() throws Exception
	{
		String ok = "<Banner url=\"market://a\" image=\"featured/df3.png\" id=\"ok\" reward=\"3\" click=\"0\"></Banner>";
		String[] bad = { ok + "<Banner url=\"market://b", ok + "<Banner url", ok + "</Banner", ok + "<Install id=\"x\" from" };
		for (String text : bad) {
			write(Feature_XML, text);
			LevelObjectParser p = new LevelObjectParser();
			within(() -> p.parse(FILES + "/" + Feature_XML));
			assertEquals(1, p.getFeatureBanners().size());
			assertEquals("ok", p.getFeatureBanners().get(0).id);
		}
		within(() -> game.m_feature.LoadFeatureXML(""));
		assertEquals("ok", game.m_feature.mFeatureBanner.id);
		write(Feature_XML, "<Banner url=market://c image=i.png id=c></Banner>");	// no quotes
		LevelObjectParser p = new LevelObjectParser();
		within(() -> p.parse(FILES + "/" + Feature_XML));
		assertEquals(0, p.getFeatureBanners().size());
		within(() -> game.m_feature.LoadFeatureXML(""));
		assertEquals("ok", game.m_feature.mFeatureBanner.id);	// kept
		write(Feature_XML, "<Banner\n\turl=\"market://d\"\timage=\"featured/df3.png\"\n\tid =\"d\" reward=\"3\" click=\"0\"\n></Banner>");
		within(() -> game.m_feature.LoadFeatureXML(""));
		assertEquals("d", game.m_feature.mFeatureBanner.id);
		assertEquals("market://d", game.m_feature.mFeatureBanner.url);
	}

	static final String Feature_XML = "featured/feature.xml";

	@Test
	public void moreGamesListsOnBadInputChangeNothing() throws Exception
	{
		String good = new String(java.nio.file.Files.readAllBytes(new File("stubs/server/files/static/more_games.xml").toPath()), "UTF-8");
		String cut = good.substring(0, good.indexOf("<Text>"));
		// picture list of the updater: a truncated answer with a newer version queues nothing
		Class<?> c = Class.forName("dalbelio.doodlegod_free.moregames.Updater");
		java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
		k.setAccessible(true);
		Object u = k.newInstance();
		set(u, "mState", 1);
		((NetHandler) u).newResponse(cut.getBytes("UTF-8"), 200);
		assertEquals(0, get(u, "mState"));
		assertTrue(((List<?>) get(u, "mPics")).isEmpty());
		assertFalse(new File(FILES, "more_games_u.xml").exists());
		// the games list: a bad or a type-less list leaves the loaded games as they were
		var screen = new LayoutMoreGames(game) {
			int load()
			{
				TryLoadGamesFromUpdated();
				return mGames.size();
			}
		};
		File f = write("more_games_u.xml", good.replace("\"picture\"", "\"text\""));
		File icon = new File(FILES, "mg_icon_c.png");		// as the updater leaves it
		java.nio.file.Files.copy(new File("stubs/server/files/static/mg_icon_c.png").toPath(), icon.toPath());
		try {
			assertEquals(1, screen.load());
			write("more_games_u.xml", cut);
			assertEquals(1, screen.load());
			write("more_games_u.xml", good.replace(" type=\"picture\"", ""));
			assertEquals(1, screen.load());
		} finally {
			f.delete();
			icon.delete();
		}
	}

	@Test
	public void serverConfigFileReadsKnownKeysUntilABlankLine() throws Exception
	{
		game.mFeaturedImage = "old.png";
		File f = write("featuredImage/srv.txt", "featured_url market://x\r\nsome_key 1\r\nnospace\r\n"
				+ "featured_title A title\r\nfeatured_banner b1");				// last line without CR
		game.m_config.LoadConfigSrv("srv.txt");
		assertEquals("market://x|A title|b1|old.png", game.mFeaturedURL + "|" + game.mFeaturedTitle + "|"
				+ game.mFeaturedBannerID + "|" + game.mFeaturedImage);
		write("featuredImage/srv.txt", "featured_image new.png\r\n\r\nfeatured_url late\r\n");
		game.m_config.LoadConfigSrv("srv.txt");
		assertEquals("new.png", game.mFeaturedImage);
		assertEquals("market://x", game.mFeaturedURL);
		f.delete();
		game.m_config.LoadConfigSrv("srv.txt");		// missing: nothing changes
		assertEquals("new.png", game.mFeaturedImage);
	}

	@Test
	public void reactionsLogSavesLoadsSkipsRepeatsAndKeepsTheNewest100() throws Exception
	{
		LogDG log = game.m_logDG;
		log.AddLog(new ReactionData("Water", "Air", "Steam", "", ""));
		log.AddLog(new ReactionData("Water", "Air", "Steam", "", ""));		// repeat: not logged
		log.AddLog(new ReactionData("Water", "Lava", "Stone", "Steam", ""));
		assertEquals(2, log.GetNumLogLines());
		assertEquals("Water:Air:Steam::", prefs().getString("reactions_log_save.txt_rd_0", ""));
		log.mLog.clear();
		log.LoadLog();
		ReactionData r = log.GetLogData().get(1);
		assertEquals("Water+Lava=Stone,Steam,", r.e1 + "+" + r.e2 + "=" + r.r1 + "," + r.r2 + "," + r.r3);
		for (int i = 0; i < 105; i++)
			log.AddLog(new ReactionData("E" + i, "Air", "Dust", "", ""));
		log.LoadLog();
		assertEquals(100, log.GetNumLogLines());
		assertEquals("E5", log.GetLogData().get(0).e1);
		prefs().edit().remove("reactions_log_save.txt_rd_1").commit();	// a gap ends the load
		log.LoadLog();
		assertEquals(1, log.GetNumLogLines());
	}
}
