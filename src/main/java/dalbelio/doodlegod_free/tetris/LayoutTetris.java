/*
 * Runs a falling-element puzzle on a 6-column, 7-row grid. One element at a time falls cell by
 * cell; the player drags it sideways, taps to swap it with a spare element, or swipes down to drop
 * it. When it lands it reacts with neighbours listed in the reaction table, which opens new
 * elements, adds score and advances levels. setup builds resources once through CreateLayout, then
 * StartGame fills the queue and calls TryDropElement; each frame, update moves the falling element
 * (UpdateElementFallSmooth), settles and re-reacts grid cells (UpdateGridElts) and plays out
 * detached effect graphics, while draw renders the board, HUD and dialogs. Elements leaving the
 * grid wait in mGraphicsOnTop or mGraphicsBelow until their effectors finish, and the game-over
 * and level-complete states only advance once both lists are empty.
 */
package dalbelio.doodlegod_free.tetris;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.Reactions;
import dalbelio.doodlegod_free.gamemodel.ElementData;
import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.layout.Layout;
import dalbelio.doodlegod_free.layout.LayoutBase;
import dalbelio.doodlegod_free.layout.LayoutLog;
import dalbelio.doodlegod_free.moregames.utils.AlphaEffector;
import dalbelio.doodlegod_free.moregames.utils.BaseRenderedText;
import dalbelio.doodlegod_free.moregames.utils.ColorBlinkEffector;
import dalbelio.doodlegod_free.moregames.utils.Effector;
import dalbelio.doodlegod_free.moregames.utils.FMyPoint;
import dalbelio.doodlegod_free.moregames.utils.FMyRect;
import dalbelio.doodlegod_free.moregames.utils.GraphicDesc;
import dalbelio.doodlegod_free.moregames.utils.IMyPoint;
import dalbelio.doodlegod_free.moregames.utils.JellyEffector;
import dalbelio.doodlegod_free.moregames.utils.MoveEffector;
import dalbelio.doodlegod_free.moregames.utils.MyGraphic;
import dalbelio.doodlegod_free.moregames.utils.NaturalCubicSpline;
import dalbelio.doodlegod_free.moregames.utils.PressAgainstWallEffector;
import dalbelio.doodlegod_free.moregames.utils.Range;
import dalbelio.doodlegod_free.moregames.utils.RenderedImage;
import dalbelio.doodlegod_free.moregames.utils.RenderedText;
import dalbelio.doodlegod_free.moregames.utils.RotateEffector;
import dalbelio.doodlegod_free.moregames.utils.ScaleEffector;
import dalbelio.doodlegod_free.moregames.utils.ShakeEffector;
import dalbelio.doodlegod_free.moregames.utils.SinDiminish;
import dalbelio.doodlegod_free.moregames.utils.StupidText;
import dalbelio.doodlegod_free.moregames.utils.TexPool;
import dalbelio.doodlegod_free.moregames.utils.WrappedText;
import dalbelio.doodlegod_free.moregames.utils.modifiers.SinExpand;
import dalbelio.doodlegod_free.moregames.utils.ofColor;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;
import dalbelio.doodlegod_free.utils.Utils;

import org.forcas.engine.sprite.Sprite;

public class LayoutTetris extends LayoutBase {

	// APP STATES
	final static int GS_NULL						= 0;
	/**
	 * Values held in mState. They are always set through SetState, which also zeroes mTimeInState.
	 * update moves GS_GAME_OVER_EFFECT to GS_SCORE_SCREEN, and GS_LEVEL_COMPLETE_EFFECT to
	 * GS_LEVEL_COMPLETE_SCREEN, once every effect graphic has finished.
	 */
	final static int GS_PLAY						= 0;
	final static int GS_LEVEL_COMPLETE_EFFECT		= 1;
	final static int GS_GAME_OVER_EFFECT			= 2;
	final static int GS_SCORE_SCREEN				= 3;
	final static int GS_LEVEL_COMPLETE_SCREEN		= 4;
	/**
	 * DeInit parks the layout in GS_MAX. It matches none of the play, effect or screen branches in
	 * update and EndDrag, so nothing advances until StartGame sets GS_PLAY again.
	 */
	final static int GS_MAX							= 5;
	
	/**
	 * Values held in mOpenDlg. With DLG_NO_OPEN or DLG_LEVEL_COMPLETE, draw renders the board.
	 * With DLG_LOG, drawing and drag input go to mLogLayout. With DLG_HELP, only the HUD is drawn,
	 * and the help text is part of the HUD.
	 */
	final static int DLG_NO_OPEN		= 0;
	final static int DLG_LEVEL_COMPLETE	= 1;
	final static int DLG_SCORE			= 2;
	final static int DLG_HELP			= 3;
	final static int DLG_LOG			= 4;
	final static int DLG_MAX			= 5;
	
	// Score event ids
	final static int SCORES_R1				= 0;
	/**
	 * Keys into mScoresForEvents, which CreateLayout fills. TryReactWithNeighbours awards R1 for
	 * one primary reactor, R2 for two, and R3 when the start element's ready neighbours all react
	 * and explode.
	 */
	final static int SCORES_R2				= 1;
	final static int SCORES_R3				= 2;
	final static int SCORES_SUBCHAIN_ELT	= 3;

	/**
	 * Method id passed by the two-argument GetDynamicGameParam overloads. The interpolation shown
	 * there is linear in the current difficulty.
	 */
	final static int	GPM_LINEAR				= 0;

	final static int	MC_NULL					= 0;
	/**
	 * CreateLayout selects this mode. StartDrag, Drag and EndDrag only move, drop or swap the
	 * falling element while it is set.
	 */
	final static int	MC_CLICK_AND_DRAG		= 1;
	
	final static int	FM_SMOOTH				= 0;
	/**
	 * In FM_BY_CELL, UpdateElementFallSmooth moves the element in half-cell jumps timed by
	 * mFallTimer. FM_SMOOTH would move it by speed times dt instead.
	 */
	final static int	FM_BY_CELL				= 1;

	/**
	 * Property keys placed on grid cells during TryReactWithNeighbours. REPLACE_WITH holds the
	 * result name to put in the cell. PRIMREACTOR marks a neighbour that reacted directly with the
	 * landed element. ADDITIONAL_SECONDARY_REACTOR marks a same-kind neighbour pulled into the
	 * change. A cell carrying NO_POST_EFFECTS is skipped by the secondary replacement pass.
	 */
	final static int	GEP_REPLACE_WITH				= 0;
	final static int	GEP_PRIMREACTOR					= 1;
	final static int	GEP_NO_POST_EFFECTS				= 2;
	final static int	GEP_ADDITIONAL_SECONDARY_REACTOR= 3;
	
	
	/**
	 * Offset and duration (seconds) of the jelly wobble played when an element lands on the stack
	 * or on the floor.
	 */
	final static int	DEF_JELLY_OFFSET	= 10;
	final static float	DEF_JELLY_DURATION	= 0.4f;
	
	/**
	 * Size passed to mGrid.CreateGrid in InitNewGame. The literal table in PreInitGrid assumes
	 * exactly these 7 rows by 6 columns.
	 */
	final static int	DEF_GRID_HEIGHT		= 7;
	final static int	DEF_GRID_WIDTH		= 6;
	
	/**
	 * Vertical pixel distance between two consecutive Drag events that counts as a downward swipe.
	 * For example, moving from y=100 to y=160 between events is 60, which is at least 52, so the
	 * element drops at once.
	 */
	final static int	DEF_FAST_DROPDOWN_THRESHOLD = 52;

	/**
	 * Modes for StartGame. LOAD falls back to NEW when Load reports failure. RESTART_LEVEL
	 * restores the snapshot kept in mAchieves.
	 */
	final static int	GAMESTART_NEW				= 0;
	final static int	GAMESTART_LOAD				= 1;
	final static int	GAMESTART_RESTART_LEVEL		= 2;

	/**
	 * Property keys on HUD graphics. GetHudEltAs and OnHudElementPressed find graphics by
	 * TEP_HUD_ELEMENT_ID. Show and remove calls select a dialog group through
	 * TEP_HUD_ELEMENT_DLG_ID. EndDrag hit-tests only graphics whose TEP_TYPE is "hud".
	 * RemoveDlgElements tags fading graphics with TEP_KILL_ME.
	 */
	final static int TEP_KILL_ME					= 0;
	final static int TEP_HUD_ELEMENT_ID				= 2;
	final static int TEP_HUD_ELEMENT_DLG_ID			= 1;
	final static int TEP_HUD_ELEMENT_TYPE			= 3;
	final static int TEP_TYPE						= 4;

	// left, top, right, bottom of the leader board button
	Rect mOFBtnRect = new Rect(234, 298, 234 + 64, 298 + 64);
	
	/**
	 * Text colour for dialog text drawn over the paper backgrounds: help, level-complete info and
	 * game-over text.
	 */
	ofColor COLOR_BROWN = new ofColor(48, 38, 25, 255);
	MyGame		m_game;
	
	/// ====== Gameplay logic stuff ==========
	RenderedTetrisElement		mpFallingElement;
	/**
	 * Aim marker drawn in the lowest free cell of the falling element's column. UpdateShadowPos
	 * moves it and NeedElementShadow decides whether it is visible. It is recreated by
	 * SetFallingElement for every new falling element.
	 */
	RenderedTetrisElementAim	mpFallingElementShadow;	
	/**
	 * HUD icons for the swap slot and the next-element slot. InitHudElements reads their sizes, so
	 * they must be loaded first.
	 */
	Sprite mTextureSwap, mTextureNext;

	// Resources	
	Sprite						mFallTrace;

	// Game behavior settings
	int		mCellWidth,		mCellHeight;
	/**
	 * CreateLayout later sets both spacings to -12. Adjacent cells then overlap and the cell pitch
	 * becomes 64-12 = 52 pixels.
	 */
	int		mCellSpacingX,	mCellSpacingY;
	int		mMouseMode;
	
	// mouse drag
	boolean		mbAllowedEltDragging;
	
	// Debug
	boolean		mbDebugOutputOn;
	
	/**
	 * Keyed by element name. Each entry wraps the shared ElementData with this game's found and
	 * news flags. It is filled once by CreateLayout, and every name looked up in the layout must
	 * be present here.
	 */
	Map<String, ElementPtr>	mElements = new HashMap<String, ElementPtr>();
	/**
	 * Reaction table scanned linearly by ReactsWith and GetReactionData. Both match a pair in
	 * either order.
	 */
	Vector<ReactionData> mReactions = new Vector<ReactionData>();
	
	
	
	//intermediate values
	float		mFallSpeedMin, mFallSpeedMax, mFallSpeedGridElts;
	/**
	 * Seconds per one-cell fall in by-cell mode. Min is larger than max, so a rising difficulty
	 * shortens the fall: 3.5 s at difficulty 0 and 1.2 s at difficulty 1.
	 */
	float		mFallTimeMin,  mFallTimeMax,  mFallTime,    mFallTimer;
	/**
	 * mFallSubsteps splits each cell fall into jumps. mCurFallSubstep is the last jump taken and
	 * wraps back to 0 after the final one.
	 */
	int			mFallSubsteps, mCurFallSubstep, mFallMode;
	
	// hints
	float		mHintPeriod, mHintTimer;
	/**
	 * Search radius for hints. The "min" value (width-1 = 5) applies at difficulty 0 and the "max"
	 * (2) at difficulty 1, so hints cover a smaller area as the game gets harder.
	 */
	int			mHintZoneRadiusMin, mHintZoneRadiusMax;
	
	/// ===== Playing stats
	GamePlayStats	mClickStats = new GamePlayStats();
	/// Allowed to drop
	Vector<String>	mAllowedForDrop = new Vector<String>();
	/**
	 * Snapshot of the opened element names and the score taken when a level completes. StartGame
	 * restores it on GS_RESTART_LEVEL after a game over.
	 */
	Achievements	mAchieves = new Achievements();
	
	/**
	 * Elements waiting to fall, drawn next to the next icon. TryDropElement takes the front one,
	 * and AddNewQueueElement tops the queue back up to mQueueFixedSize.
	 */
	Vector<RenderedTetrisElement>	mElementQueue = new Vector<RenderedTetrisElement>();

	/**
	 * Target queue length; the constructor sets it to 1, so one upcoming element is shown.
	 */
	int					mQueueFixedSize;
	
	/**
	 * Seconds played since the game or level started. CalculateCurDifficulty turns it into a 0..1
	 * term over 180 s.
	 */
	float				mPlayTime;
	/**
	 * mElementsFound counts elements marked found and is compared with the current level's
	 * mEltsToOpen. mTotalEltsCount counts the non-adult elements.
	 */
	int					mElementsFound, mTotalEltsCount;
	
	@Override
	public int getLayout() {
		// The same id is passed to mLogLayout.setup in setup and CreateLayout.
		return 34;
	}
	
	EltsGrid		mGrid = new EltsGrid();
	/**
	 * Pixel position of the top-left corner of cell (0,0); CreateLayout sets it to (-5, 42).
	 */
	FMyPoint		mLeftTop = new FMyPoint();
	IMyPoint		mDragOffset = new IMyPoint();
	/**
	 * Seconds since the current drag began. It counts only while mbAllowedEltDragging is set, and
	 * EndDrag treats a gesture within mDragTimeTap (0.3 s) as a tap.
	 */
	float			mDragTimer;
	float			mDragTimeTap;
	//in pixels
	IMyPoint		mFallingEltPreDragPos = new IMyPoint(), mDragStart = new IMyPoint(),
					mDragPreLatest = new IMyPoint(), mDragLatest = new IMyPoint();
	/**
	 * Names that can react with the falling element, recomputed on each drop and each swap. The
	 * hint code in update checks grid elements against it.
	 */
	Vector<String>	mFallingEltCanReactWith = new Vector<String>();
	/**
	 * Cell where a by-cell drop started. TryDropElement assigns it, and the rest of the fall works
	 * from the element's pixel centre.
	 */
	IMyPoint		mFallCurCoords = new IMyPoint();
	/**
	 * Cell that holds the aim marker, as computed by UpdateShadowPos.
	 */
	IMyPoint		mShadowCoords = new IMyPoint();
	int				mAimCellVisibleAlpha;
	
	/**
	 * Direction from the landed element to the chosen primary reactor. Secondary replacements in
	 * the same reaction reuse it for their press animation.
	 */
	int				mLatestReactionDirection;
	/**
	 * Seconds a freshly placed reaction result stays busy through an empty effector. While the
	 * effector runs the element is not idle, which delays checks that wait for
	 * allEffectorsFinished.
	 */
	float			mReplacedElementHangTime;
	
	/**
	 * Pause counter rather than a flag. Each SetPaused(true) needs a matching SetPaused(false),
	 * and play resumes only when it is back at 0.
	 */
	int				mPaused;
	/**
	 * Seconds since the last SetState. The level-complete and score screens ignore taps during
	 * their first second.
	 */
	float			mTimeInState;
	
	/**
	 * Graphics taken out of the grid or created for effects. update advances them and drops each
	 * one once its effectors finish, which is also when it stops being drawn. mGraphicsBelow is
	 * drawn under the grid and mGraphicsOnTop over it.
	 */
	Vector<MyGraphic>	mGraphicsOnTop = new Vector<MyGraphic>();
	Vector<MyGraphic>	mGraphicsBelow = new Vector<MyGraphic>();
	Vector<Sprite>	mSmokeTextures = new Vector<Sprite>();
	/**
	 * Final alpha, out of 255, that a new reaction result fades in to.
	 */
	int				mReplacedCellAlpha;
	
	/**
	 * Points per score event id. AddScoresForEvent ignores ids that are not in the map.
	 */
	Map<Integer, Integer>	mScoresForEvents = new HashMap<Integer, Integer>();
	/**
	 * All HUD graphics, each tagged with an id and an optional dialog group, as added by
	 * InitHudElements and the dialog builders.
	 */
	HudElements			mHudElts = new HudElements();

	int				mScores;

	/**
	 * Three levels built by LevelsInit. The current level is the first one whose mbComplete is
	 * false.
	 */
	Vector<Level>	mLevels = new Vector<Level>();
	/**
	 * Current difficulty, recomputed every play frame and capped by the level's mMaxDifficulty.
	 * GetDynamicGameParam uses it to blend fall time, fall speed and hint radius, and
	 * GetRandomEltName uses it to pick elements.
	 */
	float			mCurDiff;
	Sprite				mTextureLevelUp;
	
	
	/**
	 * Name shown in the swap slot. A tap exchanges it with the falling element's name.
	 */
	String			mSwapElement = "";
	
	/**
	 * Reactions in the order they happened, excluding those marked special. It is handed to the
	 * game's log through SetLogData and shown by mLogLayout.
	 */
	List<ReactionData>	mLog = new ArrayList<ReactionData>();
	LayoutLog 		mLogLayout = new LayoutLog(MyGame.getInstance());
	MatchTrixTut 	mTutorial = new MatchTrixTut();
	/**
	 * Makes setup and ResetTetrix run CreateLayout only on first use.
	 */
	boolean			mbLayoutCreated;
	/**
	 * Set by StartDrag and cleared by EndDrag. EndDrag hit-tests HUD buttons only when no
	 * StartDrag came before it.
	 */
	boolean			mbLibDragStarted;
	int				mState;
	/**
	 * Wall-clock milliseconds of the last update. SetPaused and StartGame reset it, so time spent
	 * paused or loading does not show up as one huge dt.
	 */
	long			mTimeGameStart;
	long			mTimeLastUpdate;
	float			mCurDtFactor;
	int				mOpenDlg;
	/**
	 * The timer adds dt in seconds each play frame and calls Save when it reaches the period.
	 */
	float 			mAutoSaveTimer, mAutoSavePeriod;
	// neighbour offsets
	IMyPoint	mOffsetLeft = new IMyPoint(-1, 0),	mOffsetDown = new IMyPoint(0, 1),
				mOffsetRight = new IMyPoint(1, 0),	mOffsetUp = new IMyPoint(0, -1);
	
	/**
	 * Title text for the HUD. Help and log add a suffix to it, and "back" restores it.
	 */
	String mMainTitle;
	
	/**
	 * Sets defaults only; no resources are loaded here. CreateLayout later replaces the spacing,
	 * fall timing, mouse mode and fall mode, so it must run before play.
	 */
	public LayoutTetris(MyGame game) {
		m_game = game;
		mpFallingElement  = null; 
		mpFallingElementShadow  = null;
		
		mCellWidth = 64;
		mCellHeight = 64;
		mCellSpacingX = -5;
		mCellSpacingY = -5;
		
		mbAllowedEltDragging = false;
		mbDebugOutputOn = false;
		
		
		// One queued element, drawn next to the next icon.
		mQueueFixedSize = 1;
		mDragTimeTap = 0.3f;
		mAimCellVisibleAlpha = 0x20;
		
		// Hang time used by EffectReplacedElementHang.
		mReplacedElementHangTime = 0.5f;
		
		mPaused = 0;
		mReplacedCellAlpha = 127;
		
		mbLayoutCreated = false;
		
		mbLibDragStarted = false;
	    mState = GS_PLAY;
		
		mCurDtFactor = 1.0f;
		mOpenDlg = DLG_NO_OPEN;
		
		mAutoSaveTimer = 0.0f;
		// Compared with mAutoSaveTimer, which grows in seconds of play.
		mAutoSavePeriod = 5000.0f;
		mMainTitle = "MatchTrix";
	}
	
	// KEY
	void keyPressed(int mKeyCode) {
	}
	
	@Override
	public String getTitle() {
		return " ";
	}

	// PAUSED
	boolean IsPaused() {
		// True while at least one pause request is open.
		return mPaused != 0;
	}
	
	// GRID
	EltsGrid GetGridRef() {
		// Returns the live grid and not a copy, so callers change the board directly.
		return mGrid;
	}
	//TOOLBAR
	@Override
	public boolean HasToolbar() {
		return false;
	}
	
	// DEACTIVATE
	@Override
	public void DeActivate(){
		// Saves first, then puts the layout into GS_MAX so play stops advancing while the layout
		// is inactive.
		Save();
		DeInit();
	}

	/**
	 * Starts a new game and immediately saves and deactivates it. The stored progress is thereby
	 * reset without leaving the layout running.
	 */
	public void ResetTetrix() {
		if (!mbLayoutCreated)
			CreateLayout();
		
		StartGame(GAMESTART_NEW);
		Save();
		DeInit();
	}

