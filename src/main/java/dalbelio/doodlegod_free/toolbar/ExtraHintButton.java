/*
 * A toolbar button that draws exactly as the base ToolbarButton, since Draw only calls the
 * superclass.
 */
package dalbelio.doodlegod_free.toolbar;

import javax.microedition.khronos.opengles.GL10;

public class ExtraHintButton extends ToolbarButton {
	
	
	ExtraHintButton(int aButton, int aNum) {
		super(aButton, aNum);
	}
	
	@Override
	void Draw(GL10 gl) {
		super.Draw(gl);
	}

}
