// Stand-in for the engine (the OpenGL renderer is not rebuilt): it runs the frame loop on the
// main thread's Looper, onUpdate then onDraw with a GL10 that does nothing, hands its view's
// touches to the game, and makes sprites that know their image's size and draw nothing.
package org.forcas.engine;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.forcas.engine.sprite.Sprite;

public class Engine implements Runnable
{
	public GL10 m_gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getReturnType() == boolean.class ? false
					: method.getReturnType() == int.class ? 0 : null);
	public boolean m_useHD;
	GameActivity m_context;
	Game m_game;
	View m_view;
	Handler m_handler = new Handler(Looper.getMainLooper());
	int m_fps = 60;

	public Engine(GameActivity context, Game game)
	{
		m_context = context;
		m_game = game;
		game.m_engine = this;
		m_view = new View(context);
		m_view.setOnTouchListener((v, e) -> m_game.onTouch(e));
	}

	public View getView()
	{
		return m_view;
	}

	public void start()
	{
		m_handler.removeCallbacks(this);
		m_handler.post(this);
	}

	public void stop()
	{
		m_handler.removeCallbacks(this);
	}

	@Override
	public void run()
	{
		m_game.onUpdate(m_gl);
		m_game.onDraw(m_gl);
		m_handler.postDelayed(this, 1000 / m_fps);
	}

	public GameActivity getContext()
	{
		return m_context;
	}

	public int getRealWidth()
	{
		return m_context.getResources().getDisplayMetrics().widthPixels;
	}

	public int getRealHeight()
	{
		return m_context.getResources().getDisplayMetrics().heightPixels;
	}

	public void setRefreshMode(int mode)
	{
	}

	public void setPreferredFPS(int fps)
	{
		m_fps = fps;
	}

	public Sprite createSprite(String path)
	{
		try
		{
			return load(m_context.getAssets().open(path), path);
		}
		catch (IOException e)
		{
			throw new RuntimeException("missing asset " + path, e);
		}
	}

	public Sprite createSprite(GL10 gl, String path, boolean now)
	{
		return createSprite(path);
	}

	public Sprite SpriteFromFS(String path)
	{
		try
		{
			return load(new FileInputStream(path), path);
		}
		catch (IOException e)
		{
			return null; // callers test for null: a downloaded image may be missing
		}
	}

	Sprite load(InputStream in, String path) throws IOException
	{
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try
		{
			BitmapFactory.decodeStream(in, null, o);
		}
		finally
		{
			in.close();
		}
		return new Sprite(path, o.outWidth, o.outHeight);
	}

	public void deleteSprite(Sprite s)
	{
	}

	public void deleteSprite(Sprite s, boolean now)
	{
	}
}
