package dalbelio.doodlegod_free;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Xml;
import android.view.MotionEvent;

import org.forcas.engine.GameActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The host's side for the tests: the server stand-in, a fresh files folder, GameActivity started
 * and its frames run until the main menu is ready; taps as MotionEvents on the engine's view.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = GameTest.XmlParse.class)
public abstract class GameTest
{
	/** Host setting: Android's Xml.parse needs Expat's native library, which Robolectric lacks. */
	@Implements(Xml.class)
	public static class XmlParse
	{
		@Implementation
		public static void parse(InputStream in, Xml.Encoding encoding, ContentHandler handler) throws Exception
		{
			javax.xml.parsers.SAXParserFactory f = javax.xml.parsers.SAXParserFactory.newInstance();
			f.setNamespaceAware(true);
			XMLReader reader = f.newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			reader.parse(new InputSource(in));
		}
	}

	static final File FILES = new File("data/data/dalbelio.doodlegod_free/files");
	static String serverUrl;

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected MyGame game;

	@Before
	public void startGame() throws Exception
	{
		if (serverUrl == null)
			System.setProperty("game.server", serverUrl = server.GameServer.start());
		server.GameServer.requests.clear();
		for (File f : new File(FILES, "featured").listFiles() == null ? new File[0] : new File(FILES, "featured").listFiles())
			f.delete();
		new File(FILES, "featured").mkdirs();
		new File(FILES, "featuredImage").mkdirs();
		start();
	}

	protected void start()
	{
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		game = MyGame.getInstance();
		for (int i = 0; i < 600 && !game.gElementsInit; i++)
			frames(1);
		frames(2);
	}

	/** Runs n frames of the engine (60 a second) on the main Looper. */
	protected void frames(int n)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17L * n));
	}

	protected void touch(int action, float x, float y)
	{
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * game.m_scaleW, y * game.m_scaleH, 0);
		game.getEngine().getView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at the game's coordinates, then frames for the screen to answer. */
	protected void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(30);
	}

	protected void drag(float x1, float y1, float x2, float y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(30);
	}
}
