/*
 * Pin entry screen for kids-safe mode, where each pin digit is picked by tapping one of ten
 * element icons. click fills the four slots. When the last slot is filled, click either stores a
 * new pin once it has been typed twice or compares the entry with the saved pin to turn the mode
 * off. update clears the tap highlight after a short timeout and then runs any reset that click
 * requested.
 */
package dalbelio.doodlegod_free.layout;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.rendered.RenderedElement;
import dalbelio.doodlegod_free.utils.Constants;

public class LayoutPin extends LayoutBase {
	MyGame m_game;
	public LayoutPin(MyGame aGame) {
		m_game = aGame;
	}
	
	String[] gPinElements = { "Human", "Air", "Earth",
			"Fire", "Life", "Metal",
			"Tree", "Water", "Fish", "Book"};
	
	int PIN_SIZE = 4;
    /**
     * Each slot holds an index into gPinElements, or -1 while it is empty.
     */
    int[] mPin = new int[] { 0, 0, 0, 0};
    /**
     * The pin to compare against: the first entry while a pin is being created, or in kids-safe
     * mode the saved pin as decoded by setup. setup writes it only in kids-safe mode, so a first
     * entry survives the reset before re-typing.
     */
    int[] mPinConfirm = new int[] { 0, 0, 0, 0};
    boolean mRetype;

    Vector<RenderedElement> mElements = new Vector<RenderedElement>();
    
    boolean mReSetup;
    float mSelectTimeout;
    
	public void setup(int aLayout) {
		mElements.clear();
		for (int i = 0; i < 10; i++) {
		    RenderedElement r = new RenderedElement();
		    String s = gPinElements[i];
		    r.e = m_game.gElements.get(s);
		    if (r.e.image == null)
		    	m_game.loadElementSprite(s);
		    // Three 64-pixel columns centred on SCR_W, with rows starting at y 140. For example,
		    // index 4 is column 1, row 1, at (SCR_W/2 - 32, 204). Index 9 is moved to the middle
		    // of a fourth row.
		    r.x = m_game.SCR_W / 2 + (i % 3) * 64 - 64 * 3 / 2;
		    r.y = (i / 3) * 64 + 140;
		    r.h = 64;
			r.w = 64;
		    if (i == 9)
				r.x = m_game.SCR_W / 2 - 64 / 2;
		    mElements.add(r);
		}
		
		for (int i = 0; i < PIN_SIZE; i++)
		    mPin[i] = -1;
		
		mSelectTimeout = 0f;
		
		if (m_game.mKidsSafe) {
			// Splits the stored code into four decimal digits, so 3051 gives 3, 0, 5, 1. A leading
			// 0 still decodes, because 0, 1, 2, 3 was saved as 123.
			mPinConfirm[0] = m_game.mPinCode / 1000;
			mPinConfirm[1] = (m_game.mPinCode / 100) % 10;
			mPinConfirm[2] = (m_game.mPinCode / 10) % 10;
			mPinConfirm[3] = (m_game.mPinCode / 1) % 10;
		}
		
		mReSetup = false;
	}
	
	public void update() {
		// Counts down by 1/60 per call, so the 0.1 set by a tap keeps the highlight for about six
		// calls.
		if (mSelectTimeout > 0f)
			mSelectTimeout -= (1f / 60f);
		else {
			for (int i = 0; i < mElements.size(); i++) {
				mElements.elementAt(i).selected = false;
			}
		}
		
		// The reset waits for the timeout, so the tapped icon and the full pin stay visible
		// briefly before setup clears the slots.
		if (mReSetup && mSelectTimeout <= 0f)
			setup(0);
	}

	public String getTitle() {
		String s = "Enter secret pin code:";
		if (mRetype)
			s = "Re-type secret pin code:";
		else
			if (!m_game.mKidsSafe)
				s = "Create secret pin code:";
		return s;
	}
	
	public int getLayout() {
		return Layout.LAYOUT_PIN;
	}
	
