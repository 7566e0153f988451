package dalbelio.doodlegod_free.moregames.utils;

import javax.microedition.khronos.opengles.GL10;

import org.forcas.engine.Text.GLFont;

/**
 * Text centred on its centre, in its tint and alpha. Scale comes from the GL transform, as the
 * font has none; the shared font's colour is restored to white after drawing.
 */
public abstract class BaseRenderedText extends MyGraphic {
	protected GLFont mFont;
	protected String mText;

	BaseRenderedText(GLFont font, String text) {
		mFont = font;
		mText = text;
	}

	public void setText(String text) {
		mText = text;
	}

	public String getText() {
		return mText;
	}

	@Override
	float size(boolean bWidth) {
		return bWidth ? mFont.stringWidth(mText) : mFont.stringHeight(mText);
	}

	@Override
	public void draw(GL10 gl) {
		if (mAlpha <= 0)
			return;
		gl.glPushMatrix();
		gl.glTranslatef(mCenter.x + mOffset.x, mCenter.y + mOffset.y, 0);
		gl.glScalef(mScaleX, mScaleY, 1);
		mFont.setColor((int) mColor.r, (int) mColor.g, (int) mColor.b, (int) mAlpha);
		drawText(gl);
		mFont.setColor(255, 255, 255, 255);
		gl.glPopMatrix();
	}

	// At the origin; y is the baseline.
	void drawText(GL10 gl) {
		mFont.drawString(gl, mText, -getWidth() / 2, getHeight() / 2);
	}
}
