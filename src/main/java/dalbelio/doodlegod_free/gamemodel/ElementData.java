/*
 * Holds one game element's catalogue entry: its name, group, sprite, atlas cell and flags that
 * decide whether it counts and shows. The counting and visibility checks read the kids-safe flag,
 * current quest and current episode from the shared MyGame instance, so they change as those
 * settings change. Sorting a collection of these orders them by name.
 */
package dalbelio.doodlegod_free.gamemodel;

import dalbelio.doodlegod_free.MyGame;

import org.forcas.engine.sprite.Sprite;

public class ElementData implements Comparable {
	public String name;
	public String group;
	public ElementData(String _n, String _g, String _filename) {
		name = _n;
		group = _g;
		filename = _filename;
	}
	
	/** xindex is the horizontal cell index in the texture atlas (8 cells per row)
	 *  yindex is the vertical cell index in the texture atlas
	 */
	public ElementData(String _n, String _g, String _filename, int xindex, int yindex) {
		name = _n;
		group = _g;
		filename = _filename;
		m_xindex = xindex;
		m_yindex = yindex;
		// The atlas has 8 cells per row, so the id is the row-major cell number, e.g. xindex 3 and
		// yindex 2 give 2*8+3 = 19.
		m_id = yindex*8 + xindex;
		m_resID = -1;
	}

	public ElementData(String _n, String _g, String _filename, int xindex, int yindex, int page) {
		name = _n;
		group = _g;
		filename = _filename;
		m_xindex = xindex;
		m_yindex = yindex;
		m_id = yindex*8 + xindex;
		m_resID = -1;
		m_texPage = page;
	}

    public ElementData(String _n, String _g, String _filename, int xindex, int yindex, int page, int resID) {
        name = _n;
        group = _g;
        filename = _filename;
        m_xindex = xindex;
        m_yindex = yindex;
        m_id = yindex*8 + xindex;
        m_resID = resID;
        m_texPage = page;
    }

	/**
	 * The copy gets new String objects for name and group but shares the same Sprite and filename
	 * with the source; count and m_id are not copied and start from their field defaults.
	 */
	public ElementData(ElementData ed)
	{
		name = new String(ed.name);
		group = new String(ed.group);
		filename = ed.filename;
		image = ed.image;
		m_resID = ed.m_resID;
		found = ed.found;
		news = ed.news;
		adult = ed.adult;
		min_episode = ed.min_episode;
		max_episode = ed.max_episode;
		quest = ed.quest;
		m_xindex = ed.m_xindex;
		m_yindex = ed.m_yindex;
		m_texPage = ed.m_texPage;
	}
	public Sprite image = null;  
	public String filename;
	public boolean found = false;
	public boolean news = false;
	public boolean adult = false;
	public int min_episode = 1;
	public int max_episode = 100;
	public int quest = 0;
	public int count = 0;

	/** offsets of the texture and the id */
	public int m_texPage = -1;
	public int m_id = -1;
	public int m_resID = -1;

	public int m_xindex = -1;
	public int m_yindex = -1;

	/**
	 * An adult element is excluded while kids-safe mode is on, and a quest element (quest != 0)
	 * counts only while that quest is the active one. Quest 0 elements count in every mode.
	 */
	public boolean IsCountedInTotal() {
        return !(adult && MyGame.m_instance.mKidsSafe) && (quest == 0 || quest == MyGame.m_instance.mQuest);
	}
    /**
     * Shown only once found and counted; inside a quest the episode range is ignored, otherwise
     * the current episode must lie in [min_episode, max_episode] inclusive, e.g. 1..100 by
     * default.
     */
    public boolean Visible() {
        return IsCounted() && ((MyGame.m_instance.mEpisode>=min_episode && MyGame.m_instance.mEpisode<=max_episode) || (MyGame.m_instance.mQuest != 0));
    }
	boolean IsCounted() {
		return found && IsCountedInTotal();
	}
	@Override
	public int compareTo(Object arg0) throws ClassCastException {
		ElementData ed = (ElementData) arg0;
		return name.compareTo(ed.name);
	}	
}