	public boolean HasOnlyBackButton() {
		return true;
	}
	
	public void draw(GL10 gl) {
		// draw pin
		float x = m_game.SCR_W / 2 - PIN_SIZE * 64 / 2;
		float y = 60;
		for (int i = 0; i < PIN_SIZE; i++) {
			float xx = x + i * 64;
			float yy = y;
			if (mPin[i] == -1) {
				// draw empty square
				m_game.m_settings.imageElementSlot.onDraw(gl, xx, yy);
			} else {
				// draw element
			    m_game.m_logDG.DrawElementImg(gl, gPinElements[mPin[i]], xx, yy, 1.0f);
			}
		}
		
		// draw elements
		for (int i = 0; i < 10; i++) {
			m_game.m_layout.DrawElement(gl, mElements.elementAt(i));
		}
	}
	
	public boolean click(int x, int y) {
		for (int i = 0; i < 10; i++) {
		    RenderedElement r = mElements.elementAt(i);
		    float sz = 0;
		    // Inclusive hit test with no margin. The break at the end of the loop means only the
		    // first icon hit is handled.
		    if (!(r.x - sz <= x && r.x + r.w + sz >= x && r.y - sz <= y && r.y + r.h + sz >= y))
		    	continue;
		    
		    m_game.m_soundEng.PlaySnd(Constants.SOUND_CLICK);
		    r.selected = true;
		    mSelectTimeout = 0.1f;
		    
		    boolean aDone = false;

		    // Fills the first empty slot. Only filling the last slot completes the entry; with no
		    // empty slot left the tap adds nothing.
		    for (int p = 0; p < PIN_SIZE; p++) {
		    	if (mPin[p] == -1) {
		    		mPin[p] = i;
		    		aDone = (p == PIN_SIZE - 1);
		    		break;
		    	}
	    	}
		    
		    if (!aDone)
		    	return true;
		    
			if (!m_game.mKidsSafe) {
				if (!mRetype) {
					// set
			    	mRetype = true;
				    for (int p = 0; p < PIN_SIZE; p++)
				    	mPinConfirm[p] = mPin[p];
				    mReSetup = true;
				} else {
					// re-set
					boolean aCorrect = true;
			    	for (int p = 0; p < PIN_SIZE; p++)
					    if (mPinConfirm[p] != mPin[p]) {
					    	aCorrect = false;
					    	break;
					    }
			    	if (!aCorrect) {
			    		m_game.m_soundEng.PlaySnd(Constants.SOUND_NO);
			    		mRetype = false;
					    mReSetup = true;
			    	} else {
			    		// ok, save pin code
			    		mRetype = false;
			    		m_game.mKidsSafe = true;
			    		// Encodes the four digit indices as one decimal number, so 3, 0, 5, 1
			    		// becomes 3051, the form that setup decodes.
			    		m_game.mPinCode = mPin[0] * 1000 + mPin[1] * 100 + mPin[2] * 10 + mPin[3];
			    	    m_game.m_config.SaveConfig();
			    		m_game.ChangeLayout(Layout.LAYOUT_SETTINGS);
			    	}
				}
			} else {
				// check pin to turn kids safe mode off
				boolean aCorrect = true;
		    	for (int p = 0; p < PIN_SIZE; p++)
				    if (mPinConfirm[p] != mPin[p]) {
				    	aCorrect = false;
				    	break;
				    }
		    	if (!aCorrect) {
		    		m_game.m_soundEng.PlaySnd(Constants.SOUND_NO);
		    		mRetype = false;
				    mReSetup = true;
		    	} else {
		    		// disable kids safe mode
		    		mRetype = false;
		    		m_game.mKidsSafe = false;
		    		m_game.mPinCode = -1;
		    	    m_game.m_config.SaveConfig();
		    	    m_game.ChangeLayout(Layout.LAYOUT_SETTINGS);
		    	}
			}
			
			break;
		}
		
		return true;
	}
}
