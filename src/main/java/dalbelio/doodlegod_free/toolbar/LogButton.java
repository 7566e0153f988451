/*
 * A toolbar button that also draws the game log's news next to its right edge.
 */
package dalbelio.doodlegod_free.toolbar;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;

class LogButton extends ToolbarButton{

	LogButton(int aButton, int aNum) {
		super(aButton, aNum);
	}
	
	@Override
	void Draw(GL10 gl) {
		super.Draw(gl);
        MyGame.m_instance.m_layout.DrawNews(gl, MyGame.m_instance.m_logDG.getLogNews(), x+w, y, 0.6f);
	}

}
