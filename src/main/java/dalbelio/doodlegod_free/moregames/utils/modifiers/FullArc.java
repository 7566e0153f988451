/*
 * Modifier whose get delegates to Utils.getHalfCosRelativeGrow; clone returns a new FullArc, so
 * callers keep the concrete type.
 */
package dalbelio.doodlegod_free.moregames.utils.modifiers;

import dalbelio.doodlegod_free.moregames.utils.Utils;

public class FullArc extends BaseModifier {
	
	@Override
	public float get(float timePassedProc){
		return Utils.getHalfCosRelativeGrow(timePassedProc);
	}
	
	@Override
	public FullArc clone(){
		return new FullArc();
	}
	
}
