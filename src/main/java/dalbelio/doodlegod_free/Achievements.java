/*
 * Tracks the game's achievements in a fixed table, unlocks them from game state, saves which ones
 * are done, and shows a timed banner for each new unlock. CheckAchievements reads the game's
 * counters and found elements and calls AddAchievement. AddAchievement marks the entry, saves all
 * flags to shared preferences, reports the id through the game and queues the entry.
 * UpdateAchievements, called once per frame, runs a countdown that shows the queue head for three
 * seconds; DrawAchievements renders that head with slide and flicker effects. InitAchievements
 * must run first so the icon sprite exists and saved flags are loaded, and all methods except the
 * constructor and IsDrawAchievements return at once when m_hameIMEI is set.
 */
package dalbelio.doodlegod_free;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.forcas.engine.sprite.Sprite;

public class Achievements
{
	/**
	 * One table entry; done is the only field that changes after construction, and name is the key
	 * used for lookup and for saving.
	 */
	private class Achievement
	{
		boolean done;
		int points;
		String name = "";
		String desc = "";
		String id = "";
		MyGame m_game;
		
		Achievement()
		{
			done = false;
			points = 0;
		}

		Achievement(int _points, String _name, String _desc, String _id)
		{
			points = _points;
			name = _name;	
			desc = _desc;
			done = false;
			id = _id;		
		}		
	};
			
	/**
	 * Slot 0 is a blank entry with zero points. Saving writes one preference per index, while
	 * loading matches entries back by name.
	 */
	Achievement gAchievements[] = new Achievement[] {
				new Achievement(), 
				new Achievement(5,  "Good Start",				"6 elements created", 													"605732"), 
				new Achievement(5,  "Creator of Diversity",		"10 groups created", 													"605742"), 
				new Achievement(10, "Creator of Life",			"Life created", 														"605752"), 
				new Achievement(20, "Creator of Humanity",		"Human created",														"605762"),
				new Achievement(30, "Creator of Civilization",	"Episode One passed", 													"605772"), 
				new Achievement(40, "Creator of Technology", 	"Episode Two passed", 													"605782"), 
				new Achievement(50, "Creator of Modernity",		"Episode Three passed", 												"605792"), 
				new Achievement(60, "Creator of Magic",			"Episode Four passed", 													"605802"), 
				new Achievement(10, "God of Fun",				"Games created", 														"605812"), 
				new Achievement(50, "Brilliant Inventor",		"Episode One passed without hints", 									"605822"), 
				new Achievement(30, "Deity of Darkness",		"All Bad things created", 												"605832"), 
				new Achievement(100,"God of Patience",			"All reactions revealed", 												"605842"), 
				new Achievement(20, "Doodle Bar",				"All drinks created", 													"605852"), 
				new Achievement(30, "Half the Kingdom",			"Save the Princess quest passed", 										"605862"), 
				new Achievement(5,  "Practice Makes Perfect",	"Element created 3 or more times", 										"605872"), 
				new Achievement(5,  "Similar to Similar",		"Similar elements reacted", 											"605892"), 
				new Achievement(20, "Master of Alchemy",		"All reactions with Philosophers' stone discovered", 					"605912"), 
				new Achievement(100,"Master of the Worlds",		"All episodes passed without hints", 									"605942"), 
				new Achievement(80, "Fan Club Member",			"Vote or Thanks cast",			 										"605962"), 
				new Achievement(50, "Follower",					"Shared on facebook", 													"605982"), 
				new Achievement(60, "Reviewer",					"Review written", 														"605992"), 
				new Achievement(30, "Honorable Santa",			"Run, Santa, run quest completed", 										"740512"), 
				new Achievement(30, "Heavenly Virtues",			"Sins vs. Virtues quest completed", 									"844452") 
	};

	Sprite imageOFsmall;
	
	String SAVE_ACHIEVEMENTS_FILE = "achievements.txt";
	/**
	 * Seconds left for the banner of the queue head; zero or less means no banner is showing.
	 */
	float mShowAchievement = 0;
	
