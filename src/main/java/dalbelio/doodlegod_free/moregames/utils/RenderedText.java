/*
 * A concrete BaseRenderedText that adds no behaviour of its own.
 */
package dalbelio.doodlegod_free.moregames.utils;

import org.forcas.engine.Text.GLFont;

public class RenderedText extends BaseRenderedText {
	public RenderedText(GLFont font, String text) {
		super(font, text);
	}
}
