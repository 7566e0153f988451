/*
 * Holds the combination tables of the game and loads them into the shared game state kept in
 * MyGame.m_instance. CreateElements fills the group and element maps from Tables and attaches
 * engine sprites. It has to run first, because the later steps look entries up by name in those
 * maps. InitReactions then restores each element's group from Tables through RefreshElements and
 * adjusts max_episode, group and quest values for the current episode and quest. It then
 * recomputes which groups count as found and refills gReactions from a single table, chosen by
 * mQuest when that is above zero and otherwise by mEpisode. Every table is a flat string array
 * read five strings per reaction.
 */
package dalbelio.doodlegod_free;

import java.util.Iterator;
import java.util.Map;

import dalbelio.doodlegod_free.gamemodel.ElementData;
import dalbelio.doodlegod_free.gamemodel.GroupData;
import dalbelio.doodlegod_free.gamemodel.ReactionData;
import dalbelio.doodlegod_free.gamemodel.Tables;

import org.forcas.engine.Engine;

public class Reactions
{

	/**
	 * Package-private and empty. An instance is still needed because every table except
	 * gReactionsTable is an instance field, and all the methods here are instance methods.
	 */
	Reactions()
	{
		
	}
	

	/**
	 * Row counts, not array lengths. InitReactions loops this many times and reads R_FIELDS
	 * strings per row, so each table must hold at least count times R_FIELDS strings or the read
	 * throws ArrayIndexOutOfBoundsException. For example, 201 rows need at least 1005 strings in
	 * gReactionsTable.
	 */
	public static final int NUM_REACTIONS = 201;
	public static final int NUM_REACTIONS3 = 88;
	public static final int NUM_REACTIONS4 = 65;

	/**
	 * Row counts for the three quest tables, used the same way as the episode counts: quest 1
	 * reads 31 rows, so 155 strings from gReactionsTableQ1.
	 */
	public static final int NUM_REACTIONS_Q1 = 31;
	public static final int NUM_REACTIONS_Q2 = 28;
	public static final int NUM_REACTIONS_Q3 = 41;

	// each reaction: two ingredients followed by up to three results
	public static final int R_FIELDS = 5;



