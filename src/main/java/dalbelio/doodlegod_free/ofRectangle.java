/*
 * Holds a float rectangle and tests whether an integer point lies inside it.
 */
package dalbelio.doodlegod_free;

public class ofRectangle
{
	public float x,y,width,height;
	
	public ofRectangle(){}
	
	public ofRectangle(float _x, float _y, float _w, float _h) 
	{
		x = _x;
		y = _y;
		width = _w;
		height = _h;
	}
	
	public ofRectangle(int _x, int _y, int _w, int _h) 
	{
		x = _x;
		y = _y;
		width = _w;
		height = _h;
	}
	
	public float width()
	{
		return width;
	}
	
	public float height()
	{
		return height;
	}
	
	public boolean pick(int _x, int _y)
	{
		boolean r = false;
		// Edges are inclusive: a rectangle at 10,10 of size 20 picks 30,30 but not 31,30.
		if(_x >= x && _x <= x + width)
		{
			if(_y >= y && _y <= y + height)
			{
				r = true;
			}
		}
		return r;
	}
	
}
