/*
 * Rendered state for one GroupData; the copy constructor copies the group data when present, plus
 * all inherited display fields.
 */
package dalbelio.doodlegod_free.rendered;

import dalbelio.doodlegod_free.gamemodel.GroupData;

// графическое представление группы.
public class RenderedGroup extends Rendered
{
	public GroupData group;
   
	public RenderedGroup()  {
		group=null;		
	}
	
	public RenderedGroup(RenderedGroup rg)  {
		// A source without group data leaves group null in the copy.
		if(rg.group!=null)
			group =new  GroupData(rg.group);		
		x=rg.x; y=rg.y; w=rg.w; h=rg.h;
		dx=rg.dx; dy=rg.dy; dw=rg.dw; dh=rg.dh;
		sx=rg.sx; sy=rg.sy; moving=rg.moving; flag=rg.flag; 
		hover=rg.hover; dragged=rg.dragged; dist = rg.dist;
		selected = rg.selected;
	}
};
