/*
 * Holds the game's fixed content tables: 313 element rows, 28 group rows and four starting element
 * names, plus size constants and short English status strings. Rows are located by their position
 * in each array. Element rows refer to their group by a name string that also appears in
 * gGroupsTable. The one shared copy is reached through getInstance, which builds it lazily on
 * first call. Later calls hand every caller that same object.
 */
package dalbelio.doodlegod_free.gamemodel;

import dalbelio.doodlegod_free.R;

/**
 * The tables are instance fields, so their 313 ElementData and 28 GroupData objects are built only
 * when a Tables object is constructed, not when the class loads. The static int and String
 * constants are usable without any instance. Because getInstance hands out one object, every
 * reader of that object sees the same arrays. A write into any of them is therefore visible to all
 * later readers.
 */
public class Tables {
	/**
	 * Each gElementsTable row passes exactly three integers after its image path, the same count
	 * as this value. Across the table the first integer runs 0 to 7, the second 0 to 9 and the
	 * third 0 to 3. Triples are not unique: Life and Beer both carry 1, 2, 0. Each "present" row
	 * repeats the triple of the element it is named after, for example Gold present and Gold both
	 * 6, 9, 0.
	 */
	public static final int E_FIELDS = 3;
	/**
	 * No array in this class has five values per row, so this value stands on its own here. Like
	 * the other static final ints with a literal initializer, it is a compile-time constant. Java
	 * copies it into every class that reads it, so those classes take a changed value only when
	 * they are recompiled.
	 */
	public static final int R_FIELDS = 5;
	/**
	 * Each gGroupsTable row passes exactly three integers after its colour string, the same count
	 * as this value. Across that table the first integer runs 0 to 4, the second 0 to 4 and the
	 * third is 0 or 1.
	 */
	public static final int G_FIELDS = 3;

	/**
	 * This equals the current length of gElementsTable. Rows 0 to 196 carry index comments, and
	 * the 116 rows after them bring the total to 313, so the last row, Heresy, sits at index 312.
	 * The array's length comes from its initializer alone. Adding or removing a row changes
	 * gElementsTable.length but not this constant, so the two must be edited together.
	 */
	public static final int NUM_ELEMENTS = 313;
	/**
	 * A plain count constant; nothing in this class reads it. As a compile-time constant it is
	 * copied into reading classes, which need rebuilding after a change.
	 */
	public static final int NUM_REACTIONS = 201;
	/**
	 * This equals the length of gGroupsTable: 27 rows, then Sins as the 28th at index 27. The
	 * element rows use exactly 28 distinct group names, and each of them matches a name in
	 * gGroupsTable. Renaming a group in one table without the other breaks that match. Adding a
	 * group also means raising this count.
	 */
	public static final int NUM_GROUPS = 28;

	/**
	 * This equals the length of gInitialElements. Each of its four names matches the name of one
	 * row in gElementsTable: Fire at index 41, Water at 108, Earth at 33 and Air at 7. Each is
	 * also a group name in gGroupsTable. If the starting list grows or shrinks, this count no
	 * longer agrees with it.
	 */
	public static final int NUM_INITIAL_ELEMENTS = 4;
	/**
	 * The parentheses are part of the text. Unlike element names, which also carry an R.string id
	 * for translated text, these status strings are plain English literals.
	 */
	public static final String NEW_ELEMENT_CREATED = "(new element created)";
	/**
	 * Plural form of the message above. The choice between the two is left to whoever shows it.
	 */
	public static final String NEW_ELEMENTS_CREATED = "(new elements created)";
	/**
	 * Shown text, parentheses included, kept as a literal rather than a string resource.
	 */
	public static final String TAP_TO_SKIP = "(skip)";
	/**
	 * Shown text kept as a literal. Unlike the three strings above it, it has no parentheses.
	 */
	public static final String TAP_TO_CONTINUE = "tap to continue";
	


