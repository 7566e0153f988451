/*
 * Reports the main-menu layout id, but draws nothing and adds no groups or elements to the arrays
 * it is given, so all other behaviour comes from LayoutBase.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

public class LayoutMainMenu extends LayoutBase implements Constants {

	@Override
	public void draw(GL10 gl) {
	}

	public LayoutMainMenu() {
	}

	@Override
	public int getLayout() {
		return Layout.LAYOUT_MAIN_MENU;
	}

	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr) {
	}

	@Override
	public void getRenderedElements(Vector<RenderedElement> arr) {
	}
}
