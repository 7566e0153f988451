/*
 * Shows one full-screen wallpaper picker image with four tap regions. A hit plays a click sound
 * and asks the MyGame singleton to save one wallpaper index. setup creates the sprite only while
 * mLoaded is false, and DeActivate clears that flag. As a result, each new visit creates the
 * sprite again through the engine.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.ofRectangle;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.sprite.Sprite;

public class LayoutWallpapers extends LayoutBase {

	boolean mLoaded;
	Sprite imageWallpapersScr;
	
	/**
	 * Indices follow click's test order: r1_small gives 0, r2_small gives 1, r1_big gives 2 and
	 * r2_big gives 3. The first match wins.
	 */
	ofRectangle r1_small = new ofRectangle(158, 46, 131, 57);
	ofRectangle r1_big = new ofRectangle(156, 117, 132, 60);
	ofRectangle r2_small = new ofRectangle(159, 205, 130, 58);
	ofRectangle r2_big = new ofRectangle(157, 277, 130, 57);

	public int getLayout() { return Layout.LAYOUT_WALLPAPERS; }

	@Override
	public boolean HasOnlyBackButton(){return true;}

	@Override
    public boolean HasThanksButton(){return true;}

    @Override
    public String getTitle() {
        return "Wallpapers:";
    }

	@Override
	public void setup(int aLayout) {
		if (!mLoaded) load();
	}

	@Override
	public void DeActivate() {
		unload();
	}
	
	void load() {
		// Reached through the singleton, since this layout keeps no game reference.
		imageWallpapersScr = MyGame.getInstance().getEngine().createSprite("fanclub/wallpapers_screen_01.png");
		mLoaded = true;
	}
	
	void unload() {
		// Only the flag is reset, which is what makes the next setup call load again.
		mLoaded = false;
	}

	public void draw(GL10 gl) {
		// Assumes setup has run, so that imageWallpapersScr is set.
		imageWallpapersScr.onDraw(gl, 0.0f, 0.0f);
	}

	@Override
	public boolean click(int x, int y) {
		if (r1_small.pick(x, y)) {
			MyGame.getInstance().m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			MyGame.getInstance().saveWallpaper(0);
		} else if (r2_small.pick(x, y)) {
			MyGame.getInstance().m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			MyGame.getInstance().saveWallpaper(1);
		} else if (r1_big.pick(x, y)) {
			MyGame.getInstance().m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			MyGame.getInstance().saveWallpaper(2);
		} else if (r2_big.pick(x, y)) {
			MyGame.getInstance().m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			MyGame.getInstance().saveWallpaper(3);
		}
		// Always reports the tap as handled, whether or not a region was hit.
		return true;
	}

}
