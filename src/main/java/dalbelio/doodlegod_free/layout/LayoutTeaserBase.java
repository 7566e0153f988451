/*
 * Holds the state every teaser layout shares: stage index, loaded flag, current quote, quote fade
 * time and stage start milliseconds. Teasers show no toolbar.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.gamemodel.QuoteData;

public class LayoutTeaserBase extends LayoutBase {
	
	int		mStage;
	boolean mLoaded = false;	
	QuoteData mQuote;
	float 	mQuoteTime;
	long 	mStartTime ;
	
	LayoutTeaserBase(){
		
	}

	public boolean HasToolbar(){
		return false;
	}	
	
	public void draw(GL10 aGl) {}

	
}
