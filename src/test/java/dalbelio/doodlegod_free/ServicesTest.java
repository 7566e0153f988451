/*
 * Drives the game's service screens under Robolectric by tapping screen coordinates and running
 * frames, then checks game fields, saved preferences, Flurry log lines, started intents and the
 * paths recorded in server.GameServer.requests. The reflection helpers get and set reach private
 * fields such as the more-games updater's mState and URL_PATH. waitFor lets background HTTP work
 * finish by sleeping and running frames until a condition holds. cleanUp undoes the static billing
 * flag, the Tapjoy singleton's total and any downloaded files, so one test's state does not reach
 * the next.
 */
package dalbelio.doodlegod_free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.android.vending.billing.Market;
import com.tapjoy.TapjoyConnect;

import dalbelio.doodlegod_free.feature.Feature;
import dalbelio.doodlegod_free.moregames.Game;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's services: extra hints, Tapjoy points, donate and in-app hints, the OMG catalogue, the
 * featured banner, Buy Full, the web page and AppCircle activities, more games; then the rules of
 * config, reward waits, feature banners and the updaters.
 */
public class ServicesTest extends GameTest
{
	@After
	public void cleanUp()
	{
		// Market.paid is static, so without this reset every purchase in later tests would be
		// answered as paid.
		Market.paid = false;
		TapjoyConnect.getTapjoyConnectInstance().m_pointTotal = 0;
		for (String f : new String[] { "more_games_u.xml", "mg_icon_c.png", "mg_page_c.png", "featured/none.png" })
			new File(FILES, f).delete();
	}

	/**
	 * Walks from the runtime class up through each superclass, so inherited private fields are
	 * found; a miss on one class is swallowed and the search moves up, and only a name absent from
	 * all of them throws IllegalArgumentException.
	 */
	static Object get(Object o, String name)
	{
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			try
			{
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			}
			catch (ReflectiveOperationException e)
			{
			}
		throw new IllegalArgumentException(name);
	}

