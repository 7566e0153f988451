/*
 * On-screen state shared by rendered elements and groups: position and size, per-axis deltas,
 * scale, distance and interaction flags; the constructor clears the flags and deltas and sets
 * scale to one.
 */
package dalbelio.doodlegod_free.rendered;

public class Rendered{
	public float x, y;    
	public float w,h;
	public boolean moving;
	public boolean flag; // точка проинспектирована.
	public boolean hover;
	public boolean dragged;
	public boolean selected;
    
	public float dh,dw,dy,dx;		// достижение цели по hw.
	public float sx,sy;					// масштабирование
	public float dist;      		// дистанция до цели.
	
	public Rendered()  {
		moving=flag=false;
		hover = false;
		dragged = false;
		selected = false;
		dh = dw = dy = dx = 0;  
		sx=sy=1;
		dist = 0;
	};
}
