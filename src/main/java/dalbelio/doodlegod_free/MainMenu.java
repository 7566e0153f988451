/*
 * Runs the title screen. InitMainMenu loads sprites, three animations and four toolbar buttons,
 * then loads configuration and feature data. Each frame UpdateMainMenu steps buttons, animations
 * and the banner timers, and DrawMainMenu paints the background, animations, a badge or buy
 * button, the sliding feature banner and either the buttons or a loading label. ClickMainMenu
 * ignores taps until elements are initialised, then routes them to layouts, PlayHaven or the
 * banner link. ShowDlg, UpdateDlg and DrawDlg run a paper dialog that slides up from the bottom.
 */
package dalbelio.doodlegod_free;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.layout.Layout;
import dalbelio.doodlegod_free.utils.Constants;

import org.forcas.engine.sprite.Sprite;
import org.forcas.engine.util.Debug;

public class MainMenu implements Constants {
	public static final int BUTTON_PLAY = 0;
	public static final int BUTTON_EXTRAS = 1;
	public static final int BUTTON_SETTINGS = 2;
	public static final int BUTTON_CREDITS = 3;
	public static final int BUTTON_PLAYHAVEN = 4;

	/**
	 * Static, so these counters and banner timers are shared by all instances and survive
	 * re-initialisation.
	 */
	static float gx = 0;
	static int cur_num = 0;
	static int mDrawWowSign = 0;
	static int mAnimateBanner = 0;
	/**
	 * Banner slide state: at 1 the banner is shifted a full width left (x = -32 - 166 = -198), at
	 * 0 it rests at x = -32, and the squared value eases the motion.
	 */
	static float mShowBanner = 1.0f;
	static float mTotalBannerTime = 0;
	/**
	 * Remaining frames of the banner bob; 60 gives full amplitude.
	 */
	static int mAnimateBannerTime = 0;
	static String mLoadedFeaturedImage = "";
	static int mDrawTick = 0;
	static int mUpdateTick = 0;
	MyGame m_game;
	Sprite mSteam;
	Sprite mMenuBkg;
	Sprite mSnake;
	Sprite imageDlg;
	Sprite imageOF;
	Sprite imageGod;
	Sprite imageBanner;
	public Sprite mFanClubBadge;
	Sprite mBuyFull;

	boolean m_isInit = false;

	boolean mDlg = false;
	float mDlgAnim = 0;
	String mDlgText;

	ofRectangle rectOF;

	public static final float TAP_MENU_TIMEOUT = 0.1f;

	PlayHavenButton buttonPlayHaven = null;

	public static final int ANIM_LOOPS = 3;
	public static final int ANIM_FRAME_TIMEOUT = 6;

	boolean mChangeBanner = false;
	String SAVE_CONFIG_FILE = "config.txt";

	Vector<MenuAnim> anims = new Vector<MenuAnim>();
	Vector<MenuButton> mMenuButtons = new Vector<MenuButton>();

	boolean mResetConfirm = false;

	/**
	 * Hit areas in the 320 by 480 screen coordinates.
	 */
	ofRectangle mFanClubRect = new ofRectangle(213, 90, 90, 90);
	ofRectangle mSantaRect = new ofRectangle(152, 291, 132, 90);
	ofRectangle mVirtuesRect = new ofRectangle(139, 175, 132, 115);
	ofRectangle mBuyFullRect = new ofRectangle(231, 106, 90, 90);

	MenuAnim animSanta = new MenuAnim(152, 291);
	MenuAnim animDragon = new MenuAnim(9, 283);
	MenuAnim animVirtues = new MenuAnim(139, 175);

	MenuAnim animWheel = new MenuAnim(165, 267);
	MenuAnim animSnake = new MenuAnim(124, 165);
	MenuAnim animAlco = new MenuAnim(-10, 239);

