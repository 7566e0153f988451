/*
 * Scrolls the reactions history vertically by drag, with a fling after release and a spring back
 * at either end. StartDrag, Drag and EndDrag record the finger movement and a rough drag time.
 * update applies the fling velocity and pulls mPos back within range. draw hands mPos to the log
 * renderer.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.rendered.RenderedGroup;
import dalbelio.doodlegod_free.utils.Constants;

public class LayoutLog extends LayoutBase implements Constants {

	MyGame m_game;
	/**
	 * Scroll offset in pixels; each log line is 64 tall.
	 */
	float mPos;
	float mVelocity;
	int mDist;
	int mTotalDist;
	int mDragX;
	int mDragY;
	int mStartDragX;
	int mStartDragY;
	boolean mDragged;
	boolean mScrolling;
	float mLastTimer;
	float mTimer;

	public LayoutLog(MyGame g) {
		m_game = g;
		mVelocity = 0;
		mPos = 0;
	}

	@Override
	public void setup(int aLayout) {
		m_game.m_logDG.LoadLog();

		int topLine = m_game.m_logDG.GetNumLogLines() - 6;
		// Opens scrolled to the end, with the last six lines in view. For example, 10 lines give
		// 256. Fewer than six lines clamp to 0.
		mPos = topLine * 64;

		mPos = m_game.ofClamp(mPos, 0, mPos);
	}

	@Override
	public void update() {
		float maxY;

		if (mDragged) {
			// Counts drag time at 1/30 second per update; the time of the last move is used as the
			// divisor in EndDrag.
			mTimer += 0.033333335f;
		}

		mScrolling = false;
		if (Math.abs(mVelocity) > 2) {
			mPos += mVelocity;
			mScrolling = true;
		}

		// Six 64-pixel lines (384) fit on screen, so this is the largest offset, never below 0.
		maxY = ((m_game.m_logDG.GetNumLogLines() * 64)
				- 384.0f);
		maxY = m_game.ofClamp(maxY, 0, maxY);

		if (mPos < 0) {
			// Overscroll eases back by a tenth plus one pixel per update without passing the
			// bound. For example, -50 becomes -44. Any fling is also stopped.
			mPos += -mPos / 10 + 1;
			mPos = m_game.ofClamp(mPos, mPos, 0);
			mVelocity = 0;
		} else if (mPos > 0 && mPos > maxY) {
			mPos -= (mPos - maxY) / 10 + 1;
			mPos = m_game.ofClamp(mPos, maxY, mPos);
			mVelocity = 0;
		}

	}

	@Override
	public void draw(GL10 gl) {
		m_game.m_logDG.DrawLog(gl, mPos, mDragged || mScrolling);
	}

	@Override
	public String getTitle() {
		return "Reactions history:";
	}

	@Override
	public int getLayout() {
		return Layout.LAYOUT_LOG;
	}

	@Override
	public boolean StartDrag(int x, int y) {
		mDragged = true;
		mDragX = mStartDragX = x;
		mDragY = mStartDragY = y;
		mDist = 0;
		mTotalDist = 0;
		mVelocity = 0;
		mLastTimer = 0;
		mTimer = 0;
		return true;
	}

	@Override
	public boolean Drag(int x, int y) {
		if (!mDragged) {
			return false;
		}

		// Moving the finger up gives a positive step and scrolls further down the log.
		mDist = mDragY - y;
		mPos += mDist;
		mTotalDist += mDist;
		mDragX = x;
		mDragY = y;
		mLastTimer = mTimer;

		return true;
	}

	@Override
	public boolean EndDrag(int x, int y) {
		if (!mDragged) {
			return false;
		}

		if (mDist == 0 || mLastTimer == 0) {

		} else {
			// Fling speed is the last step divided by the drag time at that step, scaled by 2/60.
			// For example, a 10-pixel step at 0.1 seconds gives about 3.3, which is above the
			// threshold of 2 that update uses.
			mVelocity = (mDist / mLastTimer) / 60 * 2;
			mTimer = 0;
		}
		mDragged = false;
		return true;
	}

	@Override
	public void getRenderedGroups(Vector<RenderedGroup> arr) {
	}

	@Override
	public void getRenderedElements(Vector<RenderedElement> arr) {
	}

}
