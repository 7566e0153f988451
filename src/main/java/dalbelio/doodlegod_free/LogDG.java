/*
 * Keeps a history of reactions (two input elements and up to three results), persists it to the
 * default shared preferences under a key prefix picked by the current quest, and draws a
 * scrollable window of rows as element + element = results. AddLog appends, trims, saves and bumps
 * a news counter that DrawLog resets to zero. LoadLog rebuilds the list from preferences and Clear
 * empties it and saves the empty state.
 */
package dalbelio.doodlegod_free;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.gamemodel.ElementData;
import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.utils.Constants;

public class LogDG implements Constants {

	/**
	 * Six rows of 64 pixels, so LOG_H is 384.
	 */
	public static final int MAX_LOG_ROWS = 6;
	public static final int LOG_H = (MAX_LOG_ROWS * 64);
	public static final int LOG_LINE_H = 64;

	/**
	 * These names are used as preference key prefixes (with "_" appended), not as file names.
	 */
	String SAVE_LOG_FILE = "reactions_log_save.txt";
	String SAVE_LOG_FILE_Q1 = "reactions_log_save_q1.txt";
	String SAVE_LOG_FILE_Q2 = "reactions_log_save_q2.txt";
	String SAVE_LOG_FILE_Q3 = "reactions_log_save_q3.txt";
	/**
	 * Upper bound on stored entries; AddLog drops the oldest ones past this.
	 */
	final int MAX_LOG = 100;
	List<ReactionData> mLog = new ArrayList<ReactionData>();
	final MyGame m_game;

	/**
	 * Saving the empty list writes a count of 0, so LoadLog reads nothing even though older "rd_i"
	 * strings stay in the preferences.
	 */
	void Clear() {
		mLog.clear();
		SaveLog();
		logNews = 0;
	}

