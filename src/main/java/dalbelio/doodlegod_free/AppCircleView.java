/*
 * Android activity that shows the app_circle_view layout and, on creation, opens the AppCircle
 * catalog from FlurryAgent with the tag "test"; the AppCircle handle is kept in a public field.
 */
package dalbelio.doodlegod_free;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.AppCircle;
import com.flurry.android.FlurryAgent;

public class AppCircleView extends Activity
{
	public AppCircle appCircle;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.app_circle_view);
	    
		appCircle = FlurryAgent.getAppCircle();
	    appCircle.openCatalog(this, "test");
	}
}
