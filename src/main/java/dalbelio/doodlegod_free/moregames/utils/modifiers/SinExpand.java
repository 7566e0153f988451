/*
 * Modifier that maps its input through the same Utils.getHalfCosRelativeGrow helper as FullArc;
 * clone returns a new SinExpand typed as BaseModifier.
 */
package dalbelio.doodlegod_free.moregames.utils.modifiers;

import dalbelio.doodlegod_free.moregames.utils.Utils;

public class SinExpand extends BaseModifier {
	
	@Override
	public float get(float timePassedProc){
		return Utils.getHalfCosRelativeGrow(timePassedProc);
	}
	
	@Override
	public BaseModifier clone(){
		return new SinExpand();
	}
	
};
