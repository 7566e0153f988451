// Stand-in for the engine's OpenGL font (the renderer is not rebuilt): it measures text with
// android.graphics.Paint and the given Typeface, keeps its labels' sizes and colour, and draws nothing.
package org.forcas.engine.Text;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import dalbelio.doodlegod_free.ofRectangle;

import org.forcas.engine.Game;

public class GLFont
{
	Paint m_paint = new Paint();
	int m_lineHeight;
	HashMap<String, int[]> m_labels = new HashMap<String, int[]>();
	public int m_r = 255, m_g = 255, m_b = 255, m_a = 255;

	public GLFont(Game game, Typeface tf, Context ctx, int size, boolean b1, boolean b2, boolean b3, float scale)
	{
		m_paint.setTypeface(tf);
		m_paint.setTextSize(size * scale);
		m_lineHeight = (int) Math.ceil(m_paint.getFontSpacing());
	}

	public void setLineHeight(int h)
	{
		m_lineHeight = h;
	}

	public void setColor(int rgb)
	{
		setColor((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff);
	}

	public void setColor(int r, int g, int b)
	{
		setColor(r, g, b, 255);
	}

	public void setColor(int r, int g, int b, int a)
	{
		m_r = r;
		m_g = g;
		m_b = b;
		m_a = a;
	}

	public float stringWidth(String s)
	{
		float w = 0;
		for (String line : s.split("\n"))
			w = Math.max(w, m_paint.measureText(line));
		return w;
	}

	public float stringWidth2(String s)
	{
		return stringWidth(s);
	}

	public float stringHeight(String s)
	{
		return s.split("\n", -1).length * m_lineHeight;
	}

	public ofRectangle getStringBoundingBox(String s)
	{
		return new ofRectangle(0, 0, stringWidth(s), stringHeight(s));
	}

	public ofRectangle getStringBoundingBox2(String s)
	{
		return getStringBoundingBox(s);
	}

	public void initLabel(GL10 gl, String s)
	{
		m_labels.put(s, new int[] { (int) Math.ceil(stringWidth(s)), (int) stringHeight(s) });
	}

	public void initLabel(GL10 gl, String s, boolean multiline)
	{
		initLabel(gl, s);
	}

	// Words wrap at the given width, as a label box of that width would lay them out.
	public void initLabel(GL10 gl, String s, int width, boolean b)
	{
		int lines = 0, w = 0;
		for (String para : s.split("\n", -1))
		{
			String line = "";
			for (String word : para.split(" "))
			{
				String next = line.length() == 0 ? word : line + " " + word;
				if (line.length() > 0 && m_paint.measureText(next) > width)
				{
					w = Math.max(w, (int) Math.ceil(m_paint.measureText(line)));
					lines++;
					next = word;
				}
				line = next;
			}
			w = Math.max(w, (int) Math.ceil(m_paint.measureText(line)));
			lines++;
		}
		m_labels.put(s, new int[] { w, lines * m_lineHeight });
	}

	public void deleteLabel(String s)
	{
		m_labels.remove(s);
	}

	public int getLabelWidth(String s)
	{
		int[] l = m_labels.get(s);
		return l == null ? 0 : l[0];
	}

	public int getLabelHeight(String s)
	{
		int[] l = m_labels.get(s);
		return l == null ? 0 : l[1];
	}

	public void drawLabel(GL10 gl, String s, float x, float y)
	{
	}

	public void drawString(GL10 gl, String s, float x, float y)
	{
	}
}
