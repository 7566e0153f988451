/*
 * Identity modifier: get returns its input unchanged, and subclasses override get and clone to
 * reshape it.
 */
package dalbelio.doodlegod_free.moregames.utils.modifiers;

public class BaseModifier {
	public BaseModifier(){};
	public float get(float timePassedProc){ return timePassedProc; };
	public BaseModifier clone(){
		return new BaseModifier();
	}

};
