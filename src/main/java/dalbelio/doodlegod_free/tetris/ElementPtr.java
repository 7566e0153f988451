package dalbelio.doodlegod_free.tetris;

import dalbelio.doodlegod_free.gamemodel.ElementData;

class ElementPtr{
	ElementData     e;					// элемент.
	boolean	found;					// помечаем как найденый на предыдущем шаге.
	boolean	news;					// новоиспеченый.
	
	/**
	 * Clears both marks but keeps the element reference.
	 */
	void ResetEltData(){
		found = false; news = false;
	}
}
