/*
 * Keeps player settings, counters and reward cooldowns, and saves and restores them through the
 * default shared preferences. It also grants extra hints for banner clicks, PlayHaven, promotions,
 * purchases and reviews. Most state lives on the MyGame singleton; this class itself holds the
 * last-click timestamps and the launch and promo flags. Server contact goes through a
 * ConfigUpdater, which DownloadServerConfig starts and which fetches any featured image that
 * CheckFeaturedImage finds missing locally. LoadConfigSrv reads a downloaded name-value file into
 * the game's featured fields.
 */
package dalbelio.doodlegod_free;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.FileInputStream;

import dalbelio.doodlegod_free.toolbar.Toolbar;
import dalbelio.doodlegod_free.utils.Utils;

import org.forcas.engine.util.Debug;

public class Config
{
    String SAVE_CONFIG_FILE = "config.txt";
    String SERVER_CONFIG_FILE = "config_server.txt";
    
    /**
     * Wall-clock millisecond timestamps of the last award of each kind; zero means never, which
     * lets the next award through.
     */
    public long mLastBannerClick;
    public long mLastPlayHavenClick;
    public long mLastReviewClick;
    
    public boolean mLaunchConfirmed = false;
    
    boolean mPromoAwarded = false;
    
    public ConfigUpdater mConfigUpdater = new ConfigUpdater();
    
    // "http:" -> internal storage
    static String convertWebPath(String path)
    {
        // A web path ending in a.png maps to the getDocPath2 directory followed by a.png; null and
        // non-web paths are returned unchanged.
        if (path != null && path.indexOf("http:") != -1)
        {
            return MyGame.getInstance().getDocPath2() + path.substring(path.lastIndexOf('/') + 1);
        }
        else
        {
            return path;
        }
    }
    
	void DownloadServerConfig()
	{
	    DownloadServerConfig(false);
	}

	void DownloadServerConfig(boolean aDaily)
    {
		// The daily flag only changes the query suffix passed to the updater.
		if (aDaily)
		    mConfigUpdater.Start("&daily=1");
		else
		    mConfigUpdater.Start("");
    }
	
	public void ClickBanner(String banner)
	{
        if (!Debug.debugEnable)
	        mConfigUpdater.ClickBanner(banner);
	}

	public void AwardBanner()
	{
	    // 604800000 ms is 7 days, so this grants at most one banner award per week.
	    if (mLastBannerClick == 0 || time(0) - mLastBannerClick > 604800000)
        {
	        MyGame game = MyGame.getInstance();
    	    mLastBannerClick = time(0);
    
    	    game.m_toolbar.AddExtraHints(3);
    	    game.m_mainMenu.ShowDlg("You gained 3 extra hints.");
        }
	}
	
	void AwardPlayHaven()
	{
        // 1800000 ms is 30 minutes; the new timestamp is saved at once.
        if (mLastPlayHavenClick == 0 || time(0) - mLastPlayHavenClick > 1800000)
        {
            MyGame game = MyGame.getInstance();
            mLastPlayHavenClick = time(0);
    
            game.m_toolbar.AddExtraHints(2);
            game.m_mainMenu.ShowDlg("You gained 2 extra hints.");
          
            game.m_config.SaveConfig();
        }    	   
	}
	
	void AwardPromo()
	{
        // One-time award: mPromoAwarded is written by SaveConfig and restored by LoadConfig.
        if (mPromoAwarded)
            return;
        
        MyGame game = MyGame.getInstance();
        mPromoAwarded = true;
        
        game.mHasFanPass = true;
  
        game.m_toolbar.AddExtraHints(20);
        game.m_mainMenu.ShowDlg("You gained 20 extra hints\n" + 
                                "  and Fan Club badge\n" +
                                "   from PlayHaven.");
	}
	
	public void AwardInApp()
	{
        // No cooldown: every call grants 20 hints and logs a purchase event.
        Debug.i("AwardInApp2");
	    
	    MyGame game = MyGame.getInstance();
	    
        game.m_toolbar.AddExtraHints(20);
        game.m_mainMenu.ShowDlg("You gained 20 extra hints.");
        
        game.LogEvent("BuyExtraHint");
	}
	
	/**
	 * The argument is ignored; returns the current wall-clock time in milliseconds.
	 */
	long time(int t)
	{
		return System.currentTimeMillis();
	}
	
