// Stand-in for the engine's debug log: messages go to android.util.Log; cheats stay off.
package org.forcas.engine.util;

import android.util.Log;

public class Debug
{
	public static boolean debugEnable = false;

	public static void i(String msg)
	{
		Log.i("Game", msg);
	}

	public static void e(String msg)
	{
		Log.e("Game", msg);
	}
}