	/**
	 * Unlike get, this looks only at the exact runtime class, so the field must be declared there
	 * and not in a superclass.
	 */
	static void set(Object o, String name, Object value) throws Exception
	{
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	/** Runs frames, letting the HTTP threads work, until the condition holds (at most ~6 s). */
	void waitFor(BooleanSupplier cond) throws InterruptedException
	{
		// At most 300 passes of 20 ms sleep gives about 6 s plus frame time; each pass runs one
		// frame so callbacks posted to the main Looper by HTTP threads get handled. The final
		// assert fails on timeout.
		for (int i = 0; i < 300 && !cond.getAsBoolean(); i++)
		{
			Thread.sleep(20);
			frames(1);
		}
		assertTrue(cond.getAsBoolean());
	}

	static boolean requested(String part)
	{
		// Iterates over a copy because server threads may still be appending requests while the
		// test reads.
		for (String r : new ArrayList<String>(server.GameServer.requests))
			if (r.contains(part))
				return true;
		return false;
	}

	static boolean logged(String msg)
	{
		// Matches the whole message, so an onEvent line with its parameter map appended only
		// matches if the text is equal.
		return ShadowLog.getLogsForTag("Flurry").stream().anyMatch(l -> l.msg.equals(msg));
	}

	String nextView()
	{
		// Each call consumes one started intent, so successive calls check successive activity
		// starts.
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i.getDataString();
	}

	SharedPreferences prefs()
	{
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	List<?> moreGames()
	{
		return (List<?>) get(game.layoutMoreGames, "mGames");
	}

	String title(int i)
	{
		return (String) get(moreGames().get(i), "mGameName");
	}

	@Test
	public void extraHintsScreen()
	{
		game.ChangeLayout(1);
		frames(60);
		tap(160, 440);
		assertEquals(30, game.layout);
		int hints = game.mExtraHints;
		TapjoyConnect.getTapjoyConnectInstance().m_pointTotal = game.mTapPoints + 7;
		tap(100, 300);
		assertTrue(logged("TapjoyBtn"));
		assertEquals(hints + 7, game.mExtraHints);
		tap(100, 380);
		assertTrue(logged("BuyExtraHintsCancel"));
		assertEquals(hints + 7, game.mExtraHints);
		assertFalse(game.m_mainMenu.IsDlg());
		assertTrue(game.m_toolbar.mHintTimeout > 0);
		// Using a hint while a timeout runs spends one extra hint (hints + 7 becomes hints + 6),
		// clears the timeout and saves the new count as extra_hints.
		tap(160, 225);
		assertEquals(hints + 6, game.mExtraHints);
		assertEquals(0, game.m_toolbar.mHintTimeout);
		assertEquals(hints + 6, prefs().getInt("extra_hints", -1));
	}

	@Test
	public void tapjoyPointsOnResume()
	{
		int hints = game.mExtraHints;
		controller.pause();
		TapjoyConnect.getTapjoyConnectInstance().m_pointTotal = game.mTapPoints + 4;
		controller.resume();
		frames(2);
		assertEquals(hints + 4, game.mExtraHints);
		assertEquals(game.mTapPoints, prefs().getInt("tap_points", -1));
		// The second resume adds nothing because tap_points now equals the Tapjoy total, so the
		// difference is zero.
		controller.pause().resume();
		frames(2);
		assertEquals(hints + 4, game.mExtraHints);
	}

	@Test
	public void donateUnpaid()
	{
		tap(129, 440);
		assertEquals(23, game.layout);
		tap(288, 440);
		assertEquals(28, game.layout);
		int hints = game.mExtraHints;
		// Down and up are sent apart without frames, so mProcessingDonate can be seen set before
		// frames deliver the unpaid answer.
		touch(MotionEvent.ACTION_DOWN, 160, 380);
		touch(MotionEvent.ACTION_UP, 160, 380);
		assertTrue(game.mProcessingDonate);
		frames(10);
		assertFalse(game.mProcessingDonate);
		assertTrue(logged("DonateCancel"));
		assertEquals(28, game.layout);
		assertFalse(game.mHasFanPass);
		assertEquals(hints, game.mExtraHints);
	}

	@Test
	public void donateAndHintsPaid()
	{
		Market.paid = true;
		game.ChangeLayout(28);
		frames(60);
		int hints = game.mExtraHints;
		tap(160, 380);
		assertEquals(33, game.layout);
		assertTrue(game.mHasFanPass);
		assertFalse(game.mProcessingDonate);
		// A paid donation grants the fan pass, 100 hints and layout 33; the later purchase on
		// layout 30 adds 20, giving hints + 120.
		assertEquals(hints + 100, game.mExtraHints);
		assertEquals(1, prefs().getInt("has_fan_pass", 0));
		game.ChangeLayout(30);
		frames(60);
		tap(100, 380);
		assertEquals(hints + 120, game.mExtraHints);
		assertEquals("You gained 20 extra hints.", game.m_mainMenu.mDlgText);
	}

	@Test
	public void omgButton()
	{
		int hints = game.mExtraHints;
		assertFalse(activity.m_showAppCircle);
		tap(250, 430);
		assertTrue(activity.m_showAppCircle);
		assertTrue(logged("AppCircle catalog test"));
		assertEquals(hints + 2, game.mExtraHints);
		assertEquals("You gained 2 extra hints.", game.m_mainMenu.mDlgText);
		tap(160, 300);
		assertFalse(game.m_mainMenu.IsDlg());
		// The second OMG tap grants nothing and opens no dialog: the 2-hint reward is given once.
		tap(250, 430);
		assertEquals(hints + 2, game.mExtraHints);
		assertFalse(game.m_mainMenu.IsDlg());
	}

	@Test
	public void featuredBanner() throws Exception
	{
		// Waits for the config and feature downloads to finish and the banner image to load.
		waitFor(() -> game.m_feature.imageBanner != null && "dfc".equals(game.mFeaturedBannerID));
		assertTrue(requested("/static/config_server.txt?udid="));
		assertTrue(requested("/static/feature_server.xml?udid="));
		assertTrue(requested("/static/banner_dfc.png"));
		assertEquals("dfc", game.m_feature.mFeatureBanner.id);
		assertTrue(game.m_feature.imageBanner.m_path.endsWith("featured/banner_dfc.png"));
		int hints = game.mExtraHints;
		tap(40, 200);
		assertEquals("market://details?id=com.example.gamec", nextView());
		// Tapping the banner opens its market page and grants 3 hints; the click report is sent in
		// the background.
		assertEquals(hints + 3, game.mExtraHints);
		waitFor(() -> requested("/click?udid=") && requested("banner=dfc"));
	}

	@Test
	public void buyFull() throws Exception
	{
		tap(276, 151);
		assertEquals(39, game.layout);
		tap(240, 370);
		assertEquals("market://details?id=dalbelio.doodlegod", nextView());
		tap(75, 370);
		assertEquals("market://details?id=com.dalbelio.doodlegod_f2p", nextView());
		waitFor(() -> requested("banner=dga") && requested("banner=dg1a"));
		tap(32, 440);
		assertEquals(13, game.layout);
	}

	@Test
	public void webPageView()
	{
		Intent intent = new Intent(activity, WebPageView.class).putExtra("PageUrl", "https://example.org/a");
		WebPageView page = Robolectric.buildActivity(WebPageView.class, intent).setup().get();
		assertEquals("https://example.org/a", shadowOf(page.m_browser).getLastLoadedUrl());
		game.openURL("example.org/b");
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebPageView.class.getName(), intent.getComponent().getClassName());
		page = Robolectric.buildActivity(WebPageView.class, intent).setup().get();
		assertEquals("http://example.org/b", shadowOf(page.m_browser).getLastLoadedUrl());
	}

	@Test
	public void appCircleView()
	{
		AppCircleView view = Robolectric.buildActivity(AppCircleView.class).setup().get();
		assertTrue(((ViewGroup) view.findViewById(android.R.id.content)).getChildCount() > 0);
		assertNotNull(view.appCircle);
		assertTrue(logged("AppCircle catalog test"));
	}

	/** The shipped list, its pages and back; the updater points at a missing file (404). */
	@Test
	public void moreGamesScreen() throws Exception
	{
		Object updater = get(game.layoutMoreGames, "mUpdater");
		set(updater, "URL_PATH", "http://updates.example/none/");
		set(updater, "mState", 2);			// busy with files: the setup waits
		game.ChangeLayout(35);
		frames(30);
		// A drag while the list is still empty must not fail.
		drag(200, 300, 100, 300);
		assertEquals(0, moreGames().size());
		set(updater, "mState", 0);
		frames(30);
		assertEquals(35, game.layout);
		assertEquals(2, moreGames().size());
		assertEquals("Game A", title(0));
		assertEquals("Game B", title(1));
		Game a = (Game) moreGames().get(0);
		assertTrue(a.HasNextPage());
		tap(293, 383);
		assertTrue(a.HasPrevPage());
		assertFalse(a.HasNextPage());
		waitFor(() -> !a.ArePagesSwitching());
		tap(26, 383);
		assertTrue(a.HasNextPage());
		tap(129, 448);						// Get free
		assertEquals("https://play.google.com/store/apps/details?id=com.example.gamea",
				shadowOf(activity).getNextStartedActivity().getStringExtra("PageUrl"));
		// The 404 from the missing list leaves no update file and keeps the shipped games.
		waitFor(() -> requested("/none/more_games.xml") && (int) get(updater, "mState") == 0);
		assertFalse(new File(FILES, "more_games_u.xml").exists());
		assertEquals("Game A", title(0));
		tap(31, 456);
		assertEquals(13, game.layout);
	}

	@Test
	public void moreGamesUpdate() throws Exception
	{
		game.ChangeLayout(35);
		assertEquals("Game A", title(0));
		// A newer list on the server replaces the shipped one with a single game and downloads its
		// icon and page.
		waitFor(() -> moreGames().size() == 1 && "Another game".equals(title(0)));
		assertTrue(requested("/static/more_games.xml"));
		for (String f : new String[] { "more_games_u.xml", "mg_icon_c.png", "mg_page_c.png" })
			assertTrue(f, new File(FILES, f).length() > 0);
		Object updater = get(game.layoutMoreGames, "mUpdater");
		waitFor(() -> (int) get(updater, "mState") == 0);
		tap(31, 456);
		server.GameServer.requests.clear();
		game.ChangeLayout(35);				// the server's version is not newer: no pictures again
		waitFor(() -> requested("/static/more_games.xml") && (int) get(updater, "mState") == 0);
		// No mg_ path was requested, so no picture was fetched again.
		assertFalse(requested("/static/mg_"));
	}

	@Test
	public void configLoadSave()
	{
		Config c = game.m_config;
		game.mExtraHints = 9;
		game.mKidsSafe = true;
		game.mTapPoints = 3;
		game.m_toolbar.mHintTimeout = 3630;
		c.SaveConfig();
		game.mExtraHints = 0;
		game.mKidsSafe = false;
		game.mTapPoints = 0;
		c.LoadConfig();
		assertEquals(9, game.mExtraHints);
		assertTrue(game.mKidsSafe);
		assertEquals(3, game.mTapPoints);
		// A saved timeout of 3630 loads back as 3600; the later loads show it shrinking with the
		// time elapsed since the saved "time": 30.5 s gives 1800 and an hour gives 0.
		assertEquals(3600, game.m_toolbar.mHintTimeout);
		long now = System.currentTimeMillis();
		prefs().edit().putLong("time", now - 30500).commit();
		c.LoadConfig();
		assertEquals(1800, game.m_toolbar.mHintTimeout);
		prefs().edit().putLong("time", now - 3600000).commit();
		c.LoadConfig();
		assertEquals(0, game.m_toolbar.mHintTimeout);
	}

	@Test
	public void rewardWaits()
	{
		Config c = game.m_config;
		int hints = game.mExtraHints;
		// Week, half hour and month are 7 days, 30 minutes and 30 days in milliseconds; each click
		// is then placed one minute short of its wait, and later one minute past it.
		long now = System.currentTimeMillis(), week = 604800000L, half = 1800000L, month = 2592000000L;
		c.mLastBannerClick = now - week + 60000;
		c.mLastPlayHavenClick = now - half + 60000;
		c.mLastReviewClick = now - month + 60000;
		c.AwardBanner();
		c.AwardPlayHaven();
		c.AwardReview();
		// One minute short of every wait, no award is given.
		assertEquals(hints, game.mExtraHints);
		c.mLastBannerClick = now - week - 60000;
		c.AwardBanner();
		assertEquals(hints += 3, game.mExtraHints);
		c.mLastPlayHavenClick = now - half - 60000;
		c.AwardPlayHaven();
		assertEquals(hints += 2, game.mExtraHints);
		assertEquals(c.mLastPlayHavenClick, prefs().getLong("last_ph_click", 0));
		c.mLastReviewClick = now - month - 60000;
		c.AwardReview();
		assertEquals(hints += 3, game.mExtraHints);
		// The awards just granted restart each wait, so calling them again at once gives nothing.
		c.AwardBanner();
		c.AwardPlayHaven();
		c.AwardReview();
		assertEquals(hints, game.mExtraHints);
	}

	/** Rotation skips clicked and installed banners; the XML round trip keeps clicks, installs and URLs. */
	@Test
	public void featureRotationAndXml() throws Exception
	{
		waitFor(() -> game.m_feature.imageBanner != null);
		long now = System.currentTimeMillis();
		// Banner b was clicked just now and c is installed from the menu, so only a is eligible;
		// a's URL carries an escaped ampersand.
		Files.write(new File(FILES, Feature.SERVER_FEATURE_XML).toPath(), ("<Banner url=\"market://details?id=a&amp;r=1\" image=\"featured/df3.png\" id=\"a\" reward=\"50\" click=\"0\"></Banner>\n"
				+ "<Banner url=\"market://b\" image=\"featured/dd3.png\" id=\"b\" reward=\"50\" click=\"" + now + "\"></Banner>\n"
				+ "<Banner url=\"market://c\" image=\"featured/df3.png\" id=\"c\" reward=\"50\" click=\"0\"></Banner>\n"
				+ "<Install id=\"c\" from=\"menu\"></Install>\n").getBytes());
		game.m_feature.UpdateFeatureXML();
		Feature f = new Feature(game);
		f.LoadFeatureXML("");
		// The XML entity is decoded on load.
		assertEquals("market://details?id=a&r=1", f.mFeatureBanner.url);
		assertTrue(f.SetNextBanner());
		assertEquals("a", f.mFeatureBanner.id);
		game.m_feature = f;
		tap(40, 200);						// the tap records the click
		assertEquals("market://details?id=a&r=1", nextView());
		// After a's click is recorded, no eligible banner is left and the chosen banner has an
		// empty URL.
		f.SetNextBanner();
		assertEquals("", f.mFeatureBanner.url);
		tap(40, 200);
		f.mFeatureBanner = null;			// as before the first banner is chosen
		// With no banner chosen, a tap in the banner area starts nothing.
		tap(60, 220);
		assertNull(shadowOf(activity).getNextStartedActivity());
		f = new Feature(game);
		f.LoadFeatureXML("");
		// A fresh Feature again finds no eligible banner, so a's click survived the save and
		// reload.
		f.SetNextBanner();
		assertEquals("", f.mFeatureBanner.url);
	}

	/** A server that can't be reached, and a banner image it lacks (404): nothing is saved, and a
	 * saved banner naming that image still lets the game start. */
	@Test
	public void updatersOnErrors() throws Exception
	{
		Object updater = get(game.layoutMoreGames, "mUpdater");
		// Port 1 on localhost refuses connections; finally restores the real server address so
		// later steps and tests reach it.
		System.setProperty("game.server", "http://127.0.0.1:1");
		try
		{
			game.ChangeLayout(35);
			waitFor(() -> (int) get(updater, "mState") == 0);
		}
		finally
		{
			System.setProperty("game.server", serverUrl);
		}
		assertEquals(2, moreGames().size());
		assertFalse(new File(FILES, "more_games_u.xml").exists());
		set(updater, "URL_PATH", "http://updates.example/gone/");	// its list names a picture it lacks
		tap(31, 456);
		game.ChangeLayout(35);
		waitFor(() -> requested("/gone/mg_gone.png") && (int) get(updater, "mState") == 0);
		assertFalse(new File(FILES, "more_games_u.xml").exists());
		assertFalse(new File(FILES, "mg_gone.png").exists());
		game.m_config.CheckFeaturedImage("http://config.example/static/none.png");
		waitFor(() -> requested("/static/none.png"));
		// A short sleep and frames give any late write a chance to appear before the file is
		// checked.
		Thread.sleep(300);
		frames(2);
		assertFalse(new File(FILES, "featured/none.png").exists());
		Files.write(new File(FILES, Feature.SAVE_FEATURE_XML).toPath(),
				"<Banner url=\"market://n\" image=\"http://config.example/static/none.png\" id=\"n\" reward=\"50\" click=\"0\"></Banner>\n".getBytes());
		// The app restarts with a saved banner whose image was never downloaded, and must still
		// reach layout 13.
		controller.pause().stop().destroy();
		start();
		assertEquals(13, game.layout);
	}
}
