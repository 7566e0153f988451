/*
 * Plays the episode-four intro as five timed stages. Each stage sets a quote from mTeaser4Text and
 * the contents of the shared teaser_anims list. update ticks the listed animations and advances
 * after a per-stage number of seconds. draw pulses the glow, renders the list, shows the god only
 * in stages 0 and 1, and overlays the quote and a white fade-in, plus a skip label when
 * mHasSavePrincess is set. Reaching stage 5 creates Magic, records episode 4, saves config and
 * unloads the images.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.TeaserAnim;
import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.utils.Constants;

public class LayoutTeaser4 extends LayoutTeaserBase {

	/**
	 * Static, so every instance shares the glow phase, and it carries over between runs instead of
	 * restarting in setup.
	 */
	static float angle = 0;
	TeaserAnim	anim4_present_magic;
	TeaserAnim	anim4_present_glow;
	TeaserAnim anim4_naughtiness;
	TeaserAnim anim4_evil;	
	TeaserAnim anim4_fight;
	MyGame m_game;

	
	public LayoutTeaser4(MyGame aGame){
		m_game = aGame;
	}

	
	public String getTitle(){
		return "Episode Four:";
	}
	public int getLayout() {
		return Layout.LAYOUT_TEASER4;
	}
	
	/**
	 * Returns early once loaded. Clearing the shared list removes animations left by whichever
	 * teaser ran before.
	 */
	void load(){
		if(mLoaded)
			return;
		
	    anim4_present_magic = new TeaserAnim(	2,	97);	
	    anim4_present_glow = new TeaserAnim(	0,	145);
	    anim4_naughtiness = new TeaserAnim(14,47);
	    anim4_evil = new TeaserAnim(0,16);
	    anim4_fight = new TeaserAnim(13,26);
	    
	    anim4_present_magic.Load( "teaser4/present_magic.png" );
	    anim4_present_glow.Load( "teaser4/present_glow.png" );
	    anim4_naughtiness.Load( "teaser4/naughtiness.png" );
	    anim4_evil.Load( "teaser4/evil.png" );	    
	    anim4_fight.Load( "teaser4/fight.png" );
	    
	    
        m_game.layoutTeaser.teaser_anims.clear();
	    
		mLoaded = true;
		
	}
	
	void unload(){
	    anim4_present_magic.Unload();
	    anim4_present_glow.Unload();
	    anim4_naughtiness.Unload();
	    anim4_evil.Unload();	 
	    anim4_fight.Unload();
	    mLoaded = false;		
	}
	

	
	public  void setup(int aLayout){

		if(!mLoaded){
			load();
		}
		
		mStage = 0;		
		NextStage( mStage );
		
		m_game.m_soundEng.StartMusic(Constants.MUSIC_EP4);
		
	}	

	
	public void draw(GL10 aGl) { 
		
	    // angle grows 0.03 per draw, and dw and dh both follow 10*sin(angle), so the glow swings
	    // between -10 and +10. A full cycle takes about 2π/0.03 ≈ 209 draws.
	    angle = angle + 0.03f;
	    anim4_present_glow.dw = anim4_present_glow.dh = (float)( 10*Math.sin(angle) );
	    
        for(int i=0;i<m_game.layoutTeaser.teaser_anims.size();i++){
        	m_game.layoutTeaser.teaser_anims.elementAt(i).Draw(aGl);
        }	
        
        if( mStage == 0 || mStage == 1){
        	m_game.DrawGod(aGl);
        }

        m_game.m_quotes.DrawQuoteCentered(aGl, mQuote, mQuoteTime, m_game.SCR_H-10);
        
        // Opaque white at quote time 0, fully clear by 1; past 1 the overlay is skipped.
        if(mQuoteTime <= 1){        
            int lAlpha = (int) (mQuoteTime*255f / 1f );
            m_game.m_imageBlank.setColor( 255f, 255f, 255f, 255-lAlpha);
            m_game.m_imageBlank.onDraw(aGl, 0, 0,  m_game.SCR_W, m_game.SCR_H); 
        }
        // The label and the click band both depend on mHasSavePrincess, so they appear together.
        if(	m_game.mHasSavePrincess){
        	m_game.fontAuthor.setColor(255, 255, 255,  255);	
        	float w = m_game.fontAuthor.stringWidth("(skip)");
        	m_game.fontAuthor.drawString( aGl, "(skip)", m_game.SCR_W/2 - w/2, m_game.SCR_H-70 );        	
        }	 
    
	}

	public void update() {
        for(int i=0;i<m_game.layoutTeaser.teaser_anims.size();i++){
        	m_game.layoutTeaser.teaser_anims.elementAt(i).Update();
        }

		mQuoteTime += 0.016666668f;
		// Stage durations in seconds are 5, 6, 6, 10 and 6 for stages 0 to 4, 33 in all. After
		// stage 4, ++mStage is 5 and finishes the teaser.
		float lTimeout = 5;
		if(mStage == 1)
			lTimeout = 6;		
		else if(mStage == 2)
			lTimeout = 6;		
		else if(mStage == 3)
			lTimeout = 10;	
		else if(mStage == 4)
			lTimeout = 6;		
		
		float delta =  (System.currentTimeMillis() - mStartTime) / 1000.0f; 
		if ( delta  > lTimeout
				) {
			NextStage( ++mStage );
		}
		
	}
	
	
	/**
	 * A skip tap jumps straight to stage 5, the finishing branch. It needs quote time of at least
	 * 1 and a tap between SCR_H-80 and SCR_H-50.
	 */
	public boolean click(int aX, int aY) {
		if (mQuoteTime < 1 )
			return true;
		
		if(	m_game.mHasSavePrincess ){
			if(aY>= m_game.SCR_H-80 && aY<= m_game.SCR_H-50 ){
				NextStage( 5);
			}
		}	         	
		return true;
	}
	
	/**
	 * aStage of 5 or more finishes; lower values need mTeaser4Text entries 0 to 4.
	 */
	void NextStage(int aStage){
		mStartTime = System.currentTimeMillis(); 
		if(aStage>=5){
			ReactionData r = new ReactionData();
			r.r1 = "Magic";
			r.special = true;
			m_game.CreateElements(r, 0, 0);
			int lEpisode = m_game.mEpisode;
			m_game.mEpisode = 4;
			// Keeps the larger of 4 and the stored maximum, so replaying never lowers progress.
			m_game.mMaxEpisode = Math.max(m_game.mEpisode , m_game.mMaxEpisode);				
			m_game.m_config.SaveConfig();				

			m_game.m_reactions.InitReactions();

		    unload();
		    m_game.reloadElementsSpr();			
			
			m_game.m_soundEng.StartMusic(Constants.MUSIC_MAIN);
			
		}else{
			mStage = aStage;
			mQuote = m_game.m_teaserTexts.mTeaser4Text[mStage];
			mQuoteTime = 0;

            // Stages 0 and 1 show the same glow-then-magic pair and differ only in the quote.
            if(mStage == 0 || mStage == 1){
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim4_present_glow );
            	m_game.layoutTeaser.teaser_anims.add( anim4_present_magic );

            }else if(mStage == 2 ){
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim4_naughtiness );

            }else if(mStage == 3 ){
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim4_evil );
            	
            }else if(mStage == 4 ){
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim4_fight );               
            }
		}
		
	}

}