	/**
	 * The position of a row is its element index, so inserting a row shifts every later index.
	 * After 196 there are no index comments; counting on gives Quest 197, Maze 198 and Heresy 312.
	 * The second string must spell a gGroupsTable name exactly. Image paths are written out, not
	 * built from names: Dinosaur uses dinozaur.png, Shells uses shell.png and presents sit under
	 * elements/presents/. The last argument is a build-generated R.string id. Void uses void1
	 * because void is a Java keyword and cannot name a field.
	 */
	public ElementData[] gElementsTable = {
		new ElementData("Blood",		"Abstract",		"elements/blood.png",		4,	2,	0, R.string.blood),					// 0
		new ElementData("Egg",			"Abstract",		"elements/egg.png",			5,	7,	0, R.string.egg),					// 1
		new ElementData("Electricity",	"Abstract",		"elements/electricity.png",	6,	7,	0, R.string.electricity),			// 2
		new ElementData("Life",			"Abstract",		"elements/life.png",		1,	2,	0, R.string.life),					// 3
		new ElementData("Poison",		"Abstract",		"elements/poison.png",		6,	5,	1, R.string.poison),					// 4
		new ElementData("Seeds",		"Abstract",		"elements/seeds.png",		3,	8,	1, R.string.seeds),					// 5
		new ElementData("Sex",			"Abstract",		"elements/sex.png",			4,	8,	1, R.string.sex),					// 6
		new ElementData("Air",			"Air",			"elements/air.png",			1,	0,	0, R.string.air),						// 7
		new ElementData("Ash",			"Air",			"elements/ash.png",			2,	1,	0, R.string.ash),					// 8
		new ElementData("Dust",			"Air",			"elements/dust.png",		3,	7,	0, R.string.dust),					// 9
		new ElementData("Energy",		"Abstract",		"elements/energy.png",		7,	7,	0, R.string.energy),					// 10
		new ElementData("Steam",		"Air",			"elements/steam.png",		5,	9,	1, R.string.steam),					// 11
		new ElementData("Storm",		"Air",			"elements/storm.png",		1,	0,	2, R.string.storm),					// 12
		new ElementData("Animal",		"Animals",		"elements/animal.png",		5,	0,	0, R.string.animal),					// 13
		new ElementData("Bird",			"Animals",		"elements/bird.png",		3,	2,	0, R.string.bird),					// 14
		new ElementData("Dinosaur",		"Animals",		"elements/dinozaur.png",	6,	6,	0, R.string.dinosaur),				// 15
		new ElementData("Fish",			"Animals",		"elements/fish.png",		5,	8,	0, R.string.fish),					// 16
		new ElementData("Livestock",	"Animals",		"elements/livestock.png",	4,	2,	1, R.string.livestock),				// 17
		new ElementData("Lizard",		"Animals",		"elements/lizard.png",		5,	2,	1, R.string.lizard),					// 18
		new ElementData("Snake",		"Animals",		"elements/snake.png",		1,	9,	1, R.string.snake),					// 19
		new ElementData("Turtle",		"Animals",		"elements/turtle.png",		7,	1,	2, R.string.turtle),					// 20
		new ElementData("Whale",		"Animals",		"elements/whale.png",		4,	3,	2, R.string.whale),					// 21
		new ElementData("Arable",		"Civ",			"elements/arable.png",		1,	1,	0, R.string.arable),					// 22
		new ElementData("Book",			"Civ",			"elements/book.png",		7,	2,	0, R.string.book),					// 23
		new ElementData("Bricks",		"Civ",			"elements/bricks.png",		1,	3,	0, R.string.bricks),					// 24
		new ElementData("Cement",		"Civ",			"elements/cement.png",		1,	4,	0, R.string.cement),					// 25
		new ElementData("Ceramics",		"Civ",			"elements/ceramics.png",	3,	4,	0, R.string.ceramics),				// 26
		new ElementData("Clothing",		"Civ",			"elements/clothing.png",	0,	5,	0, R.string.clothing),				// 27
		new ElementData("Concrete",		"Civ",			"elements/concrete.png",	6,	5,	0, R.string.concrete),				// 28
		new ElementData("Fabric",		"Civ",			"elements/fabric.png",		0,	8,	0, R.string.fabric),					// 29
		new ElementData("Paper",		"Civ",			"elements/paper.png",		6,	4,	1, R.string.paper),					// 30
		new ElementData("Wood",			"Civ",			"elements/wood.png",		1,	4,	2, R.string.wood),					// 31
		new ElementData("Clay",			"Earth",		"elements/clay.png",		6,	4,	0, R.string.clay),					// 32
		new ElementData("Earth",		"Earth",		"elements/earth.png",		4,	7,	0, R.string.earth),					// 33
		new ElementData("Glass",		"Earth",		"elements/glass.png",		5,	9,	0, R.string.glass),					// 34
		new ElementData("Limestone",	"Earth",		"elements/limestone.png",	3,	2,	1, R.string.limestone),				// 35
		new ElementData("Manure",		"Earth",		"elements/manure.png",		7,	2,	1, R.string.manure),					// 36
		new ElementData("Metal",		"Earth",		"elements/metal.png",		3,	3,	1, R.string.metal),					// 37
		new ElementData("Sand",			"Earth",		"elements/sand.png",		6,	7,	1, R.string.sand),					// 38
		new ElementData("Stone",		"Earth",		"elements/stone.png",		0,	0,	2, R.string.stone),					// 39
		new ElementData("Coal",			"Fire",			"elements/coal.png",		2,	5,	0, R.string.coal),					// 40
		new ElementData("Fire",			"Fire",			"elements/fire.png",		3,	8,	0, R.string.fire),					// 41
		new ElementData("Lava",			"Fire",			"elements/lava.png",		7,	1,	1, R.string.lava),					// 42
		new ElementData("Saltpetre",	"Fire",			"elements/saltpetre.png",	5,	7,	1, R.string.saltpetre),				// 43
		new ElementData("Sulfur",		"Fire",			"elements/sulfur.png",		3,	0,	2, R.string.sulfur),					// 44
		new ElementData("Fern",			"Flora",		"elements/fern.png",		2,	8,	0, R.string.fern),					// 45
		new ElementData("Grass",		"Flora",		"elements/grass.png",		0,	0,	1, R.string.grass),					// 46
		new ElementData("Reed",			"Flora",		"elements/reed.png",		5,	6,	1, R.string.reed),					// 47
		new ElementData("Tobacco",		"Flora",		"elements/tobacco.png",		3,	1,	2, R.string.tobacco),				// 48
		new ElementData("Tree",			"Flora",		"elements/tree.png",		6,	1,	2, R.string.tree),					// 49
		new ElementData("Beer",			"Food",			"elements/beer.png",		1,	2,	0, R.string.beer),					// 50
		new ElementData("Bread",		"Food",			"elements/bread.png",		0,	3,	0, R.string.bread),					// 51
		new ElementData("Cigarette",	"Food",			"elements/cigarette.png",	5,	4,	0, R.string.cigarette),				// 52
		new ElementData("Dough",		"Food",			"elements/dough.png",		1,	7,	0, R.string.dough),					// 53
		new ElementData("Feather",		"Food",			"elements/feather.png",		1,	8,	0, R.string.feather),				// 54
		new ElementData("Flour",		"Food",			"elements/flour.png",		6,	8,	0, R.string.flour),					// 55
		new ElementData("Meat",			"Food",			"elements/meat.png",		0,	3,	1, R.string.meat),					// 56
		new ElementData("Milk",			"Food",			"elements/milk.png",		4,	3,	1, R.string.milk),					// 57
		new ElementData("Wheat",		"Food",			"elements/wheat.png",		5,	3,	2, R.string.wheat),					// 58
		new ElementData("Wool",			"Food",			"elements/wool.png",		2,	4,	2, R.string.wool),					// 59
		new ElementData("Alcoholic",	"Human",		"elements/alcoholic.png",	3,	0,	0, R.string.alcoholic),				// 60
		new ElementData("Assassin",		"Human",		"elements/assassin.png",	3,	1,	0, R.string.assassin),				// 61
		new ElementData("Hero",			"Human",		"elements/hero.png",		4,	0,	1, R.string.hero),					// 62
		new ElementData("Human",		"Human",		"elements/human.png",		6,	0,	1, R.string.human),					// 63
		new ElementData("Hunter",		"Human",		"elements/hunter.png",		7,	0,	1, R.string.hunter),					// 64
		new ElementData("Corpse",		"Human",		"elements/corpse.png",		0,	6,	0, R.string.corpse),					// 65
		new ElementData("Warrior",		"Human",		"elements/warrior.png",		7,	2,	2, R.string.warrior),				// 66
		new ElementData("Dragon",		"Mystic",		"elements/dragon.png",		2,	7,	0, R.string.dragon),					// 67
		new ElementData("Ghost",		"Mystic",		"elements/ghost.png",		3,	9,	0, R.string.ghost),					// 68
		new ElementData("Ghoul",		"Mystic",		"elements/ghoul.png",		4,	9,	0, R.string.ghoul),					// 69
		new ElementData("Golem",		"Mystic",		"elements/golem.png",		7,	9,	0, R.string.golem),					// 70
		new ElementData("Phoenix",		"Mystic",		"elements/phoenix.png",		0,	5,	1, R.string.phoenix),				// 71
		new ElementData("Thunderbird",	"Mystic",		"elements/thunderbird.png",	2,	1,	2, R.string.thunderbird),			// 72
		new ElementData("Treant",		"Mystic",		"elements/treant.png",		5,	1,	2, R.string.treant),					// 73
		new ElementData("Vampire",		"Mystic",		"elements/vampire.png",		3,	2,	2, R.string.vampire),				// 74
		new ElementData("Werewolf",		"Mystic",		"elements/werewolf.png",	3,	3,	2, R.string.werewolf),				// 75
		new ElementData("Zombie",		"Mystic",		"elements/zombie.png",		5,	4,	2, R.string.zombie),					// 76
		new ElementData("Bacteria",		"Simple",		"elements/bacteria.png",	7,	1,	0, R.string.bacteria),				// 77
		new ElementData("Beetle",		"Simple",		"elements/beetle.png",		2,	2,	0, R.string.beetle),					// 78
		new ElementData("Butterfly",	"Simple",		"elements/butterfly.png",	2,	3,	0, R.string.butterfly),				// 79
		new ElementData("Moss",			"Simple",		"elements/moss.png",		7,	3,	1, R.string.moss),					// 80
		new ElementData("Mushroom",		"Simple",		"elements/mushroom.png",	0,	4,	1, R.string.mushroom),				// 81
		new ElementData("Plankton",		"Simple",		"elements/plankton.png",	3,	5,	1, R.string.plankton),				// 82
		new ElementData("Scorpion",		"Simple",		"elements/scorpion.png",	1,	8,	1, R.string.scorpion),				// 83
		new ElementData("Shells",		"Simple",		"elements/shell.png",		5,	8,	1, R.string.shells),					// 84
		new ElementData("Weeds",		"Simple",		"elements/weeds.png",		2,	3,	2, R.string.weeds),					// 85
		new ElementData("Worm",			"Simple",		"elements/worm.png",		4,	4,	2, R.string.worm),					// 86
		new ElementData("Boiler",		"Tools",		"elements/boiler.png",		6,	2,	0, R.string.boiler),					// 87
		new ElementData("Firearm",		"Tools",		"elements/firearm.png",		4,	8,	0, R.string.firearm),				// 88
		new ElementData("Gunpowder",	"Tools",		"elements/gunpowder.png",	1,	0,	1, R.string.gunpowder),				// 89
		new ElementData("House",		"Tools",		"elements/house.png",		5,	0,	1, R.string.house),					// 90
		new ElementData("Hut",			"Tools",		"elements/hut.png",			0,	1,	1, R.string.hut),						// 91
		new ElementData("Poisoned weapon","Tools",		"elements/poisoned_weapon.png",7,	5,	1, R.string.poisoned_weapon),		// 92
		new ElementData("Skyscraper",	"Tools",		"elements/skyscraper.png",	0,	9,	1, R.string.skyscraper),				// 93
		new ElementData("Steam-engine", "Tools",		"elements/steam_engine.png",6,	9,	1, R.string.steam_engine),			// 94
		new ElementData("Tools",		"Tools",		"elements/tools.png",		4,	1,	2, R.string.tools),					// 95
		new ElementData("Weapon",		"Tools",		"elements/weapon.png",		1,	3,	2, R.string.weapon),					// 96
		new ElementData("Boat",			"Vehicle",		"elements/boat.png",		5,	2,	0, R.string.boat),					// 97
		new ElementData("Cart",			"Vehicle",		"elements/cart.png",		4,	3,	0, R.string.cart),					// 98
		new ElementData("Locomotive",	"Vehicle",		"elements/locomotive.png",	6,	2,	1, R.string.locomotive),				// 99
		new ElementData("Sailing ship",	"Vehicle",		"elements/sailing_ship.png",3,	7,	1, R.string.sailing_ship),			// 100
		new ElementData("Ship",			"Vehicle",		"elements/ship.png",		6,	8,	1, R.string.ship),					// 101
		new ElementData("Steamship",	"Vehicle",		"elements/steam_ship.png",	7,	9,	1, R.string.steamship),				// 102
		new ElementData("Team",			"Vehicle",		"elements/team.png",		0,	1,	2, R.string.team),					// 103
		new ElementData("Wheel",		"Vehicle",		"elements/wheel.png",		6,	3,	2, R.string.wheel),					// 104
		new ElementData("Spirit",		"Water",		"elements/spirit.png",		3,	9,	1, R.string.spirit),					// 105
		new ElementData("Swamp",		"Water",		"elements/swamp.png",		6,	0,	2, R.string.swamp),					// 106
		new ElementData("Vodka",		"Water",		"elements/vodka.png",		5,	2,	2, R.string.vodka),					// 107
		new ElementData("Water",		"Water",		"elements/water.png",		0,	3,	2, R.string.water),					// 108
		new ElementData("Car",			"Vehicle",		"elements/car.png",			3,	3,	0, R.string.car),					// 109
		new ElementData("Oil",			"Fire",			"elements/oil.png",			4,	4,	1, R.string.oil),					// 110
		new ElementData("Airplane",		"Vehicle",		"elements/airplane.png",	2,	0,	0, R.string.airplane),				// 111
		
		new ElementData("Wizard",		"Human",		"elements/wizard.png",		0,	4,	2, R.string.wizard),					// 112
		new ElementData("Dolphin",		"Animals",		"elements/dolphin.png",		0,	7,	0, R.string.dolphin),				// 113
		new ElementData("Demigod",		"Human",		"elements/demigod.png",		5,	6,	0, R.string.demigod),				// 114
		new ElementData("Apple",		"Flora",		"elements/apple.png",		0,	1,	0, R.string.apple),					// 115
		new ElementData("CD",			"Hitec",		"elements/cd.png",			7,	3,	0, R.string.cd),						// 116
		new ElementData("Cellphone",	"Hitec",		"elements/cellphone.png",	0,	4,	0, R.string.cellphone),				// 117
		new ElementData("Coffee",		"Flora",		"elements/coffee.png",		3,	5,	0, R.string.coffee),					// 118
		new ElementData("Computer",		"Hitec",		"elements/computer.png",	5,	5,	0, R.string.computer),				// 119
		new ElementData("Cyborg",		"Human",		"elements/cyborg.png",		2,	6,	0, R.string.cyborg),					// 120
		new ElementData("Flower",		"Flora",		"elements/flower.png",		7,	8,	0, R.string.flower),					// 121
		new ElementData("Gold",			"Earth",		"elements/gold.png",		6,	9,	0, R.string.gold),					// 122
		new ElementData("Internet",		"Hitec",		"elements/internet.png",	3,	1,	1, R.string.internet),				// 123
		new ElementData("Laser",		"Hitec",		"elements/laser.png",		6,	1,	1, R.string.laser),					// 124
		new ElementData("Lightbulb",	"Hitec",		"elements/lightbulb.png",	2,	2,	1, R.string.lightbulb),				// 125
		new ElementData("Nuclear bomb",	"Hitec",		"elements/nuclear_bomb.png",2,	4,	1, R.string.nuclear_bomb),			// 126
		new ElementData("Palm",			"Flora",		"elements/palm.png",		5,	4,	1, R.string.palm),					// 127
		new ElementData("Philosophers stone",		"Abstract",		"elements/philosophers_stone.png",	7,	4,	1, R.string.philosophers_stone),	// 128
		new ElementData("Plasma",		"Fire",			"elements/plasma.png",		4,	5,	1, R.string.plasma),					// 129
		new ElementData("Plutonium",	"Earth",		"elements/plutonium.png",	5,	5,	1, R.string.plutonium),				// 130
		new ElementData("Quicksilver",	"Water",		"elements/quicksilver.png",	1,	6,	1, R.string.quicksilver),			// 131
		new ElementData("Radiation",	"Air",			"elements/radiation.png",	2,	6,	1, R.string.radiation),				// 132
		new ElementData("Radiowave",	"Air",			"elements/radiowave.png",	3,	6,	1, R.string.radiowave),				// 133
		new ElementData("Rocket",		"Hitec",		"elements/rocket.png",		0,	7,	1, R.string.rocket),					// 134
		new ElementData("Satellite",	"Hitec",		"elements/satellite.png",	7,	7,	1, R.string.satellite),				// 135
		new ElementData("Sun",			"Fire",			"elements/sun.png",			4,	0,	2, R.string.sun),					// 136
		new ElementData("Sunflower",	"Flora",		"elements/sunflower.png",	5,	0,	2, R.string.sunflower),				// 137
		new ElementData("TV",			"Hitec",		"elements/tv.png",			0,	2,	2, R.string.tv),						// 138
		new ElementData("Void",			"Abstract",		"elements/void.png",		6,	2,	2, R.string.void1),					// 139
		new ElementData("Alien",		"Science",		"elements/alien.png",		4,	0,	0, R.string.alien),					// 140
		new ElementData("Antibiotics",	"Science",		"elements/antibiotics.png",	7,	0,	0, R.string.antibiotics),			// 141
		new ElementData("Debt",			"Science",		"elements/debt.png",		4,	6,	0, R.string.debt),					// 142
		new ElementData("Mechanism",	"Science",		"elements/mechanism.png",	1,	3,	1, R.string.mechanism),				// 143
		new ElementData("Money",		"Science",		"elements/money.png",		6,	3,	1, R.string.money),					// 144
		new ElementData("Typewriter",	"Science",		"elements/typewriter.png",	1,	2,	2, R.string.typewriter),				// 145
		new ElementData("UFO",			"Science",		"elements/ufo.png",			2,	2,	2, R.string.ufo),					// 146
		new ElementData("Virus",		"Science",		"elements/virus.png",		4,	2,	2, R.string.virus),					// 147
		new ElementData("Clock",		"Science",		"elements/clock.png",		7,	4,	0, R.string.clock),					// 148
		new ElementData("Credit card",	"Science",		"elements/credit_card.png",	1,	6,	0, R.string.credit_card),			// 149
		new ElementData("Ant",			"Zoo",			"elements/ant.png",			6,	0,	0, R.string.ant),					// 150
		new ElementData("Cat",			"Zoo",			"elements/cat.png",			5,	3,	0, R.string.cat),					// 151
		new ElementData("Dog",			"Zoo",			"elements/dog.png",			7,	6,	0, R.string.dog),					// 152
		new ElementData("Octopus",		"Zoo",			"elements/octopus.png",		3,	4,	1, R.string.octopus),				// 153
		new ElementData("Rat",			"Zoo",			"elements/rat.png",			4,	6,	1, R.string.rat),					// 154
		new ElementData("Astronaut",	"Professions",	"elements/astronaut.png",	4,	1,	0, R.string.astronaut),				// 155
		new ElementData("Hacker",		"Professions",	"elements/hacker.png",		2,	0,	1, R.string.hacker),					// 156
		new ElementData("Journalist",	"Professions",	"elements/journalist.png",	4,	1,	1, R.string.journalist),				// 157
		new ElementData("Knowledge",	"Professions",	"elements/knowledge.png",	5,	1,	1, R.string.knowledge),				// 158
		new ElementData("Medicine",		"Professions",	"elements/medicine.png",		2,	3,	1, R.string.medicine),			// 159
		new ElementData("Pirate",		"Professions",	"elements/pirate.png",		2,	5,	1, R.string.pirate),					// 160
		new ElementData("Policeman",	"Professions",	"elements/policeman.png",	0,	6,	1, R.string.policeman),				// 161
		new ElementData("Scientist",	"Professions",	"elements/scientist.png",	0,	8,	1, R.string.scientist),				// 162
		new ElementData("Soldier",		"Professions",	"elements/soldier.png",		2,	9,	1, R.string.soldier),					// 163
		new ElementData("Work",			"Professions",	"elements/work.png",		3,	4,	2, R.string.work),					// 164
		new ElementData("Caviar",		"Kitchen",		"elements/caviar.png",		6,	3,	0, R.string.caviar),					// 165
		new ElementData("Cheese",		"Kitchen",		"elements/cheese.png",		4,	4,	0, R.string.cheese),					// 166
		new ElementData("Cookies",		"Kitchen",		"elements/cookies.png",		7,	5,	0, R.string.cookies),				// 167
		new ElementData("Freezer",		"Kitchen",		"elements/freezer.png",		0,	9,	0, R.string.freezer),				// 168
		new ElementData("Ice",			"Kitchen",		"elements/ice.png",			1,	1,	1, R.string.ice),						// 169
		new ElementData("Ice cream",	"Kitchen",		"elements/ice_cream.png",	2,	1,	1, R.string.ice_cream),				// 170
		new ElementData("Pie",			"Kitchen",		"elements/pie.png",			1,	5,	1, R.string.pie),						// 171
		new ElementData("Salt",			"Kitchen",		"elements/salt.png",		4,	7,	1, R.string.salt),					// 172
		new ElementData("Steak",		"Kitchen",		"elements/steak.png",		4,	9,	1, R.string.steak),					// 173
		new ElementData("Sugar",		"Kitchen",		"elements/sugar.png",		2,	0,	2, R.string.sugar),					// 174
		new ElementData("Commandments",	"Social",		"elements/commandments.png",4,	5,	0, R.string.commandments),			// 175
		new ElementData("Death metal",	"Social",		"elements/death_metal.png",	3,	6,	0, R.string.death_metal),			// 176
		new ElementData("Fun",			"Social",		"elements/fun.png",			1,	9,	0, R.string.fun),					// 177
		new ElementData("Games",		"Social",		"elements/games.png",		2,	9,	0, R.string.games),					// 178
		new ElementData("Law",			"Social",		"elements/law.png",			0,	2,	1, R.string.law),					// 179
		new ElementData("Music",		"Social",		"elements/music.png",		1,	4,	1, R.string.music),					// 180
		new ElementData("Religion",		"Social",		"elements/religion.png",	6,	6,	1, R.string.religion),				// 181
		new ElementData("Rock-n-roll",	"Social",		"elements/rock_n_roll.png",	7,	6,	1, R.string.rock_n_roll),			// 182
		new ElementData("Sin",			"Social",		"elements/sin.png",			7,	8,	1, R.string.sin),						// 183
		new ElementData("Bank",			"Social",		"elements/bank.png",		0,	2,	0, R.string.bank),	 				// 184


		new ElementData("Sea",			"Water",		"elements/sea.png",			2,	8,	1, R.string.sea),						// 185

		new ElementData("Absinthe",		"Bar",			"elements/absinthe.png",	0,	0,	0, R.string.absinthe_d),				// 186
		new ElementData("B52",			"Bar",			"elements/b_52.png",		5,	1,	0, R.string.b52),					// 187
		new ElementData("Censored",		"Bar",			"elements/censored.png",	2,	4,	0, R.string.censored),				// 188
		new ElementData("Hangover",		"Bar",			"elements/hangover.png",	3,	0,	1, R.string.hangover),				// 189
		new ElementData("Molotov cocktail",		"Bar",			"elements/molotov_cocktail.png",	5,	3,	1, R.string.molotov_cocktail),				// 190
		new ElementData("Rum",			"Bar",			"elements/rum.png",			1,	7,	1, R.string.rum),					// 191
		new ElementData("Russian roulette",		"Bar",			"elements/russian_roulette.png",	2,	7,	1, R.string.russian_roulette),				// 192
		new ElementData("Tavern",		"Bar",			"elements/tavern.png",		7,	0,	2, R.string.tavern),					// 193
		new ElementData("Tequila",		"Bar",			"elements/tequila.png",		1,	1,	2, R.string.tequila),				// 194
		new ElementData("White russian",		"Bar",			"elements/white_russian.png",7,	3,	2, R.string.white_russian),			// 195

		new ElementData("Experience",		"Abstract",			"elements/experience.png",		6,	0,	3, R.string.experience),				// 196

		new ElementData("Quest",		"Abstract",			"elements/quest.png",		1,	2,	3, R.string.quest),	
		new ElementData("Maze",		"Abstract",			"elements/maze.png",		3,	1,	3, R.string.maze),
		new ElementData("Adventurers",		"Weapon",			"elements/adventurers.png",		2,	0,	3, R.string.adventurers),

		new ElementData("Party",		"Weapon",			"elements/party.png",		6,	1,	3, R.string.party),	
		new ElementData("Mountain",		"Earth",			"elements/mountain.png",		4,	1,	3, R.string.mountain),	
		new ElementData("Key",		"Tools",			"elements/key.png",		7,	0,	3, R.string.key),
		new ElementData("Secret door",		"Tools",			"elements/secret_door.png",		3,	2,	3, R.string.secret_door),	

		new ElementData("Trap",		"Evil",			"elements/trap.png",		6,	2,	3, R.string.trap),	
		new ElementData("Dead dragon",		"Evil",			"elements/dead_dragon.png",		4,	0,	3, R.string.dead_dragon),
		new ElementData("Lair",		"Evil",			"elements/lair.png",		1,	1,	3, R.string.lair),
		new ElementData("Princess",		"Good",			"elements/princess.png",		0,	2,	3, R.string.princess),	
		new ElementData("King",		"Good",			"elements/king.png",		0,	1,	3, R.string.king),		

		new ElementData("Dwarf",		"Races",			"elements/dwarf.png",		5,	0,	3, R.string.dwarf),
		new ElementData("Drow",		"Races",			"elements/drow.png",		4,	6,	2, R.string.drow),	
		new ElementData("Elf",		"Races",			"elements/elf.png",		7,	6,	2, R.string.elf),
		new ElementData("Goblin",		"Races",			"elements/goblin.png",		1,	7,	2, R.string.goblin),
		new ElementData("Half-elf",		"Races",			"elements/half_elf.png",		2,	7,	2, R.string.half_elf),	

		new ElementData("Orc",		"Races",			"elements/orc.png",		4,	8,	2, R.string.orc),
		new ElementData("Modron",		"Races",			"elements/modron.png",		2,	8,	2, R.string.modron),
		new ElementData("Duergar",		"Races",			"elements/duergar.png",		6,	6,	2, R.string.duergar),
		new ElementData("Illithid",		"Races",			"elements/illithid.png",		5,	7,	2, R.string.illithid),

		new ElementData("Paladin",		"Human",			"elements/paladin.png",		5,	1,	3, R.string.paladin),	
		new ElementData("Priest",		"Human",			"elements/priest.png",		7,	1,	3, R.string.priest),
		new ElementData("Rogue",		"Human",			"elements/rogue.png",		2,	2,	3, R.string.rogue),	
		new ElementData("Bard",		"Human",			"elements/bard.png",		2,	5,	2, R.string.bard),		

		new ElementData("Druid",		"Human",			"elements/druid.png",		5,	6,	2, R.string.druid),
		new ElementData("Necromancer",		"Human",			"elements/necromancer.png",		3,	8,	2, R.string.necromancer),	


		new ElementData("Axe",		"Weapon",			"elements/axe.png",		3,	0,	3, R.string.axe),	
		new ElementData("Sword",		"Weapon",			"elements/sword.png",		5,	2,	3, R.string.sword),	
		new ElementData("Armor",		"Weapon",			"elements/armor.png",		0,	5,	2, R.string.armor),			

		new ElementData("Bow",		"Weapon",			"elements/bow.png",		3,	5,	2, R.string.bow),	
		new ElementData("Claws",		"Weapon",			"elements/claws.png",		6,	5,	2, R.string.claws),	
		new ElementData("Crossbow",		"Weapon",			"elements/crossbow.png",		0,	6,	2, R.string.crossbow),	
		new ElementData("Hammer",		"Weapon",			"elements/hammer.png",		3,	7,	2, R.string.hammer),	

		new ElementData("Mace",		"Weapon",			"elements/mace.png",		0,	8,	2, R.string.mace),	
		new ElementData("Castle",		"Tools",			"elements/castle.png",		4,	5,	2, R.string.castle),	
		new ElementData("Tower",		"Tools",			"elements/tower.png",		6,	9,	2, R.string.tower),			

		new ElementData("Chaos",		"Evil",			"elements/chaos.png",		5,	5,	2, R.string.chaos),	
		new ElementData("Darkness",		"Evil",			"elements/darkness.png",		1,	6,	2, R.string.darkness),	
		new ElementData("Death",		"Evil",			"elements/death.png",		2,	6,	2, R.string.death),	
		new ElementData("Demon",		"Evil",			"elements/demon.png",		3,	6,	2, R.string.demon),	
		new ElementData("Shadow",		"Evil",			"elements/shadow.png",		2,	9,	2, R.string.shadow),	
		new ElementData("Underground",		"Evil",			"elements/underground.png",		7,	9,	2, R.string.underground),	

		new ElementData("Magic",		"Magic",			"elements/magic.png",		2,	1,	3, R.string.magic),	
		new ElementData("Spellbook",		"Magic",			"elements/spell_book.png",		4,	2,	3, R.string.spellbook),	
		new ElementData("Cone of cold",		"Magic",			"elements/cone_of_cold.png",		7,	5,	2, R.string.cone_of_cold),	

		new ElementData("Fireball",		"Magic",			"elements/fireball.png",		0,	7,	2, R.string.fireball),	
		new ElementData("Potion",		"Magic",			"elements/potion.png",		6,	8,	2, R.string.potion),		
		new ElementData("Scroll",		"Magic",			"elements/scroll.png",		1,	9,	2, R.string.scroll),	

		new ElementData("Spell",		"Magic",			"elements/spell.png",		4,	9,	2, R.string.spell),	
		new ElementData("Wand",		"Magic",			"elements/wand.png",		1,	0,	3, R.string.wand),	
		new ElementData("Teleport",		"Magic",			"elements/teleport.png",		5,	9,	2, R.string.teleport),			

		new ElementData("Illusion",		"Magic",			"elements/illusion.png",		6,	7,	2, R.string.illusion),	
		new ElementData("Angel",		"Good",			"elements/angel.png",		7,	4,	2, R.string.angel),	
		new ElementData("Light",		"Good",			"elements/light.png",		7,	7,	2, R.string.light),	
		new ElementData("Order",		"Good",			"elements/order.png",		5,	8,	2, R.string.order),	
		new ElementData("Resurrection",		"Good",			"elements/resurrection.png",		0,	9,	2, R.string.resurrection),	
		new ElementData("Prayer",		"Good",			"elements/prayer.png",		7,	8,	2, R.string.prayer),	
		new ElementData("Healing",		"Good",			"elements/healing.png",		4,	7,	2, R.string.healing),	

		new ElementData("Astral",		"Abstract",			"elements/astral.png",		1,	5,	2, R.string.astral),	


		new ElementData("Unicorn",		"Animals",			"elements/unicorn.png",		0,	0,	3, R.string.unicorn),	

		new ElementData("Mithril",		"Earth",			"elements/mithril.png",		1,	8,	2, R.string.mithril),	
		new ElementData("Adamantite",		"Earth",			"elements/adamantite.png",		6,	4,	2, R.string.adamantite),	
		new ElementData("Silver",		"Earth",			"elements/silver.png",		3,	9,	2, R.string.silver),	

		new ElementData("Brains present",		"Human",			"elements/presents/brains.png",		3,	4,	3, R.string.brains_present),
		new ElementData("Crystall ball present",		"Civ",			"elements/presents/crystall_ball.png",		0,	4,	3, R.string.crystall_ball_present),
		new ElementData("Death star present",		"Hitec",		"elements/presents/death_star.png",		1,	4,	3, R.string.death_star_present),
		new ElementData("Gold present",		"Earth",		"elements/presents/gold.png",		6,	9,	0, R.string.gold_present),
		new ElementData("Guitar present",		"Civ",		"elements/presents/guitar.png",		7,	3,	3, R.string.guitar_present),
		new ElementData("Joker present",		"Evil",		"elements/presents/joker.png",		6,	3,	3, R.string.joker_present),
		new ElementData("Philosophers stone present",		"Abstract",	"elements/presents/philosophers_stone.png",		7,	4,	1, R.string.philosophers_stone_present),
		new ElementData("Sacrifice present",		"Evil",			"elements/presents/sacrifice.png",		2,	4,	3, R.string.sacrifice_present),
		new ElementData("Sunglasses present",		"Civ",		"elements/presents/sunglasses.png",		4,	4,	3, R.string.sunglasses_present),

		new ElementData("Rum present",		"Bar",			"elements/presents/rum.png",			1,	7,	1, R.string.rum_present),
		new ElementData("Absinthe present",		"Bar",			"elements/presents/absinthe.png",		0,	0,	0, R.string.absinthe_present),
		new ElementData("Beer present",		"Bar",			"elements/presents/beer.png",	1,	2,	0, R.string.beer_present),
		new ElementData("Tequila present",		"Bar",			"elements/presents/tequila.png",	1,	1,	2, R.string.tequila_present),
		new ElementData("Vodka present",		"Bar",			"elements/presents/vodka.png",	5,	2,	2, R.string.vodka_present),

		new ElementData("Calmness",		"Good",			"elements/calmness.png",	0,	7,	3, R.string.calmness),
		new ElementData("Faith",		"Good",			"elements/faith.png",	5,	7,	3, R.string.faith),
		new ElementData("Hope",		"Good",			"elements/hope.png",	6,	7,	3, R.string.hope),
		new ElementData("Humility",		"Good",			"elements/humility.png",	7,	6,	3, R.string.humility),
		new ElementData("Love",		"Good",			"elements/love.png",	2,	7,	3, R.string.love),
		new ElementData("Virtue",		"Good",			"elements/virtue.png",	0,	8,	3, R.string.virtue),
		new ElementData("Salvation",		"Good",			"elements/salvation.png",	6,	4,	3, R.string.salvation),

		new ElementData("Joy",		"Virtues",			"elements/joy.png",	3,	7,	3, R.string.joy),

		new ElementData("Modesty",		"Virtues",			"elements/modesty.png",	7,	7,	3, R.string.modesty),
		new ElementData("Chastity",		"Virtues",			"elements/chastity.png",	2,	5,	3, R.string.chastity),
		new ElementData("Cheerfulness",		"Virtues",			"elements/cheerfulness.png",	6,	6,	3, R.string.cheerfulness),

		new ElementData("Continence",		"Virtues",			"elements/continence.png",	3,	5,	3, R.string.continence),
		new ElementData("Diligence",		"Virtues",			"elements/diligence.png",	4,	6,	3, R.string.diligence),
		new ElementData("Discipline",		"Virtues",			"elements/discipline.png",	5,	6,	3, R.string.discipline),
		new ElementData("Fasting",		"Virtues",			"elements/fasting.png",	7,	5,	3, R.string.fasting),

		new ElementData("Altruism",		"Social",			"elements/altruism.png",	2,	6,	3, R.string.altruism),
		new ElementData("Assistance",		"Social",			"elements/assistance.png",	4,	7,	3, R.string.assistance),
		new ElementData("Charity",		"Social",			"elements/charity.png",	7,	4,	3,			R.string.charity),
		new ElementData("Donation",		"Social",			"elements/donation.png",	0,	5,	3,		R.string.donation),
		new ElementData("Free apps",		"Social",			"elements/free_apps.png",	3,	6,	3, R.string.free_apps),
		new ElementData("Generosity",		"Social",			"elements/generosity.png",	1,	6,	3, R.string.generosity),
		new ElementData("Gift",		"Social",			"elements/gift.png",	1,	5,	3,	R.string.gift),
		new ElementData("Tolerance",		"Social",			"elements/tolerance.png",	1,	7,	3, R.string.tolerance),

		new ElementData("Birth",			"Human", "elements/birth.png",5,	4,	3, R.string.birth),
		new ElementData("Sublimation",		"Human", "elements/sublimation.png",4,	5,	3, R.string.sublimation),

		new ElementData("Vegetarianism",		"Food", "elements/vegetarianism.png",6,	5,	3, R.string.vegetarianism),
		new ElementData("Diet",			"Food","elements/diet.png",	5,	5,	3, R.string.diet),
		new ElementData("Abstention",		"Food", "elements/abstention.png",0,	6,	3, R.string.abstention),

		new ElementData("Murder",			"Sins","elements/murder.png",	1,	8,	3, R.string.murder),
		new ElementData("Theft",				"Sins","elements/theft.png",	2,	2,	3, R.string.theft),
		new ElementData("Lust",			"Sins","elements/lust.png",	2,	8,	3, R.string.lust),

		new ElementData("Gluttony",			"Sins","elements/gluttony.png",	3,	8,	3, R.string.gluttony),
		new ElementData("Greed",				"Sins","elements/greed.png",	4,	8,	3, R.string.greed),
		new ElementData("Sloth",		"Sins","elements/sloth.png",	5,	8,	3, R.string.sloth),

		new ElementData("Wrath",			"Sins","elements/wrath.png",	6,	8,	3, R.string.wrath),
		new ElementData("Envy",			"Sins","elements/envy.png",	7,	8,	3, R.string.envy),
		new ElementData("Pride",		"Sins","elements/pride.png",	0,	9,	3, R.string.pride),

		new ElementData("Heresy",					"Sins", "elements/heresy.png",1,9,	3, R.string.heresy),

	};

