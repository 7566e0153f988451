/*
 * Draws a scales picture with an arrow tilted by mQuestProgress and a word-wrapped objectives
 * text; any tap returns to the groups layout. setup creates the two sprites once, and it must run
 * before draw.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.Text;
import dalbelio.doodlegod_free.ofRectangle;

import org.forcas.engine.sprite.Sprite;

public class LayoutScales extends LayoutBase
{
	MyGame m_game;
	Sprite imgScales ;
	Sprite imgArrow ;
	boolean mLoaded = false;
	
	public String getTitle()
	{
		 return "";
	}
	
	 public int getLayout()
	 { 
		 return Layout.LAYOUT_SCALES;
	 }
	 public  LayoutScales(MyGame game)
		{
			m_game = game;
		}

	 public void setup(int aLayout)
		{
		if(!mLoaded)
		{
			mLoaded = true;
			 imgScales = m_game.getEngine().createSprite("quest/percent_screen.png");
			 imgArrow = m_game.getEngine().createSprite("quest/percent_arrow.png");
		}
		}
	 public void draw(GL10 gl)
		{
		 imgScales.setColor(255.0f, 255.0f, 255.0f, 255.0f);
		 imgScales.onDraw(gl, -3.0f, 37.0f);
		 imgArrow.setRotationCenter(imgArrow.getWidth() / 2.0f ,imgArrow.getHeight() / 2.0f);
		 // The angle is -45 + 90*mQuestProgress degrees: 0 gives -45, 0.5 gives upright 0, and 1
		 // gives +45.
		 imgArrow.rotate(-90.0f * 0.5f + 90* m_game.mQuestProgress);
		 imgArrow.onDraw(gl, 134.0f, 142.0f);
		 
		 m_game.fontAuthor.setColor(48, 38, 25,255);
		 String s = "Objectives: Create at least 3 virtues as a\n countermeasure to each sin.";
		 // These are single-element arrays passed to WriteWordWrapped; nothing reads them after
		 // the call.
		 int maxW[] = new int[]{0}, w_after[] = new int[]{0};
		 Text.WriteWordWrapped(gl, m_game.fontAuthor, new ofRectangle(-30, 370, 380, 300), s, 18, 0, maxW, s.length(), w_after, null);
		}
	 
	 public boolean click(int x,int y)
	 {
		 m_game.ChangeLayout(Layout.LAYOUT_GROUPS);
		 return true;
	 }
}
