/*
 * Base for each screen: it gives default answers so a subclass overrides only draw and the hooks
 * it needs. Input methods return false for "not handled", pick methods return null, and the flags
 * describe the toolbar and background the caller draws around the screen.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;

public abstract class LayoutBase {
	/**
	 * Called with a layout id when the screen is set up; the default does nothing.
	 */
	public void setup(int aLayout) {
	}
	/** called when the layout is becoming inactive */
	public void DeActivate() {
		
	}
	public void update() {
		// animations etc can be done here
	}
	public abstract void draw(GL10 gl);

	/**
	 * Returning true tells the caller the gesture was used by this screen.
	 */
	public boolean StartDrag(int x, int y) {return false;}
	public boolean Drag(int x, int y) {return false;}
	public boolean EndDrag(int x, int y) {return false;}
	public boolean click(int x, int y) {return false;}
	public boolean hover(int x, int y) {
		return false;
	} 
	public RenderedElement PickElement( int x, int y) {return null;}
	public RenderedElement PickElement( int x, int y, int sz) {return null;}
	public void getRenderedGroups(Vector<RenderedGroup> arr) {}
	public void getRenderedElements(Vector<RenderedElement> arr) {}
	/**
	 * Screens that do not override this report LAYOUT_NONE.
	 */
	public int getLayout() {return Layout.LAYOUT_NONE;}
	public String getTitle() { return "";}
	public boolean UseSmallFontForTitle() { return false;}
	public boolean NeedDrawBg() { return true;}
	public boolean HasToolbar() { return true; }
    public boolean HasOnlyBackButton() {return false;}
    public boolean HasThanksButton() {return false;}
    public boolean HasExtrasButton() {return false;}
    public boolean HasCreditsButton() {return false;}
}
