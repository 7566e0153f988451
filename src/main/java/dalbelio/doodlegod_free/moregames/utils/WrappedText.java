/*
 * Keeps a rectangle's size and centre for word-wrapped text. Drawing hands WriteWordWrapped a
 * rectangle of that size centred on the origin, using the line height as line spacing.
 */
package dalbelio.doodlegod_free.moregames.utils;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.ofRectangle;

import org.forcas.engine.Text.GLFont;

/**
 * Word-wrapped text in a rectangle; the centre is the rectangle's centre.
 */
public class WrappedText extends BaseRenderedText {
	float mRectW, mRectH;
	int mLineHeight;

	public WrappedText(GLFont font, String text) {
		super(font, text);
		// The default spacing is the font's height for "A". SetLineHeight drops any fraction.
		mLineHeight = (int) font.stringHeight("A");
	}

	public void SetRect(float x, float y, float w, float h) {
		mRectW = w;
		mRectH = h;
		setCenter(new FMyPoint(x + w / 2, y + h / 2));
	}

	public void SetLineHeight(float h) {
		mLineHeight = (int) h;
	}

	@Override
	float size(boolean bWidth) {
		return bWidth ? mRectW : mRectH;
	}

	@Override
	void drawText(GL10 gl) {
		// maxChars is the text's length, so the whole text is drawn. The width arrays are
		// throwaway, and lineCount can be null because it is the only one checked.
		Text.WriteWordWrapped(gl, mFont, new ofRectangle(-mRectW / 2, -mRectH / 2, mRectW, mRectH), mText,
				mLineHeight, 0, new int[1], mText.length(), new int[1], null);
	}
}
