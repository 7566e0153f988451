/*
 * Runs the element-combining game as one engine Game instance: onUpdate and onDraw branch on an
 * application state that begins with loading(), which builds fonts, sprites, tables, layouts and
 * animations one step per frame, then moves to play. Touches are mapped into a 320x480 logical
 * space and routed to the toolbar, the current layout and the drag logic; dropping one element on
 * another runs DoReaction, which marks results found, updates counters and saves to
 * SharedPreferences under quest-specific keys. ChangeLayout is the one switch point between
 * screens and pairs each switch with an animation. Element sprites are reloaded on the update path
 * after a two-step countdown in m_waitLoadingSprites.
 */
package dalbelio.doodlegod_free;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.ui.Dashboard;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.animation.AnimationBase;
import dalbelio.doodlegod_free.animation.AnimationCollide;
import dalbelio.doodlegod_free.animation.AnimationFlash;
import dalbelio.doodlegod_free.animation.AnimationMoveGroups;
import dalbelio.doodlegod_free.animation.AnimationNoReaction;
import dalbelio.doodlegod_free.animation.AnimationShake;
import dalbelio.doodlegod_free.billing.DalbeLioBilling;
import dalbelio.doodlegod_free.billing.DalbeLioPurchaseObserver;
import dalbelio.doodlegod_free.feature.Feature;
import dalbelio.doodlegod_free.gamemodel.ElementData;
import dalbelio.doodlegod_free.gamemodel.GroupData;
import dalbelio.doodlegod_free.gamemodel.Quote;
import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.gamemodel.Tables;
import dalbelio.doodlegod_free.gamemodel.TeaserTexts;
import dalbelio.doodlegod_free.layout.Layout;
import dalbelio.doodlegod_free.layout.LayoutBase;
import dalbelio.doodlegod_free.layout.LayoutBuyFull;
import dalbelio.doodlegod_free.layout.LayoutCredits;
import dalbelio.doodlegod_free.layout.LayoutDonate;
import dalbelio.doodlegod_free.layout.LayoutExtraHints;
import dalbelio.doodlegod_free.layout.LayoutExtras;
import dalbelio.doodlegod_free.layout.LayoutGameover;
import dalbelio.doodlegod_free.layout.LayoutGroups;
import dalbelio.doodlegod_free.layout.LayoutHelp;
import dalbelio.doodlegod_free.layout.LayoutHint;
import dalbelio.doodlegod_free.layout.LayoutLog;
import dalbelio.doodlegod_free.layout.LayoutMainMenu;
import dalbelio.doodlegod_free.layout.LayoutMap;
import dalbelio.doodlegod_free.layout.LayoutNewElements;
import dalbelio.doodlegod_free.layout.LayoutPin;
import dalbelio.doodlegod_free.layout.LayoutPresents;
import dalbelio.doodlegod_free.layout.LayoutPromo;
import dalbelio.doodlegod_free.layout.LayoutReaction;
import dalbelio.doodlegod_free.layout.LayoutReset;
import dalbelio.doodlegod_free.layout.LayoutScales;
import dalbelio.doodlegod_free.layout.LayoutSettings;
import dalbelio.doodlegod_free.layout.LayoutTeaser;
import dalbelio.doodlegod_free.layout.LayoutTeaser2;
import dalbelio.doodlegod_free.layout.LayoutTeaser3;
import dalbelio.doodlegod_free.layout.LayoutTeaser4;
import dalbelio.doodlegod_free.layout.LayoutTeaserPrincess;
import dalbelio.doodlegod_free.layout.LayoutTeaserPrincessEnd;
import dalbelio.doodlegod_free.layout.LayoutTeaserSanta;
import dalbelio.doodlegod_free.layout.LayoutTeaserVirtues;
import dalbelio.doodlegod_free.layout.LayoutThanks;
import dalbelio.doodlegod_free.layout.LayoutWallpapers;
import dalbelio.doodlegod_free.moregames.LayoutMoreGames;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.tetris.LayoutTetris;
import dalbelio.doodlegod_free.toolbar.Toolbar;
import dalbelio.doodlegod_free.utils.Constants;
import dalbelio.doodlegod_free.utils.Utils;

import org.forcas.engine.Game;
import org.forcas.engine.GameActivity;
import org.forcas.engine.Text.GLFont;
import org.forcas.engine.sprite.Sprite;
import org.forcas.engine.util.BitmapUtil;
import org.forcas.engine.util.Debug;

public class MyGame extends Game implements Constants,TapjoyNotifier
{
	// -------------------- singleton --------------------
	public static MyGame m_instance;
	public static MyGame getInstance()
	{
		return m_instance;
	}
	/**
	 * Each construction overwrites the static instance, so getInstance returns the most recently
	 * constructed game, and every MyGame.getInstance() call in this class resolves to that object.
	 */
	public MyGame()
	{
		m_instance = this;
	}
	/**
	 * Only raises the inherited m_needReloadTexture flag; no texture work happens inside the pause
	 * callback itself.
	 */
	@Override
	public void onPause()
	{
		m_needReloadTexture = true;
	}
	/**
	 * Marks the point total as stale; the next play-state draw with no sprite reload pending calls
	 * tapjoyUpdate and clears the flag, so the poll is issued from onDraw.
	 */
	@Override
	public void onResume()
	{
		m_needUpdateTapjoy = true;
	}
	@Override
	public void onDispose()
	{
		Tables.m_instance = null;
	}
	/**
	 * State 0 is the loading phase, where the main menu is drawn once it exists; state 1 draws the
	 * game, or, while m_waitLoadingSprites is non-zero, a dimmed background with a centred Loading
	 * note. The initial state -1 matches no case and draws nothing.
	 */
	@Override
	public void onDraw(GL10 gl)
	{
		switch (m_appState)
		{
		case 0:
			if(m_mainMenu != null)
			{
				m_mainMenu.DrawMainMenu(gl);
			}
			break;
		case 1:
			if(m_waitLoadingSprites == 0)
			{
				if(m_needUpdateTapjoy)
				{
					tapjoyUpdate();
					m_needUpdateTapjoy=false;
				}
				
				DrawElements(gl);
				drawFPS(gl);
			}
			else	//loading
			{
				// mBkg stays null until UpdateBkg first runs, so the loading note can appear with
				// no background or overlay behind it.
				if(mBkg != null)
				{
					mBkg.onDraw(gl, 0, 0);
					
					// Tints the shared blank sprite for the dim overlay; UpdateElements sets it
					// back to full white once the deferred reload has run, so other users of
					// m_imageBlank see the normal colour again.
					m_imageBlank.setColor(100f, 100f, 100f, 100f);
					m_imageBlank.onDraw(gl);
				}
				
				float x,y;
				// Centres the paper in the logical screen; with SCR_W 320 and a paper 200 wide, x
				// is (320 - 200) / 2 = 60.
				x = (SCR_W - m_litlePaper.getWidth()) / 2.0f;
				y = (SCR_H - m_litlePaper.getHeight()) / 2.0f;
				m_litlePaper.onDraw(gl, x, y);
				
				String s;
				float w;
				s = "Loading...";
				font.initLabel(gl, s);
				font.setColor(0,0,0);
				w = font.getLabelWidth(s);
				font.drawLabel(gl, s, x + (m_litlePaper.getWidth() - w) / 2.0f, 50 + y);
				
				Debug.i("loading sprites");
			}
			break;
		}
	}
	void drawFPS(GL10 gl)
	{
	}
	/**
	 * UpdateElements runs before the state check, so a state change requested during this update,
	 * such as loading finishing, is applied at the end of this call. On the first frame the state
	 * is -1, UpdateElements does nothing, and the state becomes 0.
	 */
	@Override
	public void onUpdate(GL10 gl)
	{
		UpdateElements(gl);

		if (m_appState != m_nextAppState)
		{
			switchState();
		}
	}
	private void switchState()
	{
		m_appState = m_nextAppState;
	}

