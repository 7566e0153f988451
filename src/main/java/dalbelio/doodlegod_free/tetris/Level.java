/*
 * Per-level data; starts incomplete, with nothing to open and difficulty cap 1.0.
 */
package dalbelio.doodlegod_free.tetris;

public class Level {
	boolean mbComplete;
	int mEltsToOpen;
	float mMaxDifficulty;
	String mInfoText;
	String mName;
	
	public Level(){
		mbComplete = false;
		mEltsToOpen = 0;
		mMaxDifficulty = 1.0f;
	}
}
