/*
 * Maps element names to their localised display names and flags adult elements. InitLocalize fills
 * the map from each element's string resource. GetLocalName falls back to the raw name when the
 * map has no entry, so it works even before InitLocalize has run. Both init methods read
 * MyGame.m_instance directly, so the game must exist first.
 */
package dalbelio.doodlegod_free;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

import dalbelio.doodlegod_free.gamemodel.ElementData;

public class Localize {
	static Localize m_instance;
	Map<String, String> m_names = new HashMap<String, String>();

	// elements hidden in kids-safe mode
	static final String gKidsSafe[] = {
		"Sex", "Tobacco", "Cigarette", "Beer", "Vodka", "Alcoholic", "Firearm",
		"Absinthe", "B52", "Censored", "Hangover", "Molotov cocktail", "Rum", "Russian roulette", "Tavern", "Tequila", "White russian",
		"Rum present", "Absinthe present", "Beer present", "Tequila present", "Vodka present", "Lust"
	};

	public static Localize getInstance() {
		if (m_instance == null) m_instance = new Localize();
		return m_instance;
	}

	public void InitLocalize() {
		Context context = MyGame.getInstance().getEngine().getContext();
		for (ElementData e : MyGame.m_instance.gElements.values()) {
			m_names.put(e.name, context.getString(e.m_resID));
		}
	}

	public void InitKidsSafe(boolean kidsSafe) {
		// marked whatever the flag: kids-safe is checked where adult is read
		for (String name : gKidsSafe) {
			// If a listed name is absent from gElements, get returns null and this line throws.
			MyGame.m_instance.gElements.get(name).adult = true;
		}
	}

	public String GetLocalName(String name) {
		String s = m_names.get(name);
		return s != null ? s : name;
	}
}