	/**
	 * Reaction rows used when no quest is active and mEpisode is 1 or 2. A row may repeat its
	 * ingredients among its results, as in the Stone plus Stone row or the Vampire plus Human row.
	 * Rows are matched by name, so each string has to equal an element name in the element map
	 * exactly, including case and spaces.
	 */
	public static String gReactionsTable[] = {

		//base reactions
		"Water", "Air", "Steam", "", "",
		"Air", "Fire", "Energy", "", "",
		"Air", "Earth", "Dust", "", "",
		"Earth", "Fire", "Lava", "", "",
		"Water", "Earth", "Swamp", "", "",
		"Water", "Fire", "Spirit", "", "",
		"Water", "Lava", "Stone", "Steam", "",

		"Air", "Stone", "Sand", "", "",
		"Water", "Stone", "Sand", "", "",
		"Fire", "Stone", "Metal", "", "",
		"Fire", "Dust", "Ash", "", "",
		"Air", "Lava", "Stone", "", "",
		"Swamp", "Sand", "Clay", "", "",
		"Clay", "Fire", "Bricks", "", "",

		"Air", "Energy", "Storm", "", "",
		"Fire", "Sand", "Glass", "", "",
		"Stone", "Stone", "Fire", "Stone", "Stone",
		"Fire", "Spirit", "Energy", "", "",
		"Metal", "Energy", "Electricity", "", "",

		"Shells", "Stone", "Limestone", "", "",
		"Swamp", "Energy", "Life", "", "",
		"Swamp", "Life", "Bacteria", "", "",
		"Water", "Life", "Weeds", "", "",
		"Bacteria", "Water", "Plankton", "", "",
		"Bacteria", "Plankton", "Fish", "", "",
		"Bacteria", "Swamp", "Worm", "Sulfur", "",
		"Stone", "Plankton", "Shells", "", "",
		"Plankton", "Fish", "Whale", "", "",

		"Earth", "Plankton", "Worm", "", "",
		"Air", "Worm", "Butterfly", "", "",
		"Earth", "Worm", "Beetle", "", "",
		"Beetle", "Sand", "Scorpion", "", "",
		"Swamp", "Worm", "Snake", "", "",
		"Sand", "Worm", "Snake", "", "",

		"Life", "Stone", "Egg", "", "",
		"Snake", "Snake", "Egg", "Snake", "Snake",
		"Bird", "Bird", "Egg", "Bird", "Bird",
		"Lizard", "Lizard", "Egg", "Lizard", "Lizard",
		"Dinosaur", "Dinosaur", "Egg", "Dinosaur", "Dinosaur",
		"Turtle", "Turtle", "Egg", "Turtle", "Turtle",
		"Air", "Egg", "Bird", "", "",
		"Swamp", "Egg", "Lizard", "", "",
		"Sand", "Egg", "Turtle", "", "",
		"Earth", "Egg", "Dinosaur", "", "",
		"Air", "Dinosaur", "Dragon", "", "",
		"Fire", "Dinosaur", "Dragon", "", "",
		"Worm", "Snake", "Lizard", "", "",
		"Water", "Snake", "Fish", "", "",
		"Air", "Lizard", "Bird", "", "",
		"Earth", "Lizard", "Animal", "", "",
		"Life", "Animal", "Human", "", "",
		"Life", "Golem", "Human", "", "",
		"Animal", "Water", "Whale", "", "",
		"Human", "Poison", "Corpse", "", "",
		"Tools", "Scorpion", "Poison", "", "",
		"Tools", "Snake", "Poison", "", "",
		"Tools", "Mushroom", "Poison", "", "",
		"Swamp", "Weeds", "Moss", "", "",
		"Earth", "Weeds", "Mushroom", "", "",
		"Swamp", "Moss", "Fern", "", "",
		"Earth", "Moss", "Grass", "", "",
		"Earth", "Seeds", "Tree", "", "",
		"Life", "Sand", "Seeds", "", "",
		"Grass", "Grass", "Seeds", "", "",
		"Tree", "Tree", "Seeds", "", "",
		"Seeds", "Arable", "Wheat", "", "",
		"Arable", "Grass", "Wheat", "", "",
		"Swamp", "Grass", "Reed", "", "",
		"Fire", "Grass", "Tobacco", "", "",
		"Life", "Ash", "Ghost", "", "",
		"Life", "Corpse", "Zombie", "", "",
		"Zombie", "Corpse", "Ghoul", "", "",
		"Blood", "Human", "Vampire", "", "",
		"Vampire", "Human", "Vampire", "Vampire", "",
		"Vampire", "Animal", "Werewolf", "", "",
		"Tree", "Life", "Treant", "", "",
		"Dinosaur", "Fire", "Dragon", "", "",
		"Storm", "Bird", "Thunderbird", "", "",
		"Fire", "Bird", "Phoenix", "", "",

		"Fire", "Phoenix", "Ash", "Phoenix", "",
		"Clay", "Life", "Golem", "", "",
		"Metal", "Human", "Tools", "", "",
		"Tree", "Tools", "Wood", "", "",
		"Earth", "Tools", "Arable", "", "",
		"Tools", "Wool", "Fabric", "", "",
		"Fabric", "Human", "Clothing", "", "",
		"Tools", "Reed", "Paper", "", "",
		"Paper", "Feather", "Book", "", "",
		"Clay", "Human", "Ceramics", "", "",
		"Human", "Human", "Sex", "", "",
		"Stone", "Human", "Hut", "", "",
		"Clay", "Limestone", "Cement", "", "",
		"Water", "Cement", "Concrete", "", "",
		"Bricks", "Concrete", "House", "", "",
		"House", "Glass", "Skyscraper", "", "",
		"Wood", "Tools", "Wheel", "", "",
		"Metal", "Steam", "Boiler", "", "",
		"Boiler", "Coal", "Steam-engine", "", "",
		"Wood", "Water", "Boat", "", "",
		"Wood", "Boat", "Ship", "", "",
		"Ship", "Fabric", "Sailing ship", "", "",
		"Ship", "Steam-engine", "Steamship", "", "",
		"Wood", "Wheel", "Cart", "", "",
		"Animal", "Cart", "Team", "", "",
		"Livestock", "Cart", "Team", "", "",
		"Steam-engine", "Cart", "Locomotive", "", "",
		"Tools", "Metal", "Weapon", "", "",
		"Human", "Weapon", "Hunter", "", "",
		"Weapon", "Poison", "Poisoned weapon", "", "",
		"Poisoned weapon", "Human", "Assassin", "", "",
		"Weapon", "Hunter", "Warrior", "", "",
		"Limestone", "Manure", "Saltpetre", "", "",
		"Saltpetre", "Sulfur", "Gunpowder", "", "",
		"Weapon", "Gunpowder", "Firearm", "", "",
		"Stone", "Wheat", "Flour", "", "",
		"Water", "Flour", "Dough", "", "",
		"Dough", "Fire", "Bread", "", "",
		"Spirit", "Bread", "Beer", "", "",
		"Paper", "Tobacco", "Cigarette", "", "",
		"Spirit", "Wheat", "Beer", "", "",
		"Water", "Spirit", "Vodka", "", "",
		"Spirit", "Human", "Alcoholic", "", "",
		"Beer", "Human", "Alcoholic", "", "",
		"Vodka", "Human", "Alcoholic", "", "",
		"Human", "Animal", "Livestock", "", "",
		"Livestock", "Grass", "Milk", "Manure", "",
		"Livestock", "Human", "Wool", "Meat", "Milk",
		"Animal", "Hunter", "Wool", "Meat", "Blood",
		"Bird", "Hunter", "Feather", "Meat", "Blood",
		"Dinosaur", "Hunter", "Dinosaur", "Blood", "",

		"Dinosaur", "Human", "Dinosaur", "Blood", "",
		"Warrior", "Animal", "Warrior", "Blood", "",
		"Warrior", "Dinosaur", "Warrior", "Blood", "",
		"Warrior", "Human", "Corpse", "Warrior", "Blood",
		"Warrior", "Dragon", "Hero", "Blood", "",
		"Dragon", "Human", "Dragon", "Ash", "",
		"Dragon", "Hunter", "Dragon", "Ash", "",
		"Book", "Fire", "Ash", "", "",
		"Paper", "Fire", "Ash", "", "",
		"Moss", "Fire", "Ash", "", "",
		"Fire", "Human", "Corpse", "", "",
		"Fire", "Corpse", "Ash", "", "",
		"Tree", "Fire", "Coal", "Ash", "Ash",
		"Wood", "Fire", "Coal", "Ash", "",
		"Snake", "Fire", "Ash", "", "",
		"Fire", "Worm", "Ash", "", "",
		"Fire", "Lizard", "Ash", "", "",
		"Fire", "Tobacco", "Ash", "", "",
		"Fire", "Treant", "Ash", "Ghost", "",
		"Assassin", "Human", "Corpse", "Assassin","",
		"Assassin", "Warrior", "Corpse", "Blood","Assassin",
		"Fish", "Animal", "Dolphin", "","",
		"Water", "Coal", "Oil", "", "",
		"Oil", "Fire", "Energy", "", "",
		"Oil", "Cart", "Car", "", "",
		"Car", "Air", "Airplane", "", "",

		"Energy", "Human", "Wizard", "", "",
		"Wizard", "Warrior", "Worm", "Wizard","",
		"Wizard", "Corpse", "Human", "Wizard","",
		"Wizard", "Energy", "Demigod", "", "",
		"Demigod", "Quicksilver", "Philosophers stone", "", "",
		"Void", "Glass", "Lightbulb", "", "",
		"Radiowave", "Lightbulb", "TV", "", "",
		"Void", "Airplane", "Rocket", "", "",
		"Void", "Rocket", "Satellite", "", "",

		"TV", "Book", "Computer", "", "",
		"Computer", "Radiowave", "Cellphone", "", "",
		"Plutonium", "Weapon", "Nuclear bomb", "", "",
		"Radiowave", "Fire", "Laser", "", "",
		"Laser", "Book", "CD", "", "",
		"Computer", "Computer", "Internet", "", "",
		"Void", "Electricity", "Radiowave", "", "",
		"Radiowave", "Radiowave", "Radiation", "", "",
		"Radiation", "Metal", "Plutonium", "", "",
		"Metal", "Philosophers stone", "Gold", "", "",
		"Metal", "Water", "Quicksilver", "", "",
		"Human", "Computer", "Cyborg", "", "",
		"Nuclear bomb", "Demigod", "Demigod", "Flower", "",

		"Flower", "Tree", "Apple", "", "",
		"Sand", "Tree", "Palm", "", "",
		"Seeds", "Energy", "Coffee", "", "",
		"Flower", "Sun", "Sunflower", "", "",
		"Fire", "Energy", "Plasma", "", "",
		"Plasma", "Void", "Sun", "", "",

		"Philosophers stone", "Grass", "Flower", "", "",
		"Philosophers stone", "Corpse", "Human", "", "",
		"Philosophers stone", "Human", "Demigod", "", "",
		"Philosophers stone", "Egg", "Dragon", "", "",
		"Philosophers stone", "Poison", "Water", "", "",
		"Philosophers stone", "Wood", "Tree", "", "",
		"Philosophers stone", "Water", "Beer", "", "",
		"Philosophers stone", "Alcoholic", "Human", "", "",
		"Philosophers stone", "Ghost", "Energy", "", "",
		"Philosophers stone", "Zombie", "Corpse", "", "",
		"Philosophers stone", "Vampire", "Human", "", "",
		"Philosophers stone", "Werewolf", "Human", "", "",
		"Sun", "Vampire", "Ash", "", "",
		"Sun", "Grass", "Flower", "", "",
		"Flower", "Flower", "Seeds", "", "",
		"Alcoholic", "Car", "Corpse", "Corpse", "Alcoholic",
		"Apple", "Cellphone", "Gold", "Gold", "Gold",

	};