	/**
	 * Position in this array is the group index; Fire is 0 and Sins is 27. The first string is the
	 * name that element rows use for their group, so changing it here detaches those elements.
	 * Image paths are literal and need not echo the name: Mystic uses group_horror.png and Earth
	 * uses group_terra.png. The colour is a String of hex digits after 0x, so any numeric use
	 * parses it elsewhere. Magic and Virtues share "0xefa0ff". The third integer is 1 only for
	 * Races, Weapon and Virtues.
	 */
	public GroupData[] gGroupsTable = {
		new GroupData("Fire",		"groups/group_fire.png",				"0xff0100",	3,	4,	0),
		new GroupData("Water",		"groups/group_water.png",				"0x0d0bfd",	1,	4,	0),
		new GroupData("Air",		"groups/group_air.png",					"0x47dfff",	0,	4,	0),
		new GroupData("Earth",		"groups/group_terra.png",				"0x493a26",	4,	3,	0),
		new GroupData("Civ",		"groups/group_civilization.png",		"0xfdeb1a",	1,	2,	0),
		new GroupData("Abstract",	"groups/group_abstract.png",			"0xe6e6e6",	2,	2,	0),
		new GroupData("Animals",	"groups/group_animals.png",				"0x63a05c",	1,	3,	0),
		new GroupData("Food",		"groups/group_food.png",				"0xf9d4b1",	3,	2,	0),
		new GroupData("Mystic",		"groups/group_horror.png",				"0xab0877",	0,	3,	0),
		new GroupData("Human",		"groups/group_man.png",					"0xf0cb72",	4,	2,	0),
		new GroupData("Flora",		"groups/group_plants.png",				"0x299f0d",	2,	3,	0),
		new GroupData("Simple",		"groups/group_protozoa.png",			"0xb986b4",	3,	3,	0),
		new GroupData("Tools",		"groups/group_tools.png",				"0x737373",	0,	2,	0),
		new GroupData("Vehicle",	"groups/group_vehicles.png",			"0x939393",	4,	1,	0),
		new GroupData("Hitec",		"groups/group_hitec.png",				"0xbb0888",	3,	1,	0),
		new GroupData("Kitchen",	"groups/group_kitchen.png",				"0xf8df9e",	4,	0,	0),
		new GroupData("Professions","groups/group_professions.png",			"0x1ef8f0",	1,	1,	0),
		new GroupData("Science",	"groups/group_science.png",				"0x922d8d",	2,	1,	0),
		new GroupData("Social",		"groups/group_social.png",				"0x398c33",	3,	0,	0),
		new GroupData("Zoo",		"groups/group_zoo.png",					"0x42b194",	0,	1,	0),
		new GroupData("Bar",		"groups/group_bar.png",					"0x5991d5",	2,	0,	0),
		new GroupData("Evil",		"groups/group_evil_dark_chaos.png",		"0xa41ba5",	1,	0,	0),
		new GroupData("Good",		"groups/group_good_light_order.png",	"0xfcf31d",	0,	0,	0),
		new GroupData("Magic",		"groups/group_magic.png",				"0xefa0ff",	4,	4,	0),
		new GroupData("Races",		"groups/group_races.png",				"0x8385a7",	1,	0,	1),
		new GroupData("Weapon",		"groups/group_weapon_armor.png",		"0x7591b1",	0,	0,	1),
		new GroupData("Virtues",	"groups/group_virtues.png",				"0xefa0ff",	2,	0,	1),

		new GroupData("Sins",		"groups/group_sins.png",				"0x9902b2",	2,	4,	0),
	};

