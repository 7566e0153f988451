/*
 * Holds the element names that each episode or quest starts with. The first set and the quest sets
 * are literal lists, while the later episodes copy names from the leading rows of Tables' element
 * table.
 */
package dalbelio.doodlegod_free;

import dalbelio.doodlegod_free.gamemodel.Tables;

public class Episodes {
	public String[] gInitialElements = {"Fire", "Water", "Earth", "Air"};
	// episodes 2-4 start with the first 115, 140 and 196 rows of Tables
	public String[] gInitialElementsE2 = rows(115);
	public String[] gInitialElementsE3 = rows(140);
	public String[] gInitialElementsE4 = rows(196);
	public String[] gInitialElementsQ1 = {"Book", "Human", "Dragon", "King", "Dwarf", "Priest", "Rogue", "Axe", "Sword", "Magic"};
	public String[] gInitialElementsQ2 = {"Metal", "Sand", "Fire", "Grass", "Tree", "Wheat", "Human", "Worm", "Water", "Void", "Music", "Religion", "Chaos", "Death", "Magic"};
	public String[] gInitialElementsQ3 = {"Life", "Sex", "Energy", "Grass", "Bread", "Meat", "Human", "Corpse", "Weeds", "Spirit", "Vodka", "Water", "Wizard", "Cellphone", "Money", "Knowledge", "Scientist", "Work", "Fun", "Religion", "Sin", "Priest", "Death", "Light", "Order", "Wrath", "Pride", "Murder", "Theft", "Lust", "Gluttony", "Greed", "Sloth", "Envy", "Heresy"};

	/**
	 * Runs while the fields are initialised, so the table must already hold at least n rows or the
	 * index throws; entry i is always the name of row i.
	 */
	static String[] rows(int n) {
		String[] ret = new String[n];
		for (int i = 0; i < n; i++) ret[i] = Tables.getInstance().gElementsTable[i].name;
		return ret;
	}
}
