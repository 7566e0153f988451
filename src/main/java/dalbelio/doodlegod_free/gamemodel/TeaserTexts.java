/*
 * Keeps the fixed text for each intro and quest teaser screen as arrays of QuoteData, one entry
 * per stage. Each NUM_..._STAGES constant equals the length of the array it sits next to, so a
 * screen stepping from stage 0 to NUM - 1 reads every entry. The element slot holds a stage label
 * such as " 0.", the text uses "\n" to split the caption into two lines, and the author is always
 * empty.
 */
package dalbelio.doodlegod_free.gamemodel;

public class TeaserTexts {
	/** teaser screen for the initial intro */
	public static final int NUM_TEASER_STAGES = 11;
	/**
	 * Unlike the other arrays this one is package-private, so only code in gamemodel can read it;
	 * it has 11 stages matching NUM_TEASER_STAGES.
	 */
	QuoteData mTeaserText[] = {
			new QuoteData(" 0.","In the beginning there\nwas only Doodle God.",""),
			new QuoteData(" 1.","  Doodle God created\nthe four basic elements...",""),
			new QuoteData(" 2.","From earth Doodle God\n created the planets...",""),
			new QuoteData(" 3.","From water seas and\noceans were created...",""),
			new QuoteData(" 4.","  From fire were created\nvolcanoes... and other stuff...",""),
			new QuoteData(" 5.","From air... you know... Air...",""),
			new QuoteData(" 6.","But the world was still\n  vast and deserted...",""),
			new QuoteData(" 7.","...and then Doodle God was\n struck with a bright idea!",""),
			new QuoteData(" 8.","'What if I combined the basic\nelements to create new ones?'",""),
			new QuoteData(" 9.","And Doodle God began\ncreating new elements...",""),
			new QuoteData("10.","'Wow! There is so much to\ncombine, so much to create!'","")
		};
	/**
	 * Five stages, matching the five entries below.
	 */
	public static final int NUM_TEASER2_STAGES = 5;
	public QuoteData mTeaser2Text[] = {
			new QuoteData(" 0.","Doodle God stepped back to\nreview all that was created...",""),
			new QuoteData(" 1.", " And he noticed the\ninfinite void all around...",""),
			new QuoteData(" 2.", " The Void can also be a\ngood element for creation...",""),			
			new QuoteData(" 3.","And likewise\nDoodle God proclaimedeth...",""),
			new QuoteData(" 4.","'Let me add it to my list now'","")
		};
	/**
	 * Six stages, matching the six entries below.
	 */
	public static final int NUM_TEASER3_STAGES = 6;
	public QuoteData mTeaser3Text[] = {
				new QuoteData(" 0.","There be-eth in the world today\nsuch a multitude of variety",""),
				new QuoteData(" 1.", "But forsooth! Some things\nsimply can not coexist!",""),
				new QuoteData(" 2.","And so, what if the\nworlds were parted",""),
				new QuoteData(" 3.","And their inhabitants allowed\nto follow a path of their own?",""),
				new QuoteData(" 4.", "'To be sure' -\nreasoned Doodle God -",""),
				new QuoteData(" 5.","'They'll be needing wisdom,\nknowledge, and... uh... all that.'","")
			};
	/**
	 * Five stages, matching the five entries below.
	 */
	public static final int NUM_TEASER4_STAGES = 5;
	public QuoteData mTeaser4Text[] = {
					new QuoteData(" 0.","Doodle God thoughteth it would\nbe the most splendid idea...",""),
					new QuoteData(" 1.", "...to give the power\nof creation to humans.",""),
					new QuoteData(" 2.", "For they will be able to change\nthe world as they desire.",""),			
					new QuoteData(" 3.","'Oops, they just found a\nskeleton in a cupboard'",""),
					new QuoteData(" 4.","Well, anyway, lets see if\nthey brave enough to handle it!.","")
				};
	/** teaser for the princess quest			 */
	public static final int NUM_TEASER_PRINCESS_STAGES = 2;
	public QuoteData mTeaserPrincessText[] = {
			new QuoteData(" 0.","A great tragedy hath\noccured in our kindom!",""),
			new QuoteData(" 1.","But luckily we have\nplenty of heroes to help!","")
			
		};
	/** teaser at the end of the princess quest */
	public static final int NUM_TEASER_PRINCESS_END_STAGES = 2;
	public QuoteData mTeaserPrincessEndText[] = {
			new QuoteData(" 0.","They lived happily\nfor ever after...",""),
			new QuoteData(" 1.","...and then diedeth\nin the same day.","")
			};
	/** teaser for the Santa quest */
	public static final int NUM_TEASER_SANTA_STAGES = 4;
	public QuoteData mTeaserSantaText[] = {
			new QuoteData(" 0.","Santa just figured that there\naren't enough gifts made.",""),
			new QuoteData(" 1.","And there is so\nlittle time left.",""),
			new QuoteData(" 2.","Oh, my!",""),
			new QuoteData(" 3.","We should hurry up\nand make more gifts!","")
			};
	/** teaser for the virtues quest */
	public static final int NUM_TEASER_VIRTUES_STAGES = 2;
	public QuoteData mTeaserVirtuesText[] = {
			new QuoteData(" 0.","Doodle Devil invented\nmany bad things",""),
			new QuoteData(" 1.","Doodle God decided to create\nvirtues as a countermeasure","")
			};
}
