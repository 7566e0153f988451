/*
 * Faint aim marker drawn at alpha 50 of 255; SetVisible fades it in or out over 0.3 with an alpha
 * effector.
 */
package dalbelio.doodlegod_free.tetris;

import dalbelio.doodlegod_free.moregames.utils.AlphaEffector;
import dalbelio.doodlegod_free.moregames.utils.Range;

class RenderedTetrisElementAim extends RenderedTetrisElement{
	
	static int sAimCellVisibleAlpha = 50;
	boolean mbVisible = true;
	
	public RenderedTetrisElementAim(){
		this(null);
	}
	public RenderedTetrisElementAim(ElementPtr edata){
		super(edata);
		setAlpha( sAimCellVisibleAlpha );
	}

	void	SetVisible(boolean bShow){
		// Repeated calls with the same visibility start no new fade.
		if(bShow != mbVisible ){
			float dur = 0.3f;
			finishEffectors();
			if(bShow)
				cleanAddEffector(new AlphaEffector(new Range(0,dur),new Range(0,sAimCellVisibleAlpha)));
			else
				cleanAddEffector(new AlphaEffector(new Range(0,dur),new Range(sAimCellVisibleAlpha,0)));
			mbVisible = bShow;
		}
	}
}
