/*
 * Drawable board element linked to an ElementPtr whose element supplies the image. Besides the
 * inherited image state, it carries flag bits, an inactivity countdown and named timers that count
 * up. update advances all of these along with the base image. SetReplacedWith sets the replaced
 * flag and restarts a "replaced" timer from zero.
 */
package dalbelio.doodlegod_free.tetris;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import dalbelio.doodlegod_free.moregames.utils.RenderedImage;

public class RenderedTetrisElement extends RenderedImage
{
	static final int TEF_FALLING_DOWN = 1;         // относится к числу падающих вниз. 			
	// это отрендеренный обьект. Будет стоять на месте.
	static final int TEF_REPLACED_WITH_REACTION_RESULT = 1<<1;

	public ElementPtr e;
	int flags; 	
	float inactivityTimer;
	Map<String, Float> mNamedTimers = new HashMap();
	
	RenderedTetrisElement(ElementPtr edata){
		// Without edata there is no image until SetEltData.
		super( edata == null ? null : edata.e.image);
		e=edata; flags=0; inactivityTimer = 0;
	}
	/**
	 * The copy shares the same ElementPtr but gets its own map of named timers.
	 */
	RenderedTetrisElement(RenderedTetrisElement rte){
		super( rte.e.e.image );
		e=rte.e; flags=rte.flags; inactivityTimer=rte.inactivityTimer; mNamedTimers.putAll(rte.mNamedTimers);
	}
	int	GetFlagsRef(){
		return flags;
	}
	void	setFlagsRef(int fl){
		flags = fl;
	}
	ElementPtr GetEltData(){
		return e;
	}
	void SetEltData(ElementPtr pData){
		e = pData;
		pimage = e.e.image;
	}

	boolean	IsActive(){
		// Example: after IncInactivityTimer(0.5), update steps of 0.2 leave 0.3, 0.1, then -0.1,
		// and only then is the element active.
		return !(inactivityTimer>0);
	}
	void	IncInactivityTimer(float inc){
		inactivityTimer += inc;
	}
	
	
    public void update (float dt){
    	super.update(dt);
		if(inactivityTimer>0)	inactivityTimer -= dt;
		
		Iterator<Map.Entry<String, Float>> it = mNamedTimers.entrySet().iterator();
        Map.Entry<String, Float> en;
        while(it.hasNext())
        {
            en = it.next();
            Float f = en.getValue();
            en.setValue(f+dt);
        }
	}
    public void finishEffectors () {
    	super.finishEffectors();
    }

	void SetReplacedWith(){
		flags |= TEF_REPLACED_WITH_REACTION_RESULT;
		mNamedTimers.remove("replaced");
		mNamedTimers.put("replaced", 0.0f);
	}

	float GetNamedTimerRef(String name)	{
		// Only timers already started, such as "replaced", can be read here.
		return mNamedTimers.get(name);		
	}
}
