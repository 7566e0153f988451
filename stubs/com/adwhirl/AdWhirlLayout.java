// Stand-in for the AdWhirl ad banner (an outside ad service, not rebuilt): a plain, empty ViewGroup.
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout
{
	public AdWhirlLayout(Activity context, String keyAdWhirl)
	{
		super(context);
	}
}
