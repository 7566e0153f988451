/*
 * Holds the sprite animations for three screens (donate, settings and credits) and loads each
 * group's images on first request. Every Init method is guarded by its own flag, so repeated calls
 * load nothing twice. Each method appends the loaded animations to that screen's vector for a
 * caller to update and draw. Positions are fixed when the object is built. The eye's x reads
 * MyGame.m_instance.SCR_W, so the game instance must exist before a Settings is constructed.
 */
package dalbelio.doodlegod_free;

import java.util.Vector;

import org.forcas.engine.sprite.Sprite;

public class Settings 
{
	
	public Sprite imageElementSlot;

	/**
	 * These values equal each animation's insertion position in InitSettings, so
	 * anims_settings.get(OPT_SOUND) returns animSound; reordering the add calls breaks that
	 * mapping.
	 */
	final static public int OPT_LINES = 0;
	final static public int OPT_SOUND = 1;
	final static public int OPT_MUSIC = 2;
	final static public int OPT_ARROW = 3;
	final static public int OPT_HOLE = 4;
	final static public int OPT_PLANET = 5;
	final static public int OPT_EYE = 6;
	final static public int OPT_VOICE = 7;
	final static public int OPT_KIDS = 8;

	public boolean mDonateInit = false;
	
	/**
	 * Border is added first and the button second, so these match positions in anims_donate when
	 * the button is present.
	 */
	final int DONATE_BORDER = 0;
	final int DONATE_BTN = 1;
	public Vector<SettingsAnim> anims_donate = new Vector<SettingsAnim>();
	public SettingsAnim animBorderDonate = new SettingsAnim(0, 36);
	public SettingsAnim animButtonDonate = new SettingsAnim(20, 346);
	public Vector<SettingsAnim> anims_settings = new Vector<SettingsAnim>();
	public Vector<SettingsAnim> anims_credits = new Vector<SettingsAnim>();
	    
	SettingsAnim animLines = new SettingsAnim(0, 146);
	SettingsAnim animSound = new SettingsAnim(-1, 18);
	SettingsAnim animMusic = new SettingsAnim(225, 32);
	SettingsAnim animPlanet = new SettingsAnim(5, 221);
	SettingsAnim animArrow = new SettingsAnim(98, 217);
	SettingsAnim animHole = new SettingsAnim(196, 200);
	/**
	 * Horizontally placed at (SCR_W - 64) / 2; for example a 320-pixel screen gives x = 128.
	 */
	SettingsAnim animEye = new SettingsAnim((MyGame.m_instance.SCR_W - 64) / 2, 343);
	SettingsAnim animVoice = new SettingsAnim(108, 41);
	SettingsAnim animKids = new SettingsAnim(13, 149);
	SettingsAnim animLogos = new SettingsAnim(1, 32);
	SettingsAnim animStars = new SettingsAnim(16, 269);

	boolean gSettingsInit = false;
	boolean gCreditsInit = false;
	
	public void InitDonate()
	{
		if(!mDonateInit) 
		{
			animBorderDonate.Load("interface/men_border2.png");
			anims_donate.add(animBorderDonate);
			
			// The button is loaded and added only when the context's m_hameIMEI flag is true, so
			// anims_donate holds one or two entries.
			if(MyGame.getInstance().getEngine().getContext().m_hameIMEI) 
			{
				animButtonDonate.Load("interface/pay_button_02.png");
				anims_donate.add(animButtonDonate);
			}
			mDonateInit = true;
		}
	}
	
	public void InitSettings()
	{
		if(!gSettingsInit) 
		{
			// imageElementSlot stays null until this first InitSettings call.
			imageElementSlot = MyGame.getInstance().getEngine().createSprite("interface/blank_element.png");
			animLines.Load("options/lines.png");
			animSound.Load("options/sound_off.png", "options/sound_01.png", "options/sound_02.png", "options/sound_03.png");
			animMusic.Load("options/music_off.png", "options/music_01.png", "options/music_02.png", "options/music_03.png");
			animPlanet.Load("options/planet.png");
			animArrow.Load("options/arrow_drag.png");
			animHole.Load("options/hole.png");
			animEye.Load("teaser/eye.png");
			animVoice.Load("options/voice_off.png", "options/voice_01.png", "options/voice_02.png", "options/voice_03.png");
			animKids.Load("options/kids_off.png", "options/kids_on.png");
			
			// Add order must follow the OPT_* constants.
			anims_settings.add(animLines);
			anims_settings.add(animSound);
			anims_settings.add(animMusic);
			anims_settings.add(animArrow);
			anims_settings.add(animHole);
			anims_settings.add(animPlanet);
			anims_settings.add(animEye);
			anims_settings.add(animVoice);
			anims_settings.add(animKids);
			
			gSettingsInit = true;
		}
	}
	
	public void InitCredits()
	{
		if(!gCreditsInit) 
		{
			animLogos.Load("credits/log_bkg.png");
			// The empty off name makes Load skip the off sprite, so the stars hold only the three
			// frame images, and w and h come from the first star frame.
			animStars.Load("", "credits/stars_01.png", "credits/stars_02.png", "credits/stars_03.png");
			anims_credits.add(animLogos);
			anims_credits.add(animStars);
			gCreditsInit = true;
		}
	}
}
