// Stand-in for the engine's Game base class (the renderer is not rebuilt): the callbacks the
// engine stand-in drives each frame, and the two fields the game reads and writes.
package org.forcas.engine;

import javax.microedition.khronos.opengles.GL10;

import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class Game
{
	public volatile int m_waitLoadingSprites;
	public boolean m_needReloadTexture;
	Engine m_engine;

	public Engine getEngine()
	{
		return m_engine;
	}

	public abstract void onDraw(GL10 gl);
	public abstract void onUpdate(GL10 gl);
	public abstract boolean onTouch(MotionEvent event);
	public abstract boolean onKeyDown(int keyCode, KeyEvent msg);
	public abstract void onPause();
	public abstract void onResume();
	public abstract void onDispose();
}
