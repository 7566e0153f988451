/*
 * Owns the bottom toolbar: the buttons, the hint countdown and the tap handling that switches
 * layouts. initToolbar loads sprites and fills mButtons; UpdateToolbar ticks the hint timer and
 * fades tap highlights; DrawToolbar and ClickToolbar pick which buttons are visible and clickable
 * from the current layout, quest and progress, and use the same rules so only drawn buttons
 * respond. Hint3Button reads mHintTimeout and calls InitHint, and StartDragToolbar gives the hint
 * pop-up the first look at a press.
 */
package dalbelio.doodlegod_free.toolbar;

import android.graphics.Typeface;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.layout.Layout;
import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.sprite.Sprite;

public class Toolbar implements Constants 
{
	/**
	 * Button ids, matched by the switch in ClickToolbar; they are not screen slots.
	 */
	static final int BUTTON_BACK = 0;
	static final int BUTTON_HEART = 13;
	static final int BUTTON_HELP = 6;
	static final int BUTTON_HINT = 1;
	static final int BUTTON_HINT3 = 2;
	static final int BUTTON_LOG = 5;
	static final int BUTTON_MAP = 7;
	static final int BUTTON_MINIGAMES = 12;
	static final int BUTTON_NEWS = 11;
	static final int BUTTON_OFFERS = 3;
	static final int BUTTON_PRESENTS = 8;
	static final int BUTTON_RESET = 4;
	static final int BUTTON_SCALES = 9;
	static final int BUTTON_THANKS = 10;
	static final int HINT2_TIMEOUT = 3600;
	static final int HINT2_TIMEOUT_SEC = 120;
	/**
	 * In 1/60 s ticks, so 3600 is 60 seconds.
	 */
	static final int HINT_TIMEOUT = 3600;
	static final int HINT_TIMEOUT_SEC = 60;
	static final int NUM_BUTTONS = 5;
	/**
	 * Seconds a tapped button shows the tap image; ToolbarButton.Update removes 1/60 per call, so
	 * about six calls.
	 */
	static final float TAP_TIMEOUT = 0.1f;
	/**
	 * Ticks left before a hint is ready; 0 means ready, and UpdateToolbar keeps it within 0 to
	 * HINT_TIMEOUT.
	 */
	public int mHintTimeout = HINT_TIMEOUT;
	public int mHintNum, mErrorsNum;

	/**
	 * Static, so shared by all instances; 0 means no reference time yet.
	 */
	static long mTimeLastHintUpdate = 0;
	static long lastTime = System.currentTimeMillis();
	
    /**
     * Drawn and clicked in order; the back button must stay at index 0 because back-only layouts
     * test only that entry.
     */
    Vector<ToolbarButton> mButtons = new Vector<ToolbarButton>();
    
    Sprite imageTap;
    
    /**
     * The second argument is the slot; buttons that share a slot are never drawn together by
     * DrawToolbar.
     */
    public BackButton btnBack = new BackButton(BUTTON_BACK, 0);
    HintButton btnHint = new HintButton(BUTTON_HINT, 1);
    Hint3Button btnHint3 = new Hint3Button(BUTTON_HINT3, 1);
    LogButton btnLog = new LogButton(BUTTON_LOG, 3);
    
    ExtraHintButton btnOffers = new ExtraHintButton(BUTTON_OFFERS, 2);
    ToolbarButton btnReset = new ToolbarButton(BUTTON_RESET, 2);
    ToolbarButton btnHelp = new ToolbarButton(BUTTON_HELP, 4);
    
    ToolbarButton btnMap = new ToolbarButton(BUTTON_MAP, 4);
    ToolbarButton btnPresents = new ToolbarButton(BUTTON_PRESENTS, 4);
    ToolbarButton btnScales = new ToolbarButton(BUTTON_SCALES, 4);
    
    ToolbarButton btnMinigames = new ToolbarButton(BUTTON_MINIGAMES, 2);
    
    ToolbarButton btnNews = new ToolbarButton(BUTTON_NEWS, 1);
    ToolbarButton btnThanks = new ToolbarButton(BUTTON_THANKS, 4);
    ToolbarButton btnCredits = new ToolbarButton(BUTTON_HEART, 4);

    //Reaction bar
    float mFacebookTime = 0;
    ReactionData mReactionToolbar;
    
    MyGame m_game=null;

	public Toolbar( MyGame mygame)
    {
		m_game = mygame;
    }
	
