/*
 * Shows the elements of a reaction in a centred row: setup lays out whatever is in
 * mRenderedReaction and derives mNews and mKeyword from it, draw paints the elements, and
 * getRenderedElements appends the same objects to the caller's list.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

public class LayoutNewElements extends LayoutBase implements Constants {
	MyGame m_game;
	public LayoutNewElements(MyGame aGame) {
		m_game = aGame;
	}
	
	public Vector<RenderedElement> mRenderedReaction = new Vector<RenderedElement>();
	public boolean mNews;
	public String mKeyword = "";
	
	public void setup(int aLayout) {
		mNews = false;
		mKeyword = "";

		int count = mRenderedReaction.size();
		float margin = 0.8f;
		float w = 128 * margin;
		// Each element gets a slot 102.4 pixels wide (128 times 0.8), and the row is centred on
		// MAX_W; two elements, for example, start at MAX_W/2 - 102.4. An empty list leaves mNews
		// false and mKeyword empty.
		float x = m_game. MAX_W / 2 - count * w / 2f;
		float y = m_game. MAX_H / 2 + 16 - 128 / 2;

		for (int j = 0; j < count; j++) {
			RenderedElement r = mRenderedReaction.elementAt(j);

			// Centres the 64-pixel icon in its slot, offset by 51.2 - 32 = 19.2 on both axes.
			r.x = x + w / 2f - 64 / 2;
			r.y = y + w / 2f - 64 / 2;
			r.h = 64;
			r.w = 64;
			x += w;
			
			if (r.e.news)
				mNews = true;
			if (mKeyword.length() == 0)
				mKeyword = r.e.name;
		}

	}
	
	public void draw(GL10 gl) {
		for (int i = 0; i < mRenderedReaction.size(); i++)
			m_game.m_layout.DrawElement(gl, mRenderedReaction.elementAt(i), false);
	}
	
	@Override
	public void getRenderedElements(Vector<RenderedElement> arr) {
		int count = mRenderedReaction.size();
		for (int i = 0; i < count; i++) {
			RenderedElement r = mRenderedReaction.elementAt(i);
			arr.add(r);
		}
	}
	
	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr) {
	}
}
