package dalbelio.doodlegod_free.moregames;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.layout.Layout;
import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.layout.LayoutBase;
import dalbelio.doodlegod_free.moregames.utils.FMyPoint;
import dalbelio.doodlegod_free.moregames.utils.HudElements;
import dalbelio.doodlegod_free.moregames.utils.MoveEffector;
import dalbelio.doodlegod_free.moregames.utils.MyGraphic;
import dalbelio.doodlegod_free.moregames.utils.MyPoint;
import dalbelio.doodlegod_free.moregames.utils.Range;
import dalbelio.doodlegod_free.moregames.utils.RenderedImage;
import dalbelio.doodlegod_free.moregames.utils.ScaleEffector;
import dalbelio.doodlegod_free.moregames.utils.SexyRect;
import dalbelio.doodlegod_free.moregames.utils.TexPool;
import dalbelio.doodlegod_free.moregames.utils.modifiers.FullArc;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

/**
 * This is the 'more games' screen (layout 35). 'back' and an empty games list both go to layout
 * 13.
 */
public class LayoutMoreGames extends LayoutBase implements WatchTrailerHandler, Constants
{			
	// flag 'games list must be reloaded'
	static boolean mNeedRefreshMoreGames = false;

	MyGame m_game;

	protected HudElements	mHudElements	= new HudElements();
	
	// background
	MyGraphic			mBkg;

	// time of last update
	protected long						mTimeLastUpdate;
	// point where user started dragging game icons
	protected MyPoint					mDragStartPos	= new MyPoint();
	// previous drag position (coordinates)
	protected MyPoint					mPrevDragPos	= new MyPoint();
	
	// games available for download
	protected Vector<Game>				mGames			= new Vector<Game>();
	// index of current selected game
	protected int						mCurGameIdx;
	// index of the last selected game
	protected int						mPrevCurGameIdx;

	// positions on screen where to show game icons
	Map<Integer, FMyPoint>				mIconPositions	= new HashMap<Integer, FMyPoint>();
	// rectangles of touchable screen area for game icons
	Vector<SexyRect>					mIconClickRects	= new Vector<SexyRect>();
	// flag 'setup done' - means layout (and its resources) is ready to use
	boolean								mSetupDone		= false;
	// flag 'setup in progress'
	// 'setup done' will be set to true when setup complete
	boolean								mBegineSetup	= false;

	// handler to update content info (games available for download)
	Updater								mUpdater	= new Updater();


	
	
	
	public LayoutMoreGames(MyGame game)
	{
		m_game = game;
		
		mTimeLastUpdate		= 0;
		mCurGameIdx			= 0;
		mPrevCurGameIdx		= 0;
		
		mSetupDone			= false;
		
		// initialize screen positions for all possible game indexes
		mIconPositions.put(new Integer( -4 ), new FMyPoint(-84f, 39));
		mIconPositions.put(new Integer( -3 ), new FMyPoint(-28f, 39));
		mIconPositions.put(new Integer( -2 ), new FMyPoint(39.f, 39));
		mIconPositions.put(new Integer( -1 ), new FMyPoint(87f, 39));
		mIconPositions.put(new Integer( 0 ),  new FMyPoint(156f, 39));
		mIconPositions.put(new Integer( 1 ),  new FMyPoint(227f, 39));
		mIconPositions.put(new Integer( 2 ),  new FMyPoint(279f, 39));
		mIconPositions.put(new Integer( 3 ),  new FMyPoint(347f, 39));
		mIconPositions.put(new Integer( 4 ),  new FMyPoint(403f, 39));
		
		// initialize rectangles for touch-screen area
		mIconClickRects.add( new SexyRect(11, 7, 52, 60) );
		mIconClickRects.add( new SexyRect(64, 7, 54, 60) );
		mIconClickRects.add( new SexyRect(127, 7, 61, 66) );
		mIconClickRects.add( new SexyRect(195, 7, 56, 60) );
		mIconClickRects.add( new SexyRect(252, 7, 52, 60) );
	}
	
	
	