	/**
	 * Must run before any Draw or Click, since the sprites and button sizes come from here.
	 */
	public void initToolbar()
	{
		Typeface.createFromAsset(m_game.getEngine().getContext().getAssets(), "fonts/small.ttf");
		
		imageTap = m_game.getEngine().createSprite("interface/tap.png");
		
		btnBack.Load2("toolbar/back.png", "toolbar/menu.png");
        btnHint3.Load2("toolbar/hint_03.png", "toolbar/hint_03_glow.png");
        btnOffers.Load("toolbar/extra_hints.png");
        btnReset.Load("toolbar/reset.png");
        btnLog.Load("toolbar/log.png");

        btnHelp.Load("toolbar/help.png");
        btnMap.Load("toolbar/map.png");
        btnPresents.Load("toolbar/present.png");
        btnScales.Load("toolbar/percent.png");
        btnNews.Load("toolbar/news.png");
        btnMinigames.Load("toolbar/extras.png");
        btnThanks.Load("toolbar/thanks.png");
        btnCredits.Load("toolbar/credits.png");
       	        
        // Only these three are always handled through mButtons; the rest are drawn and clicked one
        // by one.
        mButtons.add(btnBack);
        mButtons.add(btnHint3);
        mButtons.add(btnLog);
    }
	
    public void UpdateToolbar()
    {
        if(mHintTimeout!=0)
        {
            // Count down in 1/60 s ticks from real elapsed time
            long systime = System.currentTimeMillis();
	        if(mTimeLastHintUpdate>0)
	        {
	            // Example: 250 ms gives 60*250/1000 = 15 ticks. Under about 17 ms gives 0. The
	            // reference time moves on only by the ticks counted, so the rest carries over to the
	            // next call.
	            long diff = 60 * (systime-mTimeLastHintUpdate)/1000;
	            mHintTimeout -= diff;
	            
	        	mTimeLastHintUpdate += diff * 1000 / 60;
            }
	        else
	        {
	    		mHintTimeout--;
	            mTimeLastHintUpdate = systime;   			
	        }
	        
            // Because the timer is clamped to 0 below, later calls skip this block, so the
            // recharge sound plays once per countdown.
            if(mHintTimeout<=0)
            {
            	if(m_game.layout==Layout.LAYOUT_GROUPS|| m_game.layout==Layout.LAYOUT_LEFT ||m_game.layout==Layout.LAYOUT_RIGHT ||
            			m_game.layout==Layout.LAYOUT_BOTH) //Маленькое напоминание
            	{
            		m_game.m_soundEng.PlaySnd(SOUND_HINT_RECHARGED);
            	}
            }
            if(mHintTimeout<0) mHintTimeout = 0;
            if(mHintTimeout > HINT_TIMEOUT) mHintTimeout = HINT_TIMEOUT;
        }

    	// All buttons update whether shown or not, so tap highlights keep fading.
    	for(int i=0;i<mButtons.size(); i++) mButtons.elementAt(i).Update();
    	
        btnMap.Update();
        btnPresents.Update();
        btnScales.Update();
        btnHelp.Update();
        btnThanks.Update();
        btnNews.Update();
        btnMinigames.Update();
        btnOffers.Update();
        btnReset.Update();
        
        // Grows by 0.1 per call up to 1, so it is full after ten calls; SwitchToolbarForReaction
        // resets it.
        if(m_game.layout==Layout.LAYOUT_REACTION) {
        	mFacebookTime+=TAP_TIMEOUT;
        	mFacebookTime = m_game.ofClamp(mFacebookTime, 0, 1);
        }
    }
    
	public void DrawToolbar(GL10 gl)
    {
    	if(!m_game.mCurrentLayout.HasToolbar()) return;
        {
        	if(m_game.mCurrentLayout.HasThanksButton())
        	{
        		btnThanks.Draw(gl);
        	}
        	if(m_game.mCurrentLayout.HasCreditsButton())
        	{
        		btnCredits.Draw(gl);
        	}
        	// Back-only layouts show just the back button; others show the mButtons set plus one
        	// of reset or offers and one slot-4 button chosen by quest.
        	if(m_game.mCurrentLayout.HasOnlyBackButton())
        	{
        		btnBack.Draw(gl);
        	}
        	else
        	{
	        	int mCount = mButtons.size();
	        	for(int i=0;i<mCount; i++)
	        	{
	        		mButtons.elementAt(i).Draw(gl);
	        	}
	    		if(isAllElementsFound())
        		{
	        		btnReset.Draw(gl);
        		}
	    		else
    			{
        			btnOffers.Draw(gl);
    			}
	    		
	    		if(m_game.mQuest==1)
	    		{
	    			btnMap.Draw(gl);
	    		}
	    		else
			    if(m_game.mQuest==2)
			    {
			    	btnPresents.Draw(gl);
			    }
			    else
			    if(m_game.mQuest==3)
			    {
			    	btnScales.Draw(gl);
			    }
			    else
			    {
			    	// Quest 0 and any value outside 1 to 3 get the help button.
			    	btnHelp.Draw(gl);
			    }
        	}
        }
    }

