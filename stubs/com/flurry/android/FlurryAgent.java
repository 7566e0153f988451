// Stand-in for the Flurry analytics SDK (an outside service, not rebuilt): events go to the log.
package com.flurry.android;

import java.util.Map;

import android.util.Log;

public class FlurryAgent
{
	static AppCircle s_appCircle = new AppCircle();

	public static void logEvent(String event)
	{
		Log.i("Flurry", event);
	}

	public static void onEvent(String event, Map<String, String> params)
	{
		Log.i("Flurry", event + " " + params);
	}

	public static AppCircle getAppCircle()
	{
		return s_appCircle;
	}
}