	public void setup(int oldLayout)
	{
		// While the updater is busy with files, setup is deferred and update() retries DoSetup
		// once it is done.
		if ( !mSetupDone && !mUpdater.IsWorkingWithFiles() )
		{
			DoSetup();
		}
	}

	public void update()
	{
		if ( mSetupDone && !mBegineSetup )
		{
			long nextTime = System.currentTimeMillis();
			float dt = (float)(nextTime - mTimeLastUpdate) / 1000.f;
			mTimeLastUpdate = nextTime;
			
			mHudElements.update( dt );
			
			
			// check if items were moving (arrows and icons were switching)
			boolean wereMoving	= mGames.elementAt( mCurGameIdx ).ArePagesSwitching();
			boolean wereIconsMoving = AreGameIconsMoving();
			
			// update all games
			for ( int i = 0, sz = mGames.size(); i < sz; i++ )
			{
				mGames.elementAt( i ).Update( dt );
			}
			
			// if arrows were moving and now aren't
			if ( wereMoving && !mGames.elementAt( mCurGameIdx ).ArePagesSwitching() )
				UpdatePageArrowsVisibility();
			// if icons were moving and now aren't
			if ( wereIconsMoving && !AreGameIconsMoving() )
				SelectGame( mCurGameIdx );
		}
		else if ( !mUpdater.IsWorkingWithFiles() && !mBegineSetup )
		{
			// we will be here only if updater was working and finished its work
			DoSetup();
		}
		
		if(mNeedRefreshMoreGames)
		{
			DeActivate();
			setup(0);
		}	
	}
	
	static float rot_counter = 0;
	public void draw(GL10 mxGraphics)
	{
		try
		{
			if ( mSetupDone )
			{
				// The draw order is background, hud, icon row, then the current game's title and
				// pages on top.
				mBkg.draw( mxGraphics );
				
				mHudElements.draw( mxGraphics );
				
				for ( int i = 0, sz = mGames.size(); i < sz; i++ )
				{
					mGames.elementAt( i ).DrawIcon( mxGraphics );
				}
				
				mGames.elementAt( mCurGameIdx ).DrawFull( mxGraphics );
				
				if(mUpdater.IsActive())
				{
					// (255 << 16 | 255 << 8 | 255) = 16777215, which is 0xFFFFFF packed RGB.
					m_game.imageNewElement.setColor((float)(255 << 16 | 255 << 8 | 255), 255f);
					
					float x = 32;
					float y = 32;
					float w = m_game.imageNewElement.getWidth()*0.5f;
					float h = m_game.imageNewElement.getHeight()*0.5f;
					
					m_game.imageNewElement.rotate(rot_counter,0f,0f,1);
					// The image is drawn at half size centred on (32, 32), and spins one step per
					// frame while the updater is active.
					m_game.imageNewElement.onDraw(mxGraphics, x-w/2, y-h/2, w, h);
					rot_counter ++;
					
					m_game.imageGod.onDraw(mxGraphics, 16f, 16f, 32f, 32f);
				}
			}
		}
		catch(Exception e)
		{
		}
	}

	public void keyPressed(int keyCode)
	{

	}
	
	
	
	public boolean StartDrag(int mx, int my)
	{
		// remember mouse position
		if ( mSetupDone )
		{
			mDragStartPos.x	= mx;
			mDragStartPos.y	= my;
			mPrevDragPos	= mDragStartPos;
		}
		
		return false;
	}
	