	// Each entry is stored as "e1:e2:r1:r2:r3" under a per-quest key prefix.
	void SaveLog() {
		// Writes the count plus one string per entry; empty r2 or r3 still get their separators,
		// so every saved string has four colons.
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(m_game.getEngine().getContext());
		SharedPreferences.Editor editor = settings.edit();
		String filename = GetLogSaveFile() + "_";

		editor.putInt(filename + "rd_count", mLog.size());

		for (int i = 0; i < mLog.size(); i++) {
			ReactionData r = mLog.get(i);

			String s = r.e1 + ":" + r.e2 + ":" + r.r1 + ":" + r.r2 + ":" + r.r3;
			editor.putString(filename + "rd_" + i, s);
		}

		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	/**
	 * Quests 1 to 3 each get their own prefix; any other quest value shares the default one.
	 */
	String GetLogSaveFile() {
		String save_file = SAVE_LOG_FILE;

		if (m_game.mQuest == 1) {
			save_file = SAVE_LOG_FILE_Q1;
		} else if (m_game.mQuest == 2) {
			save_file = SAVE_LOG_FILE_Q2;
		} else if (m_game.mQuest == 3) {
			save_file = SAVE_LOG_FILE_Q3;
		}

		return save_file;
	}

	public LogDG(MyGame game) {
		m_game = game;
	}

	public void release() {
		mLog.clear();
	}

	public void LoadLog() {
		mLog.clear();

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(m_game.getEngine().getContext());

		String filename = GetLogSaveFile() + "_";
		// A missing count reads as 0, so no entries load.
		int count = settings.getInt(filename + "rd_count", 0);

		for (int i = 0; i < count; i++) {
			String name = filename + "rd_" + i;
			String e = settings.getString(name, "");

			// An empty or missing entry stops loading, and later indices are dropped.
			if (e.length() == 0)
				break;

			String e1 = "";
			String e2 = "";
			String r1 = "";
			String r2 = "";
			String r3 = "";

			// The first three fields need a separator each; with fewer, indexOf gives -1 and
			// substring throws. For "a:b:c::" this yields e1 "a", e2 "b", r1 "c", then r2 "" and
			// r3 "".
			int index = e.indexOf(":");
			e1 = e.substring(0, index);
			e = e.substring(index + ":".length());

			index = e.indexOf(":");
			e2 = e.substring(0, index);
			e = e.substring(index + ":".length());

			index = e.indexOf(":");
			r1 = e.substring(0, index);
			e = e.substring(index + ":".length());

			index = e.indexOf(":");
			if (index >= 0) {
				r2 = e.substring(0, index);
				e = e.substring(index + ":".length());
			}

			// the last field has no trailing separator
			r3 = e;

			ReactionData r = new ReactionData(e1, e2, r1, r2, r3);
			mLog.add(r);

			ElementData data;
			data = m_game.gElements.get(e1);
			data = m_game.gElements.get(e2);
			data = m_game.gElements.get(r1);

			if (r2.length() > 0)
				data = m_game.gElements.get(r2);

			if (r3.length() > 0)
				data = m_game.gElements.get(r3);
		}
	}

	/**
	 * Only the newest entry is checked, so a pair repeated right after itself is ignored but an
	 * older repeat is added again.
	 */
	void AddLog(ReactionData r) {
		if (mLog.size() > 0) {
			ReactionData p = mLog.get(mLog.size() - 1);

			if (TextUtils.equals(p.e1, r.e1) && TextUtils.equals(p.e2, r.e2)) {
				return;
			}
		}

		mLog.add(r);

		// Removes from the front, keeping the newest MAX_LOG entries in order.
		while (mLog.size() > MAX_LOG) {
			mLog.remove(0);
		}

		SaveLog();
		logNews++;
	}

	/**
	 * aPos is the scroll offset in pixels; row i sits at y_off + i * 64 - aPos, and the visible
	 * band runs from y_off (26) to y (26 + 5 * 64 = 346).
	 */
	public void DrawLog(GL10 gl, float aPos, boolean aScroller) {
		int max_rows = MAX_LOG_ROWS;
		int rec_h = LOG_LINE_H;
		int start = 0;
		int end = mLog.size();

		logNews = 0;

		float y_off = 26;
		float x_off = 10;
		float y = y_off + (max_rows - 1) * rec_h;

		if (aScroller) {
			// With 10 lines maxLogY is 256; aPos 128 gives p 0.5, so the thumb sits halfway down
			// the 384-pixel track minus its own height.
			float maxLogY = (GetNumLogLines() - max_rows) * rec_h;
			maxLogY = m_game.ofClamp(maxLogY, 0, maxLogY);
			float p = aPos / maxLogY;
			p = m_game.ofClamp(p, 0, 1);
			float h = LOG_H - m_game.imageScroller.getHeight();
			m_game.imageScroller.onDraw(gl, m_game.SCR_W
					- m_game.imageScroller.getWidth(), y_off + h * p);
		}

		for (int i = start; i < end; i++) {
			float s = 1;

			float x = 0;
			float y1 = y_off + i * rec_h - aPos;

			// Rows more than one row outside the band are skipped entirely.
			if (y1 < y_off - rec_h || y1 > y + rec_h) {
				continue;
			}

			// A row cut at the top is scaled and pushed down to y_off: y1 = 10 gives s = 0.75, y1
			// becomes 26, and alpha c becomes 191.
			if (y1 < y_off) {
				s = 1 - (y_off - y1) / rec_h;
				y1 += (1 - s) * rec_h;
			}

			if (y1 > y) {
				s = 1 - (y1 - y) / rec_h;
			}

			int c = (int) (255 * s);

			ReactionData r = mLog.get(i);

			DrawElementImg(gl, r.e1, x, y1, s, c);
			// Each element slot advances 59 pixels; after a plus or equals glyph x moves only
			// x_off (10).
			x += rec_h - 5;
			m_game.imagePlus.setColor(255, 255, 255, c);
			m_game.imagePlus.onDraw(gl, x, y1, m_game.imagePlus.getWidth(),
					rec_h * s);
			// Tint is reset to opaque because the glyph sprites are shared.
			m_game.imagePlus.setColor(255, 255, 255, 255);
			x += x_off;
			DrawElementImg(gl, r.e2, x, y1, s, c);
			x += rec_h - 5;
			m_game.imageEqual.setColor(255, 255, 255, c);
			m_game.imageEqual.onDraw(gl, x, y1, m_game.imageEqual.getWidth(),
					rec_h * s);
			m_game.imageEqual.setColor(255, 255, 255, 255);
			x += x_off;

			DrawElementImg(gl, r.r1, x, y1, s, c);
			x += rec_h - 5;

			DrawElementImg(gl, r.r2, x, y1, s, c);
			x += rec_h - 5;

			DrawElementImg(gl, r.r3, x, y1, s, c);
			x += rec_h - 5;
		}
	}

	public void DrawElementImg(GL10 gl, String n, float x, float y, float s) {
		DrawElementImg(gl, n, x, y, s, 255);
	}

	public void DrawElementImg(GL10 gl, String n, float x, float y, float s,
			int alfa) {
		// Empty names draw nothing, so missing r2 or r3 leave a blank slot while DrawLog still
		// advances x.
		if (n.length() == 0)
			return;

		ElementData e = m_game.gElements.get(n);
		e.image.setColor(255, 255, 255, alfa);
		e.image.onDraw(gl, x, y, LOG_LINE_H, LOG_LINE_H * s);
		e.image.setColor(255, 255, 255, 255);
	}

	/**
	 * Number of entries added since the last DrawLog or Clear.
	 */
	private int logNews = 0;

	public int getLogNews() {
		return logNews;
	}

	public int GetNumLogLines() {
		return mLog.size();
	}

	/**
	 * Stores the given list itself; later edits through either reference affect the log, and
	 * GetLogData hands out the live list.
	 */
	public void SetLogData(List<ReactionData> pLog) {
		mLog = pLog;
	}

	public List<ReactionData> GetLogData() {
		return mLog;
	}
}
