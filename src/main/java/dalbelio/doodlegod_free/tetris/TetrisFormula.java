/*
 * Holds a group of graphics that scale together around the group's center. Add records each
 * graphic's starting description in mInitialDescs and appends it to the inherited sub-graphic
 * list, and Remove takes it out of both. offsetInitialPosition shifts every recorded start center
 * and moves the graphics with it. setScale scales each child and pushes it out or in from the
 * group center in proportion to how far the new scale is from its recorded starting scale.
 */
package dalbelio.doodlegod_free.tetris;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import dalbelio.doodlegod_free.moregames.utils.FMyPoint;
import dalbelio.doodlegod_free.moregames.utils.GraphicDesc;
import dalbelio.doodlegod_free.moregames.utils.MetaGraphic;
import dalbelio.doodlegod_free.moregames.utils.MyGraphic;

public class TetrisFormula extends MetaGraphic
{
	Map<MyGraphic, GraphicDesc> mInitialDescs = new HashMap<MyGraphic, GraphicDesc>();
	boolean mbConstrainDistances = true;
	
	TetrisFormula()
	{
		
	}
	
	void Add(MyGraphic graphic)
	{
		// A fresh GraphicDesc is stored first and then passed to GetDesc, so the map entry holds
		// whatever GetDesc writes into it.
		mInitialDescs.put(graphic, new GraphicDesc());
		graphic.GetDesc(mInitialDescs.get(graphic));
		
		mSubGraphics.add(graphic);
	}
	
	void Remove(MyGraphic graphic)
	{
		int index = mSubGraphics.indexOf(graphic);

		// The list removal only runs for a member, but the map entry is dropped either way.
		if (index >= 0)
		{
			mSubGraphics.remove(graphic);
		}
		mInitialDescs.remove(graphic);
	}
	
	void offsetInitialPosition(FMyPoint offset)
	{
		GraphicDesc desc;
		Iterator<Map.Entry<MyGraphic, GraphicDesc>> it = mInitialDescs.entrySet().iterator();
		while(it.hasNext())
		{
			Map.Entry<MyGraphic, GraphicDesc> toOffset = it.next();

			desc = toOffset.getValue();
			desc.center.add(offset);

			MyGraphic mg = toOffset.getKey();
			mg.setCenter(desc.center);
		}
	}
	
	@Override
	public void setScale(float fScale) 
	{
		super.setScale(fScale);

		// Every child needs an entry in mInitialDescs, made by Add, or the lookup below yields
		// null. Example: start scale 1.0, new scale 1.5, child 20 units right of center gives an
		// offset of 10 units right.
		for (MyGraphic child : mSubGraphics) 
		{
			child.setScale(fScale);

			float scaleDif = fScale - mInitialDescs.get(child).scaleX;
			FMyPoint offset = child.getCenter().sub(getCenter());
			offset = offset.mul(scaleDif);
			child.setOffset(offset);
		}
	}
}
