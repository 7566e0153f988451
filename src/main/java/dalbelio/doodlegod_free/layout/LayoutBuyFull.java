/*
 * Shows the screen offering the full game and the free-to-play game: a background and two buttons.
 * draw wobbles both buttons every frame and every 180 frames starts a 60-frame scale pulse on one
 * button, alternating between them; click opens the store page for the button hit and logs the
 * tap. The timing counters are static, so every instance of this screen shares them.
 */
package dalbelio.doodlegod_free.layout;

import com.flurry.android.FlurryAgent;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.GameConfig;
import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.SettingsAnim;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.util.Debug;

public class LayoutBuyFull extends LayoutBase implements GameConfig{
	MyGame m_game;

    /**
     * Counts down from 60 to 0 and sets the size of the pulse.
     */
    static int mAnimateBuyTime = 0;
	/**
	 * An instance field, so each new LayoutBuyFull loads its sprites again in the constructor.
	 */
	boolean mBuyFullInit = false;
	
	Vector<SettingsAnim> anims_buy_full = new Vector<SettingsAnim>();
    SettingsAnim animBkgBuyFull = new SettingsAnim(0,0);
    SettingsAnim animBtnBuyFull = new SettingsAnim(165,325);
    SettingsAnim animBtnBuyF2P = new SettingsAnim(0,325);
    
    /**
     * The phases differ by 1.0 so the two buttons do not wobble in step.
     */
    static float rotPhase1  = 0.0f;
    static float rotPhase2 = 1.0f;

    static int frameCount = 0;
	static int scaleStep = 0;
	static int activeButton = 0;
	
	public int getLayout() { return Layout.LAYOUT_BUY_FULL; }	
	public String getTitle() { return "Get Full Game"; }
	public boolean HasOnlyBackButton() { return true; }
	
	public LayoutBuyFull (MyGame game){
		m_game = game;
		if(!mBuyFullInit)
			InitBuyFull();
	}
	void InitBuyFull() {
		if(mBuyFullInit == false) 
		{
            animBkgBuyFull.Load("interface/bkg_buy_full.png");
            animBtnBuyFull.Load("interface/premium_button.png");
            animBtnBuyF2P.Load("interface/free_button.png");

            anims_buy_full.add(animBkgBuyFull);
            anims_buy_full.add(animBtnBuyFull);
            anims_buy_full.add(animBtnBuyF2P);

            animBtnBuyFull.scl = 0.8f;
            animBtnBuyF2P.scl = 0.8f;

			mBuyFullInit = true;
			Debug.i("BuyFullScr");
		}
	}
    @Override
   	public void draw(GL10 gl) {
    	// Nothing is drawn until InitBuyFull has filled the list.
    	if(anims_buy_full.size()==0)
    		return;
        rotPhase1 += 0.1f;
        rotPhase2 += 0.1f;
        animBtnBuyFull.rot = (float)Math.sin(rotPhase1);
        animBtnBuyF2P.rot =  (float)Math.sin(rotPhase2);

        if(mAnimateBuyTime > 0) mAnimateBuyTime--;

        // every 180 frames pulse the other button for 60 frames
        frameCount++;
        // At frames 180, 360, ... the pulse restarts and moves to the other button; the button
        // left behind keeps whatever scale it last had.
        if(frameCount % 180 == 0){
            mAnimateBuyTime = 60;
            scaleStep = 0;
            activeButton = (activeButton == 0 ) ? 1 : 0;
        }
        if(activeButton == 0) {
            // The amplitude is 0.25 times the fraction of the pulse left, e.g. at the start the
            // scale swings within 0.55..1.05, and when mAnimateBuyTime reaches 0 it settles at
            // 0.8.
            animBtnBuyFull.scl = (float)(0.8f + Math.sin(0.3f*scaleStep)*mAnimateBuyTime/60.0/4.0);
        }else {
            animBtnBuyF2P.scl = (float)(0.8f + Math.sin(0.3f*scaleStep)*mAnimateBuyTime/60.0/4.0);
        }
        scaleStep++;

        // List order sets draw order: background first, then both buttons on top.
        for(int i = 0 ; i < anims_buy_full.size(); i++)
    		anims_buy_full.elementAt(i).Draw(gl);
    }
	@Override
    public boolean click(int x, int y) {
		if(anims_buy_full.size()==0) return false;
        // The full-game button is tested first, so where both buttons overlap it takes the tap.
        if(animBtnBuyFull.Pick(x,y)){
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			Debug.i("BuyFullBtn");
            m_game.openReviewPage("market://details?id=dalbelio.doodlegod");
			FlurryAgent.logEvent("TapBuyFullVersion");
			m_game.m_config.ClickBanner("dga");
		} else if(animBtnBuyF2P.Pick(x,y)){
			m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
			Debug.i("BuyF2PBtn");
            m_game.openReviewPage("market://details?id=com.dalbelio.doodlegod_f2p");
			FlurryAgent.logEvent("TapBuyF2PVersion");
			m_game.m_config.ClickBanner("dg1a");
		}
    	// Returns true even when no button was hit, so this screen takes every click.
    	return true;
    }
}