	// SETUP
	@Override
	public void setup(int aLayout)
	{
		// Builds resources on first use, clears any level-complete dialog left from a previous
		// visit, then loads the game or starts a new one when loading fails.
		if (!mbLayoutCreated)
			CreateLayout();
		RemoveDlgElements(true, "lvlComplete");
		mLogLayout.setup(34);
		StartGame(GAMESTART_LOAD);
	}

	/**
	 * Drops the falling element, its shadow, the effect lists and the queue, and destroys the grid
	 * contents. update, draw and StartGame use these lists, so this is not meant to run between
	 * them.
	 */
	void InstantFieldCleanUp() {
		mpFallingElement = null; 
		mpFallingElementShadow = null;
		mGraphicsOnTop = null;
		mGraphicsBelow = null;
		mElementQueue = null;
		mGrid.Destroy();
	}

	void InitHudElements() {
		// The swap frame is centred on its own half size, which places it at the top-left corner
		// of the screen.
		RenderedImage pImage = new RenderedImage(mTextureSwap);
		pImage.setCenter(new FMyPoint(mTextureSwap.getWidth() / 2.0f, mTextureSwap.getHeight() / 2.0f));
		mHudElts.AddHudElement(pImage, "swap", "gameHud");
		
		// The swap slot starts without a sprite; SetNewSwapElement gives it the image of the
		// chosen element. It sits 4 px left of the swap frame centre at 0.7 scale, and
		// SetDefaultScale records 0.7 as the scale to restore.
		pImage = new RenderedImage(null);
		FMyPoint p = new FMyPoint(mTextureSwap.getWidth() / 2.0f - 4, mTextureSwap.getHeight() / 2.0f);
		pImage.setCenter(p);
		pImage.setScale(0.7f);
		mHudElts.AddHudElement(pImage, "swap_element", "gameHud");
		//init scale counter, to restore
		mHudElts.SetDefaultScale(pImage, 0.7f);
		
		pImage = new RenderedImage(mTextureNext);
		// The next frame is anchored to the top-right corner. UpdateQueueCoords positions the
		// queued elements relative to its centre.
		FMyPoint p1 = new FMyPoint(MyGame.m_instance.SCR_W - mTextureNext.getWidth() / 2.0f, 
									mTextureNext.getHeight() / 2.0f);
		pImage.setCenter(p1);
		mHudElts.AddHudElement(pImage, "next", "gameHud");
		
		Context c = MyGame.getInstance().getEngine().getContext();
		// Registers textures under short keys that later code fetches by name: bigPaper for the
		// level-complete dialog and the leaderboard icon for the score screen.
		TexPool.GetInstance().AddTexture(c, "bigPaper",	"interface/big_paper.png");
		TexPool.GetInstance().AddTexture(c, "openfeint","achievements/of.png");
		TexPool.GetInstance().AddTexture(c, "back",		"toolbar/back.png");
		TexPool.GetInstance().AddTexture(c, "help",		"toolbar/help.png");
		TexPool.GetInstance().AddTexture(c, "log",		"toolbar/log.png");
		MyGraphic pText;
		// Back, help and log are added without a dialog group, so they stay visible when the
		// "gameHud" group is hidden behind help or log.
		pImage = new RenderedImage(TexPool.GetInstance().GetTexture("back"));
		pImage.setCenter(new FMyPoint(40, MyGame.m_instance.SCR_H - 30)); 
		mHudElts.AddHudElement(pImage, "back");
		
		pImage = new RenderedImage(TexPool.GetInstance().GetTexture("help"));
		pImage.setCenter(new FMyPoint(85, MyGame.m_instance.SCR_H - 30)); 
		mHudElts.AddHudElement(pImage, "help");
		
		pImage = new RenderedImage(TexPool.GetInstance().GetTexture("log"));
		pImage.setCenter(new FMyPoint(130, MyGame.m_instance.SCR_H - 30)); 
		mHudElts.AddHudElement(pImage, "log");
		
		
		MyGame game = MyGame.m_instance;
		
		// Title text centred at the top; OnHudElementPressed rewrites it for the help and log
		// dialogs.
		pText = new StupidText(game.font, mMainTitle);
		pText.setCenter(new FMyPoint(game.SCR_W / 2.0f, 10)); 
		pText.setScale(1.0f);
		mHudElts.AddHudElement(pText, "title");
		
		pText = new RenderedText(game.font, "Score:");
		pText.setCenter(new FMyPoint(220, game.SCR_H - 30));
		pText.setColor(new ofColor(251.0f,217.0f,161.0f,255));
		mHudElts.AddHudElement(pText, "scores", "gameHud");
		
		pText = new RenderedText(game.font, "2343235");
		pText.setCenter(new FMyPoint(280, game.SCR_H - 30));
		mHudElts.AddHudElement(pText, "scoresVal", "gameHud");
		
		
		pText = new RenderedText(game.font, "Elements:");
		pText.setCenter(new FMyPoint(210, game.SCR_H - 5));
		pText.setColor(new ofColor(251.0f,217.0f,161.0f,255));
		mHudElts.AddHudElement(pText, "elements", "gameHud");
		
		pText = new RenderedText(game.font, "40/255");
		pText.setCenter(new FMyPoint(280, game.SCR_H - 5));
		mHudElts.AddHudElement(pText, "elementsVal", "gameHud");
		
		
	}

	/**
	 * Loads textures and tuning values, wraps the element table and reads the reaction table. It
	 * also builds the HUD, hands the log list to the game and sets up the log layout and the
	 * tutorial. It returns 0 and sets mbLayoutCreated first.
	 */
	int CreateLayout() {
		MyGame game = MyGame.m_instance;
		mbLayoutCreated = true;
		// textures
		mSmokeTextures.clear();
		Sprite pSpr;
		pSpr = game.getEngine().createSprite("effects/smoke01.png"); 
		mSmokeTextures.add( pSpr);
		pSpr = game.getEngine().createSprite("effects/smoke02.png"); 
		mSmokeTextures.add(pSpr);
		
		mFallTrace = game.getEngine().createSprite("effects/fall_trace.png"); 
		mTextureSwap = game.getEngine().createSprite("tetrix/swap.png"); 
		mTextureNext = game.getEngine().createSprite("tetrix/next.png"); 
    	mTextureLevelUp = game.getEngine().createSprite("tetrix/level_up.png"); 
		
		// By-cell falling with drag control.
		mMouseMode = MC_CLICK_AND_DRAG;
		mFallMode = FM_BY_CELL;
		
		// Scores per event: 10 for a single reaction, 30 for two at once, 150 for an explosion. A
		// subchain value of 20 is also stored.
		mScoresForEvents.clear();
		mScoresForEvents.put(SCORES_R1, 10);
		mScoresForEvents.put(SCORES_R2, 30);
		mScoresForEvents.put(SCORES_R3, 150);
		mScoresForEvents.put(SCORES_SUBCHAIN_ELT, 20); //subchain
		
		// Two jumps per cell. With a 52 px pitch each jump is 26 px.
		mFallSubsteps = 2;

		// With a 64 px cell and -12 spacing, the centre of column c is at x = -5 + 52c + 32 and
		// the centre of row r at y = 42 + 52r + 32. For example, column 3 is centred at x = 183
		// and row 6 at y = 386.
		mLeftTop.x = -5 ;
		mLeftTop.y = 42 ;
		mCellSpacingX = -12;
		mCellSpacingY = -12;
		// Smooth-mode speed (pixels per second), the speed of grid elements slipping into the cell
		// below, and the by-cell fall time range. The first fall time is 1.5 s; SetFallingElement
		// replaces it.
		mFallSpeedMin = 25;
		mFallSpeedMax = 60;
		mFallSpeedGridElts = 150;
		mFallTimeMin = 3.5f;
		mFallTimeMax = 1.2f;
		mFallTime = 1.5f;
		
		// elements from episodes
		Iterator<Map.Entry<String, ElementData>> it = game.gElements.entrySet().iterator();
		// Wraps each element of the game's global table in an ElementPtr, so found and news flags
		// belong to this layout while the data itself is shared.
		Map.Entry<String, ElementData> en;
		ElementData el;
		String name;
		while (it.hasNext()) {
			en = it.next();
			el = en.getValue();
			name = en.getKey();
			
			ElementPtr p = new ElementPtr();
			p.e = el;
			mElements.put(name, p);
		}
		// reactions: the table has 5 columns per reaction
		mReactions.clear();
		// Reads 201 reactions, so the table must hold at least 201 * 5 = 1005 entries.
		for (int i = 0; i < 201; ++i) {
			mReactions.add(
					new ReactionData(Reactions.gReactionsTable[i * 5 + 0],
									Reactions.gReactionsTable[i * 5 + 1],
									Reactions.gReactionsTable[i * 5 + 2],
									Reactions.gReactionsTable[i * 5 + 3],
									Reactions.gReactionsTable[i * 5 + 4])
					);
		}
		
		// The HUD is built here, after the swap and next sprites exist, because it measures them.
		InitHudElements();
		// LOG
		game.m_logDG.SetLogData(mLog);
		// LOG LAYOUT
		mLogLayout.setup(34);
		
		// The tutorial is initialised once here. InitNewGame only resets it.
		mTutorial.Init();
		
		return 0;
	}
	
	/**
	 * Shows or hides every HUD graphic tagged with the given dialog group, without removing any of
	 * them.
	 */
	void ShowDlgElements(boolean bShow, String dlgId)
	{
		Vector<MyGraphic> hudElts = new Vector<MyGraphic>();
		mHudElts.GetGraphicsMarked(hudElts, TEP_HUD_ELEMENT_DLG_ID, dlgId);
		
		int count = hudElts.size();
		for (int i = 0; i < count; ++i) {
			MyGraphic pImage = hudElts.elementAt(i);
			mHudElts.ShowElement(pImage, bShow, false);
		}
	}
	
	/**
	 * Removes with the default fade duration of 0.1 s.
	 */
	void RemoveDlgElements(boolean bInstantly, String dlgId)
	{
		RemoveDlgElements(bInstantly, dlgId, 0.1f);
	}
	
	/**
	 * Collects the HUD graphics tagged with the dialog group and takes them out of mHudElts.
	 */
	void RemoveDlgElements(boolean bInstantly, String dlgId, float duration)
	{
		// dialog elements are always removed at once
		bInstantly = true;
		// Gathered first into a separate vector, so mHudElts is not changed while it is being
		// searched.
		Vector<MyGraphic> hudElts = new Vector<MyGraphic>();
		mHudElts.GetGraphicsMarked(hudElts, TEP_HUD_ELEMENT_DLG_ID, dlgId);
		
		int count = hudElts.size();
		for (int i = 0; i < count; ++i) {
			MyGraphic pImage = hudElts.elementAt(i);
			if (bInstantly)
				mHudElts.RemoveGraphic(pImage, true);
			else {
				pImage.addEffector(new AlphaEffector(new Range(0, duration), new Range(255, 0)));
				pImage.addEffector(new ScaleEffector(new Range(0, duration), 
										new Range(pImage.getScaleX(), 0f)));
				pImage.AddProperty(TEP_KILL_ME, "");
			}
				
		} 
	}
	
	/**
	 * Dispatches a HUD button id. "back" always works. The other buttons are ignored during the
	 * level-complete and game-over effects and screens.
	 */
	void OnHudElementPressed(String id)
	{
		MyGame game = MyGame.m_instance;
		if (id.equals("back")) {
			// Any back press restores the plain title, whichever dialog it closes.
			BaseRenderedText bt = (BaseRenderedText) GetHudEltAs("title");
			bt.setText(mMainTitle);
			// Without a dialog, or with the level-complete dialog, "back" leaves the game, saving
			// first so the current board is stored.
			if (mOpenDlg == DLG_NO_OPEN || mOpenDlg == DLG_LEVEL_COMPLETE)
			{
				Save();
				game.ChangeLayout(Layout.LAYOUT_MAIN_MENU);
			} else if (mOpenDlg == DLG_HELP) {
				// Closing help or log shows the game HUD again and releases the single pause taken
				// when the first of those dialogs opened.
				RemoveDlgElements(false, "help");
				ShowDlgElements(true, "gameHud");
				mOpenDlg = DLG_NO_OPEN;
				SetPaused(false);
			}
			else if (mOpenDlg == DLG_LOG) {
				RemoveDlgElements(true, "help");
				ShowDlgElements(true, "gameHud");
				mOpenDlg = DLG_NO_OPEN;
				SetPaused(false);
				
			}
		}else if (mState != GS_LEVEL_COMPLETE_SCREEN && 
					mState != GS_LEVEL_COMPLETE_EFFECT &&
					mState != GS_GAME_OVER_EFFECT &&
					mState != GS_SCORE_SCREEN) {
			if (id.equals("help") && mOpenDlg != DLG_HELP) {
				// The pause is taken only when coming from no dialog. Switching between help and
				// log keeps one pause, and the single SetPaused(false) on "back" balances it.
				if (mOpenDlg == DLG_NO_OPEN)
					SetPaused(true);
				if (mState == GS_LEVEL_COMPLETE_SCREEN) 
					ShowDlgElements(false, "lvlComplete");
				mOpenDlg = DLG_HELP;
				
				BaseRenderedText bt = (BaseRenderedText) GetHudEltAs("title");
				bt.setText(mMainTitle + ": Help");
				
				ShowDlgElements(false, "gameHud");
				// Long help text shown in a wrapped box. It is tagged with the "help" group, so
				// closing help or opening log removes it.
				String strHelp = "Like in any good puzzle game, the gameplay mechanics are quite simple. At first, there are only 4 basic elements that fall down one by one.\n "+
								"While the current element is falling, you can move it left/right just by moving your finger across the screen. Additionally, tap anywhere to swap the currently falling element with another one (whichever is best for the situation). To drop the element instantly, rapidly swipe downwards.\n"+
								"You should place elements together using already known reactions that you have already invented in the main Doodle God game. The resulting element of each successful reaction can start a chain reaction with neighboring elements, or it might dissappear from the stack if there are no possible reactions for it. If the most recently fallen element reacts with all of its nearest neighbors, it creates a chain reaction.\n" +
								"Your ultimate goal is to invent the number of elements specified in the toolbar and to avoid stacking elements over the top (which would result in a Game Over).";
				// The box is 360 px wide starting at x = -20, with 12 px lines in the author font
				// and the brown dialog colour.
				WrappedText pImage = new WrappedText(game.fontAuthor, strHelp);
				pImage.SetRect(-20, 60, 360, 400);
				pImage.SetLineHeight(12.0f);
				pImage.setScale(1.0f);
				pImage.setColor(COLOR_BROWN);
				mHudElts.AddHudElement(pImage, "helpText", "help");
				ShowDlgElements(true, "help");
			}
			else if (id.equals("log") && mOpenDlg != DLG_LOG) {
				// Same pause rule as for help: only the first dialog pauses.
				if (mOpenDlg == DLG_NO_OPEN)
					SetPaused(true);
				if (mState == GS_LEVEL_COMPLETE_SCREEN) 
					ShowDlgElements(false, "lvlComplete");
				mOpenDlg = DLG_LOG;
				
				BaseRenderedText bt = (BaseRenderedText) GetHudEltAs("title");
				bt.setText(mMainTitle + ": Reactions log");
				ShowDlgElements(false, "gameHud");
				// The log is drawn by mLogLayout in draw, so only help graphics need removing
				// here.
				RemoveDlgElements(false, "help");
			}
		}
	
	}

	/**
	 * Builds three levels: open 10 elements, then 40, then every element reachable from the first
	 * 140 names of the third-episode list.
	 */
	void LevelsInit() {
		MyGame game = MyGame.m_instance;
		int totalEls = 0;
		ElementPtr ed;
		// calculate elements count		
		for (int i = 0; i < 140; ++i) {
			// Each of the first 140 names must exist in mElements. In kids-safe mode adult ones
			// are skipped; for example, 12 adult names would give a final target of 128.
			ed = mElements.get(game.m_episodes.gInitialElementsE3[i]);
			if (game.mKidsSafe && ed.e.adult)
				continue;
			++totalEls;
		}
		
		mLevels.clear();
		// Only the first level sets mMaxDifficulty (0.3). The other two keep the Level default.
		Level pLevel = new Level();
		pLevel.mName = "1";
		pLevel.mEltsToOpen = 10;
		pLevel.mMaxDifficulty = 0.3f;
		pLevel.mInfoText = "";
		mLevels.add(pLevel);
		
		pLevel = new Level();
		pLevel.mName = "2";
		pLevel.mEltsToOpen = 40;
		pLevel.mInfoText = "You have successfully passed this easy tutorial level.\nYour next goal is slightly more interesting: to invent 40 elements.";
		mLevels.add(pLevel);
		
		pLevel = new Level();
		pLevel.mName = "3";
		// The last level's info text is shown after it completes, because GetCurLevel then falls
		// back to the last level.
		pLevel.mEltsToOpen = totalEls;
		pLevel.mInfoText = "Not easy, huh? But you've made it, congratulations! In subsequent episodes you will be able to invent over " +
							"40 elements via MatchTrix. But you can continue playing Survival mode to set a new High Score.";
		mLevels.add(pLevel);
	}

	/**
	 * Live map of element name to found state and data.
	 */
	Map<String, ElementPtr> GetElements() {
		return mElements;
	}
		
	/**
	 * Replaces every cell with a new random element from the whole element table, centred on its
	 * cell.
	 */
	void FillGridWithRandomElts()
	{
		int w = mGrid.GetWidth();
		int h = mGrid.GetHeight();
		
		for (int i = 0; i < h; ++i)
			for (int j = 0; j < w; ++j) {
				// Grid access is (row, column); i walks rows and j walks columns.
				GridElement elt = mGrid.GetEltRef(i, j);
				if (elt.GetElt() != null) {
					elt.ResetElt(true);
				}
				String name = GetRandomEltName();
				RenderedTetrisElement pElt = new RenderedTetrisElement(mElements.get(name));
				mGrid.GetEltRef(i, j).SetElt(pElt);
				FMyPoint pt = GetCellCenter(i, j);
				pElt.setCenter(pt);
								
				
			}
	}
	
	/**
	 * Builds a fixed starting board: one element in the top row and three on the bottom row. Each
	 * name is marked found and added to the allowed-for-drop list.
	 */
	void PreInitGrid()
	{
		String grid[][] =
		{ {"",		"",			"Earth",	"",		"",		""	},
		  {"",		"",			"",			"",		"",		""	},
		  {"",		"",			"",			"",		"",		""	},
		  {"",		"",			"",			"",		"",		""	},
		  {"",		"",			"",			"",		"",		""	},
		  {"",		"",			"",			"",		"",		""	},
		  {"Plankton","Life",	"Water",	"",		"",		""	}
		};  
		
		// The falling element is cleared through SetFallingElement before the grid is destroyed,
		// so nothing refers to a removed cell.
		mpFallingElement = null;
		SetFallingElement(null);
		mGrid.Destroy();
		int r, c;
		for (r = 0; r < DEF_GRID_HEIGHT; ++r)
			for (c = 0; c < DEF_GRID_WIDTH; ++c) {
				mGrid.GetEltRef(r, c).ResetElt(true);
				String val = grid[r][c];
				if (val.length() != 0) {
					// OnElementFound counts a name only the first time it is found, so a name
					// already found is not counted again.
					OnElementFound(val);
					mAllowedForDrop.add(val);
					RenderedTetrisElement pNewElt = new RenderedTetrisElement(GetElements().get(val));
					pNewElt.setCenter(GetCellCenter(r, c));
					mGrid.GetEltRef(r, c).SetElt(pNewElt);
				}
			}			
	}
	
	/**
	 * Resets everything for a fresh run. Levels come first, because later HUD updates read
	 * GetCurLevel.
	 */
	void InitNewGame() {
		LevelsInit();
		mTutorial.Reset();
		
		mLog.clear();
		
		mScores = 0;
		mPlayTime = 0.0f;
		mElementsFound = 0;
		mTotalEltsCount = CalcTotalEltsCount();
		// Clears all found flags before the four starting elements are marked found again.
		ResetElementsTable();
		// The grid is recreated empty at the default size.
		mGrid.CreateGrid(DEF_GRID_WIDTH, DEF_GRID_HEIGHT);
		mAllowedForDrop.clear();
		// the four starting elements
		for (int j = 0; j < 4; ++j) {
			// The four starting elements are found, droppable and counted. The first level, with
			// its target of 10, therefore needs six more.
			ElementPtr  e = mElements.get(m_game.m_episodes.gInitialElements[j]);
			mAllowedForDrop.add(e.e.name);
			e.found = true;
			++mElementsFound;
		}
		
		// Snapshot of the starting state, so a game over before the first level completes restarts
		// from these four elements and a score of 0.
		GetOpenElements(mAchieves.mEltsOpenUpToLevel);
		mAchieves.mScores = 0;
	}
	
