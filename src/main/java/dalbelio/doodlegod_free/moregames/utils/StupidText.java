/*
 * A concrete BaseRenderedText with nothing added, drawn just like RenderedText.
 */
package dalbelio.doodlegod_free.moregames.utils;

import org.forcas.engine.Text.GLFont;

public class StupidText extends BaseRenderedText {
	public StupidText(GLFont font, String text) {
		super(font, text);
	}
}
