/*
 * Lets the player pick an episode to restart. setup loads a tree picture and three episode buttons
 * once. draw enables each button only when mMaxEpisode has reached its episode. click resets the
 * chosen episode, saves the config and opens that episode's teaser; episode 1's hit area is
 * checked with no active test. A hidden corner tap sequence triggers a separate reset.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.SettingsAnim;
import dalbelio.doodlegod_free.ofRectangle;

public class LayoutReset extends LayoutBase
{
	final static int BTN_RESET_EP1 = 0;
 	final static int BTN_RESET_EP2 = 1;		
 	final static int BTN_RESET_EP3 = 2;		
 	final static int BTN_RESET_EP4 = 3;
 	
 	/**
 	 * Guards the one-time sprite loading, so revisiting the layout reuses the same animations.
 	 */
 	boolean mResetInit = false;
 	 Vector<SettingsAnim> anims_reset = new Vector<SettingsAnim>();
 	SettingsAnim animTree = new SettingsAnim(0, 36);
 	SettingsAnim animEp2 = new SettingsAnim(138, 201);
 	SettingsAnim animEp3 = new SettingsAnim(-1, 132);
 	SettingsAnim animEp4 = new SettingsAnim(130, 46);
 	ofRectangle rectEp1 = new ofRectangle(110, 350, 128, 56);
 	ofRectangle rectEp2 = new ofRectangle(148, 245, 138, 60);
 	ofRectangle rectEp3 = new ofRectangle(28, 181, 152, 54);
 	ofRectangle rectEp4 = new ofRectangle(137, 100, 152, 53);
 	ofRectangle cheatRect = new ofRectangle(0, 0, 20,20);
 	static int num_cheat = 0;
	MyGame m_game;
 	
	public  LayoutReset(MyGame game)
	{
		m_game = game;
	}
	public void setup(int aLayout)
	{
		if(!mResetInit)
		{
			 animTree.Load("reset/tree.png");
			 animEp2.Load("reset/button_technology_02.png", "reset/button_technology_01.png");
			 animEp3.Load("reset/button_modern_age_02.png", "reset/button_modern_age_01.png");
			 animEp4.Load("reset/button_magic_02.png", "reset/button_magic_01.png");
			 
			 // This order fixes the indices used by draw and click: the tree is 0, and episodes 2,
			 // 3 and 4 are at 1, 2 and 3.
			 anims_reset.add(animTree);
			 anims_reset.add(animEp2);
			 anims_reset.add(animEp3);
			 anims_reset.add(animEp4);
			 mResetInit = true;
			 
		}
	
		
	}
	public int getLayout()
	{
		return Layout.LAYOUT_RESET;
	}
	public void draw(GL10 gl)
	{
		 
		// The list is empty until setup has run, so draw and click do nothing before that.
		if(anims_reset.size() == 0)
			return;
		 anims_reset.elementAt(1).mActive = MyGame.getInstance().mMaxEpisode >= 2;
		 anims_reset.elementAt(2).mActive = MyGame.getInstance().mMaxEpisode >= 3;
		 anims_reset.elementAt(3).mActive = MyGame.getInstance().mMaxEpisode >= 4;
		 for(int i=0;i<anims_reset.size();i++)
		  {
			   anims_reset.elementAt(i).Draw(gl);
		  }
	}
	
	public boolean click(int x,int y)
	{
		 if(anims_reset.size() == 0)
			 return false;
		 MyGame game = MyGame.getInstance();
		 
		 // The rectangles are checked as an else-if chain, so at most one episode resets per tap.
		 if(rectEp1.pick(x, y))
		 {
			 game.Reset(1);
			 game.m_config.SaveConfig();
			 game.ChangeLayout(Layout.LAYOUT_TEASER);
		 }
		 else if(rectEp2.pick(x, y) && anims_reset.elementAt(1).mActive )
		 {
			 game.Reset(2);
			 game.m_config.SaveConfig();
			 game.ChangeLayout(Layout.LAYOUT_TEASER2);
		 }
		 else if(rectEp3.pick(x, y) && anims_reset.elementAt(2).mActive )
		 {
			 game.Reset(3);
			 game.m_config.SaveConfig();
			 game.ChangeLayout(Layout.LAYOUT_TEASER3);    
		 }
		 else if(rectEp4.pick(x, y) && anims_reset.elementAt(3).mActive)
		 {
			 game.Reset(4);
			 game.m_config.SaveConfig();
			 game.ChangeLayout(Layout.LAYOUT_TEASER4);
		 }
		
		 // three taps in the corner in a row trigger the hidden reset
		 if(cheatRect.pick(x, y))
		 {
			 num_cheat++;
			 if(num_cheat == 3)
			 {
				 game.Reset(5);
				 game.ChangeLayout(Layout.LAYOUT_GAMEOVER);
				 
			 }
		 }
		 else
			 num_cheat = 0;
		 
		 return true;
	}
	public String getTitle()
	{
		 return "Select Episode:";
	}
	
	public boolean HasOnlyBackButton()
	{
		 return true;
	}
	
	boolean HasNewsButton()
	{
		 return true;
	}
}
