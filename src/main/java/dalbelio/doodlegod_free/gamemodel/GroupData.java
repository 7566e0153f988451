/*
 * Holds one element group's entry: name, resource id, tint colour, atlas cell and the flags that
 * decide whether it counts and is shown, applying the same adult, quest and episode rules as
 * elements, read from MyGame.getInstance().
 */
package dalbelio.doodlegod_free.gamemodel;

import dalbelio.doodlegod_free.MyGame;

import org.forcas.engine.sprite.Sprite;

public class GroupData {
	public String name;
	public String res;
	public Sprite image[] = new Sprite[1];
	public int color = 0xffffff;
	public boolean found = false;
	public boolean open = false;
	public boolean adult = false;
	public int news = 0;
	public int min_episode = 1;
	public int max_episode = 100;
	public int quest = 0;

	public int m_xindex;
	public int m_yindex;
	public int m_page;

	public GroupData() {
	}

	public GroupData(String _n, String rId, String _c, int _xindex, int _yindex, int _page) {
		name = _n;
		res = rId;
		String str;
		// Strips the "0x" prefix before parsing, so "0xff8800" and "ff8800" both give 0xff8800; a
		// string that is not hex makes parseInt throw NumberFormatException.
		if(_c.contains("0x"))
			str = _c.substring(2);
		else
			str = _c;
		
		color = Integer.parseInt(str, 16);
		m_xindex = _xindex;
		m_yindex = _yindex;
		m_page = _page;
	}
	public GroupData(GroupData gd)
	{
		name = new String(gd.name);
		res = gd.res;
		color = gd.color;
		found = gd.found;
		open = gd.open;
		news = gd.news;
		// The Sprite array is assigned, not cloned, so the copy and the source share one array and
		// replacing image[0] on either affects both.
		image = gd.image; 
		adult = gd.adult;
		min_episode = gd.min_episode;
		max_episode = gd.max_episode;
		quest = gd.quest;
		m_xindex = gd.m_xindex;
		m_yindex = gd.m_yindex;
		m_page = gd.m_page;
	}
	public boolean Visible() {
        MyGame m_game = MyGame.getInstance();		
        return IsCounted() && ((m_game.mEpisode>=min_episode && m_game.mEpisode<=max_episode) || (m_game.mQuest != 0));
    }
	boolean IsCounted() {
		return found && IsCountedInTotal();
	}

    public boolean IsCountedInTotal() {
        MyGame m_game = MyGame.getInstance();
        // Same rule as for elements: adult groups are hidden in kids-safe mode, and a non-zero
        // quest must equal the active quest.
        return !(adult && m_game.mKidsSafe) && (quest == m_game.mQuest || quest == 0);
    }

}
