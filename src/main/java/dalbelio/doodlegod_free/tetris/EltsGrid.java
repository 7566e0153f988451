/*
 * Grid of GridElement cells, each holding a placed tetris element and an optional reservation.
 * SetDimensions resets the old cells, clears the rows and fills every new row with fresh cells, so
 * all rows share the width GetWidth reads from row 0. Destroy resets each cell in place without
 * removing it. The two Has queries scan every cell and compare by reference identity.
 */
package dalbelio.doodlegod_free.tetris;

import java.util.Vector;

import dalbelio.doodlegod_free.moregames.utils.RenderedImage;

class EltsGrid extends Grid<GridElement> {
	public EltsGrid(){
		super();
	}
	
	
	@Override
	void Destroy(){
		int w = GetWidth();
		int h = GetHeight();
		for(int i=0;i<h;i++){
			for(int j=0;j<w;j++)
				grid.elementAt(i).elementAt(j).Destroy();
		}
	}
	// Находится ли в гриде данное изображение.
	boolean	HasElementInGrid(RenderedImage pImage){
		for(int r=0;r<GetHeight();r++){
			for(int c=0;c<GetWidth();c++){
				GridElement elt = GetEltRef(r,c);
				if( elt.GetElt() == pImage)
					return true;
			}
		}
		return false;
	}
	// Есть ли в гриде ячейки, зарезервированные для данного изображения?
	boolean	HasCellReservedFor(RenderedImage pImage){
		for(int r=0;r<GetHeight();r++){
			for(int c=0;c<GetWidth();c++){
				GridElement elt = GetEltRef(r,c);
				if( elt.GetReservedFor() == pImage)
					return true;
			}
		}
		return false;
	}
	@Override
	void	SetDimensions(int width,int height){
		Destroy();
		grid.clear();
		for(int i=0;i<height;i++){
			Vector<GridElement> v = new Vector<GridElement>();
			for(int j=0;j<width;j++){
				GridElement ge = new GridElement();
				v.add(ge);
			}
			grid.add(v);
		}
	}
}