	/**
	 * Banner lifetime, slide duration and flicker margin, all measured in seconds of the same
	 * countdown.
	 */
	final float ACHIEVEMENT_SHOW_TIMEOUT = 3;
	final float ACHIEVEMENT_SHOW_ANIM = 0.1f;
	final float ACHIEVEMENT_SHOW_FLICKER = 1;
	
	/**
	 * These flags stop CheckAchievements from calling AddAchievement again for a goal already met;
	 * being static, they are shared by all instances and start false in each new process.
	 */
	static boolean sGoodStart = false;
	static boolean sCreatorOfDiversity = false;
	static boolean sCreatorOfLife = false;
	static boolean sCreatorOfHumanity = false;
	static boolean sGodOfFun = false;
	static boolean sCreatorOfCivilization = false;
	static boolean sCreatorOfTechnology = false;
	static boolean sCreatorOfModernity = false;

	static boolean sCreatorOfMagic = false;
	static boolean sDoodleBar = false;
	static boolean sDarkDeity = false;
	
	/**
	 * Unlocks waiting to be shown, oldest first; the head is the one on screen.
	 */
	Vector<Achievement> mAchievementQueue = new Vector<Achievement>();
	MyGame m_game;
	
	public Achievements(MyGame game)
	{
		m_game = game;
	}
	
	/**
	 * Linear, case-sensitive search by exact name; returns null for an unknown name or when
	 * m_hameIMEI is set, so callers must check for null.
	 */
	Achievement GetAchievement(String name)
	{
		int count = gAchievements.length;
		
		if (m_game.getEngine().getContext().m_hameIMEI) return null;

		for (int i = 0; i < count; i++)
		{
			if (gAchievements[i].name.equals(name)) return gAchievements[i];
		}
		
		return null;
	}
	
	void LoadAchievements()
	{
		if (m_game.getEngine().getContext().m_hameIMEI) return;

		int count = gAchievements.length;
		int i;
		
		// Clears every flag first, so the result depends only on what is read below.
		for (i = 0; i < count; i++)
		{
			gAchievements[i].done = false;
		}
		
		String name = "data/data/dalbelio.doodlegod_free/files/" + SAVE_ACHIEVEMENTS_FILE;
		// A saved file takes precedence; shared preferences are read only when the file is absent.
		if (m_game.ifFileExist(name))
		{
			ByteArrayOutputStream writer = new ByteArrayOutputStream();
			
		    try
		    {
		    	FileInputStream in = new FileInputStream(name);		    	        	        
		        while (true) 
		        {
		        	// Bytes are collected until a carriage return, then decoded as UTF-8 and
		        	// matched by name; unknown names are ignored, and text after the last carriage
		        	// return is never matched.
		        	int n = in.read();		        	
		        	if (n == -1) break;
		        	
		        	if (n == '\r')
		        	{
		        		String s = writer.toString("UTF-8");
		        		Achievement a = GetAchievement(s);
		        		if (a != null)
		        		{
			        		a.done = true;
		        		}
		        		writer.reset();
		        	}
		        	else
		        		writer.write(n);		            
		        }
		        in.close();	        
		    }
		    catch (Exception e)
		    {
		        // A read error is only printed, leaving any flags set before it.
		        e.printStackTrace();
		    }			
		}
		else
		{
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(m_game.getEngine().getContext());
			// The ach_count and achi_ keys are the ones SaveAchievements writes; an empty string
			// marks an entry that is not done.
			int eCount = settings.getInt(SAVE_ACHIEVEMENTS_FILE + "ach_count", 0);
			
			for (i = 0; i < eCount; i++)
			{
				String aname = SAVE_ACHIEVEMENTS_FILE + "achi_" + i;
				String e = settings.getString(aname, "");
				if (e.length() == 0) continue;
				
        		Achievement a = GetAchievement(e);
        		if (a != null)
        		{
	        		a.done = true;
        		}				
			}						
		}			
	}
	