	/**
	 * Both the banner's resting draw position and its tap area.
	 */
	ofRectangle rectDevil = new ofRectangle(-32, 149, 166, 135);
	boolean mNeedToReloadFeaturedImage = false;
	float t = 0;

	public void InitMainMenu(MyGame game) {
		m_game = game;

		rectOF = new ofRectangle(262, 196, 53, 33);

		mMenuBkg = game.getEngine().createSprite("interface/bkg_menu_l.png");

		mFanClubBadge = game.getEngine().createSprite(
				"interface/fanclub.png");
		mBuyFull = game.getEngine().createSprite("interface/button_buy.png");

		imageDlg = game.getEngine().createSprite(
				"interface/big_paper.png");

		animWheel.Load("main_menu/wheel_01.png", "main_menu/wheel_02.png",
				"main_menu/wheel_03.png");
		animAlco.Load("main_menu/alco_01.png", "main_menu/alco_02.png",
				"main_menu/alco_03.png");
		animSnake.Load("main_menu/snake_01.png", "main_menu/snake_02.png",
				"main_menu/snake_03.png");

		anims.add(animWheel);
		anims.add(animAlco);
		anims.add(animSnake);

		// Buttons sit 61 pixels apart on y 416, starting at x 38: 38, 99, 160, 221.
		float x = 6;
		float y = 416;

		float w = 61;

		x += 32;

		mMenuButtons.add(new MenuButton(BUTTON_PLAY,
				"toolbar/button_play.png", x, y));
		mMenuButtons.add(new MenuButton(BUTTON_SETTINGS,
				"toolbar/button_options.png", x + w * 1.0f, y));
		mMenuButtons.add(new MenuButton(BUTTON_CREDITS,
				"toolbar/button_credits.png", x + w * 2.0f, y));
		mMenuButtons
				.add(buttonPlayHaven = new PlayHavenButton(BUTTON_PLAYHAVEN,
						"toolbar/button_omg.png", "toolbar/anim_omg_01.png",
						"toolbar/anim_omg_02.png", "toolbar/anim_omg_03.png",
						"toolbar/anim_omg_04.png", "toolbar/anim_omg_05.png",
						"toolbar/anim_omg_06.png", x + w * 3.0f, y));

		mResetConfirm = false;

		MyGame.getInstance().m_config.LoadConfig();
		m_game.m_config.DownloadServerConfig();

		m_game.m_feature.LoadFeatureXML("");
		m_game.m_feature.LoadFeaturedImage();

		MyGame.getInstance().mFacebook = facebookIsConnected();
		m_isInit = true;
	}

	public void release() {
	}

	/**
	 * Every second entry starts a 60-frame bob, and the banner starts slid out and slides in over
	 * the next 60 updates.
	 */
	void OnEnterMainMenu() {
		mDrawWowSign++;
		mAnimateBanner++;

		if (buttonPlayHaven != null) {
			buttonPlayHaven.mTimeout = 1;
		}

		// PlayHaven is shown on entry when kicking cheaters and a time cheat is flagged, or when
		// kicking pirates and mTainted is false.
		if ((MyGame.getInstance().mKickCheaters && MyGame.getInstance().mTimeCheater)
				|| (MyGame.getInstance().mKickPirates && !MyGame.getInstance().mTainted)) {
			m_game.showPlayHaven();
		}

		if (mAnimateBanner % 2 == 0) {
			mAnimateBannerTime = 60;
		}

		mShowBanner = 1.0f;
		mChangeBanner = false;
	}

