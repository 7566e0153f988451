package dalbelio.doodlegod_free.moregames.utils;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.ofRectangle;

import org.forcas.engine.Text.GLFont;

public class Text {
	/**
	 * Draws the first maxChars characters in the font's current colour, breaking at '\n' and
	 * before a word that would pass rect.width. Lines are centred in the rectangle, each
	 * lineSpacing px below the last, the first one's baseline lineSpacing below rect.y. Fills
	 * maxWidth[0] (widest line, kept if wider), lastWidth[0] and lineCount[0] when given; returns
	 * the text height.
	 */
	public static int WriteWordWrapped(GL10 gl, GLFont font, ofRectangle rect, String text, int lineSpacing,
			int justification, int[] maxWidth, int maxChars, int[] lastWidth, int[] lineCount) {
		Vector<String> lines = new Vector<String>();
		for (String para : text.substring(0, Math.min(maxChars, text.length())).split("\n", -1)) {
			String line = "";
			for (String word : para.trim().split(" +")) {
				String next = line.length() == 0 ? word : line + " " + word;
				if (line.length() != 0 && font.stringWidth(next) > rect.width) {
					lines.add(line);
					next = word;
				}
				line = next;
			}
			lines.add(line);
		}
		float y = rect.y;
		for (String line : lines) {
			int w = (int) font.stringWidth(line);
			y += lineSpacing;
			font.drawString(gl, line, rect.x + (rect.width - w) / 2, y);
			maxWidth[0] = Math.max(maxWidth[0], w);
			lastWidth[0] = w;
		}
		if (lineCount != null)
			lineCount[0] = lines.size();
		return lines.size() * lineSpacing;
	}
}