	/**
	 * Reaction rows loaded only when no quest is active and mEpisode is 3. The layout matches
	 * gReactionsTable, five strings per row, and NUM_REACTIONS3 sets how many rows are read.
	 */
	String gReactionsTable3[] = {

		"Void", "Life", "Alien", "", "",
		"Bacteria", "Medicine", "Antibiotics", "", "",
		"Bank", "Money", "Debt", "", "",

		"Tools", "Law", "Mechanism", "", "",
		"Paper", "Gold", "Money", "", "",
		"Mechanism", "Book", "Typewriter", "", "",
		"Alien", "Rocket", "UFO", "", "",
		"Bacteria", "Human", "Virus", "", "",
		"Sand", "Glass", "Clock", "", "",
		"Debt", "Money", "Credit card", "", "",
		"Work", "Beetle", "Ant", "", "",
		"Animal", "House", "Cat", "Dog", "",

		"Knowledge", "Fish", "Octopus", "", "",
		"Medicine", "Animal", "Rat", "", "",
		"Rocket", "Human", "Astronaut", "", "",
		"Computer", "Virus", "Hacker", "", "",
		"Human", "Typewriter", "Journalist", "", "",
		"Book", "Human", "Knowledge", "", "",
		"Virus", "Knowledge", "Medicine", "", "",
		"Bacteria", "Knowledge", "Medicine", "", "",
		"Ship", "Alcoholic", "Pirate", "", "",
		"Soldier", "Law", "Policeman", "", "",
		"Human", "Knowledge", "Scientist", "", "",
		"Firearm", "Warrior", "Soldier", "", "",
		"Human", "Money", "Work", "", "",
		"Egg", "Fish", "Caviar", "", "",
		"Milk", "Bacteria", "Cheese", "", "",
		"Bread", "Sugar", "Cookies", "", "",
		"Ice", "Mechanism", "Freezer", "", "",
		"Glass", "Water", "Ice", "", "",
		"Ice", "Cookies", "Ice cream", "", "",
		"Ice", "Milk", "Ice cream", "", "",
		"Apple", "Dough", "Pie", "", "",
		"Sea", "Sun", "Salt", "", "",
		"Sea", "Fire", "Salt", "", "",
		"Meat", "Fire", "Steak", "", "",
		"Reed", "Arable", "Sugar", "", "",
		"Corpse", "Electricity", "Death metal", "", "",
		"Human", "Music", "Fun", "", "",
		"Human", "Games", "Fun", "", "",
		"Human", "Sex", "Fun", "", "",
		"Law", "Fun", "Games", "", "",
		"Religion", "Human", "Law", "Sin", "",
		"Human", "Reed", "Music", "", "",
		"Commandments", "Human", "Religion", "", "",
		"Spirit", "Music", "Rock-n-roll", "", "",
		"Vodka", "Music", "Rock-n-roll", "", "",
		"Sex", "Music", "Rock-n-roll", "", "",
		"Money", "House", "Bank", "", "",
		"Money", "Skyscraper", "Bank", "", "",
		"Water", "Water", "Sea", "", "",
		"Spirit", "Grass", "Absinthe", "", "",
		"Coffee", "Vodka", "B52", "", "",
		"Vodka", "Beer", "Hangover", "", "",
		"Fire", "Vodka", "Molotov cocktail", "", "",
		"Pirate", "Vodka", "Rum", "", "",
		"Pirate", "Spirit", "Rum", "", "",
		"Firearm", "Vodka", "Russian roulette", "", "",
		"Hut", "Vodka", "Tavern", "", "",
		"Hut", "Beer", "Tavern", "", "",
		"Hut", "Spirit", "Tavern", "", "",
		"Hut", "Alcoholic", "Tavern", "", "",
		"House", "Vodka", "Tavern", "", "",
		"House", "Beer", "Tavern", "", "",
		"House", "Spirit", "Tavern", "", "",
		"House", "Alcoholic", "Tavern", "", "",
		"Worm", "Spirit", "Tequila", "", "",
		"Worm", "Vodka", "Tequila", "", "",
		"Vodka", "Milk", "White russian", "", "",
		"Sex", "Sex", "Censored", "", "",
		"Sex", "Vodka", "Censored", "", "",
		"Sex", "Censored", "Censored", "", "",
		"Sex", "Book", "Censored", "", "",
		"Sex", "Pie", "Censored", "", "",
		"Censored", "Censored", "Censored", "Censored", "",
		"Snake", "Airplane", "Censored", "", "",
		"Weeds", "Paper", "Censored", "", "",
		"Debt", "Firearm", "Corpse", "", "",
		"Money", "Mechanism", "Bank", "", "",


		"Astronaut", "Alien", "Alien", "Alien", "",
		"Scientist", "Money", "Knowledge", "", "",
		"Pirate", "Money", "Hangover", "", "",
		"Alcoholic", "Money", "Hangover", "", "",
		"Freezer", "Water", "Ice", "", "",
		"Money", "Money", "Money", "Money", "Money",
		"Sex", "Money", "Sin", "", "",
		"Apple", "Cellphone", "Religion", "", "",
		"Hacker", "Internet", "Virus", "", "",


	};