	/**
	 * Only horizontal movement counts, measured between successive drag events. For example, x
	 * going from 100 to 120 (20 > 16) means the previous page, and 120 to 100 means the next page.
	 */
	public boolean Drag(int mx, int my)
	{
		MyPoint prevMouse = new MyPoint(mPrevDragPos);
		mPrevDragPos.x	= mx;
		mPrevDragPos.y	= my;
		
		// check if we allowed to move
		boolean processed = false;
		// scrolling only on X axis
		if ( mSetupDone && Math.abs(mx - prevMouse.x) > 16 )
		{
			processed = true;
			
			if ( mx - prevMouse.x > 0 )
				OnHudElementPressed("prev_page");
			else
				OnHudElementPressed("next_page");
		}
		
		return processed;
	}
	
	
	/**
	 * Hits are checked in order: current game's page, then neighbouring icons, then hud buttons.
	 * Once set up, this always reports the event as handled.
	 */
	public boolean EndDrag(int mx, int my)
	{
		if ( mSetupDone )
		{
			// first check if user clicked on current game
			if ( mGames.elementAt( mCurGameIdx ).OnClick( mx, my ) )
				return true;
			
			// if not - check if user clicked on one of the icons
			if ( !AreGameIconsMoving() )
			{
				for ( int i = 0; i < mIconClickRects.size(); i ++)
				{
					// Rect 2 is the selected game itself.
					if ( i == 2 )
						continue;
	
					// For example, mCurGameIdx=5 and i=0 gives game 3 (two slots to the left).
					int game_idx = mCurGameIdx + i - 2;
					if ( game_idx >= 0 && game_idx < mGames.size() )
					{
						if ( mIconClickRects.get( i ).Contains( mx, my ) )
						{
							ChangeSelectedGame(game_idx);
							return true;
						}
					}
				}
			}
			
	
			// check if user clicked on hud element
			Vector<MyGraphic> arr = new Vector<MyGraphic>();
			mHudElements.GetGraphicsMarked( arr, 4, "hud");
			
			for ( int j = 0, sz = arr.size(); j < sz; j++ )
			{
				MyGraphic pGraphic = arr.elementAt( j );
				// Property 2 is used as the element's hud id.
				if ( pGraphic.HasProperty( 2 ) && "paper" != pGraphic.GetPropertyRef( 2 ) )
				{
					if ( pGraphic.CheckClick( mx, my ) )
					{
						String id = pGraphic.GetPropertyRef( 2 );
						OnHudElementPressed(id);
						return true;
					}
				}
			}
			return true;
		}
		
		return false;
	}

	public boolean hover(int x, int y)
	{
		return false;
	}
	
	public RenderedElement PickElement(int x, int y,int screenmode)
	{
		return null;
	}

	public void getRenderedGroups(Vector<RenderedGroup> arr)
	{
	}

	public void getRenderedElements(Vector<RenderedElement> arr)
	{
	}
	
	public String getTitle()
	{
		return " ";
	}

	public boolean HasToolbar()
	{
		return false;
	}

	public void release()
	{
		DeActivate();
	}

	public void DeActivate()
	{
		DeInit();
	}
	
    public int getLayout() 
    {
		return 35;
    }