	/**
	 * Opens elements from the third-episode list in order, stopping when mElementsFound reaches
	 * limit or after 140 entries. A null reaction means no reactants are removed from the allowed
	 * list.
	 */
	void TestOpenElements(int limit) {		
		for (int i = 0; i < limit; ++i) {
			if (!(i < 140 && mElementsFound < limit))
				break;
			Vector<String> results = new Vector<String>();
			results.add(mElements.get(m_game.m_episodes.gInitialElementsE3[i]).e.name);
			OnOpenedElements(null, results);
		}
	}
	
	/**
	 * Starts, loads or restarts a game, then resets the common play state and drops the first
	 * element.
	 */
	void StartGame(int start) {
		if (start == GAMESTART_LOAD)
		{
			// When Load reports failure the call falls through to a new game.
			boolean bLoaded = Load();
			if (!bLoaded)
				start = GAMESTART_NEW;
		}
		
		if (start == GAMESTART_NEW) {
			InitNewGame();			
		}
		else if (start == GAMESTART_RESTART_LEVEL)
		{
			// A restart keeps the board as it is, resets the play time, and restores the found set
			// and the score from the last completed level.
			mPlayTime = 0.0f;
			SetOpenElements(mAchieves.mEltsOpenUpToLevel);
			for (String s : mAchieves.mEltsOpenUpToLevel) 
				mAllowedForDrop.add(s);
			mScores = mAchieves.mScores;
		}
		
		SetState(GS_PLAY);
		
		
		mHintPeriod = 1.5f;
		mHintTimer = 0.0f;
		// With a 6-wide grid the hint radius runs from 5 at difficulty 0 down to 2 at difficulty
		// 1.
		mHintZoneRadiusMin = mGrid.GetWidth() - 1; //maximum
		mHintZoneRadiusMax = 2;//minimum
		
		mFallingEltCanReactWith.clear();
		mElementQueue.clear();
		// The queue is filled before TryDropElement, which takes its first element.
		for (int i = 0; i < mQueueFixedSize; ++i)
			AddNewQueueElement();
		
		Level lvl = GetCurLevel();
		// When the current level's target is already met on start, a leftover level-complete
		// dialog is closed.
		if (IsLevelTaskComplete(lvl)) {
			if (mOpenDlg == DLG_LEVEL_COMPLETE) {
				mOpenDlg = DLG_NO_OPEN;
				RemoveDlgElements(true, "lvlComplete");
			}
		}
		// Returns early if an element is already falling, so no second element is dropped.
		TryDropElement();
		
		UpdateTextScores();
		UpdateTextElements();
		
		mClickStats.Reset();
		// Difficulty is set before the first frame, so the first fall time and hint radius use
		// current values.
		mCurDiff = CalculateCurDifficulty();
		
		// Both timestamps are reset, so the first update sees a dt near zero.
		mTimeGameStart = mTimeLastUpdate = System.currentTimeMillis();
	}
	
	/**
	 * Appends one random element when the queue is short. Names of the falling and already queued
	 * elements are left out, so the next element differs from those in play.
	 */
	void AddNewQueueElement()
	{
		if (mElementQueue.size() < mQueueFixedSize) {
			Vector<String> swapChain = new Vector<String>();
			//add current element
			if (mpFallingElement != null)
				swapChain.add(mpFallingElement.GetEltData().e.name);
			//queue
			Iterator<RenderedTetrisElement> iter = mElementQueue.iterator();
			while(iter.hasNext()) {
				RenderedTetrisElement it = iter.next();
				swapChain.add(it.GetEltData().e.name);
			}
			
			// init random selection from elements in game
			// extract kids save check
			Vector<String> selection = new Vector<String>();
			Iterator<String> nameIter;
			// In kids-safe mode only non-adult names are candidates.
			if (m_game.mKidsSafe) {
				nameIter = mAllowedForDrop.iterator();
				while(nameIter.hasNext()) {
					String it = nameIter.next();
					if (IsElementKidSafe(it))
						selection.add(it);
				}
			} else {
				int i = 0;
				nameIter = mAllowedForDrop.iterator();
				while(nameIter.hasNext()) {
					String it = nameIter.next();
					// Inserting at the running index keeps the list order; it is the same as
					// appending.
					selection.insertElementAt(it, i);
					++i;
				}
			}
			
			//clean selection from chain elements
			nameIter = swapChain.iterator();			
			// Removes one occurrence of each name in the swap chain from the candidates. If that
			// leaves no candidates, GetRandomEltName picks from the whole element table.
			while (nameIter.hasNext()) {
				String sit = nameIter.next();
				if (selection != null) {
					int i = selection.indexOf(sit);
					if (i >= 0)
						selection.remove(i);
				}
			}
			GridStats stats = new GridStats();
			GetGridStats(stats);
			// Take from allowed that are not already participating in DropDown chain
			mElementQueue.add(CreateRandomElt(selection, stats, 1));
			UpdateQueueCoords();
		}
			
	}
	
	// returns 1 if an element is already falling, otherwise 0
	int TryDropElement()
	{
		// Returns 1 without changes while an element is already falling.
		if (mpFallingElement != null)
			return 1;
		mFallingEltCanReactWith.clear();
		
		// Picks the column. If its top cell is taken the stack has reached the top and the game is
		// lost.
		IMyPoint startCell = SelectRandomStartPoint(); 
		if (mGrid.GetEltRef(startCell.y, startCell.x).GetElt() != null) {
			// Game is FAILED ==================================================
			OnGameFailed();
			
			return 0;
		}
		
		// BEGIN DROP ============================================
		RenderedTetrisElement pNewFalling = mElementQueue.firstElement();
		// The front queue element becomes the falling one and the queue is topped up right away,
		// so the next preview never goes empty.
		mElementQueue.removeElementAt(0);		
		//fill queue after pick
		AddNewQueueElement();					
		
		if (mFallMode == FM_BY_CELL)
		{
			// By-cell mode snaps the new element to the centre of the top cell of the chosen
			// column.
			mFallCurCoords = startCell; 
			pNewFalling.setCenter(GetCellCenter(startCell.y, startCell.x));
		}
		else if (mFallMode == FM_SMOOTH)
		{
			pNewFalling.setCenter(GetCellCenter(startCell.y - 80, startCell.x));
		}
		
		// The element grows from 0.2 to full size and fades in over 0.6 s.
		pNewFalling.addEffector(
				new ScaleEffector(new Range(0,0.6f), new Range(0.2f, 1.0f)));
		pNewFalling.addEffector(
				new AlphaEffector(new Range(0,0.6f), new Range(0, 255)));
		
		// Size, scale and rotation are reset because the queue preview shows the element at 0.7
		// scale.
		pNewFalling.setWidth(mCellWidth);
		pNewFalling.setHeight(mCellHeight);
		
		pNewFalling.setScaleX(1.0f);
		pNewFalling.setScaleY(1.0f);
		pNewFalling.setRotation(0.0f);
		
		// Partners are cached so the hint code can test grid elements cheaply.
		ReactsWith(pNewFalling.GetEltData().e.name, mReactions, mFallingEltCanReactWith);
		
		SetFallingElement(pNewFalling);
		// mAllowedForDrop must not be empty here. The loop redraws until the swap name differs
		// from the falling element's name.
		int index = Utils.rand(65535) % mAllowedForDrop.size();
		String newSwap = mAllowedForDrop.elementAt(index);
		while (newSwap == mpFallingElement.GetEltData().e.name) {
			newSwap = mAllowedForDrop.elementAt(Utils.rand(65535) % mAllowedForDrop.size());
		}
		SetNewSwapElement(newSwap);
		return 0;
	}
	
	/**
	 * Installs a new falling element (or none) and restarts the by-cell timing. The fall time
	 * comes from difficulty; for example, at difficulty 0.3 it is 3.5 + (1.2 - 3.5) * 0.3 = 2.81
	 * s.
	 */
	void SetFallingElement(RenderedTetrisElement pElt){
		mCurFallSubstep = 0;
		mFallTime = GetDynamicGameParam(mFallTimeMin, mFallTimeMax);
		mFallTimer = 0;
		mpFallingElement = pElt;
		if (mpFallingElement != null){
			// A new aim marker is built for each falling element, taking its transform from the
			// element and then placed in the column's landing cell.
			mpFallingElementShadow = new RenderedTetrisElementAim(mpFallingElement.GetEltData());
			GraphicDesc dsc = new GraphicDesc();
			mpFallingElement.GetDesc(dsc);
			mpFallingElementShadow.SetTransformFromDesc(dsc);
			UpdateShadowPos();
		}
	}
	
	/**
	 * Starts the game-over fall. update opens the score screen once all falling graphics have
	 * finished.
	 */
	void OnGameFailed(){
		SetState(GS_GAME_OVER_EFFECT);
		EffectFallDown(0.5f);
	}
	
	// HELPERS
	FMyPoint GetCellLT(int row, int col){
		// Pixel top-left of a cell. For row 2, column 3: x = -5 + 3*64 - 3*12 = 151 and y = 42 +
		// 2*64 - 2*12 = 146.
		FMyPoint pt = new FMyPoint(mLeftTop);
		pt.x += mCellWidth * col + mCellSpacingX * col; 
		pt.y += mCellHeight * row + mCellSpacingY * row;
		return pt;
	}
	
	/**
	 * Adds half a cell to the top-left; row 2, column 3 gives (183, 178).
	 */
	FMyPoint GetCellCenter(int row, int col){
		FMyPoint p1 = GetCellLT(row, col);
		FMyPoint p2 = new FMyPoint(mCellWidth / 2.0f, mCellHeight / 2.0f);
		FMyPoint p3 = new FMyPoint();
		p3.x = p1.x + p2.x;
		p3.y = p1.y + p2.y;
		return p3;
	}
	
	/**
	 * Per-column free counts without the min/max outputs.
	 */
	void GetFreeCellsInColons(Vector<Integer> fc) {
		GetFreeCellsInColons(fc, null, null);
	}
	
	/**
	 * For each column, counts free cells from the top row down to the first blocked cell, i.e. how
	 * many rows remain above the stack. For example, a column with elements in rows 5 and 6 gives
	 * 5.
	 */
	void GetFreeCellsInColons(Vector<Integer> fc, int pmin[], int pmax[]) {
		fc.clear();
		
		if (pmin == null || pmax == null) {
			for(int c = 0; c < mGrid.GetWidth(); ++c) {
				fc.add(new Integer(0));
				// calculate free amount
				for (int r = 0; r < mGrid.GetHeight(); ++r) {
					GridElement elt = mGrid.GetEltRef(r, c);
					if (!elt.IsFreeForDraggedElement())
						break;
					fc.set(c, fc.elementAt(c) + 1);
				}
			}
		}else {
			// pmin starts at height-1 (6). A board whose columns are all fully empty (7 free each)
			// therefore reports a minimum of 6 and a maximum of 7.
			pmax[0] = 0;
			pmin[0] = mGrid.GetHeight() - 1;
			for(int c = 0; c < mGrid.GetWidth(); ++c) {
				fc.add(new Integer(0));
				// calculate free amount
				for (int r = 0; r < mGrid.GetHeight(); ++r) {
					GridElement elt = mGrid.GetEltRef(r, c);
					if (!elt.IsFreeForDraggedElement())
						break;
					fc.set(c, fc.elementAt(c) + 1);
				}
				if (fc.elementAt(c) > pmax[0])
					pmax[0] = fc.elementAt(c);
				if (fc.elementAt(c) < pmin[0])
					pmin[0] = fc.elementAt(c);
			}
		}
	}
	
	/**
	 * Chooses the top cell where the next element appears. If every column is full (maximum free
	 * count 0), column 3 is returned and TryDropElement then sees it occupied.
	 */
	IMyPoint SelectRandomStartPoint() {
		// Get non-full colons
		IMyPoint ptStart = new IMyPoint(3, 0);
		Vector<Integer> fc = new Vector<Integer>();
		int mx[] = new int[1];
		int mn[] = new int[1];
		GetFreeCellsInColons(fc, mn, mx);
		
		// Figure out which of these columns we can stick new element into
		if (mx[0] > 0) {
			// When even the tallest stack leaves more than 2 free rows, any column is allowed.
			// Otherwise the choice is limited to the emptiest columns; for example, free counts
			// [7,7,2,7,5,7] give a minimum of 2 and a maximum of 7, so columns 0, 1, 3 or 5 are
			// chosen.
			if (mn[0] > 2) {
				ptStart = new IMyPoint(Utils.rand() % mGrid.GetWidth(), 0);
			} else {
				//GET VECTOR OF MX's INDICES
				Vector<Integer> maxs = new Vector<Integer>();
				int index = 0;
				Iterator<Integer> it = fc.iterator();
				while (it.hasNext()) {
					// The Integer from the iterator unboxes, so this compares values.
					if (it.next() == mx[0])
						maxs.add(index);
					++index;
				}
				if (!maxs.isEmpty())
					ptStart = new IMyPoint(maxs.elementAt(Utils.rand() % maxs.size()), 0);
			}
		}
		return ptStart;
	}		
	
	/**
	 * Exchanges the falling element's data with the swap slot's. The graphic keeps its position
	 * and effects, the aim marker follows, and the old name moves into the swap slot.
	 * mpFallingElement must be set.
	 */
	void OnSwapFallingElement()
	{
		ElementPtr pOldCur = mpFallingElement.GetEltData();
		ElementPtr pNew = GetElements().get(mSwapElement);
		mpFallingElement.SetEltData(pNew);
		if (mpFallingElementShadow != null)
			mpFallingElementShadow.SetEltData(pNew);
		// Reaction partners are recomputed for the new identity, so hints match it.
		ReactsWith(pNew.e.name, mReactions, mFallingEltCanReactWith);
		
		//UPDATE
		SetNewSwapElement(pOldCur.e.name);
	}
	
	/**
	 * Shows the named element's image in the swap slot and remembers the name for the next tap.
	 */
	void SetNewSwapElement(String newSwap) {
		RenderedImage pSwap = (RenderedImage) 
				mHudElts.GetFirstWithProperty(TEP_HUD_ELEMENT_ID, "swap_element");
		pSwap.setImage(mElements.get(newSwap).e.image);
		mSwapElement = newSwap;
	}
	
	/**
	 * Game-over animation. The falling element, its marker and every grid element move to
	 * mGraphicsOnTop; the cells are emptied with ResetElt(false), so the graphics survive.
	 */
	void EffectFallDown(float speedFactor) {
		PrepareForLayoutEffect();
		if (mpFallingElement != null) {
			AddToTopGraphics(mpFallingElement);
			mpFallingElement = null;
			if (mpFallingElementShadow != null) {
				AddToTopGraphics(mpFallingElementShadow);
				mpFallingElementShadow = null;
			}
		}
		
		// Rows are scanned top to bottom, so the loop below, which runs backwards, starts the
		// lowest rows first.
		int r, c;
		for (r = 0; r < mGrid.GetHeight(); ++r)
			for (c = 0; c < mGrid.GetWidth(); ++c) {
				GridElement elt = mGrid.GetEltRef(r, c);
				if (elt.GetElt() != null) {
					RenderedImage p = elt.GetElt();
					mGrid.GetEltRef(r, c).ResetElt(false);
					AddToTopGraphics(p);
				}
			}
		
		float en, st;
		float timeStart = 0.0f;
		
		// Each graphic starts 0.06 * speedFactor s after the previous one, plus random jitter.
		// With speedFactor 0.5, the k-th from the end starts at 0.03k + up to 0.2 s and ends about
		// 1.0 s later plus up to 0.25 s.
		float timePause = 0.06f * speedFactor;
		float fallDur = 2.0f * speedFactor;
		
		// The distance fallen equals the screen width, measured downward.
		float fallDistance = m_game.SCR_W;
		
		int count = mGraphicsOnTop.size();
		for (int i = count - 1; i >= 0; --i) {
			MyGraphic pElt = mGraphicsOnTop.elementAt(i);
		
			st = (float)(timeStart + Utils.ofRandomuf() * 0.4 * speedFactor);
			en = (float)(timeStart + fallDur + Utils.ofRandomuf() * 0.5 * speedFactor);
			pElt.finishEffectors();
			FMyPoint pp = pElt.getCenter();
			// Each graphic moves down, shrinks to zero and fades out over the second half of its
			// own time span.
			pp.add(new FMyPoint(0, fallDistance));
			pElt.cleanAddEffector(new MoveEffector(new Range(st, en), pElt.getCenter(), 
					pp));
			pElt.addEffector(
					new ScaleEffector(new Range(st, en), new Range(pElt.getScaleX(), 0f)));
			pElt.addEffector(
					new AlphaEffector(new Range(((en - st) / 2.0f) + st, en), new Range(pElt.getAlpha(), 0.0f)));
			
			timeStart += timePause;
		}				        
	}
	
	/**
	 * Level-complete animation. Like EffectFallDown it takes every element off the board, but the
	 * elements spin through the given rotation range and shrink instead of falling, and the grid
	 * is destroyed afterwards.
	 */
	void EffectRotateIntoAbyss(float timeFactor, Range rotation) {
		PrepareForLayoutEffect();
		if (mpFallingElement != null)
		{
			AddToTopGraphics(mpFallingElement);
			mpFallingElement = null;
			if (mpFallingElementShadow != null) {
				AddToTopGraphics(mpFallingElementShadow);
				mpFallingElementShadow = null;
			}
		}
		
		int r, c;
		for (r = 0; r < mGrid.GetHeight(); ++r)
			for (c = 0; c < mGrid.GetWidth(); ++c) {
				GridElement elt = mGrid.GetEltRef(r, c);
				if (elt.GetElt() != null) {
					RenderedImage p = elt.GetElt();
					mGrid.GetEltRef(r, c).ResetElt(false);
					AddToTopGraphics(p);
				}
			}
		mGrid.Destroy();
		
		float en, st;
		float timeStart = 0.0f;
		float timePause = 0.06f;
		// Only the duration scales with timeFactor; the 0.06 s stagger and the jitter stay fixed.
		float fallDur = 2.0f * timeFactor;
		
		int count = mGraphicsOnTop.size();
		for (int i = count - 1; i >= 0; --i) {
			MyGraphic pElt = mGraphicsOnTop.elementAt(i);
		
			st = (float)(timeStart + Utils.ofRandomuf() * 0.4);
			en = (float)(timeStart + fallDur + Utils.ofRandomuf() * 0.5);
			pElt.finishEffectors();
			pElt.addEffector(new RotateEffector(new Range(st,en), rotation,
						new SinExpand()));
			pElt.addEffector(
					new ScaleEffector(new Range(st, en), new Range(pElt.getScaleX(), 0f)));
			pElt.addEffector(
					new AlphaEffector(new Range(((en - st) / 2.0f) + st, en), new Range(pElt.getAlpha(), 0.0f)));
			
			timeStart += timePause;
		}				        
	}

	/**
	 * Counts grid elements by name; an empty grid gives empty stats.
	 */
	void GetGridStats(GridStats stats) {
		stats.clear();
		for (int r = 0; r < mGrid.GetHeight(); ++r)
			for (int c = 0; c < mGrid.GetWidth(); ++c) {
				GridElement elt = mGrid.GetEltRef(r, c);
				if (elt.GetElt() != null) {
					String name = elt.GetElt().GetEltData().e.name;
					
					if (!stats.find(name))
						stats.add(name, 1);
					else {
						Integer i = stats.get(name);
						stats.add(name, i + 1);
					}
				}
			}
	}

