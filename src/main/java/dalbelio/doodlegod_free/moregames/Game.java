package dalbelio.doodlegod_free.moregames;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.FMyPoint;
import dalbelio.doodlegod_free.moregames.utils.MyGraphic;
import dalbelio.doodlegod_free.moregames.utils.RenderedImage;
import dalbelio.doodlegod_free.moregames.utils.RenderedText;
import dalbelio.doodlegod_free.moregames.utils.TexPool;
import dalbelio.doodlegod_free.moregames.utils.ofColor;
import dalbelio.doodlegod_free.utils.Constants;

/**
 * One game in the list: its icon in the top row, its title, its pages, and the ids used by the
 * 'get free' and 'get full' buttons.
 */
public class Game implements Constants
{
	Vector<GamePage>	GamePagesList = new Vector< >();
	
	// id's for get_free and get_full buttons of corresponding game
	protected String mGetFreeId	= "";
	protected String mGetFullId	= "";
	
	// title - name of the game
	protected MyGraphic mGameNameGr					= null;
	
	// pages of game
	public Vector<GamePage> mPages	= new Vector< >();
	// current page
	protected GamePage mCurPage;
	// next page (shown when scrolling)
	protected GamePage mNextPage;
	// current page index
	protected int mCurPageIdx		= 0;
	
	// name of the game
	protected String mGameName;
	// game's 'mini-photo' - used in row at the top of screen
	public MyGraphic mIcon;
	
	
	public Game(String iconPath, String gameName, String getFreeId, String getFullId)
	{
		mGameName					= gameName;
		
		mCurPage					= null;
		mNextPage					= null;
		
		mGetFreeId					= getFreeId;
		mGetFullId					= getFullId;
		
		// create 'mini-photo'
		TexPool.GetInstance().AddTexture(""+iconPath, MyGame.m_instance.getDocPath()+iconPath, MyGame.m_instance.getEngine().getContext());
		// The texture is keyed by iconPath itself but read from the documents folder, so two games
		// with the same icon path share one texture.
		mIcon		= new RenderedImage(TexPool.GetInstance().GetTexture(""+iconPath));
	}
	
	public void DrawIcon(GL10 g)
	{
		if ( mIcon != null )
		{
			mIcon.draw( g );
		}
	}
	
	public void DrawFull(GL10 g)
	{
		if ( mGameNameGr != null )
			mGameNameGr.draw(g);
		
		if ( mCurPage != null )
			mCurPage.Draw(g);
		if ( mNextPage != null)
			mNextPage.Draw(g);
	}
	public void Update(float dt)
	{
		if ( mIcon != null )
		{
			mIcon.update( dt );
		}
		
		// check if switching between pages was in progress
		boolean wereSwitching = ArePagesSwitching();
		
		if ( mCurPage != null )
			mCurPage.Update(dt);
		if ( mNextPage != null )
			mNextPage.Update(dt);
		
		if ( wereSwitching && !ArePagesSwitching() )
		{
			// show main page
			mCurPage		= mNextPage;
			mNextPage		= null;
		}
	}
	
	public void Load()
	{
		mCurPageIdx	= 0;
		
		mGameNameGr = new RenderedText(MyGame.m_instance.fontMedium, mGameName);
		mGameNameGr.setCenter(new FMyPoint(156f, 110));
		mGameNameGr.setColor(new ofColor(84f, 57f, 28f));
		
		// load pages
		for ( int i = 0, sz = mPages.size(); i < sz; i++ )
		{
			mPages.elementAt( i ).Load();
		}
		
		// With no pages, mCurPage stays as it was: null after construction or Unload.
		if ( mPages.size() != 0 )
		{
			// set current page
			mCurPage		= mPages.elementAt( mCurPageIdx );
			mNextPage		= null;
		}
	}
	
	public void Unload()
	{
		mCurPage		= null;
		mNextPage		= null;
		
		// unload pages
		for ( int i = 0, sz = mPages.size(); i < sz; i++ )
		{
			mPages.elementAt( i ).Unload();
		}
	}
	
	public void AddPage(GamePage page)
	{
		if ( page != null )
			mPages.add( page );
	}
	
	public boolean HasPrevPage()
	{
		return ( mCurPageIdx > 0 );
	}
	public boolean HasNextPage()
	{
		// With no pages this is 0 < -1, which is false.
		return ( mCurPageIdx < mPages.size() - 1);
	}
	
	/**
	 * The outgoing page starts at 0 and ends at -SCR_W, and the incoming one slides in from SCR_W
	 * to 0. For example, if SCR_W were 320, the current page goes 0 to -320 and the next goes 320
	 * to 0.
	 */
	public void OnNextPage()
	{
		if ( mCurPageIdx < mPages.size() - 1 )
		{
			mCurPage		= mPages.elementAt( mCurPageIdx );
			mCurPageIdx++;
			mNextPage		= mPages.elementAt( mCurPageIdx );
			
			SwitchPages( -MyGame.m_instance.SCR_W );
		}
	}
	public void OnPrevPage()
	{
		if ( mCurPageIdx > 0 )
		{
			mCurPage		= mPages.elementAt( mCurPageIdx );
			mCurPageIdx--;
			mNextPage		= mPages.elementAt( mCurPageIdx );
			
			SwitchPages( MyGame.m_instance.SCR_W );
		}
	}
	
	/**
	 * This is true only while both pages are set, which happens only between OnNext/OnPrevPage and
	 * the Update that ends the slide.
	 */
	public boolean ArePagesSwitching()
	{
		if ( mCurPage != null && mNextPage != null )
			return ( mCurPage.IsMoving() || mNextPage.IsMoving() );
		
		return false;
	}
	
	public void SwitchPages(int moveSteps)
	{
		// MovePage takes (start, end) offsets. The current page leaves from 0 to moveSteps, and
		// the next page arrives from -moveSteps to 0.
		if ( mCurPage != null )
			mCurPage.MovePage( 0, moveSteps );
		if ( mNextPage != null )
			mNextPage.MovePage( -moveSteps, 0 );
	}
	
	public boolean OnClick(int mx, int my)
	{
		if ( mCurPage != null )
		{
			return mCurPage.OnClick(mx, my);
		}
		else
			return false;
	}
	
	
	
	
	
	
	
	// returns id of the game to use as id in 'get free' button
	public String GetGameGetFreeId()
	{
		return mGetFreeId;
	}
	// returns id of the game to use as id in 'get full' button
	public String GetGameGetFullId()
	{
		return mGetFullId;
	}
}
