/*
 * Plays a two-stage cutscene from mTeaserPrincessText, then saves config, reinitialises reactions,
 * unloads images and switches to LAYOUT_GROUPS. It creates no element, sets no episode and starts
 * no music. Its eight animations are built once with the object, and load and unload only attach
 * and release their images, so replays reuse the same objects. draw changes several of them every
 * frame whether or not they are listed, and the skip label is always shown.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.TeaserAnim;

public class LayoutTeaserPrincess extends LayoutTeaserBase {

	/**
	 * Static phase for the arm swing, shared by instances and never reset by setup.
	 */
	static float angle = 0;
	TeaserAnim	anim4p_abduction_bkg = new TeaserAnim( 1, 66);
	TeaserAnim	anim4p_abduction_dragon = new TeaserAnim( 12,32);	
	TeaserAnim	anim4p_abduction_crown = new TeaserAnim( 83,177);
	TeaserAnim	anim4p_abduction_king = new TeaserAnim( 101,176);
	TeaserAnim	anim4p_band_bkg = new TeaserAnim( 	11,	40);
	TeaserAnim	anim4p_band_arm = new TeaserAnim( 	102,45);		
	TeaserAnim	anim4p_band_fire = new TeaserAnim( 	109,181);
	TeaserAnim	anim4p_band_hoop = new TeaserAnim( 	219,350);			

	MyGame m_game;
	
	
	public String getTitle(){
		return "Save the Princess:";
	}
	public int getLayout() {
		return Layout.LAYOUT_TEASER_PRINCESS;
	}

	public LayoutTeaserPrincess(MyGame aGame){
		m_game = aGame;
	}
	
	
	/**
	 * Only images are loaded here, because the TeaserAnim objects already exist as fields. The
	 * shared list is cleared so a previous teaser's animations are not drawn.
	 */
	void load(){
		if(mLoaded)
			return;
		
		
		anim4p_abduction_bkg.Load( "teaser_princess/abduction_bkg.png" );	    
	    anim4p_abduction_dragon.Load( "teaser_princess/abduction_dragon.png" );
	    anim4p_abduction_crown.Load( "teaser_princess/abduction_crown.png" );
	    anim4p_abduction_king.Load( "teaser_princess/abduction_king.png" );
	    
	    anim4p_band_bkg.Load( "teaser_princess/band_bkg.png" );	    
	    anim4p_band_arm.Load( "teaser_princess/band_arm.png" );	
	    
	    anim4p_band_fire.Load( "teaser_princess/band_fire_01.png" ,
				"teaser_princess/band_fire_02.png" ,
				"teaser_princess/band_fire_03.png" );

	    anim4p_band_hoop.Load( "teaser_princess/band_hoop_01.png" ,
				"teaser_princess/band_hoop_02.png" ,
				"teaser_princess/band_hoop_03.png" );		    
		    
		    
        m_game.layoutTeaser.teaser_anims.clear();
	    
		mLoaded = true;
		
	}
	
	void unload(){
		anim4p_abduction_bkg.Unload();
	    anim4p_abduction_dragon.Unload();	
	    anim4p_abduction_crown.Unload();
	    anim4p_abduction_king.Unload();

	    anim4p_band_bkg.Unload();	    
	    anim4p_band_arm.Unload();	    
	    anim4p_band_fire.Unload();
	    anim4p_band_hoop.Unload();		    	    
	    
	    mLoaded = false;		
	}
	


	
	public  void setup(int aLayout){

		if(!mLoaded){
			load();
		}

		// Resets the sizes that draw keeps shrinking, plus the crown's dy, so each replay starts
		// from the same state. The crown's sy is set once here and not touched elsewhere.
		anim4p_abduction_dragon.dw = anim4p_abduction_dragon.dh = 0;
		anim4p_abduction_crown.dy = 0;
		anim4p_abduction_king.dw = anim4p_abduction_king.dh = 0;		
		
		anim4p_abduction_crown.sy = 0.1f;
		
		mStage = 0;		
		NextStage( mStage );
		
	}	

	
	public void draw(GL10 aGl) { 
		
		// Sizes shrink per draw call, not per elapsed time: the dragon by 0.1 and the king by
		// 0.05, so after 100 draws the dragon's dw is -10 and the king's is -5. This runs in every
		// stage, even when these animations are not listed.
		anim4p_abduction_dragon.dw -=0.1f;
		anim4p_abduction_dragon.dh -=0.1f;
		anim4p_abduction_king.dw -=0.05f;
		anim4p_abduction_king.dh -=0.05f;
		
		// centerx and centery are set to 111 and 99 each frame. rot follows 5*sin(angle), staying
		// between -5 and +5 as angle grows 0.05 per draw.
		anim4p_band_arm.centerx = 111;
		anim4p_band_arm.centery = 99;
		angle +=0.05f;
		anim4p_band_arm.rot = (float)( 5*Math.sin(angle) );
		
        for(int i=0;i<m_game.layoutTeaser.teaser_anims.size();i++){
        	m_game.layoutTeaser.teaser_anims.elementAt(i).Draw(aGl);
        }
                
        
        m_game.m_quotes.DrawQuoteCentered(aGl, mQuote, mQuoteTime, m_game.SCR_H-10);
        
        if(mQuoteTime <= 1){        
            int lAlpha = (int) (mQuoteTime*255f / 1f );
            m_game.m_imageBlank.setColor( 255f, 255f, 255f, 255-lAlpha);
            m_game.m_imageBlank.onDraw(aGl, 0, 0,  m_game.SCR_W, m_game.SCR_H); 
            
        }
        
        
    	// Unlike the episode teasers, the label has no condition, matching click, which accepts
    	// the band at any time after the fade.
    	m_game.fontAuthor.setColor(255, 255, 255,  255);	
    	float w = m_game.fontAuthor.stringWidth("(skip)");
    	m_game.fontAuthor.drawString( aGl, "(skip)", m_game.SCR_W/2 - w/2, m_game.SCR_H-70 );    		    
        
    
	}

	public void update() {
        for(int i=0;i<m_game.layoutTeaser.teaser_anims.size();i++){
        	m_game.layoutTeaser.teaser_anims.elementAt(i).Update();
        }
		mQuoteTime += 0.016666668f;
		// Stage 0 lasts 9 seconds and stage 1 the default 5. After stage 1, ++mStage yields 2 and
		// ends the cutscene.
		float lTimeout = 5;
	    if(mStage == 0)
	    	lTimeout = 9;

	    
		float delta =  (System.currentTimeMillis() - mStartTime) / 1000.0f; 
		if ( delta  > lTimeout
				) {
			NextStage( ++mStage );
		}
		
	}	

	
	/**
	 * A skip tap advances one stage rather than jumping to the end: from stage 0 it shows stage 1,
	 * and from stage 1 it reaches 2 and leaves.
	 */
	public boolean click(int aX, int aY) {
		if (mQuoteTime < 1 )
			return true;

        	
		if(aY>= m_game.SCR_H-80 && aY<= m_game.SCR_H-50 ){
			NextStage( ++mStage );
			
		}
			

		
		return true;
	}
	
	void NextStage(int aStage){
		mStartTime = System.currentTimeMillis(); 
		// unload runs before ChangeLayout and clears mLoaded, so the next setup reloads the images
		// through load.
		if(aStage >= 2){
			m_game.m_config.SaveConfig();				
			m_game.m_reactions.InitReactions();
		    unload();
		    m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		}else{
			mStage = aStage;
			// mTeaserPrincessText must hold entries 0 and 1.
			mQuote = m_game.m_teaserTexts.mTeaserPrincessText[mStage];
			mQuoteTime = 0;

            // Each stage adds its background first, so the other pieces are drawn after it.
            if(mStage == 0){


            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim4p_abduction_bkg );
            	m_game.layoutTeaser.teaser_anims.add( anim4p_abduction_dragon );
            	m_game.layoutTeaser.teaser_anims.add( anim4p_abduction_crown );
            	m_game.layoutTeaser.teaser_anims.add( anim4p_abduction_king );

            }else if(mStage == 1){
            	m_game.layoutTeaser.teaser_anims.clear();
            	m_game.layoutTeaser.teaser_anims.add( anim4p_band_bkg );
            	m_game.layoutTeaser.teaser_anims.add( anim4p_band_arm );

            	m_game.layoutTeaser.teaser_anims.add( anim4p_band_fire );
            	m_game.layoutTeaser.teaser_anims.add( anim4p_band_hoop );
            }
		}
		
	}

	

}