	/**
	 * Reaction rows for episode 4 without a quest, read NUM_REACTIONS4 rows deep. InitReactions
	 * also moves several elements to other groups and lowers max_episode on many groups and
	 * elements under the same condition, which changes what is shown alongside these rows.
	 */
	String gReactionsTable4[] = {
		"Energy", "Darkness", "Death", "", "",
		"Magic", "Void", "Darkness", "Light", "",
		"Darkness", "Animal", "Demon", "", "",
		"Earth", "Darkness", "Underground", "", "",
		"Light", "Darkness", "Shadow", "", "",
		"Light", "Life", "Angel", "", "",
		"Healing", "Death", "Resurrection", "", "",
		"Priest", "Prayer", "Healing", "", "",
		"Priest", "Magic", "Prayer", "", "",
		"Paper", "Magic", "Scroll", "", "",
		"Water", "Magic", "Potion", "", "",
		"Weapon", "Magic", "Wand", "", "",
		"Weapon", "Wizard", "Wand", "", "",
		"Magic", "Knowledge", "Spell", "", "",
		"Spell", "Fire", "Fireball", "", "",
		"Spell", "Ice", "Cone of cold", "", "",
		"Spell", "Book", "Spellbook", "", "",
		"Weapon", "Human", "Sword", "Crossbow", "",
		"Weapon", "Blood", "Sword", "", "",
		"Dwarf", "Weapon", "Axe", "Hammer", "",
		"Weapon", "Animal", "Claws", "", "",
		"Weapon", "Elf", "Bow", "", "",
		"Weapon", "Priest", "Mace", "", "",
		"Magic", "Religion", "Priest", "", "",
		"Wizard", "Religion", "Priest", "", "",
		"Music", "Magic", "Bard", "", "",
		"Human", "Music", "Bard", "", "",
		"Tree", "Human", "Druid", "", "",
		"Priest", "Warrior", "Paladin", "", "",
		"Law", "Assassin", "Rogue", "", "",
		"Zombie", "Wizard", "Necromancer", "", "",
		"Human", "Magic", "Elf", "", "",
		"Elf", "Darkness", "Drow", "", "",
		"Elf", "Underground", "Drow", "", "",
		"Swamp", "Human", "Orc", "Goblin", "",
		"Human", "Earth", "Dwarf", "", "",
		"Human", "Stone", "Dwarf", "", "",
		"Human", "Elf", "Half-elf", "", "",
		"House", "Armor", "Castle", "", "",
		"House", "Wizard", "Tower", "", "",
		"Human", "Metal", "Armor", "", "",
		"Life", "Void", "Chaos", "Order", "",
		"Chaos", "Void", "Astral", "", "",
		"Astral", "Death", "Illithid", "", "",
		"Life", "Mechanism", "Modron", "", "",
		"Dwarf", "Darkness", "Duergar", "", "",
		"Spell", "Astral", "Teleport", "", "",
		"Spell", "Air", "Illusion", "", "",
		"Animal", "Magic", "Unicorn", "", "",
		"Elf", "Metal", "Mithril", "", "",
		"Drow", "Metal", "Adamantite", "", "",
		"Astral", "Metal", "Silver", "", "",
		"Vampire", "Light", "Ash", "", "",
		"Vampire", "Silver", "Ash", "", "",
		"Zombie", "Priest", "Corpse", "", "",
		"Ghoul", "Priest", "Priest", "Corpse", "Ghost",
		"Ghoul", "Paladin", "Paladin", "Corpse", "Ghost",
		"Necromancer", "Corpse", "Zombie", "Ghoul", "",
		"Elf", "Drow", "Blood", "", "",
		"Dwarf", "Duergar", "Blood", "", "",
		"Human", "Demon", "Demon", "Ghost", "",
		"Demon", "Warrior", "Demon", "Corpse", "",
		"Demon", "Wizard", "Demon", "Corpse", "",
		"Demon", "Paladin", "Paladin", "Blood", "",
		"Magic", "Egg", "Dragon", "", ""

	};

	//quests
	//Q1
	String gReactionsTableQ1[] =
	{
			"Dwarf", "Axe", "Warrior", "", "",
			"Human", "Sword", "Warrior", "", "",
			"Warrior", "Priest", "Paladin", "", "",
			"Human", "Magic", "Elf", "", "",
			"Book", "Magic", "Spellbook", "", "",
			"Spellbook", "Elf", "Wizard", "", "",
			"Spellbook", "Human", "Wizard", "", "",
			"King", "Adventurers", "Quest", "", "",
			"King", "Party", "Quest", "", "",
			"Warrior", "Wizard", "Adventurers", "", "",
			"Paladin", "Wizard", "Party", "", "",
			"Adventurers", "Priest", "Party", "", "",
			"Adventurers", "Quest", "Experience", "Gold", "",
			"Adventurers", "Experience", "Party", "", "",
			"Mountain", "Dragon", "Lair", "", "",
			"Dragon", "Quest", "Mountain", "", "",
			"Warrior", "Dragon", "Steak", "", "",
			"Wizard", "Dragon", "Ash", "", "",
			"Priest", "Dragon", "Ash", "", "",
			"Rogue", "Dragon", "Ash", "", "",
			"Adventurers", "Dragon", "Ash", "Steak", "",
			"Party", "Dragon", "Dead dragon", "", "",
			"Dead dragon", "Party", "Key", "", "",
			"Key", "Lair", "Gold", "", "",
			"Lair", "Rogue", "Secret door", "", "",
			"Secret door", "Key", "Trap", "", "",
			"Trap", "Warrior", "Corpse", "", "",
			"Trap", "Wizard", "Ash", "Maze", "",
			"Trap", "Rogue", "Maze", "", "",
			"Trap", "Priest", "Maze", "", "",
			"Maze", "Party", "Experience", "Gold", "Princess"
	};

	//Q2
	String gReactionsTableQ2[] = {

			"Assassin", "Chaos", "Joker present", "", "",
			"Music", "Wood", "Guitar present", "", "",
			"Magic", "Glass", "Crystall ball present", "", "",
			"Void", "Weapon", "Death star present", "", "",
			"Religion", "Death", "Sacrifice present", "", "",
			"Human", "Zombie", "Brains present", "", "",
			"Magic", "Quicksilver", "Philosophers stone present", "", "",
			"Sun", "Glass", "Sunglasses present", "", "",
			"Metal", "Philosophers stone present", "Gold present", "", "",
			"Metal", "Water", "Quicksilver", "", "",

			"Water", "Fire", "Spirit", "", "",
			"Water", "Spirit", "Vodka present", "", "",
			"Worm", "Spirit", "Tequila present", "", "",
			"Worm", "Vodka present", "Tequila present", "", "",
			"Spirit", "Bread", "Beer present", "", "",
			"Spirit", "Wheat", "Beer present", "", "",
			"Philosophers stone present", "Water", "Beer present", "", "",
			"Pirate", "Vodka present", "Rum present", "", "",
			"Pirate", "Spirit", "Rum present", "", "",
			"Spirit", "Grass", "Absinthe present", "", "",

			"Human", "Weapon", "Assassin", "", "",
			"Human", "Tree", "Wood", "", "",

			"Sand", "Fire", "Glass", "", "",
			"Human", "Death", "Zombie", "", "",
			"Void", "Fire", "Sun", "", "",
			"Wheat", "Human", "Bread", "", "",
			"Assassin", "Water", "Pirate", "", "",
			"Metal", "Human", "Weapon", "", "",
	};