	/**
	 * Marks the level done, snapshots the found elements and the score for restarts, saves, spins
	 * the board away and builds the level-complete dialog, which fades in after the spin.
	 */
	void OnLevelComplete(Level pLevel) {
		pLevel.mbComplete = true;
		SetState(GS_LEVEL_COMPLETE_EFFECT);
		
		// Play time restarts, so the time term of difficulty starts again from 0 on the next
		// level.
		mPlayTime = 0.0f;
		//get open elements
		GetOpenElements(mAchieves.mEltsOpenUpToLevel); 
		
		mAchieves.mScores = mScores;
		
		Save();
		m_game.m_soundEng.PlayVoice(Constants.VOICE_THANKS);
		
		// Half-speed spin: each graphic rotates from 0 to 720 * nv_to_rad() while shrinking, over
		// about 1 s plus jitter.
		EffectRotateIntoAbyss(0.5f, new Range(0, 720 * dalbelio.doodlegod_free.moregames.utils.Utils.nv_to_rad()));
		
		Vector<MyGraphic> list = new Vector<MyGraphic>();
		float start;
		float dur = 0.2f;
		// Dialog parts start at 1.0 s, grow with two pulses over 0.2 s and fade in during the
		// first 0.1 s.
		start = 1.0f;
		
		MyGraphic pNewImage = new RenderedImage(TexPool.GetInstance().GetTexture("bigPaper"));
		pNewImage.setCenter(new FMyPoint(m_game.SCR_W / 2.0f, mTextureLevelUp.getHeight() / 2.0f + 85));
		pNewImage.addEffector(
				new ScaleEffector(new Range(start, start + dur), 
						new Range(0.3f, 0.9f), 2, new SinExpand()));
		list.add(pNewImage);
		
		
		pNewImage = new RenderedImage(mTextureLevelUp);
		pNewImage.setCenter(new FMyPoint(m_game.SCR_W / 2.0f, mTextureLevelUp.getHeight() / 2.0f + 80));
		pNewImage.addEffector(
				new ScaleEffector(new Range(start, start + dur), 
						new Range(0.3f, 0.9f), 2, new SinExpand()));
		list.add(pNewImage);
		
		// GetCurLevel now returns the next incomplete level. Finishing level 1 therefore shows
		// level 2's text about inventing 40 elements; after the last level its own text is shown.
		WrappedText pText = new WrappedText(m_game.font, GetCurLevel().mInfoText);
		pText.setColor(COLOR_BROWN);
		pText.SetRect(0, 200, 320, 300);
		list.add(pText);
		
		pNewImage = new StupidText(m_game.font, "tap to continue");			
		pNewImage.setColor(new ofColor(255, 255, 255, 255));
		pNewImage.setCenter(new FMyPoint(m_game.SCR_W / 2, m_game.MAX_H - 20));
		pNewImage.addEffector(
				new ScaleEffector(new Range(start, start + dur), 
						new Range(0.3f, 1.0f), 2, new SinExpand()));
		list.add(pNewImage);
		Iterator<MyGraphic> iter = list.iterator();
		while (iter.hasNext()) {
			MyGraphic pgr = iter.next();
			pgr.setAlpha(0);
			pgr.addEffector(
					new AlphaEffector(
							new Range(start, (dur / 2.0f) + start), new Range(0, 255)));
			// Tagged with the "lvlComplete" group, so a tap on the level-complete screen removes
			// them together.
			mHudElts.AddHudElement(pgr, "", "lvlComplete");
		}
		
		mOpenDlg = DLG_LEVEL_COMPLETE;
	}

	/**
	 * True once mElementsFound reaches the level's target; for example, 10 of 10 counts as done.
	 */
	boolean IsLevelTaskComplete(Level pLevel) {
		return mElementsFound >= pLevel.mEltsToOpen;
	}

	/**
	 * Returns the first incomplete level, the last level when all are complete, and null only when
	 * no levels exist. Several callers dereference the result, so LevelsInit must have run.
	 */
	Level GetCurLevel() {
		if (!mLevels.isEmpty()) {
			Iterator<Level> iter = mLevels.iterator();
			Level lit;
			while (iter.hasNext()) {
				lit = iter.next();
				if (!lit.mbComplete)
					return lit;
			}
			return mLevels.lastElement();
		}
		return null;
	}

	/**
	 * Collects the falling element and every grid element into mGraphicsOnTop like the other board
	 * effects, then wobbles each with a lower-cell jelly while it fades out.
	 */
	void EffectJellyRipple(){
		PrepareForLayoutEffect();
		if (mpFallingElement != null) {
			AddToTopGraphics(mpFallingElement);
			mpFallingElement = null;
			if (mpFallingElementShadow != null) {
				AddToTopGraphics(mpFallingElementShadow);
				mpFallingElementShadow = null;
			}
		}
		
		int r, c;
		for (r = 0; r < mGrid.GetHeight(); ++r)
			for (c = 0; c < mGrid.GetWidth(); ++c) {
				GridElement elt = mGrid.GetEltRef(r, c);
				if (elt.GetElt() != null) {
					RenderedImage p = elt.GetElt();
					mGrid.GetEltRef(r, c).ResetElt(false);
					AddToTopGraphics(p);
				}
			}
		
		float st, en;
		float timeStart = 0.0f;
		
		float timePause = 0.06f;
		float fallDur = 2.0f;
		// Unlike the other board effects this walks the list forwards, so the earliest-added
		// graphics start first.
		Iterator<MyGraphic> iter = mGraphicsOnTop.iterator();
		while (iter.hasNext()) {
			MyGraphic pElt = iter.next();
		
			st = (float)(timeStart + Utils.ofRandomuf() * 0.4);
			en = (float)(timeStart + fallDur + Utils.ofRandomuf() * 0.5);
			pElt.finishEffectors();
			pElt.addEffector(
					new AlphaEffector(new Range(((en - st) / 2.0f) + st, en),
							new Range(pElt.getAlpha(), 0.0f)));
			pElt.addEffector(
					new JellyEffector(
							new Range(st,en), pElt.getCenter(), JellyEffector.JET_DOUBLECELL_LOWER, DEF_JELLY_OFFSET,
							MyGraphic.BOTTOM, 5));
			
			timeStart += timePause;
		}				        
	}

	/**
	 * Tidies mGraphicsOnTop before a board-wide effect. Fully transparent graphics are dropped.
	 * Board elements no longer in the grid move to mGraphicsBelow and fade out over 0.5 s, so only
	 * the graphics about to be animated remain on top.
	 */
	void PrepareForLayoutEffect() {
		
		RenderedTetrisElement pTet = null; 
		Iterator<MyGraphic> it = mGraphicsOnTop.iterator();
		while (it.hasNext()) {
			MyGraphic pElt = it.next();
			if (pElt.getAlpha() == 0) {
				it.remove();
			} else {
				// Graphics that are not board elements, such as smoke or formulas, stay on top.
				pTet = pElt instanceof RenderedTetrisElement ? (RenderedTetrisElement) pElt : null;
				if (pTet != null && !mGrid.HasElementInGrid(pTet)) {
					mGraphicsBelow.add(pTet); // add to below and rmv frm top
					pTet.cleanAddEffector(
							new AlphaEffector(new Range(0, 0.5f), new Range(pTet.getAlpha(), 0)));
					it.remove();
				}
			}
		}        
	}
	
	/**
	 * Opens or closes one pause request. For example, two requests followed by one release leave
	 * the game paused with a count of 1.
	 */
	void SetPaused(boolean paused) {
		if (paused)
			++mPaused;
		else
			--mPaused;
		// When the last request is released, the frame clock is reset so paused time is not
		// counted as dt.
		if (mPaused == 0) {
			mTimeLastUpdate = System.currentTimeMillis();
		}
		// Extra releases are clamped at 0, so the count never goes negative.
		if (mPaused < 0)
			mPaused = 0;
	}

	/**
	 * Builds the game-over dialog (text, tap prompt, leaderboard icon and final score), submits
	 * the score and opens the score dialog. The icon is centred in mOFBtnRect (234..298,
	 * 298..362), i.e. at (266, 330), where EndDrag checks for taps.
	 */
	void SetupScoreScreen() {
		Vector<MyGraphic> list = new Vector<MyGraphic>();
		float start;
		float dur = 0.2f;
		start = 0.5f;
		StupidText pNewImage;
		String buf;

		WrappedText pText = new WrappedText(m_game.font, "GAME OVER\n\nPress OpenFeint icon to open Leader Board or tap anywhere to continue from previous level.");
		pText.setColor(COLOR_BROWN);
		pText.SetRect(0, 180, 320, 300);
		list.add(pText);
		
		//tap to continue							2 blinks
		pNewImage = new StupidText(m_game.font, "tap to continue");			
		pNewImage.setColor(new ofColor(255, 255, 255, 255));
		pNewImage.setCenter(new FMyPoint(m_game.SCR_W / 2, m_game.MAX_H - 20));
		pNewImage.addEffector(
				new ScaleEffector(new Range(start, start + dur), 
						new Range(0.3f, 1.0f), 2, new SinExpand()));
		list.add(pNewImage);
		
		RenderedImage pNewImage1 = new RenderedImage(TexPool.GetInstance().GetTexture("openfeint"));
		pNewImage1.setCenter(new FMyPoint(mOFBtnRect.left + mOFBtnRect.width() / 2,
				mOFBtnRect.top + mOFBtnRect.height() / 2));
		pNewImage1.addEffector(
				new ScaleEffector(new Range(start, start + dur), 
						new Range(0.3f, 0.9f), 2, new SinExpand()));
		list.add(pNewImage1);
		
		buf = "Your score is:" + mScores;
		pNewImage = new StupidText(m_game.font, buf);			
		pNewImage.setColor(COLOR_BROWN);
		pNewImage.setLeftTop(new FMyPoint(25, 318));
		pNewImage.addEffector(
				new ScaleEffector(new Range(start, start + dur), 
						new Range(0.3f, 0.9f), 2, new SinExpand()));
		list.add(pNewImage);

		m_game.openfeintSetScore("YOUR_LEADERBOARD_ID", mScores);
		
		// Every part starts transparent and fades in from 0.5 s to 0.6 s. The parts are tagged
		// with the "score" group for removal on a later tap.
		Iterator<MyGraphic> iter = list.iterator();
		while (iter.hasNext()) {
			MyGraphic pgr = iter.next();
			pgr.setAlpha(0);
			pgr.addEffector(
					new AlphaEffector(
							new Range(start, (dur / 2.0f) + start), new Range(0, 255)));
			mHudElts.AddHudElement(pgr, "", "score");
		}
		mOpenDlg = DLG_SCORE;
	}

	// LOOP
	//-----------------------------------------------------------------------------
	@Override
	public void update(){
		// Frame step. dt comes from the wall clock (for example, 33 ms gives 0.033 s). The
		// tutorial and HUD run even while paused; play logic, effect graphics, state changes and
		// autosave run only while unpaused.
		long curTime = System.currentTimeMillis();
		float dt = ((float)(curTime - mTimeLastUpdate)) / 1000.0f;
		mTimeLastUpdate = curTime;
		mTimeInState += dt;
	
		if (mState == GS_PLAY) {
			Level plevel = GetCurLevel();
			int index = -1;
			if (plevel != null)
				index = mLevels.indexOf(plevel);
						
			// The startup tutorial plays once, on the first level. CheckTutorialClick releases its
			// pause and drops the first element when it ends.
			if (!mTutorial.IsPlaying() && !mTutorial.IsSeqPlayed("startup") && index == 0) {
				if (!IsPaused())
					SetPaused(true);
				mTutorial.PlaySequence("startup");
			}
		}
		
		if (mOpenDlg == DLG_LOG)
			mLogLayout.update();
		// The HUD updates even while paused, so dialog animations keep running.
		mHudElts.update(dt);
		
		if (!IsPaused()) {
			if (mState == GS_PLAY) {
				mClickStats.Update(dt);
				mPlayTime += dt;
				
				// move to next level here
				int count = mLevels.size();
				Level lvl;
				// Every level is checked in order, so a level met earlier than expected is still
				// completed.
				for (int i = 0; i < count; ++i) {
					lvl = mLevels.elementAt(i);
					if (!lvl.mbComplete && IsLevelTaskComplete(lvl)) 
						OnLevelComplete(lvl);
				}
				
				
				mCurDiff = CalculateCurDifficulty();
				
				// The element can land inside the fall update; the drop code then either clears it
				// or installs the next one, so it is read again below.
				if (mpFallingElement != null) {
					UpdateElementFallSmooth(dt);
				}
				if (mpFallingElement != null) {
					if (mbAllowedEltDragging)
						mDragTimer += dt;
					UpdateShadowPos();
					mHintTimer += dt;
					// Hint step. Every mHintPeriod seconds it gathers occupied cells reachable
					// through empty cells within the radius and keeps those that are active and
					// have a free resting spot beside them. It then shakes one that reacts with
					// the falling element, chosen at random.
					if (mHintTimer >= mHintPeriod) {
						mHintTimer = 0.0f;
						FMyPoint ptCurCenter = mpFallingElement.getCenter();
						IMyPoint coords = GetCellCoords(ptCurCenter.x, ptCurCenter.y);
						Vector<IMyPoint> canTouch = new Vector<IMyPoint>();
						Vector<IMyPoint> canReactWith = new Vector<IMyPoint>();
						
						// The int overload blends from 5 to 2. At difficulty 0.3 that gives 5 + (2
						// - 5) * 0.3 = 4.1, truncated to a radius of 4.
						GetReachableNonEmptyCellsCoords(coords, canTouch, 
								Math.round(GetDynamicGameParam(mHintZoneRadiusMin, mHintZoneRadiusMax)));
						Iterator<IMyPoint> cit = canTouch.iterator();
						while (cit.hasNext()) {
							IMyPoint p = cit.next();
							// Inactive elements, such as fresh reaction results, are not hinted.
							if (!mGrid.GetEltRef(p).GetElt().IsActive()) {
								cit.remove();
								continue;
							}
							IMyPoint p1 = p;
							Vector<IMyPoint> bordering = new Vector<IMyPoint>();
							GetBorderingCellsCoords(p1, bordering);
							boolean bCanBeNear = false;
							Iterator<IMyPoint> it = bordering.iterator();
							while (it.hasNext()) {
								IMyPoint p2 = it.next();
								// A target is only worth hinting when the falling element could
								// come to rest next to it.
								if (CanRestInTheCell(p2)){
									bCanBeNear = true;
									break;
								}
							}
							if (!bCanBeNear) {
								cit.remove();
							}
						}
						//if there's an element that can react with falling element, pick randomly one of them and show anim
						boolean bHasEffectors = false;
						Iterator<IMyPoint> it = canTouch.iterator();
						while (it.hasNext()) {
							IMyPoint pp = it.next();
							RenderedTetrisElement pElt = mGrid.GetEltRef(pp).GetElt();
							if (mFallingEltCanReactWith.contains(pElt.GetEltData().e.name)) {
								canReactWith.add(pp);
								if (!pElt.allEffectorsFinished())
									bHasEffectors = true;
							}
						}
						// No hint is shown while any candidate is still animating, so hint shakes
						// do not stack on running effects.
						if (!canReactWith.isEmpty() && !bHasEffectors) {
							int index = Utils.rand() % canReactWith.size();
							RenderedTetrisElement pElt = mGrid.GetEltRef(canReactWith.elementAt(index)).GetElt();
							EffectHintedElement(pElt);
						}
							
						
					} // end hint
				} // end falling element				
				// Grid elements are settled even while no element is falling, so slips and chained
				// reactions continue between drops.
				UpdateGridElts(dt);
			} // end if (mState == GS_PLAY)
			
			Iterator<MyGraphic> iter;
			MyGraphic pElt;
			
			// A graphic leaves the list, and so stops being drawn, once its effectors have
			// finished.
			iter = mGraphicsOnTop.iterator();
			while (iter.hasNext()) {
				pElt = iter.next();
				pElt.update(dt);
				if (pElt.allEffectorsFinished())
					iter.remove();
			}
			
			iter = mGraphicsBelow.iterator();
			while (iter.hasNext()) {
				pElt = iter.next();
				pElt.update(dt);
				if (pElt.allEffectorsFinished())
					iter.remove();
			}						
			
			if (mState == GS_SCORE_SCREEN) {
				//do nothing
			} else if (mState == GS_GAME_OVER_EFFECT) {
				// The score screen opens only after every falling graphic has finished.
				if (mGraphicsOnTop.isEmpty() && mGraphicsBelow.isEmpty()) {
					// Show score here
					SetupScoreScreen();
					
					SetState(GS_SCORE_SCREEN);
				}
			} else if (mState == GS_LEVEL_COMPLETE_EFFECT) {
				if (mGraphicsOnTop.isEmpty() && mGraphicsBelow.isEmpty())
					SetState(GS_LEVEL_COMPLETE_SCREEN);
			}
			
			// Autosave runs only in active play, never during effects or screens.
			if (mState == GS_PLAY) {
				mAutoSaveTimer += dt;
				if (mAutoSaveTimer >= mAutoSavePeriod) {
					mAutoSaveTimer = 0.0f;
					// Autosave here
					Save();
				}
			}
		} // end if ain't paused
	}//end update
	
	/**
	 * Two shakes of 3 swings of ±2 * nv_to_rad(). The first runs from 0 to 0.4 s and the second
	 * from 0.7 to 1.1 s, after a 0.3 s pause.
	 */
	void		EffectHintedElement(RenderedTetrisElement pElt)
	{
		float angle = 2 * dalbelio.doodlegod_free.moregames.utils.Utils.nv_to_rad();
		float dur = 0.4f;
		float pause = 0.3f;
		int numShakes = 3;
		pElt.addEffector(
				new ShakeEffector(new Range(0, dur), 
										new Range(angle, -angle), numShakes));
		pElt.addEffector(
				new ShakeEffector(
						new Range(dur + pause, dur + pause + dur), 
						new Range(angle, -angle), numShakes));
	}
	
	
	/**
	 * Advances the falling element one frame. In by-cell mode it moves only when the timer crosses
	 * a sub-step boundary; it checks whether the element should stop in its current or next cell
	 * and, on landing, stores it in the grid, reacts and drops the next element.
	 */
	void UpdateElementFallSmooth(float dt)
	{
		mpFallingElement.update(dt);
		if (mpFallingElementShadow != null)
			mpFallingElementShadow.update(dt);
		
		FMyPoint ptCurCenter = mpFallingElement.getCenter();
		// Cell under the element before it moves, used for the first stop test.
		IMyPoint curCell = GetCellCoords(ptCurCenter.x, ptCurCenter.y);
		
		float minStep = 4.0f;
		float fallSpeed = GetDynamicGameParam(mFallSpeedMin, mFallSpeedMax); 
		float fallDown = fallSpeed * dt;
		
		float remains;
		float curFall = Math.min(minStep, fallDown);
		if (mFallMode == FM_BY_CELL)
		{
			mFallTimer += dt;
			// Sub-steps run on the fall timer. For example, with a fall time of 2.81 s each half
			// takes 1.405 s, so a timer of 1.5 gives step 1 and 2.81 gives step 2, which is capped
			// at mFallSubsteps.
			float subStep = mFallTime / mFallSubsteps;
			int curStep = (int) Math.min(Math.floor(mFallTimer / subStep), mFallSubsteps);
			// After a full cell time the timer restarts and the next cell's time is read from the
			// current difficulty.
			if (mFallTimer >= mFallTime) {
				mFallTimer = 0.0f;
				mFallTime = GetDynamicGameParam(mFallTimeMin, mFallTimeMax);
			}
			// No boundary crossed this frame, so the element does not move.
			if (curStep == mCurFallSubstep)
				return;			
			// The distance is computed in integers: (64 - 12) / 2 = 26 px per sub-step. Reaching
			// step 2 wraps mCurFallSubstep back to 0 for the next cell.
			fallDown = (float)(curStep - mCurFallSubstep) * ((mCellHeight + mCellSpacingY) / mFallSubsteps);
			curFall = fallDown;
			mCurFallSubstep = curStep;
			if (mCurFallSubstep == mFallSubsteps)
				mCurFallSubstep = 0;
		}
		remains = 0.0f;
		// In by-cell mode curFall equals fallDown, so the body runs once: afterwards curFall grows
		// by 4 px and the loop ends.
		while (curFall <= fallDown)
		{			
			FMyPoint newCenter = mpFallingElement.getCenter(); 
			newCenter.y += curFall;
			IMyPoint coords = GetCellCoords(newCenter.x, newCenter.y);
			
			boolean bFallDown = true;
			IMyPoint stopInCoords = new IMyPoint();
			// The current cell is tested first, so an element already resting on the stack stops
			// before moving into the next cell.
			boolean bShouldStop = ShouldStopInThisCube(curCell);
			if (bShouldStop)
				stopInCoords = curCell;
			else {
				bShouldStop = ShouldStopInThisCube(coords);
				if (bShouldStop)
					stopInCoords = coords;
			}			
			if (bShouldStop) {
				FMyPoint newPos = GetCellCenter(stopInCoords.y, stopInCoords.x);
				// It lands only when its moved centre reaches or passes the stop cell's centre;
				// until then it keeps falling.
				if (newCenter.y >= newPos.y) {
					RemoveShadow();
					mpFallingElement.setCenter(new FMyPoint(mpFallingElement.getCenter().x, newPos.y));
					// When the supporting element below is idle, both wobble as an upper/lower
					// pair; otherwise only the landed element wobbles.
					RenderedTetrisElement pEltBelow = null;
					IMyPoint ptBelow = new IMyPoint(stopInCoords);
					++ptBelow.y;
					if (mGrid.CellCoordsValid(ptBelow))
						pEltBelow = mGrid.GetEltRef(ptBelow).GetElt();
					
					int jellyDir = MyGraphic.BOTTOM;
					int numOfJumps = 2;
					if (pEltBelow != null &&
							pEltBelow.allEffectorsFinished()) {
						mpFallingElement.finishEffectors();
						mpFallingElement.addEffector(
								new JellyEffector(new Range(0.0f, DEF_JELLY_DURATION), mpFallingElement.getCenter(), 
										   JellyEffector.JET_DOUBLECELL_UPPER, DEF_JELLY_OFFSET, jellyDir, numOfJumps));
						pEltBelow.finishEffectors();
						pEltBelow.addEffector(
								new JellyEffector(new Range(0.0f, DEF_JELLY_DURATION), pEltBelow.getCenter(),
										   JellyEffector.JET_DOUBLECELL_LOWER, DEF_JELLY_OFFSET, jellyDir, numOfJumps));
					} else {
						mpFallingElement.finishEffectors();
						mpFallingElement.addEffector(
							new JellyEffector(new Range(0.0f, DEF_JELLY_DURATION), mpFallingElement.getCenter(),
											   JellyEffector.JET_DOUBLECELL_LOWER, DEF_JELLY_OFFSET, jellyDir, numOfJumps));
					}
					
					
					// Ownership passes to the grid. From here on UpdateGridElts updates the
					// element and reactions can replace it.
					mGrid.GetEltRef(stopInCoords.y, stopInCoords.x).SetElt(mpFallingElement);
					
					mpFallingElement = null;
					
					mbAllowedEltDragging = false;
					
					// Reacts before dropping the next element, so any found elements and the level
					// target reflect this landing.
					TryReactWithNeighbours(stopInCoords, true);
					Level pLevel = GetCurLevel();
					int levelIndex = mLevels.indexOf(pLevel);
					// The next element drops unless a level target has just been met. In that case
					// update completes the level and the tap on the level-complete screen drops
					// the next element. After the last level is complete, drops continue.
					if (pLevel == null ||
							!IsLevelTaskComplete(pLevel) || 
							((levelIndex == mLevels.size() - 1) &&
							(pLevel.mbComplete)))
						TryDropElement();
					
					m_game.m_soundEng.PlaySnd(Constants.SOUND_ELEMENT_CLICK);
					break;
				}
			}
			
			if (bFallDown) {
				mpFallingElement.setCenter(newCenter);
				UpdateShadowPos();
			}
			
			// Smooth-mode step: each pass advances by 4 px, and the final pass takes whatever
			// remainder is smaller than 4.
			remains = fallDown - curFall;
			// the last step takes the remainder
			curFall += remains < minStep && remains > 0.0f ? remains : minStep;
		} // end while
	}
	
