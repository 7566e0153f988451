/*
 * Plays the episode-three intro as six timed stages. Each stage picks a quote from mTeaser3Text
 * and rebuilds the shared teaser_anims list on m_game.layoutTeaser. setup loads images if needed
 * and starts stage 0. update ticks the listed animations and advances when the stage's wall-clock
 * timeout passes. draw renders the list, the god, the quote, a white fade-in and an optional skip
 * label. Reaching stage 6, by timeout or skip tap, creates the Commandments element, records
 * episode 3, saves config and releases the images.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.TeaserAnim;
import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.utils.Constants;

public class LayoutTeaser3 extends LayoutTeaserBase {


	/**
	 * Created in load and released in unload; they appear on screen only while NextStage has put
	 * them in the shared teaser_anims list.
	 */
	TeaserAnim	anim3_hands;
	TeaserAnim	anim3_magic;
	TeaserAnim	anim3_oops;
	TeaserAnim	anim3_techno;
	TeaserAnim	anim3_zigzag_magic;
	TeaserAnim	anim3_zigzag_techno;
	TeaserAnim	anim3_dragon;
	TeaserAnim	anim3_zigzag;    	

	MyGame m_game;

	public String getTitle(){
		return "Episode Three:";
	}
	
	public LayoutTeaser3(MyGame aGame){
		m_game = aGame;
	}
	
	public int getLayout() {
		return Layout.LAYOUT_TEASER3;
	}


	/**
	 * The mLoaded guard makes repeat calls return early, so setup can call this on every replay
	 * without reloading images. Clearing the shared list drops animations left by a previous
	 * teaser, because draw and update iterate that list rather than these fields.
	 */
	void load(){
		if(mLoaded)
			return;
		
	    anim3_hands = new TeaserAnim(	77,		116);	
	    anim3_magic = new TeaserAnim(	146,	228);	
	    anim3_oops = new TeaserAnim(	207,	179);	
	    anim3_techno = new TeaserAnim(	0,		129);		  	    
	    
	    anim3_zigzag_magic = new TeaserAnim(	130,	326);	
	    anim3_zigzag_techno = new TeaserAnim(	130,	326);	
	    anim3_dragon = new TeaserAnim(	178,	214);	
	    anim3_zigzag = new TeaserAnim(	130,	326);	

	    
	    anim3_hands.Load( "teaser3/hands.png" );
	    anim3_magic.Load( "teaser3/magic.png" );
	    anim3_oops.Load( "teaser3/oops.png" );
	    anim3_techno.Load( "teaser3/techno.png" );
	    
	    anim3_zigzag_magic.Load( "teaser3/zigzag_magic.png" );
	    anim3_zigzag_techno.Load( "teaser3/zigzag_techno.png" );
	    
	    // The dragon and the zigzag each get three frame images; the other six animations use one
	    // image each.
	    anim3_dragon.Load("teaser3/anim_dragon/dragonanim_01.png",
				"teaser3/anim_dragon/dragonanim_02.png",
				"teaser3/anim_dragon/dragonanim_03.png"
				);
	    
	    anim3_zigzag.Load("teaser3/anim_zigzag/zigzag_01.png",
				"teaser3/anim_zigzag/zigzag_02.png",
				"teaser3/anim_zigzag/zigzag_03.png"
				);
	    
	    
	    // Only the zigzag gets its own mDefTimeout; the rest keep TeaserAnim's default.
	    anim3_zigzag.mDefTimeout = 35;
        m_game.layoutTeaser.teaser_anims.clear();
	    
		mLoaded = true;
		
	}
	
	/**
	 * Must follow load, since it calls Unload on objects load creates; clearing mLoaded makes the
	 * next setup load them again.
	 */
	void unload(){
	    anim3_hands.Unload();
	    anim3_magic.Unload();
	    anim3_oops.Unload();
	    anim3_techno.Unload();
	    
	    anim3_zigzag_magic.Unload();
	    anim3_zigzag_techno.Unload();
	    anim3_dragon.Unload();
	    anim3_zigzag.Unload();
	    mLoaded = false;		
	}
	

	
	public  void setup(int aLayout){

		if(!mLoaded){
			load();
		}
		
	    // NextStage sets these to 1/6 in stages 2 and 5; zeroing them here makes a replay start
	    // from the same values as the first run.
	    anim3_zigzag_magic.sx = 0;
        anim3_magic.sx = 0;
	    anim3_hands.sy = 0;
	    
		mStage = 0;		
		NextStage( mStage );
		m_game.m_soundEng.StartMusic( Constants.MUSIC_EP3);
	}	

	
	public void draw(GL10 aGl) { 
        for(int i=0;i<m_game.layoutTeaser.teaser_anims.size();i++){
        	m_game.layoutTeaser.teaser_anims.elementAt(i).Draw(aGl);
        }		
        
        m_game.DrawGod(aGl);


        m_game.m_quotes.DrawQuoteCentered(aGl, mQuote, mQuoteTime, m_game.SCR_H-10);
        
        // The white overlay fades over the first unit of quote time: alpha = 255 - mQuoteTime*255,
        // so it is opaque at 0 and 255-127 = 128 at 0.5.
        if(mQuoteTime <= 1){        
            int lAlpha = (int) (mQuoteTime*255f / 1f );
            m_game.m_imageBlank.setColor( 255f, 255f, 255f, 255-lAlpha);
            m_game.m_imageBlank.onDraw(aGl, 0, 0,  m_game.SCR_W, m_game.SCR_H); 
        }
        // The label at SCR_H-70 lies inside the SCR_H-80 to SCR_H-50 band that click accepts.
        if(	m_game.layoutTeaser.CanSkipTeaser()){
        	
        	m_game.fontAuthor.setColor(255, 255, 255,  255);	
        	float w = m_game.fontAuthor.stringWidth("(skip)");
        	m_game.fontAuthor.drawString( aGl, "(skip)", m_game.SCR_W/2 - w/2, m_game.SCR_H-70 );
        	
        }	 		
    
	}

	public void update() {
        for(int i=0;i<m_game.layoutTeaser.teaser_anims.size();i++){
        	m_game.layoutTeaser.teaser_anims.elementAt(i).Update();
        }

		// Quote time grows by one sixtieth per update call, so the fade and the click lock last 60
		// calls; the stage switch instead uses real elapsed milliseconds.
		mQuoteTime += 0.016666668f;
		// Stage durations in seconds are 6, 6, 5, 5, 3 and 8 for stages 0 to 5, 33 in all. When
		// stage 5 expires, ++mStage gives 6 and the teaser ends.
		float lTimeout = 5;
	    if(mStage == 0)
	    	lTimeout = 6;
	    if(mStage == 1)
	    	lTimeout = 6;	    
	    if(mStage == 4)
	    	lTimeout = 3;
	    if(mStage == 5)
	    	lTimeout = 8;	    
	    
		float delta =  (System.currentTimeMillis() - mStartTime) / 1000.0f; 
		if ( delta  > lTimeout) {
			NextStage( ++mStage );
		}
		
	}

	
	/**
	 * Every tap is consumed (returns true). Before quote time reaches 1, nothing else happens.
	 * After that, only a tap in the skip band, while skipping is allowed, jumps to stage 6.
	 */
	public boolean click(int aX, int aY) {
		if (mQuoteTime < 1 )
			return true;
		
		if(	m_game.layoutTeaser.CanSkipTeaser()){
			if(aY>= m_game.SCR_H-80 && aY<= m_game.SCR_H-50 ){
				NextStage(6);
			}
		}	         	
		return true;
	}
	
	/**
	 * mStartTime is reset first so the new stage's timeout counts from now. Any aStage of 6 or
	 * more takes the finishing branch, so mTeaser3Text needs entries 0 to 5.
	 */
	void NextStage(int aStage){
		mStartTime = System.currentTimeMillis(); 
		if(aStage>=6){
			ReactionData r = new ReactionData();
			r.r1 = "Commandments";
			r.special = true;
			// Builds a special reaction whose r1 is Commandments and passes it to CreateElements
			// with arguments 0, 0.
			m_game.CreateElements(r, 0, 0);
			int lEpisode = m_game.mEpisode;
			m_game.mEpisode = 3;
			// mMaxEpisode only grows, so a player already past episode 3 keeps the higher value
			// before it is saved.
			m_game.mMaxEpisode = Math.max(m_game.mEpisode , m_game.mMaxEpisode);				
			m_game.m_config.SaveConfig();				

			
			m_game.m_reactions.InitReactions();
		    // Unloading here clears mLoaded, so a later setup reloads the teaser images through
		    // load.
		    unload();
		    m_game.reloadElementsSpr();			

			m_game.m_soundEng.StartMusic(Constants.MUSIC_MAIN);

			
		}else{
			mStage = aStage;
			mQuote = m_game.m_teaserTexts.mTeaser3Text[mStage];
			mQuoteTime = 0;

            if(mStage == 0){
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim3_magic );
            	m_game.layoutTeaser.teaser_anims.add( anim3_techno );
            	m_game.layoutTeaser.teaser_anims.add( anim3_dragon );
            }else if(mStage == 1 ){

            	// Stage 1 appends without clearing, so the zigzag is drawn after the three stage-0
            	// animations.
            	m_game.layoutTeaser.teaser_anims.add( anim3_zigzag );
            }else if(mStage == 2 ){
                anim3_zigzag_magic.sx = 1/6f;
                anim3_magic.sx = 1/6f;         

                        
            	// Stage 2 rebuilds the list with five entries, the two zigzag overlays last.
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim3_magic );
            	m_game.layoutTeaser.teaser_anims.add( anim3_techno );
            	m_game.layoutTeaser.teaser_anims.add( anim3_dragon );            	
            	m_game.layoutTeaser.teaser_anims.add( anim3_zigzag_magic );
            	m_game.layoutTeaser.teaser_anims.add( anim3_zigzag_techno );
            }else if(mStage == 3 ){
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim3_techno );               	
            	m_game.layoutTeaser.teaser_anims.add( anim3_zigzag_techno );
            	m_game.layoutTeaser.teaser_anims.add( anim3_dragon );
            	m_game.layoutTeaser.teaser_anims.add( anim3_oops );
            }else if(mStage == 4 ){
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim3_techno );               	
            	m_game.layoutTeaser.teaser_anims.add( anim3_zigzag_techno );
            }else if(mStage == 5 ){
                // hands.sy changes only here; setup puts it back to 0.
                anim3_hands.sy = 1/6f;
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim3_hands );
            }
			
			
			
			if(m_game.layout == Layout.LAYOUT_TEASER){
			}

		}
		
	}

	

}
