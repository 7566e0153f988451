/*
 * Runs the options screen on the shared animation list in m_settings. Each frame, update mirrors
 * the sound, music, voice and kids-safe flags into items 1, 2, 7 and 8 and swings items 4 and 5.
 * click acts on whichever item was hit and saves the config where a flag changes. Item 5 can be
 * dragged sideways; dropping it on item 4 opens the reset layout, or resets episode 1 directly
 * when the m_hameIMEI flag is set.
 */
package dalbelio.doodlegod_free.layout;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.utils.Constants;
import dalbelio.doodlegod_free.utils.Utils;

public class LayoutSettings extends LayoutBase
{
	MyGame m_game;

	public  LayoutSettings(MyGame game)
	{
		m_game = game;
	}

	public void setup(int aLayout)
	{
		m_game.m_settings.InitSettings();
	}

	public void draw(GL10 gl)
	{
		for(int i=0;i< m_game.m_settings.anims_settings.size();i++)
		{

				m_game.m_settings.anims_settings.elementAt(i).Draw(gl);

		}
	}

	public void update()
	{
		m_game.mFacebook = m_game.m_mainMenu.facebookIsConnected();

		m_game.m_settings.anims_settings.elementAt(1).mActive = m_game.mSound;
    	// The music item shows active only when music is on and no other audio is playing.
    	m_game.m_settings.anims_settings.elementAt(2).mActive = m_game.mMusic && !m_game.m_soundEng.isAudioPlaying();
    	m_game.m_settings.anims_settings.elementAt(7).mActive = m_game.mVoice;  	
    	m_game.m_settings.anims_settings.elementAt(8).mActive = m_game.mKidsSafe;

		for(int i=0;i<m_game.m_settings.anims_settings.size();i++)
		{

			m_game.m_settings.anims_settings.elementAt(i).Update();
		}

		planetPhase += 0.1f;
		holePhase += 0.06f;
		// planetPhase and holePhase are static, so the swing phase carries across visits.
		m_game.m_settings.anims_settings.elementAt(5).rot =(float) Math.sin(planetPhase);
		m_game.m_settings.anims_settings.elementAt(4).rot =(float) Math.cos(holePhase);


		if(mDrag)
		{
			// While dragging, item 3's alpha follows the horizontal distance from screen centre
			// divided by 100, clamped: at centre it vanishes, 50 px away gives 127.5, and 100 px
			// or more gives 255.
			float a = Utils.ofDist(mDragX,0, m_game.SCR_W/2, 0)/100.0f ;
		a = m_game.ofClamp(a, 0, 1.0f);

		m_game.m_settings.anims_settings.elementAt(3).alpha = 255.0f * (a);

		// Item 5's swing is scaled by 10*(1-a), so it is ten times wider at the centre and still
		// at 100 px. rot is reset from the sine each frame, so the scaling never accumulates.
		m_game.m_settings.anims_settings.elementAt(5).rot *= 10.0f* (1.0f - a);
		}
		else
		{
			m_game.m_settings.anims_settings.elementAt(3).alpha = 255.0f;
		}
	}


	public boolean click(int x,int y)
	{

		if(m_game.m_settings.anims_settings.elementAt(1).Pick(x, y))
		{
			m_game.mSound = !m_game.mSound;
			m_game.m_config.SaveConfig();
			 // play sound
            m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
		}
		else if(m_game.m_settings.anims_settings.elementAt(2).Pick(x, y))
		{
			// If audio is playing, the tap only stops it, leaving mMusic and the saved config
			// untouched.
			if(m_game.m_soundEng.isAudioPlaying())
    		{
    			m_game.m_soundEng.StopMusic();
    		}
    		else
    		{
    			m_game.mMusic = ! m_game.mMusic;
    			if(m_game.mMusic==false)
    				m_game.m_soundEng.StopMusic();
    			else	
    				m_game.m_soundEng.StartMusic(Constants.MUSIC_MAIN);
    			m_game.m_config.SaveConfig();
    		}
			 // play sound
            m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
		}
		else if(m_game.m_settings.anims_settings.elementAt(7).Pick(x, y))
		{
			m_game.mVoice = ! m_game.mVoice;
			m_game.m_config.SaveConfig();

			m_game.m_soundEng.PlayVoice(Constants.VOICE_THANKS);

		}
		else if(m_game.m_settings.anims_settings.elementAt(8).Pick(x, y))
		{
			// Kids-safe is not toggled here; the PIN layout is opened instead.
			m_game.ChangeLayout(Layout.LAYOUT_PIN);
			// play sound
            m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
		}

		// A tap ends any drag, so the next update restores item 3 to full alpha.
		mDrag = false;
		return true;
	}

	public boolean StartDrag(int x,int y)
	{
		mDrag  = false;

		if(m_game.m_settings.anims_settings.elementAt(5).Pick(x, y))
		{
			mDrag = true;
		}
		return mDrag;
	}
	public boolean Drag(int x,int y)
	{
		if(mDrag)
		{
			// Only x moves, keeping item 5 centred under the finger.
			m_game.m_settings.anims_settings.elementAt(5).x = x  - m_game.m_settings.anims_settings.elementAt(5).w/2.0f;
		}
		mDragX = x;
		mDragY = y;
		return mDrag;
	}
	public boolean EndDrag(int x,int y)
	{
		if(mDrag)
		{
			// Item 5 returns to its rest x, then the release point is tested against item 4.
			m_game.m_settings.anims_settings.elementAt(5).x = 5.0f ;
			if(m_game.m_settings.anims_settings.elementAt(4).Pick(x, y))
			{
				if(!m_game.getEngine().getContext().m_hameIMEI)
					m_game.ChangeLayout(Layout.LAYOUT_RESET);
				else
				{
					m_game.Reset(1);

					m_game.ChangeLayout(Layout.LAYOUT_TEASER);
				}
			}
			mDrag = false;
			return true;
		}
		mDrag = false;
		return false;
	}
	public String getTitle()
	{
		return "Options:";
	}
	
	public int getLayout()
	{
		return Layout.LAYOUT_SETTINGS;
	}
	
	public boolean HasOnlyBackButton()
	{
		return true;
	}
	public boolean HasThanksButton()
	{
		return true;
	}
	
	static float planetPhase = 0;
	static float holePhase = 0;
	
	boolean mDrag;
	float mDragX, mDragY;
	
}
