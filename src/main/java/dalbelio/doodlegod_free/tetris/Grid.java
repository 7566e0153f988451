/*
 * Generic row-major storage: grid holds rows, GetEltRef takes row then column, and the point
 * overloads read y as row and x as column. Width comes from row 0. The base SetDimensions adds
 * only empty rows, so subclasses fill the cells.
 */
package dalbelio.doodlegod_free.tetris;

import java.util.Vector;

import dalbelio.doodlegod_free.moregames.utils.IMyPoint;

class Grid<T>{
	Vector<Vector<T>> grid;
	
	
	public Grid(){
		grid = new Vector<Vector<T>>();
	}
	
	int CreateGrid(int w/*сколько клеток*/,int h/*сколько клеток*/)	{
		Destroy();
		SetDimensions(w, h);
		return 0;
	}

	T GetEltRef(int row,int col){
		return grid.elementAt(row).elementAt(col);
	}
	T GetEltRef(IMyPoint coords){
		T res = null;
		// Out-of-range coordinates make elementAt throw; the trace is printed and null is
		// returned.
		try{
			res = grid.elementAt(coords.y).elementAt(coords.x);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return res;
	}
	
	int		GetHeight(){		
		return grid.size();
	};

	int		GetWidth(){
		return grid.isEmpty() ? 0 : grid.elementAt(0).size();
	};
	
	void	Destroy()	{
		grid.clear();
	}
	boolean	CellCoordsValid(int row,int col)	{
		if(row<0||col<0) return false;
		return row<GetHeight()&&col<GetWidth();
	}
	boolean CellCoordsValid(IMyPoint coords){
		if(coords.y<0||coords.x<0) return false;
		return coords.y<GetHeight()&&coords.x<GetWidth();
	}

	void	SetDimensions(int width,int height)	{
		Destroy();
		for(int i=0;i<height;i++){
			Vector<T> v = new Vector<T>();
			grid.add(v);
		}
	}
}