	// -------------------- touch --------------------
	public float ofClamp(float value, float min, float max)
	{
		if (value < min)
			return min;
		else if (value > max)
			return max;
		else
			return value;
	}
	/**
	 * Touches are ignored until loading step 6 sets gElementsInit. Screen pixels are converted to
	 * the 320x480 logical space the game draws in: on a 480x800 screen with scales 1.5 and 1.6667
	 * and no vertical offset, a touch at (240, 400) becomes (160, 240). Move, down and up map to
	 * DragElements, StartDragElements and EndDragElements; other actions return false.
	 */
	@Override
	public boolean onTouch(MotionEvent event)
	{
		boolean ret = false;

		if (!gElementsInit) return ret;

		int x = (int) event.getX();
		int y = (int) event.getY();
		// The vertical offset is removed before dividing by the scale because it is measured in
		// real screen pixels.
		y -= MyGame.getInstance().TRANSLATE_Y_TOUCH;
		x = (int) (x / m_scaleW);
		y = (int) (y / m_scaleH);
		
		if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			ret=true;
			DragElements(x, y);
		}
		else if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			ret=true;
			StartDragElements(x, y);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			ret=true;
			EndDragElements(x, y);
		}
		
		return ret;
	}
	/**
	 * Keys are not consumed before elements are initialised. Volume keys change the music stream
	 * by one step and show the system volume panel; the back key returns false on the main menu,
	 * so it is left to the default handling there.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		boolean	ret = false;
		
		if (!gElementsInit) return ret;
		
		if(keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{
			AudioManager mgr = (AudioManager)getEngine().getContext().getSystemService(getEngine().getContext().AUDIO_SERVICE);

			int cur_vol = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			// Raises the music stream by one unit from its current level and returns true so the
			// default volume handling does not also act.
			mgr.setStreamVolume(AudioManager.STREAM_MUSIC, cur_vol + 1, AudioManager.FLAG_SHOW_UI);
			
			ret = true;
		}
		else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
			AudioManager mgr = (AudioManager)getEngine().getContext().getSystemService(getEngine().getContext().AUDIO_SERVICE);

			int cur_vol = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			mgr.setStreamVolume(AudioManager.STREAM_MUSIC, cur_vol - 1, AudioManager.FLAG_SHOW_UI);
			
			ret = true;
		}
		else if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			Debug.i("keyCode == KeyEvent.KEYCODE_BACK");

			// Outside the main menu the back key is turned into a synthetic tap 5 logical pixels
			// inside the toolbar's back button, so it follows exactly the same path as tapping
			// that button.
			if (layout != Layout.LAYOUT_MAIN_MENU)
			{
				int x = (int) (m_toolbar.btnBack.x+5);
				int y = (int) (m_toolbar.btnBack.y+5);

				m_toolbar.ClickToolbar(x, y);
				
				ret = true;
			}
		}
		
		return ret;
	}

	// -------------------- member variable --------------------
	// 0. main menu
	public MainMenu m_mainMenu;
	// 0. features
	Feature m_feature;				// feature manager
	/**
	 * Set when the episode or quest changes; StartMainQuest and StartQuest turn it into a deferred
	 * reload through reloadElementsSpr and then clear it.
	 */
	public volatile boolean m_needReloadElementsSpr=true;
	public boolean m_drawADHelp=true;
	public String m_versionName = "";
	int m_versionCode = 1;
	boolean m_webOpen = false;
	// 0. translate
	public int TRANSLATE_Y = 0;
	public int TRANSLATE_Y_TOUCH = 0;
	public int SCR_H = 480;
	public int SCR_W = 320;
	/**
	 * Height left for content in the logical space after subtracting the status_bar and tool_bar
	 * constants from Constants.
	 */
	public int MAX_H = SCR_H - status_bar - tool_bar;
	public int MAX_W = SCR_W;
	/**
	 * Ratios of the real surface size to the 320x480 logical size, computed in loading step 0 and
	 * used to map touches.
	 */
	public float m_scaleW=1.0f;
	public float m_scaleH=1.0f;
	// 1. application state
	private int m_appState = -1;
	private int m_nextAppState = 0;
	private volatile int m_loadStep = 0;
	// 2. book
	public Map<String, GroupData> gGroups = new HashMap<String, GroupData>();
	public Map<String, ElementData> gElements = new HashMap<String, ElementData>();
	public Vector<ReactionData> gReactions = new Vector<ReactionData>();
	/**
	 * Recomputed from the found flags by UpdateCounters; they are not incremented directly when an
	 * element is found.
	 */
	public int mNumOpenGroups = 0;
	public int mNumOpenElements = 0;
	/**
	 * One-shot requests: UpdateElements_ turns each into a flicker value of 1.0 and clears it, and
	 * DrawCounters flashes the counter while the flicker is positive.
	 */
	public boolean mNewElement;
	public boolean mNewGroup;
	float mFlickerNewElement = 0;
	float mFlickerNewGroup = 0;
	float mFlickerTitle = 0;
	/**
	 * Id of the current screen, written only by ChangeLayout; mCurrentLayout holds the matching
	 * layout object.
	 */
	public int layout = Layout.LAYOUT_MAIN_MENU;
	/**
	 * Drag state: mDraggedElement is the element under the finger since touch-down,
	 * mSelectedElement the element chosen by a tap, and mDragX/mDragY the latest finger position
	 * in logical coordinates.
	 */
	RenderedElement mDraggedElement = null;
	int mDragX = 0;
	int mDragY = 0;
	RenderedElement mSelectedElement = null;
	boolean mEmptyDrag = false;
	int mStartDragX = 0;
	int mStartDragY = 0;
	int mNumEmptyClicks = 0;
	/**
	 * Window for the second of two taps on empty space; UpdateElements_ subtracts 1/60 each
	 * update, so 1.0 lasts 60 updates and, at the 60 fps preferred rate set after loading, about
	 * one second.
	 */
	static final float EMPTY_CLICK_TIMEOUT = 1.0f;
	float mEmptyClickTimeout = 0;
	/**
	 * Set by SetTitle; while positive the title bar shows mText instead of the layout's own title.
	 * 3.0 lasts 180 updates at 1/60 per update.
	 */
	float mTextTimeout = 0;
	static final float TEXT_TIMEOUT = 3.0f;
	final static int SAVE_INTERVAL = 600;
	static int save_timeout = 600;
	/**
	 * Set at the end of InitElements and of loading step 6; input handlers return early while it
	 * is false, because the layouts and toolbar they touch are still null.
	 */
	public volatile boolean gElementsInit = false;
	public Sprite imageHint1 = null;
	public Sprite imageHint2 = null;
	// 3. engine
	public Achievements m_achievements;
	public Episodes m_episodes;
	public Config m_config;
	public Layout m_layout;
	public Tutorial m_tutorial;
	public Reactions m_reactions;
	public TeaserTexts m_teaserTexts;
	public LogDG m_logDG;
	public Toolbar m_toolbar;
	public Quote m_quotes;
	AnimationBase mCurrentAnim;
	AnimationFlash animFlash;
	AnimationNoReaction animNoReaction;
	AnimationMoveGroups animMoveGroups;
	AnimationShake animShake;
	AnimationCollide animCollide;
	public LayoutBase mCurrentLayout;
	public Sound m_soundEng;
	// 4. settings
	public boolean mSound = true;
	public boolean mMusic = true;
	public boolean mVoice = true;
	public boolean mFacebook = false;
	public boolean mKidsSafe = false;
	public int mPinCode = -1;
	public int mEpisode = 1;
	public int mMaxEpisode = 1;
	public int mExtraHints = 5;	// number of extra hints
	boolean mHasGames = false;
	boolean mHasFanPass = false;
	boolean mHasDonateButton = true;
	public boolean mHasSavePrincess = false;
	boolean mPassedSavePrincess = false;
	public boolean mProcessingDonate = false;
	public String mDonatePrice = "$4.99";
	/**
	 * Countdown of failed reactions before the miss voice plays; DoReaction decrements it on each
	 * failure and reseeds it as rand % 10 + 5 after the voice plays or after any success.
	 */
	static int voice_no_cnt = Utils.rand(0xffff) % 10 + 5;
	// 5. quest
	public int mQuest;
	/**
	 * Fraction from 0 to 1 shown as a percentage while a side quest is active; only UpdateCounters
	 * writes it.
	 */
	public float mQuestProgress;
	String mText;
	// 6. promo
	String mCommingSoon = "Comming soon.";
	String mFeaturedURL = "Comming soon.";
	String mFeaturedImage = "featured/dd.png";
	String mFeaturedTitle = "AppStoreDoodleDevilOne";
	String mFeaturedBannerID = "dd1";
	// 9. tampering
	boolean mTainted = true;
	boolean mKickCheaters = false;
	boolean mKickPirates = false;
	boolean mTimeCheater = false;
	// 10. tapjoy
	int mTapPoints = 0;
	boolean m_needUpdateTapjoy = true;
	long lastD = System.currentTimeMillis();
	int fps = 0;
	int fps_ = 0;
	boolean disableUpdate = false;
	//~ loading : constant
	public static final int QUEST_MAIN = 0;
	public static final int QUEST_SAVE_PRINCESS = 1;
	public static final int QUEST_SANTA = 2;
	public static final int QUEST_VIRTUES = 3;
	public GLFont font;	
	public GLFont fontAuthor;	
	public GLFont fontMedium;
	public GLFont fontSmall;	
	public GLFont fontSmall_;
	/**
	 * Index of the next loading() step; UpdateElements advances it after each step that returns
	 * false.
	 */
	int m_loadingStep = 0;
	/**
	 * Prefixes for the SharedPreferences keys of each quest's progress, chosen by GetSaveFile;
	 * they are key names, not files on disk.
	 */
	String SAVE_FILE = "found_elements_save.txt";
	String SAVE_Q1_FILE = "found_elements_save_q1.txt";
	String SAVE_Q2_FILE = "found_elements_save_q2.txt";
	String SAVE_Q3_FILE = "found_elements_save_q3.txt";
	/**
	 * Last counter texts turned into GL labels; DrawCounters rebuilds a label only when its text
	 * differs from these.
	 */
	String m_lastElementCountersStr = "";
	String m_lastGroupCountersStr = "";
	public Sprite imageGroupSelect;
	public Sprite imagePlus;
	public Sprite imageEqual;
	public Sprite imageScroller;
	public Sprite imageNewElement;
	public Sprite imageQuestion;
	public Sprite imageGod;
	public Sprite m_imageBlank;
	public Sprite m_litlePaper;
	public Sprite mBkg;
	Sprite fc;
	//~ loading : constant   ~//
	static float rot_counter = 0;
	/**
	 * Totals shown after the slash in the counters; GetTotalGroups and GetTotalElements refresh
	 * them only while the main quest is active.
	 */
	int m_totalGroups = 0;
	public int m_totalElements = 0;
	public LayoutGroups layoutBoth;
	public LayoutGroups layoutLeft;
	public LayoutGroups layoutGroups;
	public LayoutReset layoutReset;
	public LayoutGroups layoutRight;
    boolean mPromoShown=false;
    String mPromoURL = "";
    //--- stuff for wallpaper
	public static final int WALLPAPER_1_SMALL = 0;
	public static final int WALLPAPER_2_SMALL = 1;
	public static final int WALLPAPER_1_BIG = 2;
	public static final int WALLPAPER_2_BIG = 3;
	//--- elements stuff
	Vector<ElementData> m_elem = new Vector<ElementData>();
	int m_curSpr =0;
	
	// I N I T
	void startLoadingRes()
	{
		MyGame.getInstance().loading();
	}
	/**
	 * Performs one slice of start-up per call and returns true only when everything is ready:
	 * steps 0 to 5 return false, so UpdateElements advances m_loadingStep each frame, and step 6
	 * returns true, moving the game to the play state. Splitting the work this way keeps each
	 * frame short and lets the main menu draw as soon as step 1 has built it. Later steps use
	 * objects from earlier ones, so the order must be kept.
	 */
	boolean loading()
	{
		boolean ret = false;
		
		switch (m_loadingStep)
		{
		case 0:	//~ font ect
			{
				//~ check for hame IMEI
				if(!getEngine().getContext().m_hameIMEI)
				{
					//~ report issue to flurry
	                Map<String, String> params = new HashMap<String, String>();
	                params.put(" MANUFACTURER ", Build.MANUFACTURER);
	                params.put(" MODEL  ", Build.MODEL);
	                params.put(" VERSION   ", getEngine().getContext().m_versionName);
	                FlurryAgent.onEvent("IMEI IS NULL", params);
				}
				getEngine().getContext().m_hameIMEI = true;
				
				//~ calculate scale
				m_scaleW = (float)getEngine().getRealWidth() / 320.0f;
				m_scaleH = (float)getEngine().getRealHeight() / 480.0f;
				
				Debug.i("m_scaleW: " + m_scaleW + "  m_scaleH: " + m_scaleH);

				//~ init translate for touch event
				TRANSLATE_Y_TOUCH = (int) (((float)getEngine().getRealHeight() - 480 * m_scaleH) / 2.0f);
				Debug.i("TRANSLATE_Y_TOUCH: " + TRANSLATE_Y_TOUCH);
				
				//~ init translate for drawing
				TRANSLATE_Y = 0;

				float appScale = 1.0f;
				Typeface tf = null;
				tf = Typeface.createFromAsset(MyGame.getInstance().getEngine().getContext().getAssets(), "fonts/font.ttf");
				fontMedium = new GLFont(MyGame.getInstance(), tf, MyGame.getInstance().getEngine().getContext(), 22, true, true, true, appScale);
			}
			break;
		case 1:
			{
				m_feature = new Feature(this);
				m_config = new Config();
				
				//~ init main menu
				m_mainMenu = new MainMenu();
				//~ init toolbar
				m_toolbar = new Toolbar(MyGame.getInstance());
				//~ init
				m_mainMenu.InitMainMenu(MyGame.getInstance());
			}
			break;
		case 2:
			{
				// sCurBkg is reset to -1 so the first UpdateBkg call always creates a background
				// sprite, whichever case it lands in.
				m_toolbar.initToolbar();
				m_settings = new Settings();
				sCurBkg = -1;
				//~ create main font ~//
				{
					float appScale = 1.0f;
					Typeface tf = null;
					tf = Typeface.createFromAsset(MyGame.getInstance().getEngine().getContext().getAssets(), "fonts/font.ttf");
					font = new GLFont(this, tf, MyGame.getInstance().getEngine().getContext(), 20, false, true, true, appScale);
					fontAuthor = new GLFont(this, tf, MyGame.getInstance().getEngine().getContext(), 15, true, true, true, appScale);
					tf = Typeface.createFromAsset(MyGame.getInstance().getEngine().getContext().getAssets(), "fonts/small.ttf");
					fontSmall = new GLFont(this, tf, MyGame.getInstance().getEngine().getContext(), 9, false, true, true, appScale);
					fontSmall.setLineHeight(9);
				}
				m_imageBlank = getEngine().createSprite("interface/blank.png");
				imageGroupSelect = getEngine().createSprite("interface/group_select.png");
				imagePlus = getEngine().createSprite("interface/plus.png");
				imageEqual = getEngine().createSprite("interface/equal.png");
				imageScroller = getEngine().createSprite("interface/scroller.png");
				imageNewElement = getEngine().createSprite("interface/new_element.png");
				imageQuestion = getEngine().createSprite("toolbar/help.png");
				imageGod = getEngine().createSprite("teaser/eye.png");
				//~ load messages
		        {
		        	m_litlePaper = getEngine().createSprite("interface/litle_paper.png");
		        }
			}
			break;
		case 3:
			{
				//~ init tables
				getEngine().getContext();
				// Tables must exist before step 3's Reactions, Episodes and layout objects are
				// built here, and the remaining layouts come in steps 4 to 6.
				Tables.getInstance();
				
				m_reactions = new Reactions();
				m_episodes = new Episodes();
				m_logDG = new LogDG(MyGame.getInstance());
				m_layout = new Layout(MyGame.getInstance());
				layoutGroups = new LayoutGroups(MyGame.getInstance());
				layoutLeft = new LayoutGroups(MyGame.getInstance());
				layoutRight = new LayoutGroups(MyGame.getInstance());
				layoutBoth = new LayoutGroups(MyGame.getInstance());
			}
			break;
		case 4:
			{
				layoutReaction = new LayoutReaction(MyGame.getInstance());
				layoutNewElements = new LayoutNewElements(MyGame.getInstance());
				layoutLog = new LayoutLog(MyGame.getInstance());
				layoutHelp = new LayoutHelp(MyGame.getInstance());
				layoutMap = new LayoutMap(MyGame.getInstance());
				layoutPresents = new LayoutPresents(MyGame.getInstance());
				layoutScales = new LayoutScales(MyGame.getInstance());

				layoutMainMenu = new LayoutMainMenu();
			}
			break;
		case 5:
			{
				m_teaserTexts = new TeaserTexts();
				layoutTeaser = new LayoutTeaser(MyGame.getInstance());
				layoutTeaser2 = new LayoutTeaser2(MyGame.getInstance());
				layoutTeaser3 = new LayoutTeaser3(MyGame.getInstance());
				layoutTeaser4 = new LayoutTeaser4(MyGame.getInstance());
				layoutTeaserPrincess = new LayoutTeaserPrincess(MyGame.getInstance());
				layoutTeaserPrincessEnd = new LayoutTeaserPrincessEnd(MyGame.getInstance());
				layoutTeaserSanta = new LayoutTeaserSanta(MyGame.getInstance());
				layoutTeaserVirtues = new LayoutTeaserVirtues(MyGame.getInstance());
				layoutGameover = new LayoutGameover(MyGame.getInstance());
				layoutSettings = new LayoutSettings(MyGame.getInstance());
			}
			break;
		case 6:
			{
				layoutCredits = new LayoutCredits(MyGame.getInstance());
				layoutHint = new LayoutHint(MyGame.getInstance());
				layoutReset = new LayoutReset(MyGame.getInstance());
				layoutPin = new LayoutPin(MyGame.getInstance());
				layoutDonate = new LayoutDonate(MyGame.getInstance());
				layoutPromo = new LayoutPromo(MyGame.getInstance());
				layoutExtraHints = new LayoutExtraHints(MyGame.getInstance());
				layoutThanks = new LayoutThanks(MyGame.getInstance());
				layoutExtras = new LayoutExtras(MyGame.getInstance());
				layoutTetris = new LayoutTetris(MyGame.getInstance());
				layoutWallpapers = new LayoutWallpapers();
				layoutBuyFull = new LayoutBuyFull(MyGame.getInstance());
				layoutMoreGames = new LayoutMoreGames(MyGame.getInstance());
				animFlash = new AnimationFlash(MyGame.getInstance());
				animNoReaction = new AnimationNoReaction(MyGame.getInstance());
				animMoveGroups = new AnimationMoveGroups(MyGame.getInstance());
				animShake = new AnimationShake(MyGame.getInstance());
				animCollide = new AnimationCollide(MyGame.getInstance());

				m_achievements = new Achievements(MyGame.getInstance());
				m_logDG = new LogDG(MyGame.getInstance());
				m_quotes = new Quote(MyGame.getInstance());
				m_soundEng = new Sound(MyGame.getInstance());
				m_soundEng.InitSounds();
				m_soundEng.isAudioPlaying_();
				m_tutorial = new Tutorial(MyGame.getInstance());

				// Start from main menu
				mCurrentLayout = layoutMainMenu;
				
				//--- load services
				loadServices();
				
				//~ init elements
				InitElements();
				
				//~ initialized
				gElementsInit = true;
				ret = true;
			}
			break;
		default:
			ret = true;
			break;
		}
		
		return ret;
	}
	/**
	 * Builds elements and reactions, loads saved progress or starts episode 1 when nothing is
	 * stored, clears every group's news count so no badges show after a restart, then sets up
	 * counters, layouts, animations and the tutorial. The gElementsInit guard makes a second call
	 * do nothing.
	 */
	void InitElements()
	{
		if(gElementsInit) return;
		
		m_reactions.CreateElements();
		m_reactions.InitReactions();
		Localize.getInstance().InitLocalize();
		m_achievements.InitAchievements();
		
		if(!Load())
		{
			Reset(1);
		}

		// reset news groups counter
		Iterator<Map.Entry<String, GroupData>> it = gGroups.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, GroupData> en = it.next();
			en.getValue().news = 0;
		}
	
		UpdateCounters();
	
		m_layout.initLayouts();

		animFlash.setup();
		animNoReaction.setup();
		animMoveGroups.setup();
		animShake.setup();
		animCollide.setup();
		
		layoutGroups.setup(1);
		
		//~ init tutorial
		m_tutorial.InitTutorial();
		
		gElementsInit = true;
	}
	static int sCurBkg = -1;
	/**
	 * Layout ids 1 to 6 count as in-game screens; there, a side quest gets its own background, and
	 * every other case uses the default. sCurBkg caches which background is loaded, so the old
	 * sprite is deleted and a new one created only when the choice changes, not on every
	 * ChangeLayout.
	 */
	void UpdateBkg()
	{
		boolean bGameLayout = false;
		
		if (getInstance().layout >= 1 && getInstance().layout <= 6)
		{
			bGameLayout = true;
		}
		
		if (getInstance().mQuest == QUEST_SAVE_PRINCESS && bGameLayout)
		{
			if(sCurBkg != 1)
			{
				getEngine().deleteSprite(mBkg);
				mBkg = getEngine().createSprite("quest/quest_bkg.png");
			}
			
			sCurBkg = 1;
		}
		else if (getInstance().mQuest == QUEST_SANTA && bGameLayout)
		{
			if(sCurBkg != 2)
			{
				getEngine().deleteSprite(mBkg);
				mBkg = getEngine().createSprite("quest/santa_bkg.png");
			}
			
			sCurBkg = 2;
		}
		else if (getInstance().mQuest == QUEST_VIRTUES && bGameLayout)
		{
			if(sCurBkg != 3)
			{
				getEngine().deleteSprite(mBkg);
				mBkg = getEngine().createSprite("quest/fight_bkg.png");
			}
			
			sCurBkg = 3;
		}
		else
		{
			if(sCurBkg != 0)
			{
				getEngine().deleteSprite(mBkg);
				mBkg = getEngine().createSprite("interface/bkg.png");
			}
			
			sCurBkg = 0;
		}
	}
	public int getLayout()
	{
		return layout;
	}
	
	// -------------------- game logic --------------------
	boolean CheckElementNotYetFound(String s)
	{
		if (s.length() == 0) return false;
		ElementData e = gElements.get(s);
		return !e.found;
	}
	/**
	 * Shows t in the title bar for TEXT_TIMEOUT and starts the title flicker; DrawElements reads
	 * both timers.
	 */
	void SetTitle(String t)
	{
		mText = t;
		mTextTimeout = TEXT_TIMEOUT;
		mFlickerTitle = FLICKER_TITLE;
	}
	/**
	 * 0.5 at 1/60 per update lasts 30 updates; DrawElements flips colour each time (int)(value *
	 * 20) changes parity, so every 0.05.
	 */
	static final float FLICKER_TITLE = 0.5f;
	/**
	 * Collects up to 10 reactions whose two inputs are found and at least one result is not, then
	 * picks one with an index from Utils.rand. Type 1 opens the two input groups side by side with
	 * a prompt; any other type opens the hint screen on the first unfound result. An empty pool
	 * does nothing, so no sound plays and the hint counter does not grow. When everything is found
	 * the method returns at once, showing game over only when m_hameIMEI is false.
	 */
	public void ShowHint(int aType)
	{
		if (getInstance().mNumOpenElements == getInstance().GetTotalElements())
		{
			if(!getInstance().getEngine().getContext().m_hameIMEI)
			{
				ChangeLayout(Layout.LAYOUT_GAMEOVER);
			}
			return;
		}
		Vector<ReactionData> pool = new Vector<ReactionData>();
		int i = 0;
		while(i < gReactions.size())
		{
			ReactionData r = gReactions.elementAt(i);
			if (gElements.get(r.e1).found && 
				gElements.get(r.e2).found &&
				(CheckElementNotYetFound(r.r1) || 
				  CheckElementNotYetFound(r.r2) ||
				   CheckElementNotYetFound(r.r3)))
				{
					pool.add(r);
					// Stopping at 10 bounds the scan, so hints come from the earliest useful
					// reactions in gReactions order.
					if (pool.size() >= 10) break;
				}
			++i;
		}
		
		if (pool.size() > 0)
		{
			int m = pool.size()-1;
			ReactionData r;
			if (m > 0)
			{
				int index = Utils.rand(m);
				r= pool.elementAt(index);
			}
			else
				r = pool.elementAt(0);
			if (aType == 1)
			{
				layoutBoth.mLeftOpen = gElements.get(r.e1).group;
				layoutBoth.mRightOpen = gElements.get(r.e2).group;
				ChangeLayout(Layout.LAYOUT_BOTH);
				SetTitle("Some of these elements may react:");
			}
			else
			{
				if (CheckElementNotYetFound(r.r1))
				{
					layoutHint.mElement = r.r1;
				}
				else if (CheckElementNotYetFound(r.r2))
				{
					layoutHint.mElement = r.r2;
				}
				else if (CheckElementNotYetFound(r.r3))
				{
					layoutHint.mElement = r.r3;
				}
				
				ChangeLayout(Layout.LAYOUT_HINT);
			}
			MyGame.getInstance().m_soundEng.PlaySnd(SOUND_HINT);
			getInstance().m_toolbar.mHintNum += 1;
		}
	}
	//----------- open feeint -------------
	void openfeintOpen()
	{
        Map<String, String> params = new HashMap<String, String>();
        params.put(" 2824 ", " 2319 ");
        params.put(" 27  ", " 1 ");
        params.put(" 1511   ", " 27 ");
        params.put(" 1  ", " 756 ");
        FlurryAgent.onEvent("OpenFeint", params);
        
        Dashboard.open();
	}
	/**
	 * Unlocks the achievement with callbacks that ignore both outcomes, so nothing here learns
	 * whether the unlock succeeded.
	 */
	public void openfeintAddAchievement(String id)
	{
		Achievement a = new Achievement(id);
		{
			a.unlock(new Achievement.UnlockCB()
			{			
				@Override
				public void onSuccess(boolean newUnlock)
				{
					
				}				
				@Override
				public void onFailure(String exceptionMessage)
				{
				}
				
			});
		}
	}
	//---------------- save file ---------------
	boolean ifFileExist(String name)
	{
		boolean ret = false;
		
		File file = new File(name);
		
		if (file.exists())
		{
			ret = true;
		}
		
		return ret;
	}
	/**
	 * Returns true only when the whole buffer was written and the stream closed; any exception is
	 * printed and false is returned.
	 */
	public boolean saveFile(String name, byte[] bytebuf)
	{
		boolean ret = false;

		try
		{
			FileOutputStream out = new FileOutputStream(name);
			out.write(bytebuf, 0, bytebuf.length);
			out.close();
			ret = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}
	public String getDocPath()
	{
		String ret = "data/data/dalbelio.doodlegod_free/files/";
		
		return ret; 
	}
	public String getDocPath2()
	{
		String ret = "data/data/dalbelio.doodlegod_free/files/featured/";
		
		return ret; 
	}
	
	/**
	 * Counts found groups and elements from scratch. For side quests, progress is (found - 10) /
	 * (total - 10), since 10 elements are treated as the starting set: Save the Princess with 31
	 * total and 20 found gives 10 / 21, about 0.48, and finding Princess forces 1.0. Santa uses
	 * found / total over counted Santa-quest elements. Virtues starts both counts at minus the sin
	 * count, 9 in kids-safe mode and 10 otherwise: 30 counted elements with 25 found gives (25 -
	 * 10) / (30 - 10) = 0.75.
	 */
	public void UpdateCounters()
	{
		mNumOpenGroups = 0;
		mNumOpenElements = 0;
		Iterator it = gGroups.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, GroupData> en = (Map.Entry<String, GroupData>) it.next();
			GroupData g = en.getValue();
			if (g.found)
			{
				++mNumOpenGroups;
			}
		}

		it = gElements.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, ElementData> en = (Map.Entry<String, ElementData>) it.next();
			ElementData el = en.getValue();
			if (el.found)
			{
				++mNumOpenElements;
			}
		}

		if (mQuest != QUEST_MAIN)
		{
			int aNumQuest;
			int aNumStartElements;
			int aNumOpen;
			float aMax;
			float aCur;
			aNumStartElements = 10;
			aCur = mNumOpenElements - aNumStartElements;
			aMax = GetTotalElements() - aNumStartElements;
			mQuestProgress = aCur / aMax;
			if (mQuest == QUEST_SAVE_PRINCESS)
			{
				if (gElements.get("Princess").found)
				{
					mQuestProgress = 1.0f;
				}
			}
			else if (mQuest == QUEST_SANTA)
			{
				aNumQuest = 0;
				aNumOpen = 0;
				it = gElements.entrySet().iterator();
				while (it.hasNext())
				{
					Map.Entry<String, ElementData> en = (Map.Entry<String, ElementData>) it.next();
					ElementData el = en.getValue();
					if (el.quest == QUEST_SANTA)
					{
						if (el.IsCountedInTotal())
						{
							++aNumQuest;
							if (el.found)
							{
								++aNumOpen;
							}
						}
					}
				}
				mQuestProgress = (float) aNumOpen / (float) aNumQuest;
			}
			else if (mQuest == QUEST_VIRTUES)
			{
				int aSins;
				if (mKidsSafe)
					aSins = 9; // no love
				else
					aSins = 10;
				aNumQuest = -aSins;
				aNumOpen = -aSins;
				it = gElements.entrySet().iterator();
				while (it.hasNext())
				{
					Map.Entry<String, ElementData> en = (Map.Entry<String, ElementData>) it.next();
					ElementData el = en.getValue();
					if (el.quest == QUEST_VIRTUES)
					{
						if (el.IsCountedInTotal())
						{
							++aNumQuest;
							if (el.found)
							{
								++aNumOpen;
							}
						}
					}
				}
				mQuestProgress = (float) aNumOpen / (float) aNumQuest;
			}
		}
	}
	/**
	 * The only place screens change. The old layout is deactivated only when the id differs, so
	 * re-entering the same layout re-runs setup without DeActivate. The move animation gets the
	 * old layout as its source before mCurrentLayout is replaced; an id with no case keeps the
	 * previous layout object but still stores the new id. Entering the main menu also refreshes
	 * the menu and polls points.
	 */
	public void ChangeLayout(int aLayout)
	{
		if(aLayout != layout)
		{
			if(mCurrentLayout != null)
			{
				mCurrentLayout.DeActivate();
			}
		}
		animMoveGroups.setSrcLayout(mCurrentLayout);
		
		layout = aLayout;
		
		switch (aLayout)
		{
		case Layout.LAYOUT_GROUPS:
			mCurrentLayout = layoutGroups;
			break;
		case Layout.LAYOUT_LEFT:
			mCurrentLayout = layoutLeft;
			break;
		case Layout.LAYOUT_RIGHT:
			mCurrentLayout = layoutRight;
			break;
		case Layout.LAYOUT_BOTH:
			mCurrentLayout = layoutBoth;
			break;
		case Layout.LAYOUT_NEW_ELEMENTS:
			mCurrentLayout = layoutNewElements;
			break;
		case Layout.LAYOUT_REACTION:
			mCurrentLayout = layoutReaction;
			break;
		case Layout.LAYOUT_LOG:
			mCurrentLayout = layoutLog;
			break;
		case Layout.LAYOUT_HELP:
			mCurrentLayout = layoutHelp;
			break;
		case Layout.LAYOUT_MAP:
			mCurrentLayout = layoutMap;
			break;
		case Layout.LAYOUT_PRESENTS:
			mCurrentLayout = layoutPresents;
			break;
		case Layout.LAYOUT_SCALES:
			mCurrentLayout = layoutScales;
			break;
		case Layout.LAYOUT_MAIN_MENU:
			mCurrentLayout = layoutMainMenu;
			m_mainMenu.OnEnterMainMenu();
			tapjoyUpdate();
			break;
		case Layout.LAYOUT_TEASER:
			mCurrentLayout = layoutTeaser;
			break;
		case Layout.LAYOUT_TEASER2:
			mCurrentLayout = layoutTeaser2;
			break;
		case Layout.LAYOUT_TEASER3:
			mCurrentLayout = layoutTeaser3;
			break;
		case Layout.LAYOUT_TEASER4:
			mCurrentLayout = layoutTeaser4;
			break;
		case Layout.LAYOUT_TEASER_PRINCESS:
			mCurrentLayout = layoutTeaserPrincess;
			break;
		case Layout.LAYOUT_TEASER_PRINCESS_END:
			mCurrentLayout = layoutTeaserPrincessEnd;
			break;
		case Layout.LAYOUT_TEASER_SANTA:
			mCurrentLayout = layoutTeaserSanta;
			break;
		case Layout.LAYOUT_TEASER_VIRTUES:
			mCurrentLayout = layoutTeaserVirtues;
			break;
		case Layout.LAYOUT_GAMEOVER:
			mCurrentLayout = layoutGameover;
			break;
		case Layout.LAYOUT_SETTINGS:
			mCurrentLayout = layoutSettings;
			break;
		case Layout.LAYOUT_CREDITS:
			mCurrentLayout = layoutCredits;
			break;
		case Layout.LAYOUT_HINT:
			mCurrentLayout = layoutHint;
			break;
		case Layout.LAYOUT_RESET:
			mCurrentLayout = layoutReset;
			break;
		case Layout.LAYOUT_PIN:
			mCurrentLayout = layoutPin;
			break;
		case Layout.LAYOUT_DONATE:
			mCurrentLayout = layoutDonate;
			break;
		case Layout.LAYOUT_PROMO:
			mCurrentLayout = layoutPromo;
			break;
		case Layout.LAYOUT_EXTRA_HINTS:
			mCurrentLayout = layoutExtraHints;
			break;
		case Layout.LAYOUT_EXTRAS:
			mCurrentLayout = layoutExtras;
			break;
		case Layout.LAYOUT_THANKS:
			mCurrentLayout = layoutThanks;
			break;
		case Layout.LAYOUT_TETRIX:
			mCurrentLayout = layoutTetris;
			break;
		case Layout.LAYOUT_MOREGAMES:
			mCurrentLayout = layoutMoreGames;
			break;
		case Layout.LAYOUT_WALLPAPERS:
			mCurrentLayout = layoutWallpapers;
			break;
		case Layout.LAYOUT_BUY_FULL:
			mCurrentLayout = layoutBuyFull;
			break;
		}
		
		mCurrentLayout.setup(aLayout);
		// For layout id 5 the flash animation takes over with the news and keyword copied from
		// layoutNewElements; every other id starts the move-groups animation from the previous
		// layout to the new one.
		if (aLayout == 5)
		{
			mCurrentAnim = animFlash;
			animFlash.mNews = layoutNewElements.mNews;
			animFlash.mKeyword = layoutNewElements.mKeyword;
		}
		else
		{
			mCurrentAnim = animMoveGroups;
			animMoveGroups.layout = mCurrentLayout.getLayout();
			animMoveGroups.setDstLayout(mCurrentLayout);
			animMoveGroups.reset();
		}
		
		// The tutorial and background are checked after mCurrentLayout and layout are both
		// updated, since both read the new screen.
		m_tutorial.CheckTutorial();
		UpdateBkg();
	}
	public void Reset(int ep)
	{
		Reset(ep,0);
	}
	/**
	 * Restarts an episode or quest: element sprites are dropped at once when the episode changes,
	 * every found flag and group news count is cleared, and the starting elements for the quest or
	 * episode (10, 15 or 35 for the quests, 4, 115, 140 or 196 for episodes 1 to 4) are marked
	 * found along with their groups. An episode number outside 1 to 4 instead unlocks everything
	 * and all episode flags up to 4. Counters, save, log, hints, tutorial and reactions are then
	 * refreshed in that order.
	 */
	public void Reset(int ep,int quest)
	{
		if (mEpisode != ep)
		{
			m_needReloadElementsSpr=true;
			unloadElementsSprite();
		}
		mEpisode = ep;
		mQuest = quest;
		m_reactions.RefreshElements();
		// hide all
		Iterator it = gElements.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, ElementData> en = (Map.Entry<String, ElementData>) it.next();
			ElementData el = en.getValue();
			el.found = false;
		}
		it = gGroups.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, GroupData> en = (Map.Entry<String, GroupData>) it.next();
			GroupData g = en.getValue();
			g.found = false;
			g.news = 0;
		}
		// Side quests take priority over ep, so Reset(2, QUEST_SANTA) seeds the Santa starting
		// set, not episode 2's.
		if (mQuest == QUEST_SAVE_PRINCESS)
		{
			for (int i = 0; i < 10; ++i)
			{
				ElementData e = gElements.get(m_episodes.gInitialElementsQ1[i]);
				e.found = true;
				gGroups.get(e.group).found = true;
			}
		}
		else if (mQuest == QUEST_SANTA)
		{
			for (int i = 0; i < 15; ++i)
			{
				ElementData e = gElements.get(m_episodes.gInitialElementsQ2[i]);
				e.found = true;
				gGroups.get(e.group).found = true;
			}
		}
		else if (mQuest == QUEST_VIRTUES)
		{
			for (int i = 0; i < 35; ++i)
			{
				ElementData e = gElements.get(m_episodes.gInitialElementsQ3[i]);
				e.found = true;
				gGroups.get(e.group).found = true;
			}
		}
		else if (ep == 1)
		{
			for (int i = 0; i < 4; ++i)
			{
				ElementData e = gElements.get(m_episodes.gInitialElements[i]);
				e.found = true;
				gGroups.get(e.group).found = true;
			}
			// reset toolbar 
			m_toolbar.mHintNum = 0;
			m_toolbar.mErrorsNum = 0;
		}
		else if (ep == 2)
		{
			for (int i = 0; i < 115; ++i)
			{
				ElementData e = gElements.get(m_episodes.gInitialElementsE2[i]);
				e.found = true;
				gGroups.get(e.group).found = true;
			}
		}
		else if (ep == 3)						 
		{
			for (int i = 0; i < 140; ++i)
			{
				ElementData e = gElements.get(m_episodes.gInitialElementsE3[i]);
				e.found = true;
				gGroups.get(e.group).found = true;
			}
		}
		else if (ep == 4)
		{
			for (int i = 0; i < 196; ++i)
			{
				ElementData e = gElements.get(m_episodes.gInitialElementsE4[i]);
				e.found = true;
				GroupData gd = gGroups.get(e.group);
				gd.found = true;
				Debug.i("el: " + e.name + "  el gr: " + e.group + "  gr: " + gd.name);
			}
		}
		else
		{
			LogEvent("ResetEpisodeXXX");
			mEpisode = 4;
			mMaxEpisode = 4;
			mHasGames = true;
			mHasDonateButton = true;
			mHasFanPass = true;
			mHasSavePrincess = true;
			it = gElements.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, ElementData> en = (Map.Entry<String, ElementData>) it.next();
				ElementData el = en.getValue();
				el.found = true;
				gGroups.get(el.group).found = true;
			}
		}
		GetTotalElements();
		GetTotalGroups();
		UpdateCounters();
		Save();
		m_logDG.Clear();
		m_toolbar.InitHint();
		//~ reset tutorial
		m_tutorial.mTutorialState = 0;
		m_reactions.InitReactions();
		// Only the main quest logs the episode reset event; quest starts are logged by StartQuest.
		if(mQuest == 0)
		{
			LogEvent("ResetEpisode " + mEpisode);
		}
	}
	/**
	 * Switches back to the main quest: progress is loaded from the main save keys or episode 1 is
	 * started, a sprite reload is scheduled when the quest changed, and CheckEpisode picks the
	 * first screen from the loaded counts.
	 */
	void StartMainQuest()
	{
		if(mQuest != QUEST_MAIN)
		{
			m_needReloadElementsSpr=true;
		}
		mQuest = QUEST_MAIN;
		m_reactions.InitReactions();
		if (!Load())
		{
			Reset(1);
		}
		if(m_needReloadElementsSpr)
		{
			m_needReloadElementsSpr=false;
			reloadElementsSpr();
		}
		LogEvent("Play");
		if (mKidsSafe)
			LogEvent("KidsSafe");
		if (mTimeCheater)
			LogEvent("TimeCheater");
		GetTotalElements();
		GetTotalGroups();
		UpdateCounters();
		CheckEpisode();
		tapjoyUpdate();
	}
	/**
	 * Enters a side quest, loading its own saved progress. A missing save, or a count equal to the
	 * quest's starting set (10, 15 or 35), is treated as a fresh start: the quest is reset and,
	 * when m_hameIMEI is false, its intro teaser is shown. Otherwise play resumes on the groups
	 * screen. The config is saved at the end.
	 */
	void StartQuest(int quest)
	{
		if(mQuest != quest)
		{
			m_needReloadElementsSpr=true;
			Debug.i("start new quest");
		}
		mQuest = quest;
		m_reactions.InitReactions();
		boolean bLoad = Load();
		// Counters must be current before the comparison below, because Load itself does not
		// update them.
		UpdateCounters();
		
		if (!bLoad || (mNumOpenElements == 10 && mQuest == QUEST_SAVE_PRINCESS) 
			|| (mNumOpenElements == 15 && mQuest == QUEST_SANTA) 
			|| (mNumOpenElements == 35 && mQuest == QUEST_VIRTUES))
		{
			Reset(mEpisode, quest);
			if(!getEngine().getContext().m_hameIMEI)
			{
				if(m_needReloadElementsSpr)
				{
					reloadElementsSpr();
					m_needReloadElementsSpr=false;
				}
	
				if (mQuest == QUEST_SAVE_PRINCESS)
				{
					ChangeLayout(Layout.LAYOUT_TEASER_PRINCESS);
				}
				else if (mQuest == QUEST_SANTA)
				{
					ChangeLayout(Layout.LAYOUT_TEASER_SANTA);
				}
				else if (mQuest == QUEST_VIRTUES)
				{
					ChangeLayout(Layout.LAYOUT_TEASER_VIRTUES);
				}
			}
		}
		else
		{
			if(m_needReloadElementsSpr)
			{
				reloadElementsSpr();
				m_needReloadElementsSpr=false;
			}
			ChangeLayout(Layout.LAYOUT_GROUPS);
		}
		
		if (mQuest == QUEST_SAVE_PRINCESS)
		{
			LogEvent("QuestPrincess");
		}
		else if (mQuest == QUEST_SANTA)
		{
			LogEvent("QuestSanta");
		}
		else if (mQuest == QUEST_VIRTUES)
		{
			LogEvent("QuestVirtues");
		}
		GetTotalElements();
		GetTotalGroups();
		m_config.SaveConfig();
	}
	/**
	 * Clears found and news on every element and found and news on every group, so Load can
	 * rebuild progress from the saved names alone.
	 */
	void HideAll()
	{
		Iterator it = gElements.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, ElementData> en = (Map.Entry<String, ElementData>) it.next();
			ElementData el = en.getValue();
			el.found = false;
			el.news = false;
		}
		it = gGroups.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, GroupData> en = (Map.Entry<String, GroupData>) it.next();
			GroupData g = en.getValue();
			g.found = false;
			g.news = 0;
		}
	}
	/**
	 * Reads GetSaveFile() + "_el_count" and that many names stored under "_element_0",
	 * "_element_1" and so on; with the main quest and a count of 3 it reads three keys beginning
	 * with "found_elements_save.txt_". Names are applied through FindElement without raising group
	 * news, and blank entries are skipped. A count of 0 or a missing key leaves the book untouched
	 * and returns false, which callers answer with Reset.
	 */
	boolean Load()
	{
		boolean ret = false;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getEngine().getContext()); 
		
		String fname = GetSaveFile();

		fname += "_";
		int eCount = settings.getInt(fname+"el_count", 0);
		if (eCount > 0)
		{
			ret = true;
			HideAll();
			int i = 0;
			for (i = 0; i < eCount; i++)
			{
				String name = fname+"element_" + i;
				String e = settings.getString(name, "");
				if (e.length() > 0)
				{
					FindElement(e, false);
				}
			}
			mNewElement = false;
			mNewGroup = false;
			m_logDG.LoadLog();
			
			// When m_hameIMEI is false, finding certain elements raises mMaxEpisode or enables
			// games, so these unlocks follow the saved progress.
			if(!getEngine().getContext().m_hameIMEI)
			{
				if(gElements.get("Void").found)
					mMaxEpisode = Math.max(2, mMaxEpisode);
				if(gElements.get("Commandments").found)
					mMaxEpisode = Math.max(3, mMaxEpisode);
				if(gElements.get("Games").found)
					mHasGames = true;
			}
		}
		
		return ret;
	}
	String GetSaveFile()
	{
		String save_file = SAVE_FILE;
		
		if (mQuest == QUEST_SAVE_PRINCESS)
		{
			save_file = SAVE_Q1_FILE;
		}
		else if (mQuest == QUEST_SANTA)
		{
			save_file = SAVE_Q2_FILE;
		}
		else if (mQuest == QUEST_VIRTUES)
		{
			save_file = SAVE_Q3_FILE;
		}
		
		return save_file;
	}
	/**
	 * Writes the count first, then the names at indices 0 to count-1; both passes use the same
	 * found and non-empty name test, so the indices match what Load expects. Keys from an earlier,
	 * longer save are left in place, but Load never reads past el_count. commit writes
	 * synchronously.
	 */
	public void Save()
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getEngine().getContext());
		SharedPreferences.Editor editor = settings.edit();

		String name = GetSaveFile();
		name += "_";
		int i = 0;
		Iterator<Map.Entry<String, ElementData>> it = gElements.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, ElementData> en = it.next();
			ElementData el = en.getValue();
			if (el.found)
			{
				if (el.name.length() > 0)
				{
					++i;
				}
			}
		}
		editor.putInt(name+"el_count", i);
		i = 0;
		it = gElements.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry<String, ElementData> en = it.next();
			ElementData el = en.getValue();
			if (el.found)
			{
				if (el.name.length() > 0)
				{
					editor.putString(name+"element_" + i, el.name);
					++i;
				}
			}
		}
		editor.commit();
	}

	// -------------------- update --------------------
	void UpdateElements(GL10 gl)
	{
		switch (m_appState)
		{
			case 0:
				if(!loading())
				{
					Debug.i("loading step: " + m_loadingStep);
					m_loadingStep++;
				}
				else
				{
					getEngine().setRefreshMode(1);
					getEngine().setPreferredFPS(60);
					m_nextAppState = 1;
					m_soundEng.StartMusic(MUSIC_MAIN);
					
					if(!getEngine().getContext().m_hameIMEI)
					{
						getEngine().getContext().showAD(true,GameActivity.SHOW_BANER_IN_TOP);
					}
				}
				break;
				
			case 1:
				if(m_waitLoadingSprites == 0)					
				{
					UpdateElements_();
				}
				else if(m_waitLoadingSprites == 1)
				{
					Debug.i("reload sprites");
					
					//~ load in GL thread
					reloadElementsSpr_();
					
					m_waitLoadingSprites = 0;
					
					m_imageBlank.setColor(255, 255, 255, 255);
				}
				else if(m_waitLoadingSprites == 2)
				{
					m_waitLoadingSprites--;
				}
				break;
		}
	}
	/**
	 * The toolbar and menu dialog update on every screen; layout, animation, timers, tutorial and
	 * achievements update only away from the main menu. Every timer drops by 1/60 per update, so
	 * at 60 fps 1.0 equals one second.
	 */
	void UpdateElements_()
	{
		m_toolbar.UpdateToolbar();
		m_mainMenu.UpdateDlg();
		if (layout == Layout.LAYOUT_MAIN_MENU)
		{
			m_mainMenu.UpdateMainMenu();
		}
		else
		{
			if (mCurrentLayout != null) mCurrentLayout.update();
			if (mCurrentAnim != null)
			{
				mCurrentAnim.update();
				// When an animation finishes, done() returns the layout to show next and
				// ChangeLayout applies it; the animation is cleared afterwards only if it asked
				// for that, since ChangeLayout may already have set a new one.
				if (mCurrentAnim.isDone())
				{
					boolean aClear = mCurrentAnim.isClearAfterFinish();
					ChangeLayout(mCurrentAnim.done());
					if (aClear) mCurrentAnim = null;
				}
			}
			if (mNewElement)
			{
				mFlickerNewElement = 1.0f;
				mNewElement = false;
			}
			if (mNewGroup)
			{
				mFlickerNewGroup = 1.0f;
				mNewGroup = false;
			}
			if (mFlickerNewElement > 0)
			{
				mFlickerNewElement -= 0.016666668f;
			}
			if (mFlickerNewGroup > 0)
			{
				mFlickerNewGroup -= 0.016666668f;
			}
			if (mEmptyClickTimeout > 0)
			{
				mEmptyClickTimeout -= 0.016666668f;
			}
			else
			{
				mNumEmptyClicks = 0;
			}
			if (mTextTimeout > 0)
			{
				mTextTimeout -= 0.016666668f;
			}
			if (mFlickerTitle > 0)
			{
				mFlickerTitle -= 0.016666668f;
			}
			m_tutorial.UpdateTutorial();
			m_achievements.UpdateAchievements();
		}
	}
	/**
	 * Skipped while an animation refuses input. The layout may use the move itself, such as for
	 * scrolling; otherwise the position is recorded for the dragged element, and hover feedback is
	 * given only when no element is being carried.
	 */
	public void DragElements(int x, int y)
	{
		if ((gElementsInit) && (mCurrentAnim == null || mCurrentAnim.isAcceptInput()))
		{
			if (!mCurrentLayout.Drag(x, y))
			{
				mDragX = x;
				mDragY = y;
				if (mDraggedElement == null)
				{
					if (mCurrentLayout != null) mCurrentLayout.hover(x, y);
				}
			}
		}
	}
	/**
	 * The toolbar gets first refusal, then the layout, except in the bottom 40 logical pixels
	 * where the layout's own drag is bypassed. The element under the finger becomes the dragged
	 * one; touching a different element while another is selected reacts the two at once and drops
	 * both. mEmptyDrag records whether the gesture began with nothing held or selected.
	 */
	public void StartDragElements(int x, int y)
	{
		if ((gElementsInit) && (mCurrentAnim == null || mCurrentAnim.isAcceptInput()))
		{
			if (!m_toolbar.StartDragToolbar(x,y))
			{
				if (y >= SCR_H-40 || !mCurrentLayout.StartDrag(x, y))
				{
					mDraggedElement = 
						(mCurrentLayout != null) ? mCurrentLayout.PickElement(x, y) : null;
					if ((mSelectedElement != null) &&
						(mDraggedElement != null) &&
						(mDraggedElement != mSelectedElement))
					{
						DoReaction(mDraggedElement,mSelectedElement,x,y);
						ResetSelectedElement();
						mDraggedElement.dragged = false;
						mDraggedElement = null;
					}
					mDragX = x;
					mDragY = y;
					mStartDragX = x;
					mStartDragY = y;
					mEmptyDrag = (mSelectedElement == null) &&
								 (mDraggedElement == null);
				}
			}
		}
	}
	/**
	 * On release, a carried element dropped on itself toggles selection or reacts with the
	 * selected one, and dropped on another element reacts with it; the drag always ends. Without a
	 * carried element, an unhandled release is read as a gesture: a move of over 100 logical
	 * pixels that started on empty space, or two empty taps within the timeout, returns to the
	 * groups screen.
	 */
	public void EndDragElements(int x, int y)
	{
		if (gElementsInit)
		{
			if (!mCurrentLayout.EndDrag(x, y))
			{
				if (mDraggedElement != null)
				{
					try
					{
						RenderedElement aTarget;
						// PickElement is given 21 here, unlike the touch-down pick, so the drop
						// target is looked up with that extra argument.
						if (mCurrentLayout != null)
							aTarget = mCurrentLayout.PickElement(x, y, 21);
						else
							aTarget = null;
						if (aTarget != null)
						{
							if (aTarget == mDraggedElement)
							{
								if (mSelectedElement != null)
								{
									if (aTarget == mSelectedElement)
									{
										ResetSelectedElement();
									}
									else
									{
										DoReaction(aTarget, mSelectedElement, x, y);
										ResetSelectedElement();
									}
								}
								else
								{
									mSelectedElement = aTarget;
									MyGame.getInstance().m_soundEng.PlaySnd(SOUND_ELEMENT_CLICK);
								}
							}
							else
							{
								DoReaction(mDraggedElement,aTarget,x,y);
								ResetSelectedElement();
							}
						}
						mDraggedElement.dragged = false;
						mDraggedElement = null;
					}
					catch (Exception e)
					{
						e.printStackTrace();
						e.toString();
					}
					
				}
				else if (!ClickElements(x,y))
				{
					{
						try {
							// Squared distance, compared with squared thresholds to avoid a square
							// root: a move from (10, 100) to (130, 100) gives 14400, above 10000,
							// so it counts as a swipe, while a 5-pixel move gives 25, below 100,
							// and counts as a tap.
							float d = ((mDragX - mStartDragX) * (mDragX - mStartDragX) +
							(mDragY - mStartDragY) * (mDragY - mStartDragY));
							if (d > 100 * 100)
							{
								if (mCurrentLayout.PickElement(mStartDragX,mStartDragY) == null)
								{
									ChangeLayout(Layout.LAYOUT_GROUPS);
								}
							}
							else if (d < 10 * 10)
							{
								if (mCurrentLayout.PickElement(x,y) == null)
								{
									// The second empty tap within the window returns to groups and
									// restarts the count, which the increment below then sets to
									// 1.
									if (mEmptyClickTimeout > 0 && mNumEmptyClicks > 0)
									{
										ChangeLayout(Layout.LAYOUT_GROUPS);
										mNumEmptyClicks = 0;
									}
									++mNumEmptyClicks;
									mEmptyClickTimeout = EMPTY_CLICK_TIMEOUT;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							e.toString();
						}
					}
				}
			}
		}
	}
	/**
	 * Consumes the click in priority order: an open menu dialog is dismissed first, then in debug
	 * builds two top corners of the groups screen run test helpers, then the main menu, the
	 * running animation, the toolbar, and an animation that blocks input. Only then does the
	 * layout see it, which also clears the selection. Returns false only when none of these
	 * applied.
	 */
	public boolean ClickElements(int x, int y)
	{
		boolean ret = false;
		
		if(m_mainMenu.IsDlg())
		{
			m_mainMenu.HideDlg();
			
			ret = true;
		}
		else
		{
			if (Debug.debugEnable)
			{
				if (layout == Layout.LAYOUT_GROUPS && x < 50 && y < 50)
				{
					endEp(1);
					return true;
				}
				else if (layout == Layout.LAYOUT_GROUPS && 
					x > SCR_W - 50 && y < 50)
				{
					FindNextElement(false);
					return true;
				}
			}
			if (layout == Layout.LAYOUT_MAIN_MENU)
			{
				if(m_mainMenu != null)
				{
					m_mainMenu.ClickMainMenu(x, y);
				}
				ret = true;
			}
			else if (mCurrentAnim != null && mCurrentAnim.click(x, y))
			{
				ret = true;
			}
			else if (m_toolbar.ClickToolbar(x, y))
			{
				ret = true;
			}
			else if (mCurrentAnim != null && !mCurrentAnim.isAcceptInput())
			{
				ret = true;
			}
			else if (mCurrentLayout != null)
			{
				mCurrentLayout.click(x, y);
				ResetSelectedElement();
				ret = true;
			}
		}
			
		return ret;
	}
	void ResetSelectedElement()
	{
		if (mSelectedElement != null)
		{
			mSelectedElement.selected = false;
			mSelectedElement = null;
		}
	}
	/**
	 * An unknown name, or an adult element while kids-safe mode is on, is not valid, so a reaction
	 * producing it is treated as having no result.
	 */
	boolean CheckValid(String name)
	{
		ElementData e = gElements.get(name);
		if (e == null) return false;
		if (e.adult && mKidsSafe)
		{
			return false;
		}
		return true;
	}
	/**
	 * Matches the pair in either order against gReactions and uses the first match whose first
	 * result is valid: results are created, the collide animation plays and the miss-voice
	 * countdown is reseeded. Reacting an element with a copy of itself also grants an achievement.
	 * When no valid match exists the shake animation plays, the error counter grows, and the miss
	 * voice plays when the countdown has reached zero.
	 */
	boolean DoReaction(RenderedElement r1,RenderedElement r2,int x,int y)
	{
		ElementData e1 = r1.e;
		ElementData e2 = r2.e;
		for (int i = 0;i < gReactions.size();++i)
		{
			ReactionData r = gReactions.elementAt(i);
			if (((r.e1.equals(e1.name)) &&
				(r.e2.equals(e2.name))) || 
				((r.e2.equals(e1.name)) &&
				(r.e1.equals(e2.name))))
			{
				if (CheckValid(r.r1))
				{
					CreateElements(r, x, y);
					animCollide.Init(r1,r2);
					animCollide.reset();
					mCurrentAnim = animCollide;
					MyGame.getInstance().m_soundEng.PlaySnd(SOUND_FLIGHT);
					voice_no_cnt = Utils.rand(0x100) % 10 + 5;
					if (r.e1.equals(r.e2))
					{
						m_achievements.AddAchievement("Similar to Similar");
					}
					return true;
				}
			}
		}
		// no reaction
		animShake.Init(r1, r2);
		animShake.layout = mCurrentLayout.getLayout();
		animShake.reset();
		mCurrentAnim = animShake;
		MyGame.getInstance().m_soundEng.PlaySnd(SOUND_NO);
		getInstance().m_toolbar.mErrorsNum++;
		if (voice_no_cnt == 0)
		{
			MyGame.getInstance().m_soundEng.PlayVoice(VOICE_MISS);
			voice_no_cnt = Utils.rand(0xffff) % 10 + 5;
		}
		voice_no_cnt--;
		return false;
	}
	/**
	 * Marks each non-empty result found and loads its sprite immediately, then shows the
	 * new-elements screen with its own clone of the result list so later clears of the reaction
	 * list do not empty it. Only the first result's use count grows, and reaching exactly 3 grants
	 * an achievement. Non-special reactions go into the log, and counters, save, toolbar and
	 * achievements are updated after the screen change.
	 */
	public void CreateElements(ReactionData r,int x,int y)
	{
		layoutReaction.mRenderedReaction.clear();
		if (r.r1.length() > 0)
		{
			layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r1)));
			gElements.get(r.r1).count++;
			if (gElements.get(r.r1).count == 3)
			{
				m_achievements.AddAchievement("Practice Makes Perfect");
			}
			loadElementSprite(r.r1);
		}
		if (r.r2.length() > 0)
		{
			layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r2)));
			loadElementSprite(r.r2);
		}
		if (r.r3.length() > 0)
		{
			layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r3)));
			loadElementSprite(r.r3);
		}
		layoutReaction.mReaction = new ReactionData(r);
		layoutNewElements.mRenderedReaction = (Vector<RenderedElement>) layoutReaction.mRenderedReaction.clone();
		mCurrentLayout.getLayout();
		ChangeLayout(Layout.LAYOUT_NEW_ELEMENTS);
		animFlash.reset();
		animFlash.mLayout = 6;
		{
			if (!r.special)
			{
				m_logDG.AddLog(r);
			}
		}
		UpdateCounters();
		Save();
		m_toolbar.SwitchToolbarForReaction(r);
		m_achievements.CheckAchievements();
	}
	ElementData FindElement(String name)
	{
		return FindElement(name, true);
	}
	/**
	 * Assumes name exists in gElements. The group is flagged open only on the first discovery of
	 * any element in it, and news is true only for an element not found before; group news grows
	 * only when bAddNews is set, which Load turns off while restoring a save.
	 */
	ElementData FindElement(String name, boolean bAddNews)
	{
		ElementData e = gElements.get(name);
		boolean aNew = !e.found;
		
		gGroups.get(e.group).open = !gGroups.get(e.group).found;
		e.found = true;
		e.news = aNew;
		gGroups.get(e.group).found = true;
		if (aNew && bAddNews)
		{
			gGroups.get(e.group).news++;
		}
		return e;
	}
	/**
	 * Performs the first reaction in gReactions order whose inputs are found and visible, in
	 * visible groups, and that still has an unfound result; the cheat path skips the animation and
	 * screen change, and at most one reaction runs per call.
	 */
	void FindNextElement(boolean cheat)
	{
		int i = 0;
		while(i < gReactions.size())
		{
			ReactionData r = gReactions.elementAt(i);
			if (gElements.get(r.e1).found &&
				gElements.get(r.e2).found &&
				(CheckElementNotYetFound(r.r1) ||
				 CheckElementNotYetFound(r.r2) ||
				 CheckElementNotYetFound(r.r3)) &&
				gElements.get(r.e1).Visible() &&
				gElements.get(r.e2).Visible() &&
				gGroups.get(gElements.get(r.e1).group).Visible() &&
				gGroups.get(gElements.get(r.e2).group).Visible())
			{
				RenderedElement r1 = new RenderedElement();
				RenderedElement r2 = new RenderedElement();
				r1.e = gElements.get(r.e1);
				r2.e = gElements.get(r.e2);
				if (cheat)
				{
					DoReactionCheat(r1,r2,0,0);
				}
				else
				{
					DoReaction(r1,r2,0,0);
				}
				break;
			}
			++i;
		}
	}

	// -------------------- drawing --------------------
	int gFirstDraw;
	/**
	 * Draw order matters: background, then the layout unless the animation hides it, then the
	 * carried element on top, the animation, the toolbar, the title or counters, the tutorial when
	 * no animation runs, and the menu dialog last over everything. An achievement banner replaces
	 * the title line while it shows.
	 */
	void DrawElements(GL10 gl)
	{
		gFirstDraw++;
		
		if (layout == Layout.LAYOUT_MAIN_MENU)
		{
			if(m_mainMenu != null)
			{
				m_mainMenu.DrawMainMenu(gl);
			}
		}
		else
		{
			if (mCurrentLayout != null)
			{
				if (mCurrentLayout.NeedDrawBg()) {
					mBkg.onDraw(gl, 0, 0);
				}
			}
			if (mCurrentAnim == null || mCurrentAnim.isDrawLayout())
			{
				// process animations and movements
				if (mDraggedElement != null)
				{
					float x = mDraggedElement.x + mDraggedElement.w / 2.0f;
					float y = mDraggedElement.y + mDraggedElement.h / 2.0f;
					// Squared distance from the finger to the element's centre, stored on the
					// element for the layout's draw to use, along with the dragged flag.
					mDraggedElement.dist = (mDragX - x) * (mDragX - x) + (mDragY - y) * (mDragY - y);
					mDraggedElement.dragged = true;
				}
				if (mSelectedElement != null)
				{
					mSelectedElement.selected = true;
				}
				if (mCurrentLayout != null) mCurrentLayout.draw(gl);
				if (mDraggedElement != null)
				{
					DrawDraggedElement(gl);
				}
			}
			if (mCurrentAnim != null)
			{
				mCurrentAnim.draw(gl);
			}
			m_toolbar.DrawToolbar(gl);
			{
				String title;
				if (mTextTimeout > 0)
				{
					title = mText;
				}
				else
				{
					title = mCurrentLayout.getTitle();
				}
				if(m_achievements.IsDrawAchievements())
				{
					m_achievements.DrawAchievements(gl);
				}
				else
				{
					if (title.length() > 0)
					{
						float w;
						if (mFlickerTitle > 0)
						{
							// Colour alternates as (int)(mFlickerTitle * 20) changes parity: 0.5
							// gives 10, even, so red; 0.45 gives 9, odd, so white.
							int flickerStep = (int) (mFlickerTitle * 20);
							if ((flickerStep % 2) > 0)
								font.setColor(0xffffff);
							else
								font.setColor(0xff0000);
						}
						else
						{
							font.setColor(0xffffff);
						}
						if(mCurrentLayout.UseSmallFontForTitle())
						{
							w = fontAuthor.stringWidth(title);
							fontAuthor.drawString(gl, title, SCR_W / 2 - w / 2, 20);
						}
						else
						{
							w = font.stringWidth(title);
							int xt = (int) (SCR_W / 2 - w / 2);
							font.initLabel(gl, title);
							font.drawLabel(gl, title, xt, 25);
						}
					}
					else
					{
						DrawCounters(gl);
					}
				}
			}
			if (mCurrentAnim == null)
			{
				m_tutorial.DrawTutorial(gl);
			}
		}
		m_mainMenu.DrawDlg(gl);
	}
	/**
	 * Draws the carried element at 1.2 times a 64-pixel cell, 76.8 logical pixels square, centred
	 * on the finger.
	 */
	void DrawDraggedElement(GL10 gl)
	{
		float scale = 1.2f;
		float w = 64 * scale;
		mDraggedElement.e.image.onDraw(gl, mDragX - w / 2, mDragY - w / 2, w, w);
	}
	/**
	 * In a side quest a centred Quest Progress line is drawn, with 0.456 shown as 45% after
	 * truncation. In the main quest the element counter is left-aligned at x 10 and the group
	 * counter right-aligned at SCR_W - 14; while a counter flickers it is drawn as separate
	 * strings so the number can change colour, otherwise as one cached label that is recreated
	 * only when its text changes.
	 */
	void DrawCounters(GL10 gl)
	{
		float w;
		String buf;
		if (mQuest != QUEST_MAIN)
		{
			float x = 10;
			float y = 25;
			{
				// The full string is measured only to centre the line; it is then drawn in two
				// parts so the percentage alone can flicker.
				int aPercent = (int) (mQuestProgress * 100);
				buf = "Quest Progress: " + aPercent + "%";
				w = font.stringWidth(buf);
				x = SCR_W / 2 - w / 2;
				buf = "Quest Progress: ";
				w = font.stringWidth(buf);
				{
					font.initLabel(gl, buf);
					font.drawLabel(gl, buf, x, y);
				}
				x += w;
				if (mFlickerNewElement > 0)
				{
					int flickerOdd = (int) (mFlickerNewElement * 100) % 2;
					font.setColor((flickerOdd > 0) ? 0xffffff : 0xff0000);
				}
				else
				{
					font.setColor(0xffffff);
				}
				buf = aPercent + "%";
				w = font.stringWidth(buf);
				font.drawString(gl, buf, x, y);
				font.setColor(0xffffff);
			}
		}
		else
		{
			float x = 10;
			float y = 25;
			buf = "Elements: ";
			if (mFlickerNewElement > 0)
			{
				font.initLabel(gl, buf);
				font.setColor(0xffffff);
				font.drawLabel(gl, buf, x, y);
				w = font.getLabelWidth(buf);
				x += w;
				int flickerOdd = (int) (mFlickerNewElement * 100) % 2;
				font.setColor((flickerOdd > 0) ? 0xffffff : 0xff0000);
				buf = "" + mNumOpenElements;
				font.drawString(gl, buf, x, y);
				font.setColor(0xffffff);
				w = font.stringWidth(buf);
				

				if(!getEngine().getContext().m_hameIMEI)
				{
					x += w;
					buf = "/";
					buf += m_totalElements;
					font.drawString(gl, buf, x, y);
				}
			}
			else
			{
				font.setColor(0xffffff);
				
				if(getEngine().getContext().m_hameIMEI)
				{
					buf += mNumOpenElements ;
				}
				else
				{
					buf += mNumOpenElements + "/" + m_totalElements;
				}
				
				// the label is rebuilt only when the counter text changes
				if(m_lastElementCountersStr.compareToIgnoreCase(buf) != 0)
				{
					Debug.i("delete element counter str: " + m_lastElementCountersStr);
					
					font.deleteLabel(m_lastElementCountersStr);
					m_lastElementCountersStr = buf;
					font.initLabel(gl, m_lastElementCountersStr);
					Debug.i("new element counter str: " + m_lastElementCountersStr);
				}
				
				font.drawLabel(gl, buf, x, y);
			}
			if (mQuest == QUEST_MAIN)
			{
				x = SCR_W - 14;
				y = 25;
				if (mFlickerNewGroup > 0)
				{
					font.setColor(0xffffff);
					buf = "/" + m_totalGroups;
					w = font.stringWidth(buf);
					if(!getEngine().getContext().m_hameIMEI)
					{
						font.drawString(gl, buf, x - w, y);
					}
					x -= w;
					int flickerOdd = (int) (mFlickerNewGroup * 100) % 2;
					font.setColor((flickerOdd > 0) ? 0xffffff : 0xff0000);
					buf = "" + mNumOpenGroups;
					w = font.stringWidth(buf);
					font.drawString(gl, buf, x - w, y);
					x -= w;
					font.setColor(0xffffff);
					buf = "Groups: ";
					font.initLabel(gl, buf);
					w = font.getLabelWidth(buf);
					font.drawLabel(gl, buf, x - w, y);
				}
				else
				{
					font.setColor(0xffffff);
					
					if(!getEngine().getContext().m_hameIMEI)
					{
						buf = "Groups: " + mNumOpenGroups + "/" + m_totalGroups;
					}
					else
					{
						buf = "Groups: " + mNumOpenGroups;
					}
					
					// Rebuilding only on change avoids creating a new GL label every frame; the
					// old label is deleted first so labels do not pile up.
					if(m_lastGroupCountersStr.compareToIgnoreCase(buf) != 0)
					{
						Debug.i("delete group counter str: " + m_lastGroupCountersStr);
						
						font.deleteLabel(m_lastGroupCountersStr);
						m_lastGroupCountersStr = buf;
						font.initLabel(gl, m_lastGroupCountersStr);
						Debug.i("new group counter str: " + m_lastGroupCountersStr);
					}
					
					w = font.getLabelWidth(m_lastGroupCountersStr);
					x -= w;
					font.drawLabel(gl, buf, x, y);
				}
			}
		}
	}
	void CheckEpisode()
	{
		CheckEpisode(false);
	}
	/**
	 * Picks between two rule sets by the context flag m_hameIMEI: CheckEpisodeL when it is set,
	 * CheckEpisodeF otherwise.
	 */
	public void CheckEpisode(boolean news)
	{
		if(getEngine().getContext().m_hameIMEI)
		{
			CheckEpisodeL(news);
		}
		else
		{
			CheckEpisodeF(news);
		}
	}
	/**
	 * Exactly 4 elements shows the first teaser, 50 or more shows the buy screen, and anything
	 * else shows groups; once every element is found the config is saved.
	 */
	public void CheckEpisodeL(boolean news)
	{
		{
			if (mNumOpenElements == 4)
			{
				ChangeLayout(Layout.LAYOUT_TEASER);
			}
			else if (mNumOpenElements >= 50)
			{
				ChangeLayout(Layout.LAYOUT_BUY_FULL);
			}
			else
			{
				ChangeLayout(Layout.LAYOUT_GROUPS);
			}
			if (mNumOpenElements == GetTotalElements())
			{
				m_config.SaveConfig();
			}
		}
	}
	/**
	 * Chooses the next screen from progress. Finding Princess in that quest ends it; Santa and
	 * Virtues show their reward screens only at a progress of exactly 1.0. In the main quest the
	 * teasers appear at 4 elements, at 100 before Void, at 140 (133 kids-safe) before Commandments
	 * and at 196 (176 kids-safe) before Magic, each adding extra hints. A full book shows game
	 * over only when news is true.
	 */
	public void CheckEpisodeF(boolean news)
	{
		if (mQuest == QUEST_SAVE_PRINCESS && gElements.get("Princess").found)
		{
			mPassedSavePrincess = true;
			m_config.SaveConfig();
			ChangeLayout(Layout.LAYOUT_TEASER_PRINCESS_END);
		}
		else
		{
			if (mQuest == QUEST_SANTA)
			{
				if (mQuestProgress == 1.0f)
				{
					ChangeLayout(Layout.LAYOUT_PRESENTS);
					m_achievements.AddAchievement("Honorable Santa");
				}
				else
				{
					ChangeLayout(Layout.LAYOUT_GROUPS);
				}
			}
			else if (mQuest == QUEST_VIRTUES)
			{
				if (mQuestProgress == 1.0f)
				{
					ChangeLayout(Layout.LAYOUT_SCALES);
					m_achievements.AddAchievement("Heavenly Virtues");
				}
				else
				{
					ChangeLayout(Layout.LAYOUT_GROUPS);
				}
			}
			else
			{
				if (mNumOpenElements == 4)
				{
					ChangeLayout(Layout.LAYOUT_TEASER);
				}
				else if (mNumOpenElements >= 100 && 
					!gElements.get("Void").found)
				{
					ChangeLayout(Layout.LAYOUT_TEASER2);
					m_toolbar.AddExtraHints(2);
				}
				else if ((mNumOpenElements >= 140 && !mKidsSafe || 
					mNumOpenElements >= 133 && mKidsSafe) && 
					!gElements.get("Commandments").found)
				{
					ChangeLayout(Layout.LAYOUT_TEASER3);
					m_toolbar.AddExtraHints(3);
				}
				else if ((mNumOpenElements >= 196 && !mKidsSafe || 
					mNumOpenElements >= 176 && mKidsSafe) && 
					!gElements.get("Magic").found)
				{
					ChangeLayout(Layout.LAYOUT_TEASER4);
					m_toolbar.AddExtraHints(4);
				}
				else if (mNumOpenElements == GetTotalElements())
				{
					if(news)
					{
						ChangeLayout(Layout.LAYOUT_GAMEOVER);
						LogEvent("Finish");
					}
					else
					{
						ChangeLayout(Layout.LAYOUT_GROUPS);
					}
				}
				else
				{
					ChangeLayout(Layout.LAYOUT_GROUPS);
				}
				if (gElements.get("Games").found)
				{
					mHasGames = true;
				}
				 if (mNumOpenElements == GetTotalElements())
				{
					mHasDonateButton = true;
					mHasSavePrincess = true;
					m_config.SaveConfig();
				}
			}
		}
	}
	/**
	 * Side quests return fixed totals of 13, 9 or 8; the main quest counts groups marked as
	 * counted in the total and stores the display total, 15 when m_hameIMEI is set, while still
	 * returning the real count.
	 */
	int GetTotalGroups()
	{
		int cnt = 0;
		if (mQuest == QUEST_SAVE_PRINCESS)
		{
			cnt = 13;
		}
		else if (mQuest == QUEST_SANTA)
		{
			cnt = 9;
		}
		else if (mQuest == QUEST_VIRTUES)
		{
			cnt = 8;
		}
		else
		{
			Iterator<Map.Entry<String, GroupData>> it = gGroups.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, GroupData> en = it.next();
				GroupData e = en.getValue();
				if (e.IsCountedInTotal())
				{
					++cnt;
				}
			}
			
			if(getEngine().getContext().m_hameIMEI)
			{
				m_totalGroups = 15;	
			}
			else
			{
				m_totalGroups = cnt;
			}
		}
		return cnt;
	}
	/**
	 * Same pattern as GetTotalGroups with fixed quest totals of 31, 39 and 64; in the main quest
	 * the display total becomes 115 when m_hameIMEI is set, while the counted value is still
	 * returned.
	 */
	public int GetTotalElements()
	{
		int cnt = 0;
		if (mQuest == QUEST_SAVE_PRINCESS)
		{
			cnt = 31;
		}
		else if (mQuest == QUEST_SANTA)
		{
			cnt = 39;
		}
		else if (mQuest == QUEST_VIRTUES)
		{
			cnt = 64;
		}
		else
		{
			Iterator<Map.Entry<String, ElementData>> it = gElements.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, ElementData> en = it.next();
				ElementData e = en.getValue();
				if (e.IsCountedInTotal())
				{
					++cnt;
				}
			}
			
			if(getEngine().getContext().m_hameIMEI)
			{
				m_totalElements = 115;
			}
			else
			{
				m_totalElements = cnt;
			}
		}
		return cnt;
	}
	/**
	 * Draws a rotating new-element halo behind the centred eye; with a fixed at 1.0 the halo is
	 * 1.5 times its sprite size, and rotation is reset to 0 after drawing so other users of the
	 * sprite draw it unrotated.
	 */
	public void DrawGod(GL10 gl)
	{
		float x = SCR_W / 2 - imageGod.getWidth() / 2.0f;
		float y = 50;
		float a = 1.0f;
		float xx = x + imageGod.getWidth() / 2.0f;
		float yy = y + imageGod.getWidth() / 2.0f;
		float w = imageNewElement.getWidth();
		float h = imageNewElement.getHeight();
		w += w * a / 2;
		h += h * a / 2;
		imageNewElement.setRotationCenter(w / 2, h / 2);
		imageNewElement.rotate(rot_counter);
		imageNewElement.onDraw(gl, xx - w / 2, yy - h / 2, w, h);
		imageNewElement.rotate(0);
		rot_counter++;
		imageGod.onDraw(gl, x, y);
	}
	
	/**
	 * Opens the URL in the in-app WebPageView activity and records that a web page was opened.
	 */
	public void openURL(String url)
	{
		m_webOpen = true;
		
		//~ start with in game browser
		Intent intent = new Intent();
		intent.setClass(getEngine().getContext(), WebPageView.class);
		intent.putExtra(WebPageView.PAGE_URL, url);
		getEngine().getContext().startActivity(intent);
	}
	public void playYouTube(String s)
	{

	}
	public void playVideo(String s)
	{
		
	}
	/**
	 * Always writes the event to the debug log; it is sent to FlurryAgent only when debug mode is
	 * off, so test runs stay out of the analytics.
	 */
	public void LogEvent(String s)
	{
		Debug.i(s);
		
		if(!Debug.debugEnable)
		{
			FlurryAgent.logEvent(s);
		}
	}
    public void showPlayHaven()
    {
    	getEngine().getContext().m_showAppCircle = true;
    	getEngine().getContext().appCircle.openCatalog(getEngine().getContext(), "test");
    }
	public void openfeintSetScore(String s, int mScores)
	{
	}
	public void openfeintOpenLeaderBoard(String s)
	{
	}
	void loadServices()
	{
	}
	public void facebookShare(ReactionData r)
	{
	}
	public void twitterShare(ReactionData r)
	{
	}
	/**
	 * Inserts the chosen asset bitmap into the MediaStore image library, reads the new image id
	 * from the last path segment of the returned URI, and looks up its mini thumbnail. When the
	 * thumbnail row exists, its id is written into the image row; either way the user sees a
	 * confirmation toast.
	 */
	public void saveWallpaper(int w)
	{
		// First find the file
		Bitmap bitmap = null;
		switch (w)
		{
			case WALLPAPER_1_SMALL:
				bitmap = BitmapUtil.getBitmapFromAsset("low/wallpaper_lock_01_small.jpg",getEngine().getContext());
				break;
			case WALLPAPER_2_SMALL:
				bitmap = BitmapUtil.getBitmapFromAsset("low/wallpaper_lock_02_small.jpg",getEngine().getContext());
				break;
			case WALLPAPER_1_BIG:
				bitmap = BitmapUtil.getBitmapFromAsset("low/wallpaper_lock_01.jpg",getEngine().getContext());
				break;
			case WALLPAPER_2_BIG:
				bitmap = BitmapUtil.getBitmapFromAsset("low/wallpaper_lock_02.jpg",getEngine().getContext());
				break;
		}
		String sUri = MediaStore.Images.Media.insertImage(getInstance().getEngine().getContext().getContentResolver(),
				bitmap,
				"DoodleGod",
				"DoodleGod");
		
		int imgId = Integer.parseInt(sUri.substring(sUri.lastIndexOf("/")+1));
		Uri thumbUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI ;
		String[] projection = new String[] { MediaStore.Images.Thumbnails._ID, 
											 MediaStore.Images.Thumbnails.IMAGE_ID,
											 MediaStore.Images.Thumbnails.KIND };
		
		String selection = MediaStore.Images.Thumbnails.KIND + " = " + 
									MediaStore.Images.Thumbnails.MINI_KIND + " AND " + 
									MediaStore.Images.Thumbnails.IMAGE_ID + " = " + 
									imgId;
		Cursor c = getInstance().getEngine().getContext().managedQuery(thumbUri,projection,selection, null, null);
		
		Debug.i("Save Cursor = " + c.getCount());
		
		// The media store may not have made the mini thumbnail yet; the image is saved either way.
		if (c.moveToFirst())
		{
			int thumbId = c.getInt(c.getColumnIndexOrThrow("_id"));
			
			ContentResolver cr = getEngine().getContext().getContentResolver();
			ContentValues values = new ContentValues();
			values.put("picasa_id", thumbId);
			Uri uri = Uri.parse(sUri);
			cr.update(uri, values, "", null);
		}
		
		Toast.makeText(MyGame.getInstance().getEngine().getContext(), 
				"Wallpaper is saved to your photo library.", 
				Toast.LENGTH_LONG).show();
	}
	public void facebookLogout()
	{
	}
	public void facebookConnect()
	{
	}

	// Publish
	public void openReviewPage()
	{
		openReviewPage("market://details?id=dalbelio.doodlegod");
	}
	/**
	 * Views the URL with ACTION_VIEW; if starting the activity throws, the error is only printed.
	 */
	public void openReviewPage(String url)
	{
		try {
			{
				Intent goToMarket = null;
				goToMarket = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				getEngine().getContext().startActivity(goToMarket);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// tapjoy

	public void tapjoyShowOffers()
	{
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	        
		tapjoyUpdate();
	}
	
	/**
	 * Callback with the current point total: only an increase over the last seen total becomes
	 * extra hints. With mTapPoints 0 and a total of 30, 30 hints are added and 30 stored; a later
	 * total of 30 adds nothing. mTapPoints starts at 0 each run.
	 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal)
	{
		Debug.i("-----------------------------------");
		Debug.i("getUpdatePoints");
		Debug.i("currencyName: " + currencyName);
		Debug.i("pointTotal: " + pointTotal);
		
		int cur_points = pointTotal;
			try
			{
				int diff = cur_points - mTapPoints;
				if (diff > 0)
				{
					mTapPoints = cur_points;
					m_toolbar.AddExtraHints(diff);
					LogEvent("TapPoints");
				}
			}
			catch (Exception e)
			{
			}
		Debug.i("-----------------------------------");
	}
	@Override
	public void getUpdatePointsFailed(String error)
	{
		Debug.i("-----------------------------------");
		Debug.i("getUpdatePointsFailed");
		Debug.i(error);
		Debug.i("-----------------------------------");
	}
	/**
	 * Asks for the point total with this object as notifier; the answer arrives later through
	 * getUpdatePoints or getUpdatePointsFailed.
	 */
	void tapjoyUpdate()
	{
		Debug.i("-----------------------------------");
		Debug.i("tapjoyUpdate");

		getEngine().getContext();
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
        
		Debug.i("-----------------------------------");
	}
	// play haven
	void playhavenPromoOffer()
	{
		ChangeLayout(Layout.LAYOUT_PROMO);
	}
	public void playhavenGoPromo()
	{
    	openURL(mPromoURL);
	}

	/**
	 * Flags a donation as in progress and starts the in-app purchase; successDonate or
	 * stopProcessDonate clears the flag later.
	 */
	public void makeDonation()
	{
		mProcessingDonate = true;
		inApp(DalbeLioPurchaseObserver.IN_APP_DONATE);
	}
	public void successDonate()
	{
		mProcessingDonate = false;
		didDonation();
	}
	public void stopProcessDonate()
	{
		mProcessingDonate = false;
	}
	/**
	 * Grants the fan pass and persists it through SaveConfig before moving to the thanks screen
	 * and adding 100 extra hints.
	 */
	void didDonation()
	{
		mHasFanPass = true;
		m_config.SaveConfig();
		ChangeLayout(Layout.LAYOUT_THANKS);
		LogEvent("Donate");
		m_toolbar.AddExtraHints(100);
	}
	//in app
	public void inApp(String item)
	{
		GameActivity a=getEngine().getContext();
		DalbeLioBilling billing = a.getBillingService();
		if(!billing.mBillingService.requestPurchase(item, ""))
		{
			a.showDialog(2);
		}		
	}
	/**
	 * Schedules a reload of the element sprites on a later update.
	 */
	public void  reloadElementsSpr()
	{
		Debug.i("reloadElementsSpr()");
		
		// 2 rather than 1 makes UpdateElements wait one update, so at least one frame of the
		// Loading screen is drawn before the reload runs.
		m_waitLoadingSprites = 2;
	}
	/**
	 * Frees and then loads the element and group sprites.
	 */
	public void reloadElementsSpr_()
	{
		Debug.i("reloadElementsSpr_()");
		
		unloadElementsSprite();
		
		loadElementsSprite();
	}
	/**
	 * Deletes every element sprite and every group's first image and sets them to null, so loaders
	 * that test for null create them again.
	 */
	void unloadElementsSprite()
	{
		Debug.i("---------------");
		Debug.i("unloadElementsSprite()");
		
		//~ delete all sprites before loading
		{
			//~ elements
	        Iterator it = gElements.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, ElementData> entry = (Map.Entry<String, ElementData>) it.next();
				ElementData ed = entry.getValue();
				
				if(ed.image!=null)
				{
					getEngine().deleteSprite(ed.image,true);
					Debug.i("unload spr: " + ed.filename);
					ed.image = null;
				}
			}
			
			//~ groups
			it = gGroups.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry<String,GroupData> entry = (Map.Entry<String,GroupData>) it.next();
				GroupData gd = entry.getValue();
				
				if(gd.image[0] != null)
				{
					getEngine().deleteSprite(gd.image[0], true);
					Debug.i("unload spr: " + gd.res);
					
					gd.image[0] = null;
				}
			}
		}
	}
	/**
	 * Loads sprites of found elements and of their groups.
	 */
	void loadElementsSprite()
	{
		Debug.i("---------------");
		Debug.i("loadElementsSprite()");
		
		{
			//~ load elements
			Iterator it = gElements.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, ElementData> entry = (Map.Entry<String, ElementData>) it.next();
				ElementData ed = entry.getValue();

				boolean load = false;
				
				if (ed.found)
				{
					load = true;
				}
				
				if(load)
				{
					if(getEngine().m_useHD)
					{
						ed.image = getEngine().createSprite("elements/" + ed.m_texPage + ed.m_xindex + ed.m_yindex + ".png");
					}
					else
					{
						ed.image = getEngine().createSprite(ed.filename);
					}
					
					Debug.i(ed.filename);
				}
			}
	        
			Debug.i("---");
			
			//~ load groups
			it = gElements.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, ElementData> entry = (Map.Entry<String, ElementData>) it.next();
				ElementData ed = entry.getValue();

				//~ load groups
				{
					if(ed != null)
					{
						if(ed.image != null)
						{
							{
								GroupData gd = gGroups.get(ed.group);
								
								if(gd.image[0] == null)
								{
									gd.image[0] = getEngine().createSprite(gd.res);
									
									Debug.i(gd.res);
								}
							}
						}
					}
				}
			}
			
			//~ check founded
			it = gGroups.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, GroupData> entry = (Map.Entry<String, GroupData>) it.next();
				GroupData gd = entry.getValue();

				if(gd.found)
				{
					if(gd.image[0] == null)
					{
						gd.image[0] = getEngine().createSprite(gd.res);
						
						Debug.i(gd.res);
					}
					else
					{
						Debug.i("image not null: " + gd.res);
					}
				}
			}		
			
		}
	}
	/**
	 * Loads the sprite of one element and of its group, if not loaded yet.
	 */
	public void loadElementSprite(String name)
	{
		if(getEngine().m_gl == null) return;
		
		GL10 gl = getEngine().m_gl;
		
		ElementData ed = gElements.get(name);
		if(ed != null)
		{
			//~ load elements sprite
			{
				if(ed.image == null)
				{
					if(getEngine().m_useHD)
					{
						ed.image = getEngine().createSprite(
								gl,
								"elements/" + ed.m_texPage + ed.m_xindex + ed.m_yindex + ".png",
								true);
					}
					else
					{
						ed.image = getEngine().createSprite(
								gl,
								ed.filename,
								true);
					}
				}
			}
			
			//~ load groups
			{
				GroupData gd = gGroups.get(ed.group);
				
				if(gd != null)
				{
					if(gd.image[0] == null)
					{
						gd.image[0] = getEngine().createSprite(
								gl,
								gd.res,
								true);
					}
				}
			}
		}
	}
	/**
	 * Same pair matching as DoReaction but without animation, sounds, error counting or
	 * achievements; returns false when no valid reaction exists.
	 */
	boolean DoReactionCheat(RenderedElement r1, RenderedElement r2, int x, int y)
	{
		ElementData e1 = r1.e;
		ElementData e2 = r2.e;
		for(int i = 0;i < gReactions.size();++i)
		{
			ReactionData r = gReactions.elementAt(i);
			if (r.e1.equals(e1.name) && r.e2.equals(e2.name) ||
				r.e2.equals(e1.name) && r.e1.equals(e2.name))
			{
				if (CheckValid(r.r1))
				{
					CreateElementsCheat(r, x, y);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Marks results found and updates the result lists, counters and save like CreateElements, but
	 * changes no screen and writes no log entry.
	 */
	public void CreateElementsCheat(ReactionData r, int x, int y)
	{
		layoutReaction.mRenderedReaction.clear();
		if(r.r1.length() > 0)
		{
			layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r1)));
			
			gElements.get(r.r1).count++;
			
			loadElementSprite(r.r1);
		}
		if(r.r2.length() > 0)
		{
			layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r2)));
			
			loadElementSprite(r.r2);
		}
		if(r.r3.length() > 0)
		{
			layoutReaction.mRenderedReaction.add(new RenderedElement(FindElement(r.r3)));
			
			loadElementSprite(r.r3);
		}
		
		layoutReaction.mReaction = new ReactionData(r);
		layoutNewElements.mRenderedReaction = (Vector<RenderedElement>) layoutReaction.mRenderedReaction.clone();
		
		UpdateCounters();
		Save();
	}	
	/**
	 * Debug helper that runs up to 20 cheat reactions in a row; the ep argument is not read.
	 */
	void endEp(int ep)
	{
		for (int i = 0; i < 20; i++)
		{
			FindNextElement(true);
		}
	}
	
	/**
	 * Created during loading steps 4 to 6 and null before; ChangeLayout maps layout ids onto these
	 * objects.
	 */
	LayoutReaction layoutReaction;
	LayoutWallpapers layoutWallpapers;
	LayoutHelp layoutHelp;
	LayoutLog layoutLog;
	LayoutMap layoutMap;
	LayoutScales layoutScales;
	LayoutNewElements layoutNewElements;
	public Settings m_settings;
	LayoutMainMenu layoutMainMenu;
	public LayoutTeaser layoutTeaser;
	public LayoutTeaser2 layoutTeaser2;
	public LayoutTeaser3 layoutTeaser3;
	public LayoutTeaser4 layoutTeaser4;
	LayoutTeaserVirtues layoutTeaserVirtues;
	LayoutTeaserSanta layoutTeaserSanta;
	LayoutTeaserPrincess layoutTeaserPrincess;
	LayoutTeaserPrincessEnd layoutTeaserPrincessEnd;
	LayoutGameover layoutGameover;
	LayoutSettings layoutSettings;
	LayoutPresents layoutPresents;
	LayoutCredits layoutCredits;
	LayoutHint layoutHint;
	LayoutPin layoutPin;
	LayoutDonate layoutDonate;
	LayoutPromo layoutPromo;
	LayoutExtraHints layoutExtraHints;
	LayoutThanks layoutThanks;
	LayoutExtras layoutExtras;
	public LayoutTetris layoutTetris;
	LayoutBuyFull layoutBuyFull;
	LayoutMoreGames layoutMoreGames;
}
