package dalbelio.doodlegod_free;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start example: launches GameActivity with the server stand-in running, runs its
 * frames for ten seconds and prints what the game logs. Run with `mvn -q test -Dtest=Start`.
 */
public class Start extends GameTest
{
	@Override
	protected void start()
	{
		ShadowLog.stream = System.out;
		super.start();
	}

	@Test
	public void run()
	{
		frames(600);
	}
}
