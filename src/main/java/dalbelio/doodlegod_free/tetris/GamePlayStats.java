/*
 * Counts gameplay events in fixed time windows. AddVal adds to the current window, and Update
 * advances a timer. Once the timer reaches mPeriod (5), every current total moves into the
 * previous-window slot and is zeroed. GetVal reports only that finished window's total. Ids must
 * be registered in mVals, which the constructor does only for DROPPED_DOWN.
 */
package dalbelio.doodlegod_free.tetris;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GamePlayStats {
	class val{
		float valCur = 0;
		float valPrevPeriod = 0;
		
		void	Reset(){
			valCur = 0; valPrevPeriod = 0;
		}
		void	NewPeriod(){
			valPrevPeriod = valCur; valCur = 0;
		}
	}
	
	static final int DROPPED_DOWN = 0;
	
	float mTimer;
	float mPeriod;
	Map<Integer,val> mVals = new HashMap();
	
	GamePlayStats(){
		mPeriod = 5.0f;

		mVals.put(DROPPED_DOWN,new val());
		
		Reset();
	}

	void AddVal(int id){
		AddVal(id,1.0f);
	}
	void AddVal(int id,float add){
		val v = mVals.get(id);
		v.valCur += add;
	}
	float GetVal(int id){
		val v = mVals.get(id);
		return v.valPrevPeriod;
	}
	void Reset(){
		Iterator<Map.Entry<Integer, val>> it = mVals.entrySet().iterator();
        Map.Entry<Integer, val> en;
        while(it.hasNext())
        {
            en = it.next();
            val v = en.getValue();
            v.Reset();
        }
	}
	void Update(float dt){
		mTimer += dt;
		if( mTimer>= mPeriod){
			// Example: with steps of 2 the timer reads 2, 4, 6; at 6 the window switches and the
			// timer restarts at 0, dropping the extra 1.
			mTimer = 0.0f;
			SwitchPeriod();
		}
	}
	float GetPeriodSec(){
		return mPeriod;
	}
	void SwitchPeriod()	{
		Iterator<Map.Entry<Integer, val>> it = mVals.entrySet().iterator();
        Map.Entry<Integer, val> en;
        while(it.hasNext())
        {
            en = it.next();
            val v = en.getValue();
            v.NewPeriod();
        }
	}
}
