// Stand-in for Flurry's AppCircle catalogue (an outside ad service, not rebuilt): opening the
// catalogue is logged and shows nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class AppCircle
{
	public void openCatalog(Context context, String hook)
	{
		Log.i("Flurry", "AppCircle catalog " + hook);
	}
}
