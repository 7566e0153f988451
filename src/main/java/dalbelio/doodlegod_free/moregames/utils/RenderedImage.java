package dalbelio.doodlegod_free.moregames.utils;

import javax.microedition.khronos.opengles.GL10;

import org.forcas.engine.sprite.Sprite;

/**
 * Draws a sprite; the sprite may be null until set.
 */
public class RenderedImage extends MyGraphic {
	protected Sprite pimage;

	public RenderedImage(Sprite image) {
		pimage = image;
	}

	public void setImage(Sprite image) {
		pimage = image;
	}

	@Override
	float size(boolean bWidth) {
		return pimage == null ? 0 : bWidth ? pimage.getWidth() : pimage.getHeight();
	}

	@Override
	public void draw(GL10 gl) {
		if (pimage == null || mAlpha <= 0)
			return;
		float w = getWidth() * mScaleX;
		float h = getHeight() * mScaleY;
		// Sprites are shared (element data), so rotation and colour are reset after drawing.
		pimage.setRotationCenter(w / 2, h / 2);
		pimage.rotate((float) Math.toDegrees(mRotation));
		pimage.setColor(mColor.r, mColor.g, mColor.b, mAlpha);
		pimage.onDraw(gl, mCenter.x + mOffset.x - w / 2, mCenter.y + mOffset.y - h / 2, w, h);
		pimage.rotate(0);
		pimage.setColor(255, 255, 255, 255);
	}
}