	/**
	 * Starting elements are given by name, not index, so a reader must match each name against the
	 * names in gElementsTable. Each of the four matches exactly one row there. Their order here is
	 * Fire, Water, Earth, Air, which differs from the group table's Fire, Water, Air, Earth.
	 * Anything that depends on order follows this array. The length must stay equal to
	 * NUM_INITIAL_ELEMENTS.
	 */
	public String[] gInitialElements = {"Fire", "Water", "Earth", "Air"};

	// singleton implementation

	public static Tables getInstance() {
		// Lazy creation: the tables are built on the first call to getInstance, not when Tables
		// loads. While m_instance is still null, this test sends control into construction.
		if (m_instance == null) {
			// Construction runs every array initializer above, building 313 ElementData and 28
			// GroupData objects. The result is stored in the static field so later calls skip this
			// step.
			m_instance = new Tables();
		}
		// Each call after the first returns the object stored on that first call. All callers
		// therefore share one set of arrays, and a row replaced by one caller is seen by every
		// other.
		return m_instance;
	}	

	/**
	 * Starts as null and stays null until getInstance first runs. Code that reads this public
	 * field directly before then gets null rather than tables. The field sits after the method in
	 * the file, but Java resolves static fields regardless of their textual order.
	 */
	public static Tables m_instance = null;
}
