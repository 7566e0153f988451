// Stand-in for the engine's sprite (the renderer is not rebuilt): it knows its image's size and
// keeps colour, alpha and rotation as set; it draws nothing.
package org.forcas.engine.sprite;

import javax.microedition.khronos.opengles.GL10;

public class Sprite
{
	public final String m_path;
	float m_width, m_height;
	public float m_r = 255, m_g = 255, m_b = 255, m_alpha = 255, m_angle, m_centerX, m_centerY;

	public Sprite(String path, float width, float height)
	{
		m_path = path;
		m_width = width;
		m_height = height;
	}

	public float getWidth()
	{
		return m_width;
	}

	public float getHeight()
	{
		return m_height;
	}

	public void onDraw(GL10 gl)
	{
	}

	public void onDraw(GL10 gl, float x, float y)
	{
	}

	public void onDraw(GL10 gl, float x, float y, float w, float h)
	{
	}

	public void rotate(float angle)
	{
		m_angle = angle;
	}

	public void rotate(float angle, float x, float y, float z)
	{
		m_angle = angle;
	}

	public void setRotationCenter(float x, float y)
	{
		m_centerX = x;
		m_centerY = y;
	}

	public void setAlpha(float a)
	{
		m_alpha = a;
	}

	public void setColor(float r, float g, float b, float a)
	{
		m_r = r;
		m_g = g;
		m_b = b;
		m_alpha = a;
	}

	public void setColor(float rgb, float a)
	{
		int c = (int) rgb;
		setColor((c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff, a);
	}
}