	void SaveAchievements()
	{
		if (m_game.getEngine().getContext().m_hameIMEI) return;

		int count = gAchievements.length;
	
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(m_game.getEngine().getContext());
		SharedPreferences.Editor editor = settings.edit();
				
		String s;		
		// Every slot is written, done or not, so a later load sees cleared entries as empty;
		// commit writes synchronously.
		editor.putInt(SAVE_ACHIEVEMENTS_FILE + "ach_count", count);		
		for (int i = 0; i < count; i++)
		{
			s = gAchievements[i].done ? gAchievements[i].name : "";
			editor.putString(SAVE_ACHIEVEMENTS_FILE + "achi_" + i, s);			
		}		

		editor.commit();
	}
	
	public void AddAchievement(String name)
	{
		if (m_game.getEngine().getContext().m_hameIMEI) return;

		Achievement a = GetAchievement(name);
		if (a != null)
		{ 			
			// The done check makes repeat calls harmless: each achievement is saved, reported and
			// queued at most once while done stays true.
			if (!a.done)
			{
				a.done = true;			
				SaveAchievements();
				
				m_game.openfeintAddAchievement(a.id);
				mAchievementQueue.add(a);
			}
		}
	}
	
	void CheckAchievements()
	{
		if (m_game.getEngine().getContext().m_hameIMEI) return;

		// No checks run while a quest is active.
		if (m_game.mQuest != 0) return;
		
		// Called before the comparisons below, which read the game's counters.
		m_game.UpdateCounters();
		
		if (!sGoodStart && m_game.mNumOpenElements >= 6)
		{
			AddAchievement("Good Start");
			sGoodStart = true;			
		}

		if (!sCreatorOfDiversity && m_game.mNumOpenGroups >= 10)
		{
			AddAchievement("Creator of Diversity");
			sCreatorOfDiversity = true;
		}
		
		if (!sCreatorOfLife && m_game.gElements.get("Life").found)
		{
			AddAchievement("Creator of Life");
			sCreatorOfLife = true;			
		}

		if (!sCreatorOfHumanity && m_game.gElements.get("Human").found)
		{
			AddAchievement("Creator of Humanity");
			sCreatorOfHumanity = true;			
		}
		

		if (!sGodOfFun && m_game.gElements.get("Games").found)
		{
			AddAchievement("God of Fun");
			sGodOfFun = true;			
		}
		
		// Brilliant Inventor is considered only on the call that first unlocks Creator of
		// Civilization, and only if fewer than 2 hints have been used by then.
		if (!sCreatorOfCivilization && m_game.mNumOpenElements >= 100)
		{
			AddAchievement("Creator of Civilization");
			sCreatorOfCivilization = true;
			
			if (m_game.m_toolbar.mHintNum < 2)
				AddAchievement("Brilliant Inventor");
		}

		// Kids-safe mode lowers the threshold from 140 open elements to 133.
		if (!sCreatorOfTechnology && 
			((m_game.mNumOpenElements >= 140 && !m_game.mKidsSafe) || 
			 (m_game.mNumOpenElements >= 133 &&  m_game.mKidsSafe)))
		{
			AddAchievement("Creator of Technology");
			sCreatorOfTechnology = true;
		}
		
		if (!sCreatorOfModernity && 
				((m_game.mNumOpenElements >= 196 && !m_game.mKidsSafe) || 
				 (m_game.mNumOpenElements >= 176 &&  m_game.mKidsSafe)))
		{
			AddAchievement("Creator of Modernity");
			sCreatorOfModernity = true;
		}
		
		// Requires every element to be open. Master of the Worlds is checked only here, once, and
		// needs fewer than 3 hints.
		if (!sCreatorOfMagic && m_game.mNumOpenElements == m_game.GetTotalElements())
		{
			AddAchievement("Creator of Magic");
			sCreatorOfMagic = true;
			
			if (m_game.m_toolbar.mHintNum < 3)
				AddAchievement("Master of the Worlds");
		}
		
		if (!sDoodleBar && 
			m_game.gElements.get("White russian").found && 
			m_game.gElements.get("Tequila").found && 
			m_game.gElements.get("Rum").found && 
			m_game.gElements.get("Absinthe").found && 
			m_game.gElements.get("B52").found && 
			m_game.gElements.get("Beer").found && 
			m_game.gElements.get("Vodka").found)
		{
			AddAchievement("Doodle Bar");
			sDoodleBar = true;
		}
		
		// Only checked in episode 4.
		if (!sDarkDeity && 
			m_game.mEpisode == 4 &&
			m_game.gElements.get("Chaos").found && 
			m_game.gElements.get("Death").found && 
			m_game.gElements.get("Darkness").found)
		{
			AddAchievement("Deity of Darkness");
			sDarkDeity = true;
		}
	}
	
