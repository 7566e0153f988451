/*
 * Pairs one rendered group with the rendered elements shown with it, and can be deep-copied
 * through its second constructor.
 */
package dalbelio.doodlegod_free.rendered;

import java.util.Vector;

public class RenderedCluster{
	public RenderedGroup g;
	public Vector<RenderedElement> elements;		  
	
	public RenderedCluster(){
		g = new RenderedGroup();
		elements = new Vector();
	}
	
	/**
	 * The group and each element are copied through their own copy constructors; a null group or
	 * list in the source becomes a fresh empty one.
	 */
	public RenderedCluster(RenderedCluster rc){
		if(rc.g!=null)
			g = new RenderedGroup(rc.g);
		else
			g = new RenderedGroup();
		if(rc.elements!=null){
			elements = new Vector();
			int count = rc.elements.size();
			for(int i=0;i<count;i++){
				RenderedElement re = rc.elements.elementAt(i);
				elements.add(new RenderedElement(re));
			}
		}
		else
			elements = new Vector();
	}
};
