/*
 * Rendered state tied to one ElementData; the copy constructor builds new element data and copies
 * every inherited display field.
 */
package dalbelio.doodlegod_free.rendered;

import dalbelio.doodlegod_free.gamemodel.ElementData;

public class RenderedElement extends Rendered{
	public     ElementData e;

	public RenderedElement()  {
		super();
	}
    
    public RenderedElement(ElementData elementData)  {
    	super();
    	e = elementData;
    }
    
    public RenderedElement(RenderedElement r) {
		super();
		// The copy gets its own ElementData object instead of sharing the source's reference.
		e = new ElementData(r.e);
		x=r.x; y=r.y; w=r.w; h=r.h;
		dx=r.dx; dy=r.dy; dw=r.dw; dh=r.dh;
		sx=r.sx; sy=r.sy; moving=r.moving; flag=r.flag; 
		hover=r.hover; dragged=r.dragged; dist = r.dist;
		selected = r.selected;
	}
};
