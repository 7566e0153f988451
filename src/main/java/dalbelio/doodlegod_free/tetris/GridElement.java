/*
 * One cell of the element grid. It holds the element placed there and can be reserved either for a
 * specific element or by a countdown timer. The cell accepts a dragged element only when it holds
 * nothing and neither kind of reservation is active. Update must run each frame to bring the
 * countdown down to zero, where it is clamped.
 */
package dalbelio.doodlegod_free.tetris;

import dalbelio.doodlegod_free.moregames.utils.PropertyContainer;

public class GridElement extends PropertyContainer {
	RenderedTetrisElement pElt;
	RenderedTetrisElement pReservedFor;
	int	flags;
	float	reservedTimeoutTimer;
	
	public GridElement()
	{
		pElt = null;
		pReservedFor = null;
		flags = 0;
		reservedTimeoutTimer = 0;	
	}
	void Destroy()
	{
		flags = 0;
		pElt = null;
		reservedTimeoutTimer = 0;
		pReservedFor = null;
	}

	boolean IsFreeForDraggedElement()
	{
		boolean bFree = true;
		bFree &= (pElt==null);
		bFree &= !IsReserved();
		return bFree;
	}

	RenderedTetrisElement	GetElt()
	{
		return pElt;
	}

	void SetElt(RenderedTetrisElement p)
	{
		if(pElt!= null){
		}
		pElt = p;
	}
	// Убирает элемент из ячейки.
	void ResetElt(boolean bDeleteElt){
		pElt = null;
	}

	// Время проходит здесь.
	void Update(float dt){
		// откатываем таймаут резервации.
		if(reservedTimeoutTimer>0){
			reservedTimeoutTimer -= dt;
			if(reservedTimeoutTimer<=0)
				reservedTimeoutTimer=0;
		}
	}

	// Сколько зарезервировано для грида.
	void SetReservedForSomeTime(float time){
		// Keeps the longer reservation: with 0.5 left and time 0.3, the timer stays 0.5; with time
		// 0.8, it becomes 0.8.
		reservedTimeoutTimer = (reservedTimeoutTimer > time ? reservedTimeoutTimer:time);
	}

	void SetReservedForElt(RenderedTetrisElement pElt){
		pReservedFor = pElt;
	}
	RenderedTetrisElement GetReservedFor(){
		return pReservedFor;
	}
	boolean IsReserved(){
		return (pReservedFor != null || reservedTimeoutTimer>0);
	}
	
	int	GetFlagsRef(){
		return flags;
	}
}
