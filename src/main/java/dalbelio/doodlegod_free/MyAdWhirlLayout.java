/*
 * Ad banner layout that rewards touches: each finger release inside it adds one extra hint and
 * shows a message, then passes the event to the superclass so the ad still gets it.
 */
package dalbelio.doodlegod_free;

import android.app.Activity;
import android.view.MotionEvent;

import com.adwhirl.AdWhirlLayout;

import org.forcas.engine.util.Debug;

public class MyAdWhirlLayout extends AdWhirlLayout{

	public MyAdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context, keyAdWhirl);
	}
	 @Override
     public boolean onInterceptTouchEvent(MotionEvent event) {
	    	Debug.i("click to baner");
	    	
	    	if(event.getAction() == MotionEvent.ACTION_UP){
		    	MyGame game = MyGame.getInstance();
				game.m_toolbar.AddExtraHints(1);
				game.m_mainMenu.ShowDlg("You gained 1 extra hint.");
	    	}
            return super.onInterceptTouchEvent(event);
    }

}