	public boolean NeedDrawBg() 
	{
		return false;
	}
	
	
	
	
	/**
	 * Everything is dropped, including every pooled texture, so the next DoSetup has to add all
	 * textures again.
	 */
	protected void DeInit()
	{
		mUpdater.Reset();

		mSetupDone		= false;
		mBegineSetup	= false;
		
		mGames.removeAllElements();
		mBkg = null;
		mHudElements.Destroy();

		TexPool.GetInstance().UnloadAll();
		TexPool.pool = null;
		System.gc();
	}
	// init user interface
	protected void InitHudElements()
	{
		// create textures for hud ui
		TexPool.GetInstance().AddTexture("paper", "more_games/paper_list.png", m_game.getEngine().getContext());
		TexPool.GetInstance().AddTexture("back", "interface/back_but.png", m_game.getEngine().getContext());
		TexPool.GetInstance().AddTexture("prev_page", "more_games/arrow_change_list_prev.png", m_game.getEngine().getContext());
		TexPool.GetInstance().AddTexture("next_page", "more_games/arrow_change_list_next.png", m_game.getEngine().getContext());
		
		TexPool.GetInstance().AddTexture("screenshot_border", "more_games/screenshot_border.png", m_game.getEngine().getContext());
		TexPool.GetInstance().AddTexture("watch_trailer", "more_games/watch_trailer.png", m_game.getEngine().getContext());
		
		TexPool.GetInstance().AddTexture("get_free", "more_games/button_getfree_01.png", m_game.getEngine().getContext());
		TexPool.GetInstance().AddTexture("get_full", "more_games/button_getfull_01.png", m_game.getEngine().getContext());
		
		// create graphical elements and add them to hud
		
		MyGraphic pImage = new RenderedImage(TexPool.GetInstance().GetTexture("paper"));
		pImage.setLeftTop(new FMyPoint(0f, 0));
		mHudElements.AddHudElement(pImage, "paper");
		
		pImage = new RenderedImage(TexPool.GetInstance().GetTexture("back"));
		// The back button is placed relative to the screen bottom; everything else uses fixed
		// coordinates.
		pImage.setCenter( new FMyPoint(31f, m_game.SCR_H - 24) );
		mHudElements.AddHudElement(pImage, "back");
		
		pImage = new RenderedImage(TexPool.GetInstance().GetTexture("prev_page"));
		pImage.setCenter( new FMyPoint(26f, 383) );
		mHudElements.AddHudElement(pImage, "prev_page");
		
		pImage = new RenderedImage(TexPool.GetInstance().GetTexture("next_page"));
		pImage.setCenter( new FMyPoint(293f, 383) );
		mHudElements.AddHudElement(pImage, "next_page");
		
		pImage = new RenderedImage(TexPool.GetInstance().GetTexture("get_free"));
		pImage.setCenter( new FMyPoint(129f, 448) );
		mHudElements.AddHudElement(pImage, "get_free");
		
		pImage = new RenderedImage(TexPool.GetInstance().GetTexture("get_full"));
		pImage.setCenter( new FMyPoint(244f, 446) );
		mHudElements.AddHudElement(pImage, "get_full");
	}
	
	// init all games defined in xml
	protected void InitGames()
	{
		// try to parse updated content
		if ( !TryLoadGamesFromUpdated() )
		{
			// parse existing content
			LoadGamesFromLocal();
		}
	}

	
	// called when user clicked on hud button with id == 'idt'
	protected void OnHudElementPressed(String idt)
	{
		if ( "back" == idt )
		{
			m_game.ChangeLayout( Layout.LAYOUT_MAIN_MENU );
		} else
		if ( "prev_page" == idt )
		{
			// scroll to previous page
			if ( !mGames.elementAt( mCurGameIdx ).ArePagesSwitching() )
			{
				mGames.elementAt( mCurGameIdx ).OnPrevPage();
				HidePageArrows();
			}
		} else
		if( "next_page" == idt )
		{
			// scroll to the next page
			if ( !mGames.elementAt( mCurGameIdx ).ArePagesSwitching() )
			{
				mGames.elementAt( mCurGameIdx ).OnNextPage();
				HidePageArrows();
			}
		} else
		if( "get_free" == idt )
		{
			OnGameGetFree( mGames.elementAt( mCurGameIdx ).GetGameGetFreeId() );
		}
		else 
		{
			if( "get_full" == idt )
			{
				OnGameGetFull( mGames.elementAt( mCurGameIdx ).GetGameGetFullId() );
			}
		}
	}

	
	
	
	
	
	// start showing game at index 'idx' (set as current and show in center screen position)
	protected void SelectGame(int idx)
	{
		// set current active game
		SetCurGameIdx(idx);
		if ( mCurGameIdx != mPrevCurGameIdx )
		{
		}
		
		for ( int i = 0, sz = mGames.size(); i < sz; i++ )
		{
			mGames.elementAt( i ).mIcon.setCenter( mIconPositions.get( -4 ) );
		}
		
		for ( int i = 0; i < 5; i++ )
		{
			int game_idx = mCurGameIdx + i - 2;
			
			if ( IsGameIdxValid(game_idx) )
			{
				mGames.elementAt( game_idx ).mIcon.setCenter(mIconPositions.get( i - 2));
				if ( i == 2 )
				{
					mGames.elementAt( game_idx ).mIcon.setScale(1.0f);
				}
				else
				{
					mGames.elementAt( game_idx ).mIcon.setScale(0.75f);
				}
			}
		}
		
		UpdatePageArrowsVisibility();
		UpdateGetGameBtnsVisibility();
	}