	/**
	 * True when the last press was taken by the hint pop-up.
	 */
	static boolean mAdvancedHintDrag = false;
    
    public boolean StartDragToolbar(int x, int y)
    {
    	if(m_game.mCurrentLayout==null) return false;
    	if(!m_game.mCurrentLayout.HasToolbar()) return false;
    	boolean bMain = m_game.mCurrentLayout.HasOnlyBackButton();
    	
    	// Back-only layouts never show the pop-up, so it is not checked there.
    	if(!bMain && btnHint3.ClickAdvanced(x, y))
    	{
    		mAdvancedHintDrag = true;
        	return true;
    	}
    	mAdvancedHintDrag = false;
    	
    	return false;
    }

	/**
	 * Returns true for the thanks, extras and credits buttons and any hit in mButtons; the quest,
	 * help, reset and offers taps further down act but still return false.
	 */
	public boolean ClickToolbar(int x, int y)
    {
        if(!m_game.mCurrentLayout.HasToolbar()) return false;
        
        if(m_game.m_mainMenu.IsDlg()) return false;
        
        if(m_game.layout==Layout.LAYOUT_REACTION) return false;
        
        if(m_game.mCurrentLayout.HasThanksButton() && btnThanks.Click(x, y))
        {
        	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
            m_game.ChangeLayout(Layout.LAYOUT_DONATE);
            return true;
        }
	      
        if(m_game.mCurrentLayout.HasExtrasButton() && btnMinigames.Click(x, y))
        {
        	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
            m_game.ChangeLayout(Layout.LAYOUT_EXTRAS);
            return true;
        }

        if(m_game.mCurrentLayout.HasCreditsButton() && btnCredits.Click(x, y))
        {
        	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
            m_game.ChangeLayout(Layout.LAYOUT_CREDITS);
            return true;
        }
        
    	boolean bMain = m_game.mCurrentLayout.HasOnlyBackButton();
       	for(int i=0;i<mButtons.size(); i++)
    	{
    		// In back-only layouts only index 0, the back button, is tested.
    		if(bMain && i>0) break;
    		if(mButtons.elementAt(i).Click(x, y))
    		{
    			switch(mButtons.elementAt(i).mButton)
    			{
    			// Reset and pin go to settings, promo to groups, back-only layouts save and go to
    			// the main menu, and others go to groups, or to the main menu when already in
    			// groups.
    			case BUTTON_BACK:
		        	if(m_game.layout==Layout.LAYOUT_RESET || m_game.layout==Layout.LAYOUT_PIN)
					{
							m_game.ChangeLayout(Layout.LAYOUT_SETTINGS);
					}
		        	else if(m_game.layout==Layout.LAYOUT_PROMO)
		        	{
						m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		        	}
    				else
		        	if(bMain)
		        	{
		        		m_game.Save();
		  	          	m_game.m_config.SaveConfig();
		        		m_game.ChangeLayout(Layout.LAYOUT_MAIN_MENU);
		        	}
		        	else
		        	{
			        	if(m_game.layout!=Layout.LAYOUT_GROUPS) m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
			        	else
			        	{
			        		m_game.ChangeLayout(Layout.LAYOUT_MAIN_MENU);
			        	}
		        	}

		        	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
		        	return true;
		        case BUTTON_HINT:
		        	if(isAllElementsFound())
			    	{
		        		if(!m_game.getEngine().getContext().m_hameIMEI) m_game.ChangeLayout(22);
			    	}
			        else
		        	{
				        if(mHintTimeout!=0)
				        {
				        	m_game.ShowHint(0);
			    			InitHint();	
			    			m_game.m_config.SaveConfig();
		                }
				        else
				        {
				        	m_game.m_soundEng.PlaySnd(SOUND_WRONG_CLICK);
				        }
		        	}
		        	return true;
		        // With the pop-up closed and every element open, hint 1 shows directly; otherwise
		        // each tap opens or closes the pop-up.
		        case BUTTON_HINT3:
		        	if(m_game.layout==Layout.LAYOUT_EXTRA_HINTS)
		        	{
		        		m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		        	}
	        		if(!btnHint3.mAdvanced && m_game.mNumOpenElements==m_game.GetTotalElements())
	        		{
    	    			m_game.ShowHint(1);
	        		}
	        		else btnHint3.mAdvanced = !btnHint3.mAdvanced;
		        	
		        	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
		        	return true;
		        case BUTTON_LOG:
                	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
        			if(m_game.layout!=Layout.LAYOUT_LOG) m_game.ChangeLayout(Layout.LAYOUT_LOG);
        			else m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
        			return true;
		        default:
		        	break;
    			}	
    			// Any other id in mButtons still takes the tap without action.
    			return true;
    		}
    	}
     	
       	// Each quest button switches between its own layout and groups.
       	if(!bMain)
       	{
	       	if(!m_game.getEngine().getContext().m_hameIMEI)
	       	{
		    	if(m_game.mQuest==1 && btnMap.Click(x, y))
		    	{
		    		if(m_game.layout==Layout.LAYOUT_MAP) m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		    		else m_game.ChangeLayout(Layout.LAYOUT_MAP);
		            m_game.m_soundEng.PlaySnd(SOUND_CLICK);
		    	}
		    	else
		    	if(m_game.mQuest==2 && btnPresents.Click(x, y))
		    	{
		    		if(m_game.layout==Layout.LAYOUT_PRESENTS) m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		    		else m_game.ChangeLayout(Layout.LAYOUT_PRESENTS);
	            	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
		    	}
		    	else
		    	if(m_game.mQuest==3 && btnScales.Click(x, y))
		    	{
		    		if(m_game.layout==Layout.LAYOUT_SCALES) m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		    		else m_game.ChangeLayout(Layout.LAYOUT_SCALES);
	            	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
		    	}
	       	}
	       	if(m_game.mQuest==0 && btnHelp.Click(x, y))
	       	{
				if(m_game.layout==Layout.LAYOUT_HELP) m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
				else m_game.ChangeLayout(Layout.LAYOUT_HELP);
	        	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
	       	}
	     	
	       	// Reset and offers share a slot, so only the one drawn for the current progress is
	       	// tested.
	       	if(isAllElementsFound())
	        {
	        	if(btnReset.Click(x, y))
	        	{
	        		if(!m_game.getEngine().getContext().m_hameIMEI)
	        		{
	        			// Quest 0 goes to the reset layout; other quests reset at once and then
	        			// show that quest's teaser layout.
	        			if(m_game.mQuest==0) 
	        			{
	        				m_game.ChangeLayout(Layout.LAYOUT_RESET);
	        			}
	        			else 
	        			{
	        				m_game.Reset(m_game.mEpisode, m_game.mQuest);
	        				if(m_game.mQuest==1) m_game.ChangeLayout(Layout.LAYOUT_TEASER_PRINCESS);
	        				else if(m_game.mQuest==2) m_game.ChangeLayout(Layout.LAYOUT_TEASER_SANTA);
	        				else if(m_game.mQuest==3) m_game.ChangeLayout(Layout.LAYOUT_TEASER_VIRTUES);
	        			}
	        		}
	        		else
	        		{
	        			m_game.ChangeLayout(Layout.LAYOUT_SETTINGS);
	        		}
	        	}
	        }
	        else
	        if(btnOffers.Click(x, y))
	        {
	        	m_game.m_soundEng.PlaySnd(SOUND_CLICK);
	        	
	        	if(m_game.layout==Layout.LAYOUT_EXTRA_HINTS) 
	        	{
	        		m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
	        	}
	        	else
	        	{
	        		m_game.ChangeLayout(Layout.LAYOUT_EXTRA_HINTS);
	        	}
	        }
       	}
        
        return false;
    }
    