	/**
	 * Puts the aim marker in the lowest free cell below the falling element. For example, falling
	 * in row 1 of a column with elements in rows 5 and 6 puts it in row 4; if the element's own
	 * cell is not free, the marker stays in that row.
	 */
	void UpdateShadowPos() {
		if (mpFallingElement == null || mpFallingElementShadow == null)
			return;
		FMyPoint curPos = mpFallingElement.getCenter();
		IMyPoint coords = GetCellCoords(curPos.x, curPos.y);
		int col = coords.x;
		int row = coords.y;
		for (int r = row; r < mGrid.GetHeight(); ++r) {
			GridElement elt = mGrid.GetEltRef(r, col);
			if (!elt.IsFreeForDraggedElement())
				break; // row == r-1, so ready
			row = r;
		}
		// Coordinates are clamped into the grid before use.
		IMyPoint pt = new IMyPoint(
								   Utils.clamp(col, 0, mGrid.GetWidth() - 1),
								   Utils.clamp(row, 0, mGrid.GetHeight() - 1)
								   );
		mShadowCoords = pt;
		mpFallingElementShadow.setCenter(GetCellCenter(mShadowCoords.y, mShadowCoords.x));
		// The marker is visible only when it is at least a cell height (64 px) below the element.
		// One row below is 52 px and stays hidden; two rows is 104 px and is shown.
		boolean bNeedShadow = NeedElementShadow();

		ShowShadow(bNeedShadow);
	}
	/**
	 * By default the marker is handed to the effect list rather than dropped at once.
	 */
	void RemoveShadow() {
		RemoveShadow(false);
	}
	
	void RemoveShadow(boolean bInstantly) {
		if (mpFallingElementShadow != null) {
			// Instant removal discards the marker. Otherwise it moves to mGraphicsOnTop, which
			// updates it until its effectors finish.
			if (bInstantly)
				mpFallingElementShadow = null;
			else {
				AddToTopGraphics(mpFallingElementShadow);
				mpFallingElementShadow = null;
			}
		}
	}
	
	/**
	 * Does nothing when no marker exists.
	 */
	void ShowShadow(boolean bShow) {
		if (mpFallingElementShadow != null) {
			mpFallingElementShadow.SetVisible(bShow);
		}
	}
	
	/**
	 * False when either the element or the marker is missing.
	 */
	boolean NeedElementShadow() {
		boolean bNeed = false;
		if (mpFallingElement != null && mpFallingElementShadow != null) {
			FMyPoint cElt = mpFallingElement.getCenter();
			FMyPoint cShad = mpFallingElementShadow.getCenter();
			bNeed = cShad.y - cElt.y >= mCellHeight;
		}
		return bNeed;
	}

	// element flags: 1 - slipping down into the cell below, 2 - just replaced by a reaction
	void UpdateGridElts(float dt) {
		// Two passes. The first walks rows from the bottom, updating cells and reserving empty
		// cells below falling-flagged elements. The second moves falling elements into their
		// reserved cells, snaps idle ones to their cell centres, and retries reactions for
		// reaction results.
		for (int r = mGrid.GetHeight() - 1; r >= 0; --r) {
			for (int c = 0; c < mGrid.GetWidth(); ++c) {
				GridElement eltTop = mGrid.GetEltRef(r, c);
				eltTop.Update(dt);
				TryDropCellElementDown(new IMyPoint(c, r));
			}
		}
		
		RenderedTetrisElement pElt = null;
		for (int r = 0; r < mGrid.GetHeight(); ++r) {
			for (int c = 0; c < mGrid.GetWidth(); ++c) {
				GridElement elt = mGrid.GetEltRef(r, c);
				pElt = elt.GetElt();
				if (pElt != null) {
					pElt.update(dt);
					{ 
						// An idle element still flagged as falling, other than the player's
						// element, is snapped to its cell centre.
						if (pElt.allEffectorsFinished() && ((pElt.GetFlagsRef() & RenderedTetrisElement.TEF_FALLING_DOWN) != 0 && pElt != mpFallingElement)) {
							FMyPoint curCenter = pElt.getCenter();
							FMyPoint corCenter = GetCellCenter(r, c);
							if (curCenter != corCenter)//Tmp solution, should selectively hdl pos
								pElt.setCenter(corCenter);
						}
					}
					if ((pElt.GetFlagsRef() & RenderedTetrisElement.TEF_FALLING_DOWN) > 0) {
						FMyPoint newCenter = pElt.getCenter();
						// Slipping elements move at 150 px/s, about 2.5 px per frame at 60 frames
						// per second.
						newCenter.y += (mFallSpeedGridElts * dt);
						IMyPoint newCoords = GetCellCoords(newCenter.x, newCenter.y);
						boolean bFallDown = true;
						// The element enters the cell below only once that cell is empty and
						// reserved for it. The reservation is cleared and the falling flag removed
						// as it moves in.
						if (mGrid.GetEltRef(newCoords).GetElt() == null && mGrid.GetEltRef(newCoords).GetReservedFor() == pElt) {
							FMyPoint newPos = GetCellCenter(newCoords.y, newCoords.x);
							
							mGrid.GetEltRef(newCoords).SetReservedForElt(null);
							
							int fl = pElt.GetFlagsRef();
							fl = fl & ~RenderedTetrisElement.TEF_FALLING_DOWN;
							pElt.setFlagsRef(fl);
							
							mGrid.GetEltRef(newCoords.y, newCoords.x).SetElt(pElt);
							pElt.setCenter(newPos);
							// The old cell is emptied with ResetElt(false), so the graphic, now in
							// the new cell, is not destroyed.
							elt.ResetElt(false);
							
							bFallDown = false;
							
							// When the element cannot slip further it has settled, so it is
							// allowed to react with its new neighbours.
							if (TryDropCellElementDown(newCoords) != 0)
								TryReactWithNeighbours(newCoords, true);
						}
						if (bFallDown)
							pElt.setCenter(newCenter);
					}
					else if ((pElt.GetFlagsRef() & RenderedTetrisElement.TEF_REPLACED_WITH_REACTION_RESULT) > 0 &&
						pElt.GetNamedTimerRef("replaced") > 1.5f){
						// A reaction result waits 1.5 s on its "replaced" timer before reacting
						// again.
						IMyPoint pt = new IMyPoint(c, r);
						int reactionResult = 0;
						boolean bCanTryReact = true;
						
						if (bCanTryReact)
							reactionResult = TryReactWithNeighbours(pt, true);
						
						// If the result reacted with nothing and is idle, it shrinks and fades
						// away over 0.3 s. Its cell stays reserved for 0.1 + 0.3 = 0.4 s so
						// nothing moves in during the fade. Results with no partners therefore
						// leave the stack.
						if (reactionResult == 0 && pElt.allEffectorsFinished()) {
							int fl = pElt.GetFlagsRef();
							fl = fl & ~RenderedTetrisElement.TEF_REPLACED_WITH_REACTION_RESULT;
							pElt.setFlagsRef(fl);
							float maxDur = 0.3f;							
							pElt.addEffector(
								new ScaleEffector(new Range(0, maxDur), new Range(1.0f, 0.2f)));
							pElt.addEffector(
								new AlphaEffector(new Range(0, maxDur), new Range(pElt.getAlpha(), 0)));
							
							mGrid.GetEltRef(pt).ResetElt(false);
							mGrid.GetEltRef(pt).SetReservedForSomeTime(0.1f + maxDur);
							AddToTopGraphics(pElt);
						}
					}
				}
			}
		}
	}

	/**
	 * The element stops in this cell if it is on the bottom row or the cell below holds an
	 * element. Reservations are not checked here.
	 */
	boolean ShouldStopInThisCube(IMyPoint coords) {
		boolean bStop;
		if (coords.y == mGrid.GetHeight() - 1) //lowest cell
			bStop = true;
		else {
			RenderedTetrisElement pElt = (mGrid.GetEltRef(coords.y + 1, coords.x)).GetElt();
			bStop = pElt != null;
		}
		return bStop;
	}

	// DRAW
	//------------------------------------------------------------------------------
	void DrawGridElements(GL10 gl) {// draw normal grid
		// The colour of every grid element is reset before it is drawn.
		int w = mGrid.GetWidth();
		int h = mGrid.GetHeight();
		
		for (int i = 0; i < h; ++i)
			for (int j = 0; j < w; ++j) {
				RenderedTetrisElement pElt = mGrid.GetEltRef(i, j).GetElt();
				if (pElt != null) {
					pElt.setColor(255, 255, 255, 100);
					pElt.draw(gl);
				}
			}
	}

	/**
	 * Draw order: fading graphics below, grid, falling element, aim marker, graphics on top, then
	 * HUD, queue preview and tutorial overlay. The board is skipped while help or log is open, and
	 * the log draws instead of it.
	 */
	@Override
	public void draw(GL10 gl) {
		// NORMAL DRAW
		boolean bDrawLevel;
		if (mOpenDlg == DLG_NO_OPEN || mOpenDlg == DLG_LEVEL_COMPLETE)
			bDrawLevel = true;
		else
			bDrawLevel = false;
		if (bDrawLevel) {
			Iterator<MyGraphic> it = mGraphicsBelow.iterator();
			while (it.hasNext()) {
				MyGraphic g = it.next();
				g.draw(gl);
			}
			
			//draw grid, shadow, currently falling
			DrawGridElements(gl);
			if (mpFallingElement != null)
				mpFallingElement.draw(gl);
			// The aim marker is hidden while the startup tutorial sequence plays.
			if (!mTutorial.IsPlaying() || mTutorial.GetCurSeqName() != "startup") {
				if (mpFallingElementShadow != null) 
					mpFallingElementShadow.draw(gl);
			}

			DrawInfo(gl);
			
			//draw above
			Iterator<MyGraphic> it1 = mGraphicsOnTop.iterator();
			while (it1.hasNext()) {
				MyGraphic g = it1.next();
				g.draw(gl);
			}
		} else if (mOpenDlg == DLG_LOG) {
			mLogLayout.draw(gl);
		}
		
		// ---  DRAW HUD -------------------------------  
		mHudElts.draw(gl);
		// The queue preview is drawn after the HUD, so it sits over the next icon.
		if (bDrawLevel) {
			Iterator<RenderedTetrisElement> eit = mElementQueue.iterator();		
			while (eit.hasNext()) {
				RenderedTetrisElement el = eit.next();
				el.draw(gl);
			}
		}
		// The tutorial overlay is drawn only while no dialog is open.
		if (mTutorial.IsPlaying() && mOpenDlg == DLG_NO_OPEN)
			mTutorial.draw(gl);
	}

	/**
	 * Adds the event's points and refreshes the score text; ids missing from the map add nothing.
	 */
	void AddScoresForEvent(int eventId) {
		if (mScoresForEvents.get(eventId) != null) {
			int score;
			score = mScoresForEvents.get(eventId).intValue();
			mScores += score;
			UpdateTextScores();
		}
	}
	
	void DrawInfo(GL10 gl) {
		Level lvl = GetCurLevel();
		float y = m_game.SCR_H - 45;
	}
	
	
	/**
	 * Places queued elements at the next icon's centre, shifted 4 px to the right, at 0.7 scale.
	 */
	void UpdateQueueCoords() {
		FMyPoint start = mHudElts.GetFirstWithProperty(TEP_HUD_ELEMENT_ID, "next").getCenter().add(new FMyPoint(4,0));
		// One cell pitch (52 px) to the left, applied per queue index.
		FMyPoint offset = new FMyPoint(-(mCellWidth + mCellSpacingX), 0);
		RenderedTetrisElement pElt;
		int s = mElementQueue.size();
		int index = 0;
		for (int i = s - 1; i >= 0; --i) {
			pElt = mElementQueue.elementAt(i);
			pElt.setCenter(start.add(offset.mul(index)));
			pElt.setScale(0.7f);
		}		
	}

	/**
	 * With no candidates the name comes from the whole element table.
	 */
	String GetRandomEltName(){
		return GetRandomEltName(null, null, 3);
	}