	//Q3
	String gReactionsTableQ3[]=
	{
			"Human", "Life", "Birth", "", "",

			"Human", "Human", "Birth", "Love", "",
			"Faith", "Human", "Salvation", "", "",
			"Corpse", "Life", "Resurrection", "", "",
			"Death", "Life", "Resurrection", "", "",

			"Money", "Donation", "Charity", "", "",
			"Money", "Fun", "Donation", "", "",
			"Money", "Human", "Gift", "", "",

			"Sex", "Order", "Chastity", "", "",
			"Sex", "Priest", "Chastity", "", "",

			"Sex", "Scientist", "Continence", "", "",
			"Sex", "Wizard", "Continence", "", "",

			"Sex", "Work", "Sublimation", "", "",
			"Sex", "Knowledge", "Sublimation", "", "",


			//diet
			"Bread", "Water", "Diet", "", "",
			"Grass", "Diet", "Vegetarianism", "", "",
			"Weeds", "Diet", "Vegetarianism", "", "",
			"Meat", "Religion", "Fasting", "", "",
			"Livestock", "Religion", "Fasting", "", "",
			"Diet", "Religion", "Fasting", "", "",
			"Spirit", "Discipline", "Abstention", "", "",
			"Vodka", "Discipline", "Abstention", "", "",
			"Spirit", "Order", "Abstention", "", "",
			"Vodka", "Order", "Abstention", "", "",

			"Charity", "Human", "Generosity", "", "",
			"Gift", "Human", "Generosity", "", "",
			"Free apps", "Cellphone", "Altruism", "", "",
			"Cellphone", "Gift", "Free apps", "", "",

			"Work", "Human", "Diligence", "", "",
			"Work", "Order", "Discipline", "", "",
			"Human", "Order", "Discipline", "", "",
			"Fun", "Human", "Cheerfulness", "", "",

			"Wrath", "Virtue", "Humility", "", "",
			"Energy", "Virtue", "Calmness", "", "",

			"Humility", "Virtue", "Tolerance", "", "",
			"Human", "Virtue", "Tolerance", "Assistance", "",

			"Fun", "Virtue", "Joy", "", "",
			"Human", "Religion", "Faith", "", "",
			"Faith", "Virtue", "Hope", "", "",
			"Pride", "Virtue", "Modesty", "", "",

			"Sin", "Light", "Virtue", "", ""
	};

	/**
	 * Builds gGroups and gElements from Tables. It gives every group and element a sprite and
	 * marks every element as not found, then passes mKidsSafe to Localize. It has to run before
	 * RefreshElements or InitReactions: RefreshElements silently does nothing on an empty map, and
	 * InitReactions throws a NullPointerException on its first lookup.
	 */
	void CreateElements() {

		// The engine is fetched once and used to create every sprite in both loops below.
		Engine engine = MyGame.getInstance().getEngine();

		// One counter is shared by both loops. Each loop resets it to zero, so neither depends on
		// where the other stopped.
		int i;
		// Create group -----------------------------------------------------------------------

		for (i = 0; i < Tables.NUM_GROUPS; i++) {
			// Groups go into gGroups as the very objects held in Tables, not copies. The sprite
			// set here, and any later found, max_episode or quest change made through gGroups,
			// therefore also shows up in Tables.m_instance.gGroupsTable.
			GroupData g = Tables.m_instance.gGroupsTable[i];

			// Only slot 0 of the group's image array is filled here.
			g.image[0] = engine.createSprite(Tables.m_instance.gGroupsTable[i].res);
			// Keyed by name, so if two table rows share a name, the later one replaces the earlier
			// in the map.
			MyGame.m_instance.gGroups.put(g.name, g);
		}

		for (i = 0; i < Tables.NUM_ELEMENTS; i++) {
			// The table entry is edited first and copied afterwards, so the copy constructor sees
			// the new sprite and the cleared found flag.
			ElementData e = Tables.m_instance.gElementsTable[i];

			e.image = engine.createSprite(Tables.m_instance.gElementsTable[i].filename);
			// Every element starts undiscovered, so calling this again wipes the found state of
			// all elements in the map.
			e.found = false;
			// The map keeps a separate ElementData built from the table entry. Edits made through
			// gElements, such as the group overrides in InitReactions, therefore leave the table
			// entry's group as it was. RefreshElements relies on this to restore groups.
			ElementData  copy = new ElementData(e);
			MyGame.m_instance.gElements.put(copy.name, copy);
		}

		// Initialize gKidsSafe -------------------------------------------------
		Localize.getInstance().InitKidsSafe(MyGame.m_instance.mKidsSafe);
	}
	
	/**
	 * Puts back the group from Tables on every element in the map that shares a table entry's
	 * name. This undoes the group overrides a previous InitReactions call made for another episode
	 * or quest. Only group is restored; found, max_episode and quest stay as they are.
	 */
	void RefreshElements() {
		for (int i = 0; i < Tables.NUM_ELEMENTS; i++) {
			ElementData e = Tables.m_instance.gElementsTable[i];
			// The lookup uses the table entry's name, so it finds the object stored by
			// CreateElements under that same key.
			ElementData copy = MyGame.m_instance.gElements.get(e.name);
			
			// A name missing from the map is skipped. On an empty map, before CreateElements has
			// run, the whole loop changes nothing.
			if(copy != null) {
				copy.group = e.group;
			}			
		}
	}

	/**
	 * Works out each group's found flag from its elements: a group becomes found when at least one
	 * element assigned to it is found. Groups that no element points to keep whatever found value
	 * they had. Every element's group must be a key in gGroups, otherwise get returns null and the
	 * assignment throws a NullPointerException.
	 */
	void UpdateGroupVisibility() {
		// The first pass clears the flag on every group that has at least one element. The
		// clearing must finish before any flag is set, or a later clear could undo a true set by
		// an earlier element of the same group.
		Iterator<Map.Entry<String, ElementData>> it = MyGame.m_instance.gElements
				.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, ElementData> en = it.next();
			ElementData el = en.getValue();
			// A group with three elements is cleared three times here. That is harmless, since the
			// value is the same each time.
			MyGame.m_instance.gGroups.get(el.group).found = false;
		}

		// The second pass walks the same entries again. It only ever sets found to true, so the
		// result does not depend on map iteration order. For example, a group with one found and
		// two unfound elements ends up true.
		it = MyGame.m_instance.gElements.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, ElementData> en = it.next();
			ElementData el = en.getValue();