	// make game at index 'idx' as current selected, creates effects to move icons
	void ChangeSelectedGame(int idx)
	{
		// do nothing if we select same
		if ( mCurGameIdx == idx )
			return;
		
		// Icon slide duration, in seconds.
		float TIME_TO_MOVE = 0.5f;
		
		int shift = mCurGameIdx - idx;
		
		for ( int i = -4; i <= 4; i++)
		{
			if ( i + shift < -4 || i + shift > 4 ||
				 i < -4 || i > 4 )
				continue;
			
			int game_idx = mCurGameIdx + i;
			if ( !IsGameIdxValid( game_idx ) )
				continue;
			
			// reset previous scale-effect
			if( game_idx != mCurGameIdx )
			{
				mGames.elementAt( game_idx ).mIcon.setScale(0.75f);
			}
			
			mGames.elementAt( game_idx ).mIcon.addEffector( 
						new MoveEffector(new Range(0.f, TIME_TO_MOVE), mIconPositions.get( Integer.valueOf(i) ), mIconPositions.get( Integer.valueOf(i+shift) ), new FullArc())
						 );
			
			if ( i == 0 )
			{
				mGames.elementAt( game_idx ).mIcon.addEffector(
													new ScaleEffector(new Range(0.f, TIME_TO_MOVE), new Range(1.f, 0.75f),
														2, new FullArc())	);
			}
			// The icon arriving at the centre grows from 0.75 to 1.
			if (  i + shift == 0 )
			{
				mGames.elementAt( game_idx ).mIcon.addEffector(
												new ScaleEffector(new Range(0.f, TIME_TO_MOVE), new Range(0.75f, 1.f),
													2, new FullArc())	);
			}
			
			// An icon crossing from slot ±1 to ∓1 passes the centre, so it grows until half time
			// and then shrinks back.
			if ( Math.abs(i) == 1 && Math.abs(i+shift) == 1 )
			{
				mGames.elementAt( game_idx ).mIcon.addEffector(
						new ScaleEffector(new Range(0.f, TIME_TO_MOVE/2.f), new Range(0.75f, 1.f),
							2, new FullArc())	);
				
				mGames.elementAt( game_idx ).mIcon.addEffector(
						new ScaleEffector(new Range(TIME_TO_MOVE/2.f, TIME_TO_MOVE), new Range(1.f, 0.75f),
							2, new FullArc())	);
			}
		}
		
		// set new active game
		SetCurGameIdx(idx);
	}

	// check if selected valid index of game
	protected boolean IsGameIdxValid(int idx)
	{
		if ( idx < 0 || idx >= mGames.size() )
			return false;
		
		return true;
	}

	// check if any of the game icons are moving now
	protected boolean AreGameIconsMoving()
	{
		// return true if at least one is moving
		for ( int i = 0, sz = mGames.size(); i < sz; i++ )
		{
			if ( !mGames.elementAt( i ).mIcon.allEffectorsFinished() )
				return true;
		}
		
		return false;
	}

	// set new value of curent game. And updates previous current value
	protected void SetCurGameIdx(int idx)
	{
		if ( mCurGameIdx != idx  )
		{
			// remember previous current game index
			mPrevCurGameIdx = mCurGameIdx;
			// update current game index
			mCurGameIdx		= min( mGames.size() - 1, max( 0, idx ) );
		}
	}

	int max(int a, int b)
	{
		return (a > b) ? (a):(b);
	}
	int min(int a, int b)
	{
		return (a < b) ? (a):(b);
	}



