/*
 * Keeps HUD graphics in the inherited mGraphics list and tags each one with string properties: its
 * name, a "hud" type marker, an enabled flag stored as "1" or "0", a default scale stored as
 * decimal text, and a dialog id. Showing and hiding set scale and alpha directly or through
 * effectors, and ShowElements applies this to every graphic carrying a given name.
 */
package dalbelio.doodlegod_free.tetris;

import java.util.Vector;

import dalbelio.doodlegod_free.moregames.utils.AlphaEffector;
import dalbelio.doodlegod_free.moregames.utils.GraphicsContainer;
import dalbelio.doodlegod_free.moregames.utils.MyGraphic;
import dalbelio.doodlegod_free.moregames.utils.Range;
import dalbelio.doodlegod_free.moregames.utils.ScaleEffector;

class HudElements extends GraphicsContainer implements Constants {
	
	/**
	 * Property keys set above 100, clear of the TEP_ keys 0 through 4 inherited from Constants.
	 */
	static final int HEP_DEF_SCALE = 100;
	static final int HEP_ENABLED = 101;

	
	public HudElements(){
		super();
	}
	
	MyGraphic	GetElt(String id){
		return GetFirstWithProperty(TEP_HUD_ELEMENT_ID, id);
	}
	
	boolean IsEnabled(MyGraphic pElt){
		return (pElt.GetPropertyRef(HEP_ENABLED)=="1");
	}
	void SetEnabled(MyGraphic pElt,boolean enabled)	{
		pElt.SetProperty(HEP_ENABLED, enabled ? "1":"0",false);
	}

	void SetDefaultScale(MyGraphic pElt,float scale){
		// Stored as text, so 1.5f becomes "1.5", and GetDefaultScale reads it back with
		// Float.parseFloat.
		pElt.SetProperty(HEP_DEF_SCALE, ""+scale,false);
	}
	float GetDefaultScale(MyGraphic pElt){
		return Float.parseFloat(pElt.GetPropertyRef(HEP_DEF_SCALE));
	}

	void AddHudElement(MyGraphic pElt,String name){
		AddHudElement(pElt,name,"");
	}
	void AddHudElement(MyGraphic pElt,String name,String dlgId){
		mGraphics.add(pElt);
		pElt.AddProperty(TEP_HUD_ELEMENT_ID, name);
		pElt.AddProperty(TEP_TYPE,"hud");
		pElt.AddProperty(HEP_ENABLED,"1");
		pElt.AddProperty(HEP_DEF_SCALE,"1");
		pElt.AddProperty(TEP_HUD_ELEMENT_DLG_ID,dlgId);
	}
	void ShowElement(MyGraphic pImage,boolean bShow,boolean bInstantly){
		ShowElement(pImage,bShow,bInstantly,0.1f);
	}
	void ShowElement(MyGraphic pImage,boolean bShow,boolean bInstantly,float duration){
		boolean bExtInstantly = true;
		// Shown graphics return to their stored default scale and alpha 255; hidden ones go to
		// scale 0 and alpha 0.
		float scale = GetDefaultScale(pImage);
		if (bShow){
			if( bExtInstantly || bInstantly )
			{
				pImage.setScale(scale);
				pImage.setAlpha(255);
			}
			else
			{
				pImage.cleanAddEffector( new AlphaEffector(new Range(0,duration),new Range(0,255)));
				pImage.addEffector( new ScaleEffector(new Range(0,duration),new Range(0.0f,scale)));
			}
		}
		else{
			if( bExtInstantly || bInstantly )
			{
				pImage.setScale(0.0f);
				pImage.setAlpha(0);
			}
			else{
				pImage.cleanAddEffector( new AlphaEffector(new Range(0,duration),new Range(pImage.getAlpha(),0)));
				pImage.addEffector( new ScaleEffector(new Range(0,duration),new Range(pImage.getScaleX(),0.0f)));
			}
		}	
	}

	void	ShowElements(String name,boolean show){
		Vector<MyGraphic> hudElts = new Vector();
		GetGraphicsMarked(hudElts,TEP_HUD_ELEMENT_ID, name);
		int count = hudElts.size();
		for(int i=0;i<count;i++)
		{
			MyGraphic pImage = hudElts.elementAt(i);
			ShowElement(pImage,show, false);
		}
	}
	
	Vector<MyGraphic>	GetListRef(){
		return mGraphics;
	}
}