	public void LoadConfig()
	{
		LoadConfig("");
	}

    /**
     * Reads lines of the form "name value" split at the first space. A line without a space, or
     * one starting with a space, is skipped, and unknown names are ignored. Reading stops at the
     * first empty line or at end of file, the stream is closed on every path, and errors are only
     * printed.
     */
    public void LoadConfigSrv(String path)
    {
        String name = "data/data/dalbelio.doodlegod_free/files/featuredImage/" + path;
        
        try (FileInputStream in = new FileInputStream(name))
        {
            while (true)
            {
                String str = readLine(in);
                MyGame game = MyGame.getInstance();
          
                if (str.length() <= 0)
                    break;

                int index = str.indexOf(' ');
                if (index > 0)
                {
                    String par_name = str.substring(0, index);
                    String par_val = str.substring(index + 1);

                    if (par_name.contentEquals("featured_url")) game.mFeaturedURL = par_val;
                    else if (par_name.contentEquals("featured_image")) game.mFeaturedImage = par_val;
                    else if (par_name.contentEquals("featured_title")) game.mFeaturedTitle = par_val;
                    else if (par_name.contentEquals("featured_banner")) game.mFeaturedBannerID = par_val;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads one byte at a time, turning each byte into one char, until a carriage return; the byte
     * after the carriage return is consumed as the line feed. End of file or an error returns what
     * has been read so far, so an empty result means no more lines.
     */
    public String readLine(FileInputStream in)
    {
        String line = "";
        
        try
        {
            for (;;)
            {
                int c;
                c = in.read();
                
                if (c < 0)
                    return line;
                
                if (c == '\r')
                {
                    in.read();
                    return line;
                }
                line += (char)c;
            }
        }
        catch (Exception e)
        {
            return line;
        }
    }
    
	public void LoadConfig(String path)
	{		
		boolean aExtern;
		// A non-empty path only marks the load as external, which skips the offline hint
		// countdown; the path is not read otherwise.
		if (path.length() == 0)
		{
			aExtern = false;
		}
		else
		{ 
			aExtern = true;
		}		
	
		SharedPreferences settings = android.preference.PreferenceManager.getDefaultSharedPreferences(MyGame.getInstance().getEngine().getContext());
		MyGame game = MyGame.getInstance();
				
		time(0);
		long cur_time;
		
		// Nothing is loaded until SaveConfig has run once and set save_config.
		if (settings.getBoolean("save_config", false))
		{
		    game.mSound = settings.getInt("sound", 1) == 1;
		    game.mMusic = settings.getInt("music", 1) == 1;
		    game.mVoice = settings.getInt("voice", 1) == 1;
		    
			// Missing timestamps default to now, which starts a fresh cooldown instead of allowing
			// an immediate award.
			cur_time = settings.getLong("time", time(0));
			mLastBannerClick  = settings.getLong("last_banner_click", time(0));
			mLastPlayHavenClick = settings.getLong("last_ph_click", time(0));
			mLastReviewClick = settings.getLong("last_review_click", time(0));
		    
			// Stored divided by 60 and multiplied back here, so the remainder is lost: 359 is
			// saved as 5 and loaded as 300.
			game.m_toolbar.mHintTimeout = settings.getInt("hint_timeout", 0) * 60;		    
			game.m_toolbar.mHintNum = settings.getInt("hint_num", 0);
			game.m_toolbar.mErrorsNum = settings.getInt("err_num", 0);
		    
			game.mExtraHints = settings.getInt("extra_hints", 0);
			game.mKidsSafe = settings.getInt("kids_safe", 0) == 1;
			game.mMaxEpisode = settings.getInt("max_episode", 0);
			game.mEpisode = settings.getInt("episode", 0);
			game.mTapPoints = settings.getInt("tap_points", 0);
			game.mPinCode = settings.getInt("pin_code", 0);

			game.mHasGames = settings.getInt("has_games", 0) == 1;
			game.mHasFanPass = settings.getInt("has_fan_pass", 0) == 1;
			game.mHasDonateButton = settings.getInt("has_donate_button", 0) == 1;
			game.mHasSavePrincess = settings.getInt("has_save_princess", 0) == 1;
			game.mKickCheaters = settings.getInt("kick_cheaters", 0) == 1;
			game.mKickPirates = settings.getInt("kick_pirates", 0) == 1;
			
			mLaunchConfirmed = settings.getInt("launch", 0) == 1;
						
			mPromoAwarded = settings.getInt("promo", 0) == 1;
			
			game.mFeaturedURL = settings.getString("featured_url", "");
			game.mFeaturedImage = settings.getString("featured_image", "");
			game.mFeaturedTitle = settings.getString("featured_title", "");
			game.mFeaturedBannerID = settings.getString("featured_banner", "");
						
			if (!aExtern)
			{
				// Removes 60 units per second elapsed since the last save: 300 with 2 seconds gone
				// gives 180, and the result is clamped at zero.
				long diff = (time(0) - cur_time) / 1000; // in secs
				game.m_toolbar.mHintTimeout -= 60 * diff;
				if (game.m_toolbar.mHintTimeout < 0) game.m_toolbar.mHintTimeout = 0;				
			}
		}		
	}
	
	public void SaveConfig()
	{		
		MyGame game = MyGame.getInstance();
				
		SharedPreferences settings = android.preference.PreferenceManager.getDefaultSharedPreferences(MyGame.getInstance().getEngine().getContext());
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putInt("sound", game.mSound ? 1 : 0);
	    editor.putInt("music", game.mMusic ? 1 : 0);
	    editor.putInt("voice", game.mVoice ? 1 : 0);
	    
		editor.putLong("time", time(0));
		editor.putLong("last_banner_click", mLastBannerClick);
		editor.putLong("last_ph_click", mLastPlayHavenClick);
		editor.putLong("last_review_click", mLastReviewClick);
		
		editor.putInt("hint_timeout", game.m_toolbar.mHintTimeout / 60);
		editor.putInt("hint_num", game.m_toolbar.mHintNum);
		editor.putInt("err_num", game.m_toolbar.mErrorsNum);
		
		editor.putInt("extra_hints", game.mExtraHints);
		editor.putInt("kids_safe", game.mKidsSafe ? 1 : 0);
		editor.putInt("max_episode", game.mMaxEpisode);
		editor.putInt("episode", game.mEpisode);
		editor.putInt("tap_points", game.mTapPoints);
		editor.putInt("pin_code", game.mPinCode);

		editor.putInt("has_games", game.mHasGames ? 1 : 0);
		editor.putInt("has_fan_pass", game.mHasFanPass ? 1 : 0);
		editor.putInt("has_donate_button", game.mHasDonateButton ? 1 : 0);
		editor.putInt("has_save_princess", game.mHasSavePrincess ? 1 : 0);
		editor.putInt("passed_save_princess", game.mPassedSavePrincess ? 1 : 0);
		editor.putInt("kick_cheaters", game.mKickCheaters ? 1 : 0);
		editor.putInt("kick_pirates", game.mKickPirates ? 1 : 0);
		
		editor.putInt("launch", mLaunchConfirmed ? 1 : 0);
		
		editor.putInt("promo", mPromoAwarded ? 1 : 0);
		
		editor.putString("featured_url", game.mFeaturedURL);
		editor.putString("featured_image", game.mFeaturedImage);
		editor.putString("featured_title", game.mFeaturedTitle);
		editor.putString("featured_banner", game.mFeaturedBannerID);
						
		// Marks that saved values exist, which LoadConfig checks before reading anything; commit
		// writes synchronously.
		editor.putBoolean("save_config", true);
		
		editor.commit();

	}

    public void AwardReview()
    {
        // 2592000000 ms is 30 days, which needs a long literal because it exceeds the int range.
        if (mLastReviewClick == 0 || time(0) - mLastReviewClick > 2592000000L)
        {
            MyGame game = MyGame.getInstance();
            mLastReviewClick = time(0);
    
            game.m_toolbar.AddExtraHints(3);
            game.m_mainMenu.ShowDlg("You gained 3 extra hints.");
        }
    }

    public void CheckFeaturedImage(String image)
    {
        // Only web images are cached; the download starts when no local copy exists at the
        // converted path.
        if (image.contains("http:"))
        {
            String path = Config.convertWebPath(image);
            if (!Utils.ifFileExist(path))
            {
                mConfigUpdater.loadFeaturedImage(image);
            }
        }
    }

}