	// update page arrow buttons based on page index of curent game
	protected void UpdatePageArrowsVisibility()
	{
		mHudElements.ShowElements("prev_page", mGames.elementAt( mCurGameIdx ).HasPrevPage());
		mHudElements.ShowElements("next_page", mGames.elementAt( mCurGameIdx ).HasNextPage());
	}
	protected void HidePageArrows()
	{
		mHudElements.ShowElements("prev_page", false);
		mHudElements.ShowElements("next_page", false);
	}

	// updates 'get free' and 'get full' buttons visibility based on current game
	protected void UpdateGetGameBtnsVisibility()
	{
		// An empty id hides the corresponding button.
		mHudElements.ShowElements("get_free", mGames.elementAt( mCurGameIdx ).GetGameGetFreeId().length() != 0);
		mHudElements.ShowElements("get_full", mGames.elementAt( mCurGameIdx ).GetGameGetFullId().length() != 0);
	}




	
	protected boolean TryLoadGamesFromUpdated()
	{
		// try to load games from updated content
		String path = m_game.getDocPath() +"more_games_u.xml";
		File file = new File(path);
		boolean success = file.exists();

		// parse content if exists
		if ( success )
			success = LoadGames(path);

		// we loaded (or not) all
		return success;
	}
	
	void LoadGamesFromLocal()
	{
		// try to load games list
    	LoadGames(m_game.getDocPath() +"more_games.xml");
	}
	
	/**
	 * On any parse or read failure, mGames is left as it was. Parsed games are loaded before use.
	 */
	boolean LoadGames(String path)
	{
		// try to load games list
	    try (FileInputStream fis = new FileInputStream(path))
		{
	    	MoreGamesParserHandler pHandler = new MoreGamesParserHandler(this);
	    	Xml.parse(fis, Xml.Encoding.UTF_8, pHandler);
	    	mUpdater.SetVersion(Integer.parseInt(pHandler.m_version));
			mGames = pHandler.getGames();
		} 
	    catch (Exception e) 
		{				   					
			return false;
		}
	    if ( mGames != null )
	    {
		    for ( int i = 0, sz = mGames.size(); i < sz; i++ )
		    {
		    	mGames.elementAt( i ).Load();
		    }
	    }
	    return true;
	}
	
	
	
	
	
	// do the global setup including data loading
	// call when user switches to this layout
	// also can be called when we done with getting content updated
	protected void DoSetup()
	{
		if ( !mSetupDone )
		{
			mBegineSetup	= true;
			
			mDragStartPos	= new MyPoint();
			mPrevDragPos	= new MyPoint();
			
			// create background
			TexPool.GetInstance().AddTexture("bkg_.png", "more_games/bkg.png", m_game.getEngine().getContext());
			
			mBkg = new RenderedImage(TexPool.GetInstance().GetTexture("bkg_.png"));
			mBkg.setLeftTop(new FMyPoint(0f, 0));
			
			// init interface
			InitHudElements();
			
			// initi games list
			InitGames();
			
			if ( mGames.size() == 0 )
			{
				// switch to previous layout
				m_game.ChangeLayout( Layout.LAYOUT_MAIN_MENU );
			}
			else
			{
				// set first game as current active
				SelectGame(0);
				
				if( !mUpdater.IsActive() && !mNeedRefreshMoreGames)
					mUpdater.Start();
				
				// we're done with the setup 
				mSetupDone		= true;
				mBegineSetup	= false;
				
				// The refresh flag is cleared only after a setup that found games.
				mNeedRefreshMoreGames = false;
			}
		}
	}







	@Override
	public void OnWatchTrailer(String trailer_url) {
		if ( trailer_url.contains("www.youtube.com") )
        {
			m_game.playYouTube( trailer_url );
        	
        }
        else
        {
        	m_game.playVideo( trailer_url );
        }
	}
	
	
	
	
	
	void OnGameGetFree(String url)
	{
		// The game's get-free id is opened directly as a URL.
		m_game.openURL(url);
	}
	
	void OnGameGetFull(String url)
	{
		m_game.openURL(url);
	}
}