	/**
	 * Chooses the next element. Without candidates it takes a uniformly random key of mElements,
	 * the entry at a random position in the map's iteration order. With candidates it groups them
	 * by how many reachable stack elements they react with and picks a group by difficulty.
	 */
	String GetRandomEltName(Vector<String> pNames, GridStats pStats, int maxCountOnScene) {
		String name = "";
		if (pNames == null || pNames.isEmpty()) {
			int tIndex = Utils.rand() % GetElements().size();
			int index = 0;
			Iterator it = GetElements().entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry em = (Map.Entry) it.next();
				if (tIndex == index)
					name = (String) em.getKey();
				++index;
			}
		} else
		{   		
    		// Target cells are occupied cells reachable through empty cells from every free
    		// top-row cell, kept only when a free resting spot lies beside them. Their distinct
    		// names become the target types.
    		Vector<IMyPoint> canReactWith_coords = new Vector<IMyPoint>();
    		Vector<String> canReactWith_types = new Vector<String>();
    		Vector<IMyPoint> startCoords = new Vector<IMyPoint>();
    		
    		for(int c = 0; c < mGrid.GetWidth(); ++c) { 
    			if (mGrid.GetEltRef(0, c).IsFreeForDraggedElement())
    				startCoords.add(new IMyPoint(c, 0));
    		}
    		
    		GetReachableNonEmptyCellsCoords(startCoords, canReactWith_coords);
    		//clean by can rest
    		Iterator<IMyPoint> citt = canReactWith_coords.iterator();
    		while (citt.hasNext()) {
    			IMyPoint cit = citt.next();
    			Vector<IMyPoint> bordering = new Vector<IMyPoint>();
    			GetBorderingCellsCoords(cit, bordering);
    			boolean bCanBeNear = false;
    			 
    			for (IMyPoint it : bordering)
        			if (CanRestInTheCell(it)) {
        				bCanBeNear = true;
        				break;
        			}
    			
    			if (!bCanBeNear)
					citt.remove();
    		}
    		
			for (IMyPoint cit : canReactWith_coords) {
    			name = mGrid.GetEltRef(cit).GetElt().GetEltData().e.name;
    			if (!canReactWith_types.contains(name))
    				canReactWith_types.add(name);
    		}
			
			// In kids-safe mode adult targets are not counted.
			if (m_game.mKidsSafe) {
				Iterator<String> it = canReactWith_types.iterator();
				while (it.hasNext()) {
					String s = it.next();
					if (!IsElementKidSafe(s))
						it.remove();
				}
			}

    		//eltswithreactions count flt
    		Map<String, Integer> numOfReactions = new HashMap<String, Integer>();
    		// Counts, for each candidate, the target types it has a reaction with.
    		for (String it : pNames) {
    			numOfReactions.put(it, 0);
    			for (String cit : canReactWith_types)
    				if (GetReactionData(mReactions, it, cit) != null) {
    					numOfReactions.put(it, numOfReactions.get(it) + 1);
    				}
    		}
    		//group elements by their reaction count
    		Map<Integer, Vector<String>> eltsReactivity = 
    							new HashMap<Integer, Vector<String>>();
    			// Groups candidate names by their reaction count.
    			Iterator<Map.Entry<String, Integer>> it = numOfReactions.entrySet().iterator();
    			Map.Entry<String, Integer> en;
    			Integer el;
    			String k;
    			while (it.hasNext()) {
    				en = it.next();
    				el = en.getValue();
    				k = en.getKey();
    				if (eltsReactivity.get(el) == null) {
    					Vector<String> v = new Vector<String>();
    					eltsReactivity.put(el, v);
    				}
        			eltsReactivity.get(el).add(k);
        		} 
    			
    		//select by cur diff level
    		int entryIndex = Utils.clamp(Math.round((1.0f - GetCurDiff() + Utils.ofRandomf() * 0.33f) * 
    										(eltsReactivity.size() - 1)), 0, eltsReactivity.size() - 1);
    		// Low difficulty leans toward later groups in the map's iteration order. For example,
    		// with 3 groups, difficulty 0.3 and a random term of 0, (1 - 0.3) * 2 = 1.4 rounds to
    		// group 1; the result is clamped into range.
    		int index = 0;
    		Iterator<Map.Entry<Integer, Vector<String>>> tit = eltsReactivity.entrySet().iterator();
    		Map.Entry<Integer, Vector<String>> ren;
    		while (tit.hasNext()) {
    			ren = tit.next();
    			if (index == entryIndex) {
	    			Vector<String> ourVec = ren.getValue();
	    			if (!ourVec.isEmpty()) {
    					name = ourVec.elementAt(Utils.rand() % ourVec.size());
    					return name;
	    			}
    			}
    			++index;
    		}
    		
    		// Reached only if no group was returned; a random candidate is picked.
    		name = pNames.elementAt(Utils.rand() % pNames.size());
    		
		}
		return name;
	}

	/**
	 * Wraps the chosen name in a new element graphic. The name must exist in mElements.
	 */
	RenderedTetrisElement CreateRandomElt(Vector<String> pNames, GridStats pStats, int maxCount){
		String name = GetRandomEltName(pNames, pStats, maxCount);
		return new RenderedTetrisElement(mElements.get(name));
	}

	/**
	 * Starts a drag. While the log is open it is forwarded to the log layout. In play with a
	 * falling element, it records the start point and the element's centre so Drag can move it by
	 * the finger's total offset.
	 */
	@Override
	public boolean StartDrag(int x, int y) {
		mbLibDragStarted = true;
		if (mOpenDlg == DLG_LOG)
			return mLogLayout.StartDrag(x, y);
		
		// The start point is recorded even while paused, because EndDrag's tap test measures from
		// it.
		mDragStart = new IMyPoint(x, y);
		
		if (IsPaused())
			return false;
		if (mState == GS_PLAY) {
			if (mpFallingElement != null && !mbAllowedEltDragging) {
				if (mMouseMode == MC_CLICK_AND_DRAG) {
					mbAllowedEltDragging = true;
					mDragTimer = 0.0f;
					// Both recent points start at the drag start, so the first Drag delta is
					// measured from there.
					mDragPreLatest = mDragLatest = mDragStart;
					mFallingEltPreDragPos = new IMyPoint(
							mpFallingElement.getCenter().x, mpFallingElement.getCenter().y);
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Forwards a tap to a running tutorial. When the tap ends the sequence, the tutorial's pause
	 * is released, and after the startup sequence the first element drops. Returns whether the
	 * tutorial took the tap.
	 */
	boolean	CheckTutorialClick(int x, int y)
	{
		if (!mTutorial.IsPlaying())
			return false;
		String curSeq = mTutorial.GetCurSeqName();
		if (mTutorial.click(x, y))
		{
			if (!mTutorial.IsPlaying()) {
				SetPaused(false);
				if (curSeq == "startup")
					TryDropElement();
			}
			return true;
		}
		return false;
	}

	/**
	 * Ends a touch. Priority: the log dialog, then HUD buttons (only without a preceding
	 * StartDrag), then the tutorial, then the state's own handling. It returns true except when
	 * the log layout ends the drag.
	 */
	@Override
	public boolean EndDrag(int x, int y) {
		boolean bEndedDrag = mbLibDragStarted;
		mbLibDragStarted = false;
		if (mOpenDlg == DLG_LOG && mLogLayout.EndDrag(x, y))
			return true;
		
		if (!bEndedDrag) {
			MyGraphic pGraphic;
			Vector<MyGraphic> hudElts = new Vector<MyGraphic>();
			// Only graphics typed "hud" with an id are clickable; the first hit consumes the
			// touch.
			mHudElts.GetGraphicsMarked(hudElts, TEP_TYPE, "hud");
			Iterator<MyGraphic> it = hudElts.iterator();
			while (it.hasNext()) {
				pGraphic = it.next();
				if (pGraphic.HasProperty(TEP_HUD_ELEMENT_ID)) {
					pGraphic.GetPropertyRef(TEP_HUD_ELEMENT_DLG_ID);
					
					if (pGraphic.CheckClick(x, y)) {

						String id = pGraphic.GetPropertyRef(TEP_HUD_ELEMENT_ID);
						OnHudElementPressed(id);
						return true;
					}
				}

			}
		}
		
		if (mState == GS_PLAY && mTutorial.IsPlaying())
		{
			if (CheckTutorialClick(x,y))
				return true;
		}

		// A gesture that ends within 15 px of its start and 0.3 s counts as a tap and swaps the
		// falling element. Longer gestures just end the drag.
		if (mState == GS_PLAY && !IsPaused()) {			
			if (mpFallingElement != null && mbAllowedEltDragging) {
				mbAllowedEltDragging = false;				
				IMyPoint pt = new IMyPoint(x, y);
				if (mMouseMode == MC_CLICK_AND_DRAG) {
					if (IMyPoint.GetDistance(pt, mDragStart) < 15 && mDragTimer <= mDragTimeTap)
						OnSwapFallingElement();
				}
			}
		} else if (mState == GS_LEVEL_COMPLETE_SCREEN) { 
			
			// The first second of the level-complete screen ignores taps. After that a tap closes
			// the dialog, refreshes the counters and resumes play with a new drop.
			if (mTimeInState > 1.0f) {
				RemoveDlgElements(false, "lvlComplete");
				mOpenDlg = DLG_NO_OPEN;
				if (GetCurLevel() != null) {
					UpdateTextScores();
					UpdateTextElements();
				}
				SetState(GS_PLAY);
				TryDropElement();
			}
		} else if (mState == GS_SCORE_SCREEN) {
			// On the score screen a tap in the leaderboard rectangle opens the leaderboard. After
			// the first second, a tap anywhere else restarts from the last completed level.
			if (mOFBtnRect.contains(x, y))
				m_game.openfeintOpenLeaderBoard("YOUR_LEADERBOARD_ID");
			else if (mTimeInState > 1.0f) {
				RemoveDlgElements(false, "score");
				mOpenDlg = DLG_NO_OPEN;
				StartGame(GAMESTART_RESTART_LEVEL);
			}
		}
		
		return true;
	}
	
	/**
	 * Moves the falling element while dragging. A downward jump of at least
	 * DEF_FAST_DROPDOWN_THRESHOLD between two events drops it to the stack with a trace effect;
	 * any other move repositions it by the total offset from the drag start.
	 */
	@Override
	public boolean Drag(int x, int y) {
		if (mOpenDlg == DLG_LOG)
			return mLogLayout.Drag(x, y);

		if (IsPaused())
			return false;
		if (mpFallingElement != null && mbAllowedEltDragging && mMouseMode == MC_CLICK_AND_DRAG)
		{
			mDragPreLatest = mDragLatest;
			mDragLatest = new IMyPoint(x, y);
			// The delta is taken between the last two events, not from the drag start, so only a
			// fast swipe reaches the threshold.
			float difx = (float)(mDragLatest.x - mDragPreLatest.x);
			float dify = (float)(mDragLatest.y - mDragPreLatest.y);
			float f = dify / difx;
			
			// a fast swipe down drops the element instantly
			if (dify >= DEF_FAST_DROPDOWN_THRESHOLD)
			{
				// The trace spans from the element's top to the bottom of the lowest free cell in
				// its column.
				RenderedImage pTrace = new RenderedImage(mFallTrace);
				
				FMyRect rect = new FMyRect();
				rect.mX = mpFallingElement.getLeftTop().x;
				rect.mY = mpFallingElement.getLeftTop().y;
				rect.mWidth = mpFallingElement.getWidth();
				IMyPoint coordsStart = GetCellCoords(mpFallingElement.getCenter().x, mpFallingElement.getCenter().y);				
				IMyPoint coordsCur = new IMyPoint();
				IMyPoint coordsEnd = new IMyPoint();
				coordsCur.x = coordsEnd.x = coordsStart.x;
				coordsCur.y = coordsEnd.y = coordsStart.y;
				// Walks down the column while cells are in the grid and free; coordsEnd is the
				// last free cell.
				while (true) {					
					++coordsCur.y;
					if (mGrid.CellCoordsValid(coordsCur) &&
						mGrid.GetEltRef(coordsCur).IsFreeForDraggedElement())
						coordsEnd = new IMyPoint(coordsCur);
					else
						break;
				}
				// For example, an element centred in row 1 (top at y = 94) over a lowest free row
				// 4 (centre 282, bottom 314) gives a trace 220 px tall.
				rect.mHeight = GetCellCenter(coordsEnd.y, coordsEnd.x).y + mCellHeight / 2.0f - rect.mY;
				FMyPoint center = FMyRect.GetRectCenter(rect);
				pTrace.setCenter(center);
				pTrace.setScaleX(rect.mWidth  / mFallTrace.getWidth());
				pTrace.setScaleY(rect.mHeight / mFallTrace.getHeight());
				// The trace fades in within 0.07 s and out by 0.34 s.
				pTrace.addEffector(
						new AlphaEffector(new Range(0.0f, 0.07f), new Range(0, 255)));
				pTrace.addEffector(
						new AlphaEffector(new Range(0.07f, 0.34f), new Range(255, 0)));
				
				AddToBelowGraphics(pTrace);
				// Expiring the fall timer makes the next fall update complete its step at once, so
				// the dropped element lands right away.
				mFallTimer = mFallTime;
				
				RemoveShadow(true);
				
				// The target is far below the screen. GetCellCoords clamps it to the bottom row,
				// and TryReposition stops above the first blocked cell.
				int repositioned = TryReposition(new FMyPoint(mpFallingElement.getCenter().x, m_game.SCR_H + y));
				mClickStats.AddVal(GamePlayStats.DROPPED_DOWN);
				if (repositioned == 0) //success
					MyGame.getInstance().m_soundEng.PlaySnd(Constants.SOUND_MOVE);
				return true;
			}
			// Sideways move: finger offset from the drag start added to the element's centre
			// before the drag.
			IMyPoint pt = new IMyPoint(mDragLatest); 
			pt.x = pt.x - mDragStart.x; 
			pt.y = pt.y - mDragStart.y;
			pt.x += mFallingEltPreDragPos.x;
			pt.y += mFallingEltPreDragPos.y;
			
			TryReposition(new FMyPoint(pt.x, pt.y));
		}
		
		return false;
	}

	/**
	 * Moves the falling element toward newCenter without passing occupied cells: first sideways
	 * along its row, then down (never up). Returns 0 when the cell changed and 1 when it stayed
	 * put.
	 */
	int		TryReposition(FMyPoint newCenter)
	{
		FMyPoint curlt = mpFallingElement.getCenter();
		IMyPoint start = GetCellCoords(curlt.x, curlt.y);
		// newCoords refers to the same object as start, so changing one changes the other;
		// realStart is a copy kept for the final comparison.
		IMyPoint realStart = new IMyPoint(start); 
		IMyPoint end = GetCellCoords(newCenter.x, newCenter.y);
		IMyPoint newCoords = start;
		
		int offset;
		if (start.x != end.x) {
			int newCol = end.x;
			// The step is +1 or -1. For example, moving from column 1 toward column 4 with column
			// 3 blocked in this row stops in column 2.
			offset = (end.x - start.x) / Math.abs(end.x - start.x);
			for (int c = start.x + offset; c != end.x + offset; c += offset) {
				if (!mGrid.GetEltRef(start.y, c).IsFreeForDraggedElement()) {
					newCol = c - offset;
					break;
				}
			}			
			mpFallingElement.setCenter(new FMyPoint(GetCellCenter(start.y, newCol).x,
											 mpFallingElement.getCenter().y));
			newCoords.x = newCol;
			start.x = newCol;
		}

		if (end.y > start.y)
		{
			offset = (end.y - start.y) / Math.abs(end.y - start.y);
			// The downward scan stops above the first blocked row. end.y was already clamped to
			// the grid by GetCellCoords.
			for (int r = start.y + offset; r != end.y + offset; r += offset) {
				if (!mGrid.GetEltRef(r, start.x).IsFreeForDraggedElement()) {
					end.y = r - offset;
					break;
				}
			}
			mpFallingElement.setCenter(new FMyPoint(mpFallingElement.getCenter().x, 
							 (GetCellCenter(end.y, start.x).y)));
			newCoords.y = end.y;
		}
		
		//force drop
		IMyPoint below = new IMyPoint(newCoords);
		// If nothing free lies below, the fall timer is expired so the element settles on the next
		// update instead of waiting out the cell time.
		++below.y;
		if (!mGrid.CellCoordsValid(below) || 
			 !mGrid.GetEltRef(below.y, below.x).IsFreeForDraggedElement())
			 mFallTimer = mFallTime;

		// The aim marker is refreshed only when the element actually changed cell.
		if (!newCoords.equals(realStart)) {
			UpdateShadowPos();
			return 0;
		}
		return 1; 
	}

	/**
	 * Marks each result found. When a result is new and came from a reaction, both reactants leave
	 * the drop list once every partner of theirs is found. Any result with at least one reaction
	 * joins the drop list if it is not already there.
	 */
	void OnOpenedElements(ReactionData r, Vector<String> results) {
		int count = results.size();
		float timeDelay = 0.0f;
		for (int i = 0; i < count; ++i) {
			String it = results.elementAt(i);
			boolean bNewEltFound = OnElementFound(it);
			if (bNewEltFound) {
				// A null reaction (manual opening) never removes anything from the drop list.
				if (r != null) {
					if (!IsElementNeededForFutureElements(r.e1))
						RemoveFromStringList(mAllowedForDrop, r.e1);
					if (!IsElementNeededForFutureElements(r.e2))
						RemoveFromStringList(mAllowedForDrop, r.e2);					
				}
				timeDelay += 1.5f;
			}
			
			//only elements that still can react are allowed to drop
			Vector<String> reactsWith = new Vector<String>();
			ReactsWith(it, mReactions, reactsWith);
			if (!reactsWith.isEmpty()) {
				if (!mAllowedForDrop.contains(it))
					mAllowedForDrop.add(it);
			}
		}
	}

	/**
	 * Collects the non-empty results, logs reactions not marked special, opens the results, and
	 * opens "Void" once at least 100 elements are found.
	 */
	void OnReaction(ReactionData r, FMyPoint cellCenter) {
		Vector<String> results = new Vector<String>();
		if (r.r1.length() != 0)
			results.add(r.r1);
		if (r.r2.length() != 0)
			results.add(r.r2);
		if (r.r3.length() != 0)
			results.add(r.r3);
		
		if (!r.special)
			mLog.add(r);
		
		OnOpenedElements(r, results);
		
		// open Void once 100 elements are found
		if (!mElements.get("Void").found && mElementsFound >= 100) {
			// "Void" must exist in mElements; its found flag makes this happen only once.
			results.clear();
			results.add("Void");
			OnOpenedElements(null, results);
		}
	}

	/**
	 * Reserves the empty cell below an active element already flagged as falling, so
	 * UpdateGridElts can move it there. Returns 0 when a cell was reserved, and 1 when the cell is
	 * empty, the element is not falling or not active, it is on the bottom row, or the cell below
	 * is taken or reserved.
	 */
	int TryDropCellElementDown(IMyPoint coords)
	{
		GridElement eltTop = mGrid.GetEltRef(coords);
		if (eltTop.GetElt() != null)
			if ((eltTop.GetElt().GetFlagsRef() & RenderedTetrisElement.TEF_FALLING_DOWN) != 0 && eltTop.GetElt().IsActive())
				if (mGrid.CellCoordsValid(coords.y + 1, coords.x))
				{
					GridElement eltBelow = mGrid.GetEltRef(coords.y + 1, coords.x);
					if (eltBelow.GetElt() == null && !eltBelow.IsReserved())//not even reserved
					{
						int flags = eltTop.GetElt().GetFlagsRef();
						flags = flags | RenderedTetrisElement.TEF_FALLING_DOWN;
						eltTop.GetElt().setFlagsRef(flags);
						// A reaction result that starts to slip has its running effects finished
						// first, so it moves from a settled look.
						if ((flags & RenderedTetrisElement.TEF_REPLACED_WITH_REACTION_RESULT) != 0)
							eltTop.GetElt().finishEffectors();
						eltBelow.SetReservedForElt(eltTop.GetElt());
						return 0;
					}
				}
		
		return 1;
	}

	/**
	 * Breadth-first walk from start through empty cells. Occupied cells met on the way are
	 * collected but not walked through. Cells count only when both their column and row distance
	 * from start are within maxRadius; for example, radius 2 from (3,1) allows columns 1..5 and
	 * rows 0..3.
	 */
	void GetReachableNonEmptyCellsCoords(IMyPoint start, Vector<IMyPoint> cells, int maxRadius){
	    Vector<IMyPoint> front = new Vector<IMyPoint>();
	    Vector<IMyPoint> frontNext = new Vector<IMyPoint>();
	    Vector<IMyPoint> viewed = new Vector<IMyPoint>();
	    
	    front.add(start);
	    viewed.add(start);
	    while (!front.isEmpty()) {
	    	Iterator<IMyPoint> it = front.iterator();
	    	while (it.hasNext()) {
	    		Vector<IMyPoint> bordering = new Vector<IMyPoint>();
	    		IMyPoint point = it.next();
	        	GetBorderingCellsCoords(point, bordering);
	    		Iterator<IMyPoint> bit = bordering.iterator();
		    	while (bit.hasNext()) {
		    		IMyPoint neighbour = bit.next();
		    		// viewed keeps any cell from being visited twice; the walk ends when no new
		    		// empty cell is found.
		    		if (Utils.findInVector(viewed, neighbour) < 0) {
		    			IMyPoint dif = new IMyPoint(neighbour.x - start.x, neighbour.y - start.y);
		    			if (Math.abs(dif.x) <= maxRadius && Math.abs(dif.y) <= maxRadius) {
		    				viewed.add(neighbour);	    			
			        		if (mGrid.GetEltRef(neighbour).GetElt() == null)
			        			frontNext.add(neighbour);
			        		else if (Utils.findInVector(cells, neighbour) < 0)
			        			cells.add(neighbour);
		    			}
	        		}	
	        	}
	        } // end border of border
	        front.clear();
	        Utils.copyVector(front, frontNext);
	        frontNext.clear();
	    }	
	}
	
	/**
	 * Same walk as above, without a radius and starting from several cells at once.
	 */
	void GetReachableNonEmptyCellsCoords(Vector<IMyPoint> startPoints, Vector<IMyPoint> cells)
	{
		Vector<IMyPoint> front = new Vector<IMyPoint>();
		Vector<IMyPoint> frontNext = new Vector<IMyPoint>();
		Vector<IMyPoint> viewed = new Vector<IMyPoint>();
		
		Utils.copyVector(front, startPoints);
		Utils.copyVector(viewed, startPoints);
		
		while (!front.isEmpty())
		{
			Iterator<IMyPoint> it = front.iterator();
			while (it.hasNext()) {
				Vector<IMyPoint> bordering = new Vector<IMyPoint>();
				IMyPoint point = it.next();
				GetBorderingCellsCoords(point, bordering);
    			Iterator<IMyPoint> bit = bordering.iterator();
		    	while (bit.hasNext()) {
		    		IMyPoint neighbour = bit.next();
		    		if (Utils.findInVector(viewed, neighbour) < 0) {
		    			viewed.add(neighbour);
		    			
		    			GridElement elt = mGrid.GetEltRef(neighbour);
		    			RenderedTetrisElement pElt = elt.GetElt();
		    			if (pElt == null)
		    				frontNext.add(neighbour);
		    			else if (Utils.findInVector(cells, neighbour) < 0)
		    				cells.add(neighbour);
		    		}
	        	}
	        } // end border of border
			front.clear();
			Utils.copyVector(front, frontNext);
			frontNext.clear();
		} // while
	}

	/**
	 * True when the cell is free and something would hold an element there: either it is on the
	 * bottom row or the cell below is not free. For example, a free cell in row 4 above an
	 * occupied row 5 qualifies.
	 */
	boolean CanRestInTheCell(IMyPoint coords) {
		if (!mGrid.GetEltRef(coords).IsFreeForDraggedElement())
			return false;
		// Free to fit, check if there is stable state 
		// (yes it is if it's the last row or if the cell under it is occupied)
		IMyPoint ptBelow = new IMyPoint(coords.x, coords.y + 1);
		boolean bCanRest = coords.y == mGrid.GetHeight() - 1 ||
				    mGrid.CellCoordsValid(ptBelow)
					&& !mGrid.GetEltRef(ptBelow).IsFreeForDraggedElement();		
		return bCanRest;
	}

	/**
	 * Appends the in-grid neighbours in the order left, down, right, up, with y growing downward.
	 * The output vector is not cleared first.
	 */
	void  GetBorderingCellsCoords(IMyPoint pt, Vector<IMyPoint> ref ){
	    int x, y;
	    x = pt.x + mOffsetLeft.x; y = pt.y + mOffsetLeft.y;
	    IMyPoint neighbourLeft = new IMyPoint(x, y);
	    if (mGrid.CellCoordsValid(neighbourLeft))
	        ref.add(neighbourLeft);
	    
	    x = pt.x + mOffsetDown.x; y = pt.y + mOffsetDown.y;
	    IMyPoint neighbourDown = new IMyPoint(x, y);
	    if (mGrid.CellCoordsValid(neighbourDown))
	        ref.add(neighbourDown);
	    
	    x = pt.x + mOffsetRight.x; y = pt.y + mOffsetRight.y;
	    IMyPoint neighbourRight = new IMyPoint(x, y);
	    if (mGrid.CellCoordsValid(neighbourRight))
	        ref.add(neighbourRight);
	    
	    x = pt.x + mOffsetUp.x; y = pt.y + mOffsetUp.y;
	    IMyPoint neighbourUp = new IMyPoint(x, y);
	    if (mGrid.CellCoordsValid(neighbourUp))
	        ref.add(neighbourUp);
	}
	
	@Override
	public boolean hover(int x, int y) {
		return false;
	}
	
	// OBS
	//------------------------------------------------------------------------------
	@Override
	public RenderedElement PickElement(int x, int y) {
		// No element picking in this layout; picks always return null.
		return PickElement(x, y, 0);
	}
	@Override
	public RenderedElement PickElement(int x, int y, int sz) {
		return null;
	}
	
	public void GetRenderedGroups( Vector<RenderedGroup> arr){
	}
	public void GetRenderedElements(Vector<RenderedElement> arr) {
	}
	
	/**
	 * A cell is ready to react when it holds an active element that is not slipping and the
	 * element below it, if any, is not slipping either. An element whose support is still moving
	 * therefore waits.
	 */
	boolean CellElementReadyForReaction(IMyPoint coords) {
		RenderedTetrisElement pElt = mGrid.GetEltRef(coords).GetElt();
		boolean bReady;
		if (pElt == null || !pElt.IsActive())
			bReady = false;
		else if ((pElt.GetFlagsRef() & RenderedTetrisElement.TEF_FALLING_DOWN) > 0)
			bReady = false;
		else { 
			IMyPoint below = new IMyPoint(coords);
			++below.y;
			bReady = !mGrid.CellCoordsValid(below) ||
							mGrid.GetEltRef(below).GetElt() == null ||
							(mGrid.GetEltRef(below).GetElt().GetFlagsRef() & RenderedTetrisElement.TEF_FALLING_DOWN) <= 0;
		}
		return bReady;
	}
	
	/**
	 * Clears whole rows. There is one blast per distinct row among the primary reactors, centred
	 * on the landed element when in its row, plus the landed element's own row. Every element in
	 * those rows flies off sideways and its cell is reserved until the animation ends. Returns 1
	 * when any row blew.
	 */
	int		ProcessExplosion(IMyPoint start, Vector<IMyPoint> primaryReactors)
	{
		RenderedTetrisElement pStartElt = mGrid.GetEltRef(start).GetElt();
		Vector<Integer> explRows = new Vector<Integer>();
		Vector<IMyPoint> explCenters = new Vector<IMyPoint>();
		Iterator<IMyPoint> iter = primaryReactors.iterator();
		while (iter.hasNext()) {
			IMyPoint it = iter.next();
			if (!explRows.contains(it.y)) {
				explRows.add(it.y);
				// For example, landing at (2,3) with primaries (1,3), (3,3) and (2,4) gives blasts
				// in row 3 centred on (2,3) and row 4 centred on (2,4).
				if (it.y == start.y)
					explCenters.add(start);
				else
					explCenters.add(it);
			}
		}
		
		if (!explCenters.isEmpty() && !explRows.contains(start.y)) {//START NOT INSIDE REACTIONAL
			explRows.add(start.y);
			explCenters.add(start);
		}
		
		// Primaries swell to 1.3 and the landed element to 1.1 during the first 0.7 s; the fly-off
		// starts after that.
		float explStart = 0.7f;
		float explDuration = 0.5f;
		
		// START IMMEDIATE ANIMS
		iter = primaryReactors.iterator();
		while (iter.hasNext()) {
			IMyPoint it = iter.next();
			RenderedTetrisElement pElt = mGrid.GetEltRef(it).GetElt();
			pElt.finishEffectors();
			pElt.addEffector(
					new ScaleEffector(new Range(0, explStart), new Range(1.0f, 1.3f)));
		}
		pStartElt.finishEffectors();
		pStartElt.addEffector(
				new ScaleEffector(new Range(0, explStart), new Range(1.0f, 1.1f)));
		//delayed anims
		float dir;
		iter = explCenters.iterator();
		while (iter.hasNext()) {
			IMyPoint eit = iter.next();
			GetCellCenter(eit.y, eit.x);
			for (int c = 0; c < mGrid.GetWidth(); ++c){
				IMyPoint curCell = new IMyPoint(c, eit.y);
				RenderedTetrisElement pTet = mGrid.GetEltRef(curCell).GetElt();
				if (pTet != null) {
					// Elements left of the blast centre fly left and the others fly right, to x =
					// ±(SCR_W + 64).
					dir = c < eit.x ?  -1.0f : 1.0f;
					
					// Primaries keep their running swell; every other element, including the
					// landed one, has its effectors finished first.
					if (Utils.findInVector(primaryReactors, curCell) < 0 ||
						curCell.equals(start))
						pTet.finishEffectors();
					
					// move out of screen
					FMyPoint ptEnd = pTet.getCenter();
					ptEnd.x = (m_game.SCR_W + mCellWidth) * dir;
					Range ra = new Range(
							explStart + 0.2f * Utils.ofRandomuf(), 
							explStart + 0.25f + 0.05f * Utils.ofRandomuf());
					pTet.addEffector(
							new MoveEffector(ra, pTet.getCenter(), ptEnd, new SinExpand()));
					// shake
					pTet.addEffector(
							new ShakeEffector(
									new Range(explStart, explStart + 1.0f), 0.0f, 0.0f, 4.0f, 12.5836f));
					// rotate here
					pTet.addEffector(
							new RotateEffector(
									new Range(explStart + 0.5f * Utils.ofRandomuf(),
											explStart + explDuration), 
											new Range(0.0f, dir > 0.0f ? -1.58f : 1.58f)));
					
					// don't kill yet
					mGrid.GetEltRef(eit.y, c).ResetElt(false);
					// The cell is emptied but its graphic is kept for the animation, and the cell
					// stays reserved for 0.7 + 0.5 = 1.2 s.
					mGrid.GetEltRef(eit.y, c).SetReservedForSomeTime(explStart + explDuration);
					
					AddToTopGraphics(pTet);
				}
				
			}
		}
		int count = explCenters.size();
		if (count > 0) {
			m_game.m_soundEng.PlaySnd(Constants.SOUND_MATCH_BLAST);
			return 1;
		}
		return 0;
	}

	// returns 1 after an explosion, 2 if secondary reactors were replaced, otherwise 0
	int TryReactWithNeighbours(IMyPoint start, boolean bAllowRecurtion)
	{
		// Reacts the element at start with its ready neighbours. When the landed element is not
		// ready (empty, inactive or slipping) nothing happens and 0 is returned.
		if (!CellElementReadyForReaction(start))
			return 0;		
		else {
			// Old reaction marks on the start cell are cleared before the new pass.
			mGrid.GetEltRef(start).RemoveAllProps();
		}
		
		RenderedTetrisElement pStartElt = mGrid.GetEltRef(start).GetElt();
		Vector<IMyPoint> reactedCells = new Vector<IMyPoint>();
		Vector<IMyPoint> front = new Vector<IMyPoint>();
		Vector<IMyPoint> frontNext = new Vector<IMyPoint>();
		Vector<IMyPoint> primaryReactors = new Vector<IMyPoint>();
		Vector<IMyPoint> secondaryReactors = new Vector<IMyPoint>();
		Vector<IMyPoint> firstToTouch = new Vector<IMyPoint>();
		
		//propagate one level first, ONLY REACTIONAL
		GetBorderingCellsCoords(start, frontNext);
		
		// Each ready neighbour is recorded; those with a reaction allowed by the kids-safe rule
		// become primary reactors marked with the first result, and the reaction's results open at
		// once.
		Iterator<IMyPoint> iter = frontNext.iterator();
		while (iter.hasNext()) {
			IMyPoint it = iter.next();
			if (CellElementReadyForReaction(it)) {
				firstToTouch.add(it);
				GridElement elt = mGrid.GetEltRef(it);
				ElementPtr e2 = elt.GetElt().GetEltData();
				ReactionData pr = GetReactionData(mReactions, pStartElt.GetEltData().e.name, e2.e.name);
				if (pr != null) {
					if (!m_game.mKidsSafe || IsReactionKidSafe(pr)) {
						OnReaction(pr, GetCellCenter(start.y, start.x));
						front.add(it);
						elt.RemoveAllProps();
						elt.AddProperty(GEP_PRIMREACTOR, "");
						elt.AddProperty(GEP_REPLACE_WITH, pr.r1);
					}
				}				
			}
		}
		
		//recalc amount of primary reactors and if they produce explosion
		if (!front.isEmpty()) {
			for (int j = 0; j < front.size(); ++j) {
				primaryReactors.insertElementAt(front.elementAt(j), j);          	
			}
			// Reacting clears the start element's reaction-result flag, so it is not retried in
			// UpdateGridElts.
			int fl = pStartElt.GetFlagsRef();
			fl = fl & ~RenderedTetrisElement.TEF_REPLACED_WITH_REACTION_RESULT;
			pStartElt.setFlagsRef(fl);
			// Scoring: 1 primary gives 10 and 2 give 30. When more than one neighbour reacts and
			// all ready neighbours react, the board explodes for another 150; two of two therefore
			// totals 180 and three of three gives 150.
			if (primaryReactors.size() == 1)
				AddScoresForEvent(SCORES_R1);
			else if (primaryReactors.size() == 2)
				AddScoresForEvent(SCORES_R2);
			if (primaryReactors.size() > 1 && primaryReactors.size() == firstToTouch.size()) {
				if (ProcessExplosion(start, primaryReactors) != 0) {
				}
				AddScoresForEvent(SCORES_R3);
				return 1;
			}
			//Add secondary reactors
			if (primaryReactors.size() < firstToTouch.size() 
				&& !primaryReactors.isEmpty()) {
				// Ready neighbours of the same kind as the start element that did not react take
				// the first primary's result as well.
				iter = firstToTouch.iterator();
				while (iter.hasNext()) {
					IMyPoint fit = iter.next();
					if (Utils.findInVector(primaryReactors, fit) < 0 && // not primary
						mGrid.GetEltRef(fit).GetElt().GetEltData().e.name == pStartElt.GetEltData().e.name)
					{
						GridElement elt = mGrid.GetEltRef(fit);
						elt.RemoveAllProps();
						String replaceWith = mGrid.GetEltRef(primaryReactors.elementAt(0)).GetPropertyRef(GEP_REPLACE_WITH);
						elt.AddProperty(GEP_REPLACE_WITH, replaceWith);
						elt.AddProperty(GEP_ADDITIONAL_SECONDARY_REACTOR, "");
						front.add(fit);
						secondaryReactors.add(fit);
					}
				}				
			}
			
			m_game.m_soundEng.PlaySnd(Constants.SOUND_TETRIX_REACTION);
			
			// Flood fill. Starting from every reacting cell, ready neighbours with the same name
			// as the cell they are reached from join as secondary reactors and inherit its result
			// name when it has one. A cluster of identical elements touching a reacting cell
			// therefore changes as one.
			frontNext.clear();
			if (!front.isEmpty()) {
				reactedCells.add(start);
				iter = front.iterator();
				while(iter.hasNext()) {
					IMyPoint pp = iter.next();
					reactedCells.add(pp);					
				}                
				//spread the replacement through neighbours of the same kind
				while(!front.isEmpty()) {					
					for (IMyPoint cit : front) {
						GridElement frontElt = mGrid.GetEltRef(cit);
						
						Vector<IMyPoint> b = new Vector<IMyPoint>();
						GetBorderingCellsCoords(cit, b);
						for (IMyPoint bit : b) {
							GridElement nextElt = mGrid.GetEltRef(bit);
							if (CellElementReadyForReaction(bit)) {
								RenderedTetrisElement pElt = nextElt.GetElt();
								if (pElt != null &&
									pElt.GetEltData().e.name.equals(frontElt.GetElt().GetEltData().e.name)) {
									// reactedCells keeps a cell from being added twice.
									if (Utils.findInVector(reactedCells, bit) < 0)
									{
										if (frontElt.HasProperty(GEP_REPLACE_WITH)) {
											nextElt.RemoveAllProps();
											nextElt.AddProperty(GEP_REPLACE_WITH, 
													frontElt.GetPropertyRef(GEP_REPLACE_WITH));
										}
										reactedCells.add(bit);
										secondaryReactors.add(bit);
										frontNext.add(bit);
									}
								}
							}                        
						}
					}
					front.clear();
					Utils.copyVector(front, frontNext);
					frontNext.clear();
				}
			}
			// select primary reactor
			IMyPoint chosenReactor = primaryReactors.get(Utils.rand() % primaryReactors.size());
			// One primary, chosen at random, receives the new element; primaryReactors is
			// non-empty in this branch.
			GridElement reactor = mGrid.GetEltRef(chosenReactor);
			RenderedTetrisElement pReactor = reactor.GetElt();
			
			// Only the first result of the reaction goes on the grid. Any second or third result
			// is only opened.
			RenderedTetrisElement pNewElt = new RenderedTetrisElement(GetElements().get(reactor.GetPropertyRef(GEP_REPLACE_WITH)));
			pNewElt.SetReplacedWith();
			// The start and reactor cells are emptied without destroying their graphics, which
			// move to the top list for the merge animation.
			reactor.ResetElt(false);
			reactor.SetElt(pNewElt);
			AddToTopGraphics(pReactor);
			mGrid.GetEltRef(start).ResetElt(false);
			AddToTopGraphics(pStartElt);
			mLatestReactionDirection = MyGraphic.GetDirFromCoords(
					new IMyPoint(chosenReactor.x - start.x, chosenReactor.y - start.y));
			
			float cellDivEfEnd = StartEffect2CellReaction(pStartElt, pReactor, pNewElt);
			// The new element stays inactive until the 1.0 s merge ends plus 0.2 s, so it cannot
			// react mid-animation. The start cell is reserved just as long.
			pNewElt.IncInactivityTimer(cellDivEfEnd + 0.2f);
			mGrid.GetEltRef(start).SetReservedForSomeTime(cellDivEfEnd + 0.2f);
			
			if (!secondaryReactors.isEmpty()) {
				iter = secondaryReactors.iterator();
				IMyPoint pit;
				while (iter.hasNext()) {
					pit = iter.next();
					GridElement elt = mGrid.GetEltRef(pit);
					RenderedTetrisElement pElt = elt.GetElt();
					// Secondary cells are replaced only when they carry a result name and are not
					// primaries.
					if (!elt.HasProperty(GEP_NO_POST_EFFECTS) && 
							pElt != null && 
							elt.HasProperty(GEP_REPLACE_WITH) &&
							!elt.HasProperty(GEP_PRIMREACTOR))
					{
						pElt.finishEffectors();
						elt.ResetElt(false);
						AddToTopGraphics(pElt);

						// The replacement starts transparent in the cell and fades in through
						// EffectReplacementInsideCell.
						RenderedTetrisElement pNewElt1 = new RenderedTetrisElement(
								GetElements().get(elt.GetPropertyRef(GEP_REPLACE_WITH))); 
						pNewElt1.setAlpha(0);
						pNewElt1.setCenter(GetCellCenter(pit.y, pit.x));
						pNewElt1.SetReplacedWith();
						elt.SetElt(pNewElt1);
						
						// A transparent copy of the landed element acts as the visible catalyst
						// that presses into the cell.
						RenderedTetrisElement pCatalystElt = new RenderedTetrisElement((GetElements().get(pStartElt.GetEltData().e.name)));
						pCatalystElt.setAlpha(0);
						pCatalystElt.setCenter(GetCellCenter(pit.y, pit.x));
						AddToTopGraphics(pCatalystElt);
						
						EffectReplacementInsideCell(pCatalystElt, pElt, pNewElt1, 0.0f, cellDivEfEnd, mLatestReactionDirection);
						EffectReplacedElementHang(pNewElt1, cellDivEfEnd);
					}
				}
				return 2;
			}
			return 0;
		} // if (!front.empty()), not null
		else return 0;
	}
	
	/**
	 * Adds an empty effector from start to start plus the hang time, so the element counts as busy
	 * until then.
	 */
	void EffectReplacedElementHang(RenderedTetrisElement pNewElt, float start) {
		pNewElt.addEffector(new Effector(new Range(start, start + mReplacedElementHangTime)));
	}

	/**
	 * Clears ref and fills it with the name of every found element.
	 */
	void GetOpenElements(Vector<String> ref) {
		ref.clear();
		
		Iterator<Map.Entry<String, ElementPtr>> it = mElements.entrySet().iterator();
		Map.Entry<String, ElementPtr> en;
		ElementPtr e;
		while (it.hasNext()) {
			en = it.next();
			e = en.getValue();
			if (e.found)
				ref.add(e.e.name);
		}
	}
	
	/**
	 * Marks exactly the listed names as found and sets mElementsFound to the list's length. Each
	 * name must exist in mElements.
	 */
	void SetOpenElements(Vector<String> ref) {
		mElementsFound = 0;
		
		Iterator<Map.Entry<String, ElementPtr>> it = mElements.entrySet().iterator();
		Map.Entry<String, ElementPtr> en;
		ElementPtr e;
		while (it.hasNext()) {
			en = it.next();
			e = en.getValue();
			e.found = false;
		}
		Iterator<String> itt = ref.iterator();
		while (itt.hasNext()) {
			String s = itt.next();
			GetElements().get(s).found = true;
			mElementsFound++;					
		}
	}
	
	/**
	 * Animates a same-kind replacement inside one cell. The old element and the catalyst press
	 * against each other from opposite directions; the catalyst fades in during the first half and
	 * both fade out in the second. Smoke puffs up, and the new element grows and fades in to
	 * mReplacedCellAlpha.
	 */
	void EffectReplacementInsideCell(
				RenderedTetrisElement pCatalyst,
				RenderedTetrisElement pOldElt,
				RenderedTetrisElement pNewElt, float start, float duration, int reacDir)
	{
		pOldElt.finishEffectors();
		
		// With duration 1.0, stage1 is 0.5: the catalyst fades in from 0 to 0.5 s and both fade
		// out from 0.5 to 1.0 s.
		float stage1 = duration * 0.5f;
		float coef = 0.75f;
		float strength = 1.0f;
		pOldElt.addEffector(new PressAgainstWallEffector(
				new Range(0, 2.0f * stage1), pOldElt.getCenter(), reacDir, strength, 
				PressAgainstWallEffector.PRESS, coef, 0.5f));
		pCatalyst.addEffector(new PressAgainstWallEffector(
				new Range(0, 2.0f * stage1), pNewElt.getCenter(), 
				MyGraphic.GetOppositeDir(reacDir), strength, PressAgainstWallEffector.UNPRESS, coef, 0.5f));
	
		pOldElt.addEffector(
				new AlphaEffector(new Range(0, stage1), new Range(255, 255)));
		pCatalyst.addEffector(
				new AlphaEffector(new Range(0, stage1), new Range(0, 255)));
		pOldElt.addEffector(
				new AlphaEffector(new Range(stage1, duration), new Range(255, 0)));
		pCatalyst.addEffector(
				new AlphaEffector(new Range(stage1, duration), new Range(255, 0)));
		RenderedImage pSmoke = new RenderedImage(
				mSmokeTextures.get(Utils.rand() % mSmokeTextures.size()));
		pSmoke.setCenter(pNewElt.getCenter());
		pSmoke.setAlpha(0);
		// Smoke grows from 0.25 s to 1.0 s up to alpha 178 of 255, then shrinks away from 1.0 s to
		// 1.2 s.
		Range rng = new Range(stage1 / 2.0f, duration);
		Range rng_end = new Range(duration, duration + 0.2f * duration);
		int smAlpha = 178;
		pSmoke.addEffector(new AlphaEffector(rng, new Range(0, smAlpha)));
		pSmoke.addEffector(new ScaleEffector(rng, new Range(0.4f, 1.0f)));
		pSmoke.addEffector(
				new RotateEffector(rng, new Range(0, Utils.getPI() * 1.0f * Utils.ofRandomuf() * 0.1f)));
		
		pSmoke.addEffector(new AlphaEffector(rng_end, new Range(smAlpha, 0)));
		pSmoke.addEffector(new ScaleEffector(rng_end, new Range(1.0f, 0.0f)));
		pSmoke.addEffector(
				new RotateEffector(rng_end, new Range(0, Utils.getPI() * 1.0f * Utils.ofRandomuf() * 0.1f)));
		
		AddToTopGraphics(pSmoke);
		pNewElt.addEffector(new AlphaEffector(new Range(stage1, duration), new Range(0, mReplacedCellAlpha)));
		pNewElt.addEffector(new ScaleEffector(new Range(stage1, duration), new Range(0.0f, 1.0f)));
	}
	
	/**
	 * Animates the landed element merging with the chosen reactor and returns the animation length
	 * (1.0 s). Both squeeze toward the reactor cell and fade in the second half, smoke swells
	 * there, and the new element fades in and then hangs for mReplacedElementHangTime.
	 */
	float StartEffect2CellReaction(RenderedTetrisElement pEltStart,
								   RenderedTetrisElement pElt1,
								   RenderedTetrisElement pNewElt1) {		
		pEltStart.finishEffectors();
		pElt1.finishEffectors();
		
		FMyPoint c1 = pEltStart.getCenter();
		FMyPoint c2 = pElt1.getCenter();
		FMyPoint vec = new FMyPoint(
				c2.x - c1.x,			
				c2.y - c1.y).div(FMyPoint.GetDistance(c1, c2));
		
		float stage1, stage2;
		float duration = 1.0f;
		stage1 = 0;
		stage2 = duration * 0.5f;
		pNewElt1.setCenter(pElt1.getCenter());
		pNewElt1.setAlpha(0);
		
		// quart is 64 / 4 - 4 = 12 px, used as the offset along the reaction direction for both
		// moving elements.
		float quart = mCellWidth / 4.0f - 4;
		int axis;
		// A vertical pair (x component 0) squashes along axis 1 and a horizontal pair along axis
		// 0.
		if (vec.x == 0)
			axis = 1;
		else
			axis = 0;
		// The landed element moves toward the reactor cell, while the reactor moves on along the
		// same direction, both over the first 0.5 s.
		pEltStart.addEffector(
				new MoveEffector(new Range(stage1, stage2), pEltStart.getCenter(), 
						pElt1.getCenter().sub(vec.mul(quart)))); // quarter width
		pEltStart.addEffector(
				new ScaleEffector(new Range(stage1, stage2), new Range(1.0f, 0.5f), axis, null));
		pElt1.addEffector(
				new MoveEffector(new Range(stage1, stage2), pElt1.getCenter(), 
						pElt1.getCenter().add(vec.mul(quart))));
		pElt1.addEffector(
				new ScaleEffector(new Range(stage1, stage2), new Range(1.0f, 0.5f), axis, null));
		pEltStart.addEffector(new AlphaEffector(new Range(stage2, duration), new Range(255, 0)));
		pElt1.addEffector(new AlphaEffector(new Range(stage2, duration), new Range(255, 0)));
		
		RenderedImage pSmoke = new RenderedImage(
				mSmokeTextures.get(Utils.rand() % mSmokeTextures.size()));
		pSmoke.setCenter(pNewElt1.getCenter());
		pSmoke.setAlpha(0);
		// Smoke grows and turns from 0.25 s to 1.0 s, then fades and shrinks until 1.2 s.
		Range rng = new Range(stage2 / 2.0f, duration);
		Range rng_end = new Range(duration, duration + 0.2f * duration);
		pSmoke.addEffector(new AlphaEffector(rng, new Range(0, 255)));
		pSmoke.addEffector(new ScaleEffector(rng, new Range(0.4f, 1.0f)));
		pSmoke.addEffector(
				new RotateEffector(rng, new Range(0, Utils.getPI() * 1.0f)));
		
		pSmoke.addEffector(new AlphaEffector(rng_end, new Range(255, 0)));
		pSmoke.addEffector(new ScaleEffector(rng_end, new Range(1.0f, 0.0f)));
		AddToTopGraphics(pSmoke);
		pNewElt1.addEffector(new AlphaEffector(new Range(stage2, duration), new Range(0, mReplacedCellAlpha)));
		EffectReplacedElementHang(pNewElt1, duration);
		return duration;
	}
	
	/**
	 * Builds a three-point path for an element falling off the board: its centre, a point 40 px
	 * across the screen centre and a tenth of the screen height higher, and a point below the
	 * screen bottom another 40 px across.
	 */
	NaturalCubicSpline CreateElementFallOffSpline(RenderedTetrisElement pNewElt)
	{
		NaturalCubicSpline spline = new NaturalCubicSpline();
		FMyPoint ptStart = pNewElt.getCenter();
		FMyPoint pt = new FMyPoint(ptStart.x, ptStart.y);
		spline.AddPoint(pt);
		// dir is the sign of the element's offset from the screen centre; an element exactly in
		// the centre counts as +1.
		float dir = ptStart.x - m_game.SCR_W / 2.0f;
		if (dir == 0)
			dir = 1.0f;
		else
			dir /= Math.abs(dir);

		pt.x = m_game.SCR_W / 2.0f + dir * -40.0f;
		pt.y = ptStart.y - m_game.SCR_H / 10.0f;
		spline.AddPoint(pt);
		pt.y = m_game.SCR_H + pNewElt.getScaledHeight();
		pt.x += dir * -40.0f;
		spline.AddPoint(pt);
		return spline;
	}

	/**
	 * Difficulty is the mean of four terms, capped by the level's mMaxDifficulty: play time over
	 * 180 s, found over target, twice the swipe-drop rate, and the free share of the grid. For
	 * example, 90 s, 8 of 10 found, no swipes and 30 of 42 cells free give (0.5 + 0.8 + 0 + 0.714)
	 * / 4 = 0.50, capped to 0.3 on level 1.
	 */
	float CalculateCurDifficulty()
	{
		Level pLevel = GetCurLevel();
		float diff = 0.0f;
		
		Vector<Float> diffs = new Vector<Float>();
		// Play time calc
		diffs.add(Utils.clamp(mPlayTime / 180.0f, 0f, 1f));
		
		float ref = 1f;
		
		// This term is not clamped, so it can exceed 1 when more elements are found than the
		// target.
		diffs.add(ref * ((float)mElementsFound / pLevel.mEltsToOpen));
		
		float clickRatio = mClickStats.GetVal(GamePlayStats.DROPPED_DOWN) / mClickStats.GetPeriodSec();
		diffs.add(ref * clickRatio * 2.0f);
		
		// Free cells are counted from the top of each column down to the stack, so gaps under
		// overhangs are not included.
		Vector<Integer> fc = new Vector<Integer>();
		float freeCells = 0.0f;
		GetFreeCellsInColons(fc);
		for (int i = 0; i < fc.size(); ++i)
			freeCells += (float)fc.elementAt(i);
		
		diffs.add(Utils.clamp(
				(freeCells / (mGrid.GetWidth() * mGrid.GetHeight())), 0f, 1f));

        	for (Float f : diffs)
        		diff += f;
        	diff /= diffs.size();
    	
		return Math.min(diff, pLevel.mMaxDifficulty);
	}
	
	
	/**
	 * Graphics added here are updated and drawn above the grid until their effectors finish.
	 */
	void AddToTopGraphics(MyGraphic pImg){
		 mGraphicsOnTop.add(pImg);
	}
	
	/**
	 * Graphics added here are drawn under the grid; the swipe trace uses this list.
	 */
	void AddToBelowGraphics(MyGraphic pImg){
		 mGraphicsBelow.add(pImg);
	}

	void DumpStringVecToString(Vector<String> vec, String result){
		DumpStringVecToString(vec, result, "`");
	}

	void DumpStringVecToString(Vector<String> vec, String result, String delimiter){
		String s = "";
		for (String it : vec) {
			if (s.length() != 0)
				s = s + delimiter;
			s = s + it;
		}
	}
	
	/**
	 * Shows a floating formula "e1 + e2 = r1 [r2] [r3]" built from element images. The images sit
	 * 40 px apart up to r1 (0, 40, 80, 120, 160) and 64 px apart after that, and the group is
	 * centred by shifting it left by half the last x. It drifts up to y = 30 over 4 s, fading to
	 * alpha 0x99 and out again.
	 */
	void CastAReactionFormula(FMyPoint startPos, ReactionData r, float start)
	{
		  TetrisFormula pmeta = new TetrisFormula();
		  float y = 0.0f;
		  float x = y;
		  float coef = 1.0f;
		  float elt = 64.0f * coef;
		  float sign = 16.0f * coef;
		  float halfElt = elt / 2.0f;
		  float halfSign = sign / 2.0f;
	      
	      // e1 + e2 = r1 + r2 + r3
	      Sprite image = GetElements().get(r.e1).e.image;
	      RenderedImage ppart = new RenderedImage(image);
	      ppart.setCenter(new FMyPoint(x, y));
	      pmeta.Add(ppart);//e1
	      
	      x += halfElt + halfSign;
	      Sprite imagePlus  = m_game.imagePlus; 
	      ppart = new RenderedImage(imagePlus);
	      ppart.setCenter(new FMyPoint(x, y));
	      pmeta.Add(ppart);//plus
	      
	      x += halfElt + halfSign;
	      image = GetElements().get(r.e2).e.image;
	      ppart = new RenderedImage(image);
	      ppart.setCenter(new FMyPoint(x, y));
	      pmeta.Add(ppart);//e2
	      
	      x += halfElt + halfSign;
	      Sprite imageEqual  = m_game.imageEqual;
	      ppart = new RenderedImage(imageEqual);
	      ppart.setCenter(new FMyPoint(x, y));
	      pmeta.Add(ppart);//equals
	      
	      x += halfSign + halfElt;
	      image = GetElements().get(r.r1).e.image;
	      ppart = new RenderedImage(image);
	      ppart.setCenter(new FMyPoint(x, y));
	      pmeta.Add(ppart);//r1
	      
	      if (r.r2.length() != 0) {
	      	x += elt;
	      	image = GetElements().get(r.r2).e.image;
	      	ppart = new RenderedImage(image);
	      	ppart.setCenter(new FMyPoint(x, y));
	      	pmeta.Add(ppart);//r2      	
	      }
	      
	      if (r.r3.length() != 0) {
	      	x += elt;
	      	image = GetElements().get(r.r3).e.image;
	      	ppart = new RenderedImage(image);
	      	ppart.setCenter(new FMyPoint(x, y));
	      	pmeta.Add(ppart);//r3      	
	      }
	      
	      // With one result the last x is 160, so every part shifts 80 px left to centre the
	      // formula on its position.
	      pmeta.offsetInitialPosition(new FMyPoint(-x / 2.0f, y));
	      pmeta.setCenter(startPos);
	      pmeta.setScale(coef);
	      pmeta.setAlpha(0);
	      
	      int maxW = m_game.SCR_W;
	      int maxH = m_game.SCR_H;
	      FMyRect rect = new FMyRect(0, 0, maxW, maxH);
	      // The start point is clamped inside the screen, inset by half the formula width and 32
	      // px. The clamped point is where the move effect begins.
	      rect.Inflate(-x / 2.0f * coef, -32.0f * coef);
	      
	      if (startPos.x < rect.mX)
	      	startPos.x = rect.mX;
	      
	      if (startPos.x > rect.mX + rect.mWidth)
	      	startPos.x = rect.mX + rect.mWidth;
	
	      if (startPos.y < rect.mY)
	      	startPos.y = rect.mY;
	      
	      if (startPos.y > rect.mY + rect.mHeight)
	      	startPos.y = rect.mY + rect.mHeight;

	      double startX = startPos.x;
	      FMyPoint end = new FMyPoint(startX, 30);
	      double dx = end.x - startPos.x; 
          double dy = end.y - startPos.y;
	      FMyPoint offset = new FMyPoint(dx, dy);
	      float f = (float)Math.sqrt(offset.x * offset.x + offset.y * offset.y); 
          // The move runs for 4 s. The fade-in ends at 0.8 s and the fade-out runs from 3.6 s to
          // 4.0 s.
          float duration = 4.0f;
          float stage1 = duration * 0.2f;
          float stage2 = duration * 0.9f;
          
          Range range = new Range(start, start + duration);
          SinDiminish diminish = new SinDiminish();
          pmeta.addEffector(new MoveEffector(range, startPos, end, diminish));
          pmeta.setScale(0.7f);
          
          int alpha = 0x99;
          Range range1 = new Range(start, start + stage1);
          Range range2 = new Range(0, alpha);
          pmeta.addEffector(
        		  new AlphaEffector(range1, range2)
          );
          
          Range range3 = new Range(start + stage2, start + duration);
          Range range4 = new Range(alpha, 0);
          pmeta.addEffector(
        		  new AlphaEffector(range3, range4)
          );
          
          AddToTopGraphics(pmeta);
	}
	
	/**
	 * True while at least one reaction partner of the element is still unfound, meaning it can
	 * still lead to something new.
	 */
	boolean	IsElementNeededForFutureElements(String element){
		Vector<String> reactsWith = new Vector<String>();
		ReactsWith(element, mReactions, reactsWith);
		Iterator<String> it = reactsWith.iterator();
		while (it.hasNext()) {
			String s = it.next();
			if (!GetElements().get(s).found) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks an element found. Only the first time does it count toward mElementsFound, play the
	 * sound and refresh the counter; the news flag is true only on that first call.
	 */
	boolean	OnElementFound(String name){
		ElementPtr e = GetElements().get(name);
		boolean bNew;
		if (!e.found)
			bNew = true;
		else
			bNew = false;
		
		if (bNew) {
			mElementsFound++;
			m_game.m_soundEng.PlaySnd(Constants.SOUND_NEW_ELEMENT);
			UpdateTextElements();
		}
		e.found = true;
		e.news = bNew; 
		return bNew;
	}
	
	/**
	 * Pulses the text to 1.1 scale and back over 0.5 s, blinking between white and red (int)(0.5 *
	 * 13.3) = 6 times; earlier effects are cleared first.
	 */
	void TextBlinkEffect(MyGraphic pText) {
		float dur = 0.5f;
		float st2 = dur / 2.0f;
		float scale = 1.1f;
		pText.clearEffectors();
		pText.addEffector(new ScaleEffector(new Range(0.0f, st2), new Range(1.0f, scale)));
		pText.addEffector(new ScaleEffector(new Range(st2, dur), new Range(scale, 1.0f)));
		float speed = 13.3f;
		int blinks = (int) (dur * speed);
		pText.addEffector(new ColorBlinkEffector(new Range(0, dur), 
				new ofColor(255, 255, 255, 255), new ofColor(255, 0, 0, 255), 
				new ofColor(), blinks));
	}
	
	void UpdateTextScores() {
		
		// Sets the score text. It blinks only when the value changed and no blink is running, so
		// rapid changes do not restart the pulse.
		RenderedText pText = (RenderedText) GetHudEltAs("scoresVal");
		String text = ""+mScores;
		if (!pText.getText().equals(text)) {
			if (pText.allEffectorsFinished())
				TextBlinkEffect(pText);
		}
		pText.setText(text);
	}
	
	void UpdateTextElements() {
		// Shows progress as found/target for the current level, for example "7/10", with the same
		// blink rule as the score.
		RenderedText pText = (RenderedText) GetHudEltAs("elementsVal");
		String text = mElementsFound + "/" + GetCurLevel().mEltsToOpen;
			if (!pText.getText().equals(text)) {
			if (pText.allEffectorsFinished())
				TextBlinkEffect(pText);
		}
		pText.setText(text);
	}
	
	String GetCurTetrixFormatVersion() {
		return "1.6";
	}

	void Save() {
	}

	boolean	Load() {
		return false;
	}
	
	boolean IsReactionKidSafe(ReactionData r) {
		// A reaction is kid-safe when none of its non-empty results is an adult element.
		return (r.r1.length() != 0 && GetElements().get(r.r1).e.adult) ? false :
				(r.r2.length() != 0 && GetElements().get(r.r2).e.adult) ? false :
				(r.r3.length() != 0 && GetElements().get(r.r3).e.adult) ? false :
				true;
	}
	
	boolean IsElementKidSafe(String name) {
		// The name must exist in mElements.
		return !GetElements().get(name).e.adult;
	}

	int CalcTotalEltsCount() {
		// Counts non-adult elements, whether or not kids-safe mode is on.
		int count = 0;
		
		Iterator<Map.Entry<String, ElementPtr>> it = mElements.entrySet().iterator();
		Map.Entry<String, ElementPtr> en;
		ElementPtr e;
		while (it.hasNext()) {
			en = it.next();
			e = en.getValue();
			if (!e.e.adult)
				count++;
		}
		return count;
	}

	void DeInit(){
		// Parks the layout in GS_MAX; play logic and screen taps stop until StartGame.
		SetState(GS_MAX);
	}

	IMyPoint GetCellCoords(double x, double y) { 
		// Both overloads clamp the result into the grid.
		return GetCellCoords((float)x, (float)y, true);
	}
	
	IMyPoint GetCellCoords(float x, float y) { 
		return GetCellCoords(x, y, true);
	}
	
	IMyPoint GetCellCoords(float x, float y, boolean bClamp) {
		// The cast truncates (x - left) before dividing by the 52 px pitch. For example, x = 183
		// gives 188 / 52 = column 3 and y = 178 gives 136 / 52 = row 2. Points left of or above
		// the origin truncate toward 0 or go negative and are then clamped.
		int col = (int) (x - mLeftTop.x) / (mCellWidth + mCellSpacingX);
		int row = (int) (y - mLeftTop.y) / (mCellHeight + mCellSpacingY);
		IMyPoint pt = new IMyPoint(col, row);
		if (bClamp) {
			if (pt.x < 0) pt.x = 0;
			if (pt.y < 0) pt.y = 0;
			if (pt.x >= mGrid.GetWidth() ) pt.x = mGrid.GetWidth() - 1;
			if (pt.y >= mGrid.GetHeight()) pt.y = mGrid.GetHeight() - 1;
		}
		return pt;
	}
	
	//---------------------------------------------------
	void ResetElementsTable(){
		// Resets every element's per-game data.
		Iterator<Map.Entry<String, ElementPtr>> it = mElements.entrySet().iterator();
		Map.Entry<String, ElementPtr> en;
		ElementPtr e;
		while (it.hasNext()) {
			en = it.next();
			e = en.getValue();
			
			e.ResetEltData();
		}
	}
	
	void SetState(int newState){
		// Every state change restarts mTimeInState, which the screens use to ignore early taps.
		mState = newState;			
    	mTimeInState = 0.0f;
	}
	
	void ReactsWith(String name, Vector<ReactionData> reactions, Vector<String> ref){
		// Collects every partner of name in either reaction slot, without duplicates; a reaction
		// of an element with itself adds it once. ref is cleared first.
		ref.clear();
		for (int i = 0; i < reactions.size(); ++i) {
			ReactionData r = reactions.elementAt(i);
			if ((r.e1).equals(name) && !ref.contains(r.e2))
				ref.add(r.e2);
			if ((r.e2).equals(name) && !ref.contains(r.e1))
				ref.add(r.e1);
		}
	}
	
	ReactionData GetReactionData(Vector<ReactionData> reactions, String e1, String e2) {
		// Returns the first reaction for the unordered pair, or null when there is none.
		ReactionData r;
		for (int i = 0; i < reactions.size(); ++i) {
			r = reactions.elementAt(i);
			if (( (r.e1).equals(e1) && (r.e2).equals(e2)) ||
				((r.e1).equals(e2) && (r.e2).equals(e1)))
				return r;
		}
		return null;
	}

	float GetCurDiff() {
		return mCurDiff;
	}
	
	void RemoveFromStringList(Vector<String> ref, String val) {
		// Removes every occurrence of val, through the iterator so the scan stays valid.
		Iterator<String> it = ref.iterator();
		while (it.hasNext()) {
			String s = it.next();
			if (s.equals(val))
				it.remove();
		}
	}
	
	MyGraphic GetHudEltAs(String name)
	{
		// Returns null when no HUD graphic has that id; callers cast the result to the type they
		// added.
		return mHudElts.GetFirstWithProperty(TEP_HUD_ELEMENT_ID, name);
	}
	
	int	GetDynamicGameParam(int min, int max)
	{
		// Linear interpolation by current difficulty.
		return GetDynamicGameParam(min, max, GPM_LINEAR);
	}
	
	int	GetDynamicGameParam(int min, int max, int method)
	{
		// Blends from min at difficulty 0 toward max at difficulty 1 and keeps the result between
		// the two, whether the range rises or falls. For example, 5 to 2 at 0.3 gives 4.1, which
		// returns 4.
		float prog = GetCurDiff();
		float curVal = min + (max - min) * prog;
		
		return min < max ? (int)Utils.clamp(curVal, min, max) :
			   curVal > min ? min : curVal < max ? max :(int) curVal;
	}
	
	float	GetDynamicGameParam(float min, float max)
	{
		return GetDynamicGameParam(min, max, GPM_LINEAR);
	}
	
	float	GetDynamicGameParam(float min, float max, float method)
	{
		// Float form of the same blend. For example, 3.5 to 1.2 at difficulty 0.3 gives 2.81 s.
		float prog = GetCurDiff();
		float curVal = min + (max - min) * prog;
		
		return min < max ? Utils.clamp(curVal, min, max) :
			   curVal > min ? min : curVal < max ? max : curVal;
	}
	
	class Achievements {
		/**
		 * Snapshot of the found elements and the score at the last completed level, used to
		 * restart after a game over.
		 */
		Vector<String> mEltsOpenUpToLevel;
		int mScores;
		
		public Achievements(){
			mEltsOpenUpToLevel = new Vector<String>();
			mScores = 0;
		}
	}
	
	}