	/**
	 * Exceptions are printed instead of thrown, so a failing draw call does not escape this frame.
	 */
	public void DrawMainMenu(GL10 gl) {
		try {
			if (mMenuBkg != null) {
				mMenuBkg.onDraw(gl, 0, 0, 320, 480);
			}
			for (int i = 0; i < anims.size(); i++) {
				anims.elementAt(i).Draw(gl);
			}

			// When m_hameIMEI is false, the fan club badge appears only with a fan pass; when
			// true, the buy button is drawn instead.
			if (!m_game.getEngine().getContext().m_hameIMEI) {
				if (MyGame.getInstance().mHasFanPass) {
					mFanClubBadge.onDraw(gl, mFanClubRect.x, mFanClubRect.y);
				}
			} else {
				mBuyFull.onDraw(gl, mBuyFullRect.x, mBuyFullRect.y);
			}

			mDrawTick++;

			// the banner slides in from the left and bobs while mAnimateBannerTime runs
			if (m_game.m_feature.imageBanner != null) {
				// The bob is cos(0.3 * tick) * time * 8 / 60, so at time 60 it swings 8 pixels and
				// dies down to 0 as time counts down.
				m_game.m_feature.imageBanner.onDraw(gl, rectDevil.x
						- rectDevil.width * mShowBanner * mShowBanner, (float) (rectDevil.y + Math
						.cos(0.3f * mDrawTick) * mAnimateBannerTime * 8 / 60));
			}

			if (MyGame.m_instance.gElementsInit) {
				for (int i = 0; i < mMenuButtons.size(); i++) {
					mMenuButtons.elementAt(i).Draw(gl);
				}
			} else {
				// Until elements are initialised, a centred red label at SCR_H - 15 replaces the
				// buttons.
				MyGame.m_instance.fontMedium.setColor(200, 0, 0, 255);
				String strLoading = "Loading...";
				ofRectangle r;

				r = MyGame.m_instance.fontMedium
						.getStringBoundingBox(strLoading);
				MyGame.m_instance.fontMedium.initLabel(gl, strLoading);
				MyGame.m_instance.fontMedium.drawLabel(gl, strLoading,
						MyGame.m_instance.SCR_W / 2 - r.width / 2.0f,
						MyGame.m_instance.SCR_H - 20 + 5);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void UpdateMainMenu() {
		int i;

		for (i = 0; i < mMenuButtons.size(); i++) {
			mMenuButtons.elementAt(i).Update();
		}

		boolean anyActive = false;
		for (i = 0; i < anims.size(); i++) {
			anims.elementAt(i).Update();
			anyActive = anyActive
					|| anims.elementAt(i).mActive;
		}

		if (mAnimateBannerTime > 0) {
			mAnimateBannerTime--;
		}

		// Every 600 updates the bob restarts.
		mUpdateTick++;
		if (mUpdateTick % 600 == 0) {
			mAnimateBannerTime = 60;
		}

		// While a change is pending the banner slides out by 1/60 per update; once out it asks for
		// the next banner, and if SetNextBanner returns false it asks again on each update until
		// one is set, after which it slides back in.
		if (m_game.gElementsInit && mChangeBanner) {
			if (mShowBanner < 1.0f) {
				mShowBanner += (1 / 60.0f);
			} else {
				mShowBanner = 1.0f;
				mChangeBanner = false;

				if (!m_game.m_feature.SetNextBanner()) {
					mChangeBanner = true;
				}
			}
		} else if (mShowBanner > 0) {
			mShowBanner -= (1 / 60.0f);
		} else {
			mShowBanner = 0;
		}

		// After 900 updates with no change pending, a banner change starts.
		mTotalBannerTime += (1 / 60.0f);

		if (!mChangeBanner && mTotalBannerTime > 15.0f) {
			mChangeBanner = true;
			mTotalBannerTime = 0;
		}

	}

	/**
	 * Any hit button plays a click sound after its action.
	 */
	void ClickMainMenu(int x, int y) {
		if (MyGame.m_instance.gElementsInit) {
			for (int i = 0; i < mMenuButtons.size(); i++) {
				if (mMenuButtons.elementAt(i).Click(x, y)) {
					switch (mMenuButtons.elementAt(i).mButton) {
					case BUTTON_PLAY:
						MyGame.m_instance.StartMainQuest();
						break;

					case BUTTON_EXTRAS:
						ShowDlg(m_game.mCommingSoon);
						break;

					case BUTTON_SETTINGS:
						MyGame.m_instance
								.ChangeLayout(Layout.LAYOUT_SETTINGS);
						break;

					case BUTTON_CREDITS:
						MyGame.getInstance().ChangeLayout(Layout.LAYOUT_CREDITS);
						break;

					case BUTTON_PLAYHAVEN:
						MyGame.getInstance().LogEvent("TapOMG");
						mDrawWowSign = 0;
						m_game.showPlayHaven();
						Debug.i("PlayHavenMain");
						m_game.m_config.AwardPlayHaven();
						break;
					}

					m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				}
			}

			// The same m_hameIMEI split as in drawing decides whether the badge or the buy button
			// is tappable.
			if (!m_game.getEngine().getContext().m_hameIMEI) {
				if (m_game.mHasFanPass && mFanClubRect.pick(x, y)) {
					m_game.ChangeLayout(Layout.LAYOUT_WALLPAPERS);
					m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				}
			} else {
				if (mBuyFullRect.pick(x, y)) {
					m_game.ChangeLayout(Layout.LAYOUT_BUY_FULL);
					m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				}
			}

			// Hits are tested on the fixed banner rectangle whatever its slide position, and only
			// when there is a banner with a URL.
			if (rectDevil.pick(x, y) && m_game.m_feature.mFeatureBanner != null
					&& m_game.m_feature.mFeatureBanner.url.length() > 0) {
				m_game.m_soundEng.PlaySnd(SOUND_CLICK);
				m_game.m_config
						.ClickBanner(m_game.m_feature.mFeatureBanner.id);
				m_game.openReviewPage(
						m_game.m_feature.mFeatureBanner.url);
				m_game.m_config.AwardBanner();

			}
			// Any tap once elements are initialised clears the reset confirmation.
			mResetConfirm = false;
		}

	}

	public boolean IsDlg() {
		return mDlg;
	}

	public void DrawDlg(GL10 gl) {

		if (mDlg) {

			float x = 0;
			// mDlgAnim 1 puts the paper just below the screen and 0 rests it at the bottom edge;
			// the text is centred within it.
			float y = m_game.SCR_H - imageDlg.getHeight()
					+ imageDlg.getHeight() * mDlgAnim;
			imageDlg.onDraw(gl, x, y);

			MyGame.m_instance.fontMedium.setColor(48, 38, 25, 255);

			ofRectangle r = MyGame.m_instance.fontMedium
					.getStringBoundingBox2(mDlgText);
			x = m_game.SCR_W / 2 - r.width / 2.0f;
			y = imageDlg.getHeight() / 2.0f + y - r.height / 2.0f
					+ MyGame.m_instance.fontMedium.stringHeight(mDlgText) / 2.0f;
			MyGame.m_instance.fontMedium.initLabel(gl, mDlgText);
			MyGame.m_instance.fontMedium.drawLabel(gl, mDlgText, x, y);
			MyGame.m_instance.fontMedium.setColor(0x00ffffff);
		}
	}

	/**
	 * The dialog rises over 12 updates and then stays at 0.
	 */
	public void UpdateDlg() {
		if (mDlgAnim > 0) {
			mDlgAnim -= 1 / 12.0f;
		} else {
			mDlgAnim = 0;
		}
	}

	public void ShowDlg(String text) {
		mDlgText = text;
		mDlg = true;
		mDlgAnim = 1;
	}

	/**
	 * Hides at once, with no slide-out.
	 */
	public void HideDlg() {
		mDlg = false;
	}

	void ofEnableDocPath() {

	}

	void ofEnableDataPath() {

	}

	/**
	 * Always false, so InitMainMenu sets mFacebook to false.
	 */
	public boolean facebookIsConnected() {
		return false;
	}
}
