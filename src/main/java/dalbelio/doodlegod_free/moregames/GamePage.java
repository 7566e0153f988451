/*
 * No-op base for one page of a game; subclasses override these hooks, which Game calls to load,
 * draw, update, slide pages via MovePage, and poll IsMoving to detect a finished switch.
 */
package dalbelio.doodlegod_free.moregames;

import javax.microedition.khronos.opengles.GL10;

// base class for page of game
public class GamePage
{
	// time used to switch pages
	static final float		ANIMTIME_PAGE_SWITCH	= 1.0f;
	static final float		TIME_TO_MOVE			= ANIMTIME_PAGE_SWITCH/2f;
	
	public int getType()
	{
		return -1;
	}
	
	public void Draw(GL10 g)
	{
		
	}
	public void Update(float dt)
	{
		
	}
	
	public void Load()
	{
		
	}
	public void Unload()
	{
		
	}
	
	public void MovePage(int startOffs, int endOffs)
	{
		
	}
	public boolean IsMoving()
	{
		return false;
	}
	
	public boolean OnClick(int mx, int my)
	{
		return false;
	}
}