    /**
     * True when every element is open, or in a quest other than 0 whose progress equals 1.
     */
    boolean isAllElementsFound()
    {
    	return m_game.mNumOpenElements==m_game.m_totalElements
    		|| (m_game.mQuest!=0 && m_game.mQuestProgress==1);
    }
    /**
     * Restarts the hint countdown. Example: 8 open elements give 3600/3 = 1200 ticks (20 s), 15
     * give 1800, 50 give 3600; with every element open it is 0, so a hint is ready at once.
     */
    public void InitHint()
    {
        mHintTimeout = HINT_TIMEOUT;
        // Fewer found elements mean a shorter wait for the next hint
        if(m_game.mNumOpenElements<=10)
        {
        	mHintTimeout /=3;
        }
        else 
        if(m_game.mNumOpenElements<=20)
        {
        	mHintTimeout/=2;
        }
        else 
        if(m_game.mNumOpenElements>=100)
        {
        	mHintTimeout=HINT_TIMEOUT;
        }
        
        if(m_game.mNumOpenElements==m_game.GetTotalElements())
        {
        	mHintTimeout=0;
        }
        // Resets the reference time so the next UpdateToolbar counts from now rather than from a
        // stale time.
        mTimeLastHintUpdate = System.currentTimeMillis();
   }

    /**
     * A negative mAdd lowers the count, floored at 0: 2 plus -5 gives 0. The countdown restarts
     * and the config is saved.
     */
    public void AddExtraHints(int mAdd)
    {
    	m_game.mExtraHints += mAdd;
    	m_game.mExtraHints = Math.max(0, m_game.mExtraHints);
    	InitHint();
    	m_game.m_config.SaveConfig();
    }

    public void SwitchToolbarForReaction(ReactionData reaction)
    {
    	mReactionToolbar = reaction;
    	mFacebookTime = 0;
    }
    
}