			// Unfound elements are skipped. A group whose elements are all unfound stays false
			// from the first pass.
			if(el.found) {
				MyGame.m_instance.gGroups.get(el.group).found = true;
			}
		}
	}
	
	/**
	 * Prepares the game state for the current mEpisode and mQuest and loads the matching
	 * reactions. The steps must stay in this order. Groups are first reset, then overridden, and
	 * only then is group visibility computed from them; gReactions is cleared before it is
	 * refilled. Every name used below must already be in gElements or gGroups, or get returns null
	 * and the assignment throws a NullPointerException.
	 */
	public void InitReactions() {

		// Undoes group overrides left by an earlier call, so, for example, an element moved to
		// Food for quest 3 returns to its Tables group when quest 2 is loaded.
		RefreshElements();
	    
		// These five values are reset on every call. That is how Mystic and Wizard drop back from
		// 4 to 2 after an episode 4 session. Other max_episode values changed below are not reset
		// by this method or by RefreshElements.
		MyGame.m_instance.gGroups.get("Mystic").max_episode = 2;
		MyGame.m_instance.gElements.get("Demigod").max_episode = 2;
		MyGame.m_instance.gElements.get("Wizard").max_episode = 2;
		MyGame.m_instance.gElements.get("Philosophers stone").max_episode = 2;
		MyGame.m_instance.gElements.get("Dinosaur").max_episode = 2;

		// Everything up to the matching closing brace runs only when this engine context flag is
		// false. That covers the episode 4 changes, all quest tags and the quest 2 and 3 group
		// overrides. When the flag is true, only the reset and the five max_episode values above
		// apply before the reactions are loaded.
		if(!MyGame.m_instance.getEngine().getContext().m_hameIMEI) {
			
//Episode4
if(MyGame.m_instance.mEpisode == 4 && MyGame.m_instance.mQuest == 0) {
	// In episode 4 outside a quest, Mystic and Wizard get max_episode 4, above the value of 2 set
	// a few lines earlier.
	MyGame.m_instance.gGroups.get("Mystic").max_episode = 4;
	MyGame.m_instance.gElements.get("Wizard").max_episode = 4;
	
	// hiding
	MyGame.m_instance.gGroups.get("Vehicle").max_episode = 3;
	// Lowers these groups to max_episode 3 while episode 4 is loaded. The values persist after
	// this call, since nothing here sets them back.
	MyGame.m_instance.gGroups.get("Hitec").max_episode = 3;
	MyGame.m_instance.gGroups.get("Professions").max_episode = 3;
	MyGame.m_instance.gGroups.get("Science").max_episode = 3;
	MyGame.m_instance.gGroups.get("Bar").max_episode = 3;
	MyGame.m_instance.gGroups.get("Simple").max_episode = 3;
	MyGame.m_instance.gGroups.get("Zoo").max_episode = 3;
	MyGame.m_instance.gGroups.get("Food").max_episode = 3;
	MyGame.m_instance.gGroups.get("Flora").max_episode = 3;
	MyGame.m_instance.gGroups.get("Kitchen").max_episode = 3;
	MyGame.m_instance.gGroups.get("Fire").max_episode = 3;
	// Individual elements lowered to max_episode 3 in episode 4. Dinosaur is raised here from the
	// value of 2 set at the start of the method.
	MyGame.m_instance.gElements.get("Coal").max_episode = 3;
	MyGame.m_instance.gElements.get("Oil").max_episode = 3;
	MyGame.m_instance.gElements.get("Plasma").max_episode = 3;
	MyGame.m_instance.gElements.get("Saltpetre").max_episode = 3;
	MyGame.m_instance.gElements.get("Radiation").max_episode = 3;
	MyGame.m_instance.gElements.get("Radiowave").max_episode = 3;
	MyGame.m_instance.gElements.get("Bank").max_episode = 3;
	MyGame.m_instance.gElements.get("Commandments").max_episode = 3;
	MyGame.m_instance.gElements.get("Death metal").max_episode = 3;
	MyGame.m_instance.gElements.get("Rock-n-roll").max_episode = 3;
	MyGame.m_instance.gElements.get("Games").max_episode = 3;
	MyGame.m_instance.gElements.get("Firearm").max_episode = 3;
	MyGame.m_instance.gElements.get("Gunpowder").max_episode = 3;
	MyGame.m_instance.gElements.get("Skyscraper").max_episode = 3;
	MyGame.m_instance.gElements.get("Dinosaur").max_episode = 3;
	MyGame.m_instance.gElements.get("Limestone").max_episode = 3;
	MyGame.m_instance.gElements.get("Cigarette").max_episode = 3;
	MyGame.m_instance.gElements.get("Alcoholic").max_episode = 3;
	MyGame.m_instance.gElements.get("Hero").max_episode = 3;
	MyGame.m_instance.gElements.get("Boiler").max_episode = 3;
	MyGame.m_instance.gElements.get("Steam-engine").max_episode = 3;
	MyGame.m_instance.gElements.get("Vodka").max_episode = 3;
	MyGame.m_instance.gElements.get("Spirit").max_episode = 3;
	MyGame.m_instance.gElements.get("Cyborg").max_episode = 3;
	MyGame.m_instance.gElements.get("Manure").max_episode = 3;
	MyGame.m_instance.gElements.get("Plutonium").max_episode = 3;
	MyGame.m_instance.gElements.get("Freezer").max_episode = 3;
	MyGame.m_instance.gElements.get("Fun").max_episode = 3;
	MyGame.m_instance.gElements.get("Electricity").max_episode = 3;
	MyGame.m_instance.gElements.get("Sex").max_episode = 3;
	MyGame.m_instance.gElements.get("Hunter").max_episode = 3;
	
	// More episode 4 elements lowered to max_episode 3. They are handled the same way as the list
	// above.
	MyGame.m_instance.gElements.get("Cement").max_episode = 3;
	MyGame.m_instance.gElements.get("Bricks").max_episode = 3;
	MyGame.m_instance.gElements.get("Concrete").max_episode = 3;
	MyGame.m_instance.gElements.get("Clothing").max_episode = 3;
	
	// groups
	MyGame.m_instance.gElements.get("Ice").group = "Water";
	// Episode 4 group overrides. They last only until the next InitReactions call, whose
	// RefreshElements restores the Tables group.
	MyGame.m_instance.gElements.get("Knowledge").group = "Social";
	MyGame.m_instance.gElements.get("Tree").group = "Abstract";
	MyGame.m_instance.gElements.get("Fire").group = "Abstract";
	MyGame.m_instance.gElements.get("Human").group = "Races";
	MyGame.m_instance.gElements.get("Weapon").group = "Weapon";
	MyGame.m_instance.gElements.get("Poisoned weapon").group = "Weapon";
	MyGame.m_instance.gElements.get("Mechanism").group = "Tools";
	
	
} 			
			 
//quest			 
		MyGame.m_instance.gElements.get("Experience").quest = 1;
		// Quest tags are written on every call that passes the flag check, whatever the current
		// quest, so the same values are simply rewritten each time.
		MyGame.m_instance.gElements.get("Quest").quest = 1;
		MyGame.m_instance.gElements.get("Maze").quest = 1;
		MyGame.m_instance.gElements.get("Adventurers").quest = 1;
		MyGame.m_instance.gElements.get("Party").quest = 1;
		MyGame.m_instance.gElements.get("Mountain").quest = 1;
		MyGame.m_instance.gElements.get("Key").quest = 1;
		MyGame.m_instance.gElements.get("Secret door").quest = 1;
		MyGame.m_instance.gElements.get("Trap").quest = 1;
		MyGame.m_instance.gElements.get("Dead dragon").quest = 1;
		MyGame.m_instance.gElements.get("Lair").quest = 1;
		MyGame.m_instance.gElements.get("Princess").quest = 1;
		MyGame.m_instance.gElements.get("King").quest = 1;

		// Elements tagged for quest 2.
		MyGame.m_instance.gElements.get("Brains present").quest = 2;
		MyGame.m_instance.gElements.get("Crystall ball present").quest = 2;
		MyGame.m_instance.gElements.get("Death star present").quest = 2;
		MyGame.m_instance.gElements.get("Gold present").quest = 2;
		MyGame.m_instance.gElements.get("Guitar present").quest = 2;
		MyGame.m_instance.gElements.get("Joker present").quest = 2;
		MyGame.m_instance.gElements.get("Philosophers stone present").quest = 2;
		MyGame.m_instance.gElements.get("Sacrifice present").quest = 2;
		MyGame.m_instance.gElements.get("Sunglasses present").quest = 2;
		
		// These drink elements are also tagged for quest 2 and appear as results in
		// gReactionsTableQ2.
		MyGame.m_instance.gElements.get("Rum present").quest = 2;
		MyGame.m_instance.gElements.get("Absinthe present").quest = 2;
		MyGame.m_instance.gElements.get("Beer present").quest = 2;
		MyGame.m_instance.gElements.get("Tequila present").quest = 2;
		MyGame.m_instance.gElements.get("Vodka present").quest = 2;
		
		// Elements tagged for quest 3. The tag is set only on these map entries and does not
		// depend on whether gReactionsTableQ3 produces them.
		MyGame.m_instance.gElements.get("Abstention").quest = 3;
		MyGame.m_instance.gElements.get("Altruism").quest = 3;
		MyGame.m_instance.gElements.get("Assistance").quest = 3;
		MyGame.m_instance.gElements.get("Birth").quest = 3;
		MyGame.m_instance.gElements.get("Calmness").quest = 3;
		MyGame.m_instance.gElements.get("Charity").quest = 3;
		MyGame.m_instance.gElements.get("Chastity").quest = 3;
		MyGame.m_instance.gElements.get("Cheerfulness").quest = 3;
		MyGame.m_instance.gElements.get("Continence").quest = 3;
		MyGame.m_instance.gElements.get("Diet").quest = 3;
		MyGame.m_instance.gElements.get("Diligence").quest = 3;
		MyGame.m_instance.gElements.get("Discipline").quest = 3;
		MyGame.m_instance.gElements.get("Donation").quest = 3;
		MyGame.m_instance.gElements.get("Faith").quest = 3;
		MyGame.m_instance.gElements.get("Fasting").quest = 3;
		MyGame.m_instance.gElements.get("Free apps").quest = 3;
		MyGame.m_instance.gElements.get("Generosity").quest = 3;
		MyGame.m_instance.gElements.get("Gift").quest = 3;
		MyGame.m_instance.gElements.get("Hope").quest = 3;
		MyGame.m_instance.gElements.get("Humility").quest = 3;
		MyGame.m_instance.gElements.get("Joy").quest = 3;
		MyGame.m_instance.gElements.get("Love").quest = 3;
		MyGame.m_instance.gElements.get("Modesty").quest = 3;
		MyGame.m_instance.gElements.get("Salvation").quest = 3;
		MyGame.m_instance.gElements.get("Sublimation").quest = 3;
		MyGame.m_instance.gElements.get("Tolerance").quest = 3;
		MyGame.m_instance.gElements.get("Vegetarianism").quest = 3;
		MyGame.m_instance.gElements.get("Virtue").quest = 3;
		// These elements are tagged for quest 3 as well, and each must exist in gElements like
		// every other name here.
		MyGame.m_instance.gElements.get("Murder").quest = 3;
		MyGame.m_instance.gElements.get("Theft").quest = 3;
		MyGame.m_instance.gElements.get("Lust").quest = 3;
		MyGame.m_instance.gElements.get("Gluttony").quest = 3;
		MyGame.m_instance.gElements.get("Greed").quest = 3;
		MyGame.m_instance.gElements.get("Sloth").quest = 3;
		MyGame.m_instance.gElements.get("Wrath").quest = 3;
		MyGame.m_instance.gElements.get("Envy").quest = 3;
		MyGame.m_instance.gElements.get("Pride").quest = 3;
		MyGame.m_instance.gElements.get("Heresy").quest = 3;
		
		// The two groups receive the same quest 3 tag through gGroups.
		MyGame.m_instance.gGroups.get("Virtues").quest = 3;
		MyGame.m_instance.gGroups.get("Sins").quest = 3;
			
		// Quest 2 group overrides. The episode 4 block above requires mQuest to be 0, so at most
		// one of these override sets runs on a call. RefreshElements undoes them on the next call.
		if(MyGame.m_instance.mQuest == 2) {
			
			//groups
			MyGame.m_instance.gElements.get("Fire").group = "Abstract";
			// Water, Magic and Sun move to Abstract for quest 2. Fire is set to Abstract again in
			// case that was not already its Tables group.
			MyGame.m_instance.gElements.get("Water").group = "Abstract";
			MyGame.m_instance.gElements.get("Magic").group = "Abstract";
			MyGame.m_instance.gElements.get("Sun").group = "Abstract";
			MyGame.m_instance.gElements.get("Spirit").group = "Bar";
			MyGame.m_instance.gElements.get("Music").group = "Human";
			
			MyGame.m_instance.gElements.get("Religion").group = "Human";
			MyGame.m_instance.gElements.get("Zombie").group = "Human";
			MyGame.m_instance.gElements.get("Pirate").group = "Human";
			MyGame.m_instance.gElements.get("Glass").group = "Civ";
			MyGame.m_instance.gElements.get("Quicksilver").group = "Earth";
			MyGame.m_instance.gElements.get("Bread").group = "Civ";
			MyGame.m_instance.gElements.get("Wheat").group = "Civ";
			MyGame.m_instance.gElements.get("Weapon").group = "Civ";
				 
		}
		
		// Quest 3 group overrides. Money, Sin and Cellphone move to Evil. This group must be a key
		// in gGroups, or UpdateGroupVisibility fails on these elements.
		if(MyGame.m_instance.mQuest == 3) {
			
			//groups
			
			MyGame.m_instance.gElements.get("Water").group = "Food";
			// Basic consumables are placed in Food for quest 3.
			MyGame.m_instance.gElements.get("Grass").group = "Food";
			MyGame.m_instance.gElements.get("Weeds").group = "Food";
			MyGame.m_instance.gElements.get("Spirit").group = "Food";
			MyGame.m_instance.gElements.get("Vodka").group = "Food";
			
			MyGame.m_instance.gElements.get("Money").group = "Evil";
			MyGame.m_instance.gElements.get("Sin").group = "Evil";

			// The Human and Abstract moves for quest 3 partly overlap the quest 2 ones, for
			// example Religion, but each call applies only one set.
			MyGame.m_instance.gElements.get("Religion").group = "Human";
			MyGame.m_instance.gElements.get("Fun").group = "Abstract";
			MyGame.m_instance.gElements.get("Sex").group = "Human";
			MyGame.m_instance.gElements.get("Knowledge").group = "Abstract";
			MyGame.m_instance.gElements.get("Scientist").group = "Human";
			MyGame.m_instance.gElements.get("Work").group = "Human";
			MyGame.m_instance.gElements.get("Cellphone").group = "Evil";
			 
		}
		}

		// Runs after all group changes, so found flags follow the groups now in force. Run before
		// the overrides, a group could stay marked found through an element that has since moved
		// away.
		UpdateGroupVisibility();
		
		// Emptied first, so reactions from an earlier episode or quest never mix with the table
		// loaded now.
		MyGame.m_instance.gReactions.clear();
		
		// A quest takes precedence over the episode. Any value above zero selects a quest table,
		// and mEpisode is ignored.
		if (MyGame.m_instance.mQuest > 0) {
		// Quest values other than 1, 2 and 3, for example 4, match no case and leave gReactions
		// empty.
		switch(MyGame.m_instance.mQuest) {
		case 1:
			for (int i = 0; i < NUM_REACTIONS_Q1; i++)
			{
				// Row i occupies indices i times R_FIELDS up to i times R_FIELDS plus 4. For i
				// equal to 2, that is indices 10 to 14: Warrior, Priest, Paladin, then two empty
				// strings, giving Warrior plus Priest makes Paladin.
				MyGame.m_instance.gReactions.add(new ReactionData(gReactionsTableQ1[i * R_FIELDS + 0],
						gReactionsTableQ1[i * R_FIELDS + 1], gReactionsTableQ1[i * R_FIELDS + 2],
						gReactionsTableQ1[i * R_FIELDS + 3], gReactionsTableQ1[i * R_FIELDS + 4]));
			}
			break;
		case 2:
			for (int i = 0; i < NUM_REACTIONS_Q2; i++)
			{
				// The same five-string row reading as quest 1, over NUM_REACTIONS_Q2 rows of
				// gReactionsTableQ2.
				MyGame.m_instance.gReactions.add(new ReactionData(gReactionsTableQ2[i * R_FIELDS + 0],
						gReactionsTableQ2[i * R_FIELDS + 1], gReactionsTableQ2[i * R_FIELDS + 2],
						gReactionsTableQ2[i * R_FIELDS + 3], gReactionsTableQ2[i * R_FIELDS + 4]));
			}
			break;
		case 3: 
			for (int i = 0; i < NUM_REACTIONS_Q3; i++)
			{
				// The same row reading again, over NUM_REACTIONS_Q3 rows of gReactionsTableQ3.
				MyGame.m_instance.gReactions.add(new ReactionData(gReactionsTableQ3[i * R_FIELDS + 0],
						gReactionsTableQ3[i * R_FIELDS + 1], gReactionsTableQ3[i * R_FIELDS + 2],
						gReactionsTableQ3[i * R_FIELDS + 3], gReactionsTableQ3[i * R_FIELDS + 4]));
			}
			break;
 		}
		} 
		else { 
		
		// Only reached when mQuest is zero or negative. Episodes 1 and 2 share the static table,
		// and any episode outside 1 to 4 leaves gReactions empty.
		switch(MyGame.m_instance.mEpisode) {
		case 1:
		case 2:
			
			// Builds one ReactionData per row of the static table. For i equal to 6, it reads
			// indices 30 to 34: Water, Lava, Stone, Steam and an empty string.
			for (int i = 0; i < NUM_REACTIONS; i++)
			{
				MyGame.m_instance.gReactions.add(new ReactionData(gReactionsTable[i * R_FIELDS + 0],
						gReactionsTable[i * R_FIELDS + 1], gReactionsTable[i * R_FIELDS + 2],
						gReactionsTable[i * R_FIELDS + 3], gReactionsTable[i * R_FIELDS + 4]));
			}
			break;
		case 3:
			for (int i = 0; i < NUM_REACTIONS3; i++)
			{
				// Episode 3 uses only gReactionsTable3, without the rows of the episode 1 and 2
				// table.
				MyGame.m_instance.gReactions.add(new ReactionData(gReactionsTable3[i * R_FIELDS + 0],
						gReactionsTable3[i * R_FIELDS + 1], gReactionsTable3[i * R_FIELDS + 2],
						gReactionsTable3[i * R_FIELDS + 3], gReactionsTable3[i * R_FIELDS + 4]));
			}
			break;
		case 4: 
			for (int i = 0; i < NUM_REACTIONS4; i++)
			{
				// Episode 4 likewise loads only its own table. Elements that appear only in other
				// tables have no reactions while this list is active.
				MyGame.m_instance.gReactions.add(new ReactionData(gReactionsTable4[i * R_FIELDS + 0],
						gReactionsTable4[i * R_FIELDS + 1], gReactionsTable4[i * R_FIELDS + 2],
						gReactionsTable4[i * R_FIELDS + 3], gReactionsTable4[i * R_FIELDS + 4]));
			}
			break;
		
		}
		
		}
	}
	
	
}
