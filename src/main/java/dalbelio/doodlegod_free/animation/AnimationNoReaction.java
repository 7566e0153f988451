package dalbelio.doodlegod_free.animation;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.utils.Constants;

/**
 * Returns a dragged element toward where it was after a drop that caused no reaction. Init snaps
 * the element to the drop point and sets per-step deltas back toward its previous spot, and update
 * applies them until NO_REACTION_TIME.
 */
public class AnimationNoReaction extends AnimationBase implements Constants
{
	MyGame m_game;
	
	RenderedElement mDraggedElement;
	int layout;
	
	@Override
	public void setup() {
	}

	public AnimationNoReaction(MyGame g)
	{
		m_game = g;
	}
	
	void Init(RenderedElement e,int dragX, int dragY)
	{
		mDraggedElement = e;
		
		RenderedElement r = mDraggedElement;
		
		float steps = 6;
		float tx = dragX - 32;
		float ty = dragY - 32;
		// For x = 200 and dragX = 132, tx is 100 and dx is 100 / 6, so after the roughly six
		// updates that 0.10 s takes the element is back near 200.
		r.dx = (r.x - tx) / steps;
		r.dy = (r.y - ty) / steps;
		r.x = tx;
		r.y = ty;
	}
	
	@Override
	public void reset() {
		mTime = 0;
	}

	@Override
	public void update() {
		mTime += ANIM_UPDATE;
		mDraggedElement.x += mDraggedElement.dx;
		mDraggedElement.y += mDraggedElement.dy;
	}

	@Override
	public void draw(GL10 gl) {
		m_game.m_layout.DrawElement(gl, mDraggedElement, false);
	}

	@Override
	public boolean isDone() {
		return mTime >= NO_REACTION_TIME;
	}
	
	@Override
	public int done()
	{
		return layout;
	}

}