	void InitAchievements()
	{
		if (m_game.getEngine().getContext().m_hameIMEI) return;

		// The icon must exist before DrawAchievements runs, since that method reads its width.
		imageOFsmall = m_game.getEngine().createSprite("achievements/of_small.png");
		LoadAchievements();		
	}

	void UpdateAchievements()
	{
		if (m_game.getEngine().getContext().m_hameIMEI) return;

		// Example: after AddAchievement queues one entry, the next call sets the timer to 3. Each
		// later call subtracts 1/60, so after 180 calls the timer reaches zero and the head is
		// removed.
		if (mShowAchievement > 0)
		{
			// one frame at 60 fps
			mShowAchievement -= 0.016666668f;
			
			if (mShowAchievement <= 0)
			{
				mAchievementQueue.remove(0);
			}						
		}

		// Starts the next banner when one is queued and the timer has run out; this also restarts
		// the timer right after a removal if more entries are waiting.
		if (mAchievementQueue.size() > 0)
		{
			if (mShowAchievement <= 0)
			{
				mShowAchievement = ACHIEVEMENT_SHOW_TIMEOUT;
			}
		}
	}
	
	boolean IsDrawAchievements()
	{
		return mShowAchievement > 0;
	}
	
	void DrawAchievements(GL10 gl)
	{
		if (m_game.getEngine().getContext().m_hameIMEI) return;

		if (mAchievementQueue.size() == 0) return;
		
		float all_h = 20;
		
		float y = 0;
		
		int color = 0xFFFFFF;
		
		// Slide-out during the last 0.1 s: at 0.1 y is 0, at 0.05 y is -10, and y nears -20 as the
		// timer ends.
		if (mShowAchievement < ACHIEVEMENT_SHOW_ANIM)
		{
			y = -all_h * ((ACHIEVEMENT_SHOW_ANIM - mShowAchievement) / ACHIEVEMENT_SHOW_ANIM);			
		}
		else if (mShowAchievement > ACHIEVEMENT_SHOW_TIMEOUT - ACHIEVEMENT_SHOW_ANIM)
		{
			y = -all_h - all_h * ((mShowAchievement - ACHIEVEMENT_SHOW_TIMEOUT) / ACHIEVEMENT_SHOW_ANIM);
		}
	
		float margin = 4;
		
		// The icon is right-aligned with a 4-unit margin, and the points text ends 5 units to its
		// left.
		float x = m_game.SCR_W - imageOFsmall.getWidth() - margin;
		imageOFsmall.onDraw(gl, x, y + margin);
		
		m_game.font.setColor(color);
		
		Achievement a = mAchievementQueue.elementAt(0);
		m_game.font.initLabel(gl, a.name);
		m_game.font.drawLabel(gl, a.name, 10, y + m_game.font.stringHeight("A") + 5);

		// Flicker runs only while between 1 and 2 seconds remain, and the parity of the timer in
		// hundredths picks the color. For example, 1.57 gives 157, which is odd, so white; 1.56
		// gives red.
		if (mShowAchievement > ACHIEVEMENT_SHOW_FLICKER && ACHIEVEMENT_SHOW_TIMEOUT - mShowAchievement > ACHIEVEMENT_SHOW_FLICKER)
		{
			int val = (int)(mShowAchievement * 100);
			
			if (val % 2 != 0)
			{
				color = 0xFFFFFF;
			}
			else
			{
				color = 0xFF0000;
			}
		}
		
		m_game.font.setColor(color);
		String buf = "" + a.points;
		float w = m_game.font.stringWidth(buf); 
		m_game.font.drawString(gl, buf, x - w - 5, y + m_game.font.stringHeight("A") + 5);		
	}
	
	
}
