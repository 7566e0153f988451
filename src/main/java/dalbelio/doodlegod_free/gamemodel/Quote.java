/*
 * Holds a table of short quotations, each tagged with an element name and an author, and draws a
 * chosen one on screen with an animated horizontal offset. The constructor fills the table once
 * through init(). getQuote then scans the table for every entry whose element string equals the
 * requested name and returns one of them, or a fresh QuoteData when none match. DrawQuote and
 * DrawQuoteCentered take that QuoteData and an elapsed-time value and render it through the two
 * fonts owned by the shared MyGame object. deleteLabels asks those fonts to drop the labels built
 * for a quote's text and author. Because the fonts are shared, DrawQuote tints both fonts and
 * resets them to white afterwards, while DrawQuoteCentered sets the text font to white before it
 * draws.
 */
package dalbelio.doodlegod_free.gamemodel;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.utils.Constants;
import dalbelio.doodlegod_free.utils.Utils;

/**
 * Implementing Constants brings that interface's constants into scope without qualification. The
 * drawing code below still reads the screen width through m_game.SCR_W, not from the interface.
 */
public class Quote implements Constants {
    /**
     * Shared game object that supplies fontMedium for the quote text, fontAuthor for the
     * attribution, and the screen width SCR_W. Every draw and delete call in this class goes
     * through these shared fonts, so colour changes made here are visible to other code that uses
     * the same fonts until they are set again.
     */
    MyGame m_game;

    /**
     * Stores the game reference first and then fills the table. init() does not read m_game, so
     * this order is not required by the shown code, but it keeps m_game set before any
     * table-building step runs.
     */
    public Quote(MyGame aApp) {
        // Must run before any draw call, because DrawQuote, DrawQuoteCentered and deleteLabels
        // dereference m_game without a null check.
        m_game = aApp;
        // The only call to init() in the shown code, so each Quote instance builds its own copy of
        // the table exactly once.
        init();
    }

    /**
     * Instance field initializers run before the constructor body, so this Vector already exists
     * when the constructor calls init(), even though it is declared below the constructor. Vector
     * is the synchronized legacy list from java.util. Entries are appended in source order and
     * never removed by the shown code, so an entry's index is fixed once init() returns.
     */
    Vector<QuoteData> gQuotes = new Vector<QuoteData>();

    /**
     * Appends every quote with one add() call per entry and no de-duplication or clearing. A
     * second call would append a second copy of each row, doubling every element's match count in
     * getQuote. Rows sharing an element name need not be adjacent, because getQuote scans the
     * whole list rather than a contiguous range.
     */
    void init(){
        // index 0 is an empty placeholder quote
        gQuotes.add(new QuoteData());

        // Three rows share the key "Birth", so getQuote collects all three and picks with
        // Utils.rand(2), since it passes size() minus one. Row order within a key only affects the
        // index inside that temporary result list.
        gQuotes.add(new QuoteData("Birth","Your birth is a mistake you'll spend your whole life trying to correct.","Chuck Palahniuk"));
        gQuotes.add(new QuoteData("Birth","When I was born I was so surprised I didn't talk for a year and a half.","Gracie Allen"));
        gQuotes.add(new QuoteData("Birth","After your death you will be what you were before your birth.","Arthur Schopenhauer"));

        // Two "Salvation" rows: getQuote's result list has size 2, which takes the random branch
        // with Utils.rand(1).
        gQuotes.add(new QuoteData("Salvation","An idea is salvation by imagination.","Frank Lloyd Wright"));
        gQuotes.add(new QuoteData("Salvation","Don't be an art critic. Paint. There lies salvation.","Paul Cezanne"));

        // Two "Charity" rows. Matching is on the first constructor argument, the element key, and
        // not on the quote text, so a word appearing inside a text has no effect on lookup.
        gQuotes.add(new QuoteData("Charity","Did universal charity prevail, earth would be a heaven, and hell a fable.","Charles Caleb Colton"));
        gQuotes.add(new QuoteData("Charity","Charity creates a multitude of sins.","Oscar Wilde"));

        // "Donation" has a single row, so getQuote's result size is 1 and the row is returned
        // directly without calling Utils.rand at all.
        gQuotes.add(new QuoteData("Donation","The measure of a life, after all, is not its duration, but its donation.","Corrie Ten Boom"));

        // Two "Gift" rows, each passed to QuoteData as element, text and author, in that order.
        gQuotes.add(new QuoteData("Gift","Joy in looking and comprehending is nature's most beautiful gift.","Albert Einstein"));
        gQuotes.add(new QuoteData("Gift","Every problem has a gift for you in its hands.","Richard Bach"));

        // "Chastity" and "Continence" are separate keys with one row each, so each lookup returns
        // its own row directly even though both texts mention chastity.
        gQuotes.add(new QuoteData("Chastity","Chastity - you can carry it too far.","Mark Twain"));
        gQuotes.add(new QuoteData("Continence","Give me chastity and continence, but not yet.","Saint Augustine"));

        // Single-row key. The text holds two sentences but no line break character, so it reaches
        // the font as one string.
        gQuotes.add(new QuoteData("Sublimation","Transportation made sublimation literal. It conveyed evil to another world.","Robert Hughes"));

        // Two "Diet" rows. String.equals is case-sensitive, so a lookup for "diet" or "DIET"
        // matches neither row and falls through to the new QuoteData fallback.
        gQuotes.add(new QuoteData("Diet","A little with quiet is the only diet.","Proverb"));
        gQuotes.add(new QuoteData("Diet","Food is an important part of a balanced diet.","Fran Lebowitz"));

        // Long single-line text. Entries in this early part carry no \n, so initLabel receives
        // each one as a single unbroken string; later entries insert explicit \n breaks instead.
        gQuotes.add(new QuoteData("Vegetarianism","Reason and justice tell me there's more love for humanity in electricity and steam than in chastity and vegetarianism.","Anton Chekhov"));

        // Two "Fasting" rows, which take the random branch with Utils.rand(1).
        gQuotes.add(new QuoteData("Fasting","When the stomach is full, it is easy to talk of fasting.","St. Jerome"));
        gQuotes.add(new QuoteData("Fasting","If a man has nothing to eat, fasting is the most intelligent thing he can do.","Hermann Hesse"));

        // The trailing "..." is ordinary text and is drawn as written; nothing in the draw code
        // inspects punctuation.
        gQuotes.add(new QuoteData("Abstention","A total abstainer is one who abstains from everything but abstention...","Ambrose Bierce"));

        // Single "Generosity" row. The key "Altruism" below is distinct even though its text also
        // mentions generosity.
        gQuotes.add(new QuoteData("Generosity","Generosity consists not the sum given, but the manner in which it is bestowed.","Unknown"));

        gQuotes.add(new QuoteData("Altruism","Let us try to teach generosity and altruism, because we are born selfish.","Richard Dawkins"));

        // The key contains a space and a lowercase second word, so getQuote matches it only when
        // the caller passes exactly "Free apps".
        gQuotes.add(new QuoteData("Free apps","Real generosity toward the future lies in giving all to the present.","Albert Camus"));

        // Two "Diligence" rows. The next two rows also talk about diligence but are filed under
        // "Discipline", and only that first argument decides where they are found.
        gQuotes.add(new QuoteData("Diligence","What we hope ever to do with ease, we must learn first to do with diligence.","Samuel Johnson"));
        gQuotes.add(new QuoteData("Diligence","Diligence is a good thing, but taking things easy is much more restful.","Mark Twain"));

        // Two "Discipline" rows, giving a result size of 2 and a call to Utils.rand(1).
        gQuotes.add(new QuoteData("Discipline","Care and diligence bring luck.","Thomas Fuller"));
        gQuotes.add(new QuoteData("Discipline","Chaos is inherent in all compounded things. Strive on with diligence.","Buddha"));

        // Single-row keys from here through "Tolerance" are each returned directly by the
        // size()==1 branch of getQuote.
        gQuotes.add(new QuoteData("Cheerfulness","Cheerfulness is the very flower of health.","Proverb"));

        gQuotes.add(new QuoteData("Humility","We come nearest to the great when we are great in humility.","Rabindranath Tagore"));

        gQuotes.add(new QuoteData("Calmness","Calmness is the cradle of power.","J.G.Holland"));

        // Single "Tolerance" row. As with every entry, the author string is drawn separately
        // through fontAuthor by DrawQuote.
        gQuotes.add(new QuoteData("Tolerance","In the practice of tolerance, one's enemy is the best teacher.","Dalai Lama"));

        // Three "Love" rows: result size 3, so the pick is Utils.rand(2). The apostrophes inside
        // this text are escaped only by being inside a double-quoted Java literal; nothing needs
        // special handling at draw time.
        gQuotes.add(new QuoteData("Love","A kiss is a rosy dot over the 'i' of loving.","Cyrano de Bergerac"));
        gQuotes.add(new QuoteData("Love","A man content to go to heaven alone will never go to heaven.","Boethius"));
        gQuotes.add(new QuoteData("Love","At the touch of love everyone becomes a poet.","Plato"));

        // Two "Joy" rows.
        gQuotes.add(new QuoteData("Joy","The noblest pleasure is the joy of understanding.","Leonardo da Vinci"));
        gQuotes.add(new QuoteData("Joy","To have joy one must share it. Happiness was born a twin.","Lord Byron"));

        // Two "Assistance" rows, each with a non-empty author.
        gQuotes.add(new QuoteData("Assistance","He has a right to criticize, who has a heart to help.","Abraham Lincoln"));
        gQuotes.add(new QuoteData("Assistance","If you can, help others; if you cannot do that, at least do not harm them.","Dalai Lama"));

        // Two "Faith" rows. The ellipses in the first text are literal characters passed straight
        // to the font.
        gQuotes.add(new QuoteData("Faith","Faith... must be enforced by reason... when faith becomes blind it dies.","Mohandas Gandhi"));
        gQuotes.add(new QuoteData("Faith","Faith is taking the first step even when you don't see the whole staircase.","Martin Luther King, Jr."));

        // Two "Hope" rows.
        gQuotes.add(new QuoteData("Hope","Hope is the dream of a waking man.","Aristotle"));
        gQuotes.add(new QuoteData("Hope","Marriage is the death of hope.","Woody Allen"));

        // Single "Modesty" row, returned directly.
        gQuotes.add(new QuoteData("Modesty","If modesty disappeared, so would exhibitionism.","Mason Cooley"));

        // Two "Virtue" rows.
        gQuotes.add(new QuoteData("Virtue","All virtue is summed up in dealing justly.","Aristotle"));
        gQuotes.add(new QuoteData("Virtue","What most persons consider as virtue, after the age of 40 is simply a loss of energy.","Voltaire"));


        // Keys ending in " present" are separate strings from their base words, so "Gold present"
        // and "Gold" are looked up independently and never share rows.
        gQuotes.add(new QuoteData("Sunglasses present","They say you are a man of good... taste.","Dracula"));
        gQuotes.add(new QuoteData("Sacrifice present","Cthulhu fhtagn!","Chant"));
        gQuotes.add(new QuoteData("Guitar present","Ambition is a dream with a V8 engine.","Elvis Presley"));
        // The key is spelled "Crystall ball present" and getQuote needs that exact spelling. These
        // two texts are copies of the "Magic" rows further down, including the trailing space
        // after "magic.", so each key carries its own copy because lookup is per key.
        gQuotes.add(new QuoteData("Crystall ball present","Art is a sense of magic. ","Stan Brakhage"));
        gQuotes.add(new QuoteData("Crystall ball present","It is important to remember that we all have magic inside us.","Joanne Kathleen Rowling"));
        gQuotes.add(new QuoteData("Joker present","You wanted me, here I am.","Batman"));

        // The first rows to use \n for explicit line breaks. The two "Philosophers stone present"
        // rows duplicate the texts of the two "Philosophers stone" rows later on, again because
        // every key needs its own rows.
        gQuotes.add(new QuoteData("Philosophers stone present","Work is the true philosopher's\nstone which transmutes all\nthe base metal of humanity\ninto gold.","William Osler"));

        gQuotes.add(new QuoteData("Philosophers stone present","Content is the philosopher's\nstone, that turns all\nit touches into gold.","Benjamin Franklin"));
        // Three "Death star present" rows, picked with Utils.rand(2).
        gQuotes.add(new QuoteData("Death star present","I have you now!","Darth Vader"));
        gQuotes.add(new QuoteData("Death star present","That's no moon. It's a space station.","Obi-Wan"));
        gQuotes.add(new QuoteData("Death star present","We're doomed.","C-3PO"));
        // Three "Gold present" rows. Their texts and authors repeat three of the "Dragon" rows
        // below, but each key resolves only to its own copies.
        gQuotes.add(new QuoteData("Gold present","Never trust anything\nyou can eat.","Old dragon proverb"));
        gQuotes.add(new QuoteData("Gold present","Am I seeing things\nor is that a dragon?","Famous Last Words"));
        gQuotes.add(new QuoteData("Gold present","Dragon? What dragon?","Famous Last Words"));
        // Three "Brains present" rows. The middle row has an empty author string, and DrawQuote
        // still draws it because that method checks only element and text lengths before drawing.
        gQuotes.add(new QuoteData("Brains present","Give me your hand and we'll walk towards the sunset","Unknown zombie"));
        gQuotes.add(new QuoteData("Brains present","Don't worry the zombies are looking for brains, you're safe..",""));
        gQuotes.add(new QuoteData("Brains present","Great Minds Taste alike","Unknown zombie"));
        // Each drink key below gets this same line once, and the block at the next gap adds a
        // second line per key. Every "... present" drink key therefore has two rows and takes the
        // random branch with Utils.rand(1).
        gQuotes.add(new QuoteData("Absinthe present","Well I don't have anything else planned for today, let's get drunk!","Bender"));
        gQuotes.add(new QuoteData("Beer present","Well I don't have anything else planned for today, let's get drunk!","Bender"));
        gQuotes.add(new QuoteData("Rum present","Well I don't have anything else planned for today, let's get drunk!","Bender"));
        gQuotes.add(new QuoteData("Tequila present","Well I don't have anything else planned for today, let's get drunk!","Bender"));
        gQuotes.add(new QuoteData("Vodka present","Well I don't have anything else planned for today, let's get drunk!","Bender"));

        // Second row for each drink "present" key. Identical text under five keys means five
        // separate QuoteData objects with equal strings.
        gQuotes.add(new QuoteData("Absinthe present","Bite my shiny, metal ass!","Bender"));
        gQuotes.add(new QuoteData("Beer present","Bite my shiny, metal ass!","Bender"));
        gQuotes.add(new QuoteData("Rum present","Bite my shiny, metal ass!","Bender"));
        gQuotes.add(new QuoteData("Tequila present","Bite my shiny, metal ass!","Bender"));
        gQuotes.add(new QuoteData("Vodka present","Bite my shiny, metal ass!","Bender"));
        // Single "Duergar" row, returned directly by getQuote.
        gQuotes.add(new QuoteData("Duergar","Give me a paladin, where's the paladin!","Fly"));
        // "Mithril" and "Adamantite" hold the same text and author under different keys, one row
        // each.
        gQuotes.add(new QuoteData("Mithril","My Precious","Gollum"));
        gQuotes.add(new QuoteData("Adamantite","My Precious","Gollum"));
        // Single "Teleport" row.
        gQuotes.add(new QuoteData("Teleport","God will protect me.","Famous Last Words"));
        // Two "Unicorn" rows.
        gQuotes.add(new QuoteData("Unicorn","A truly wise man never plays leapfrog with a unicorn.","Proverb"));
        gQuotes.add(new QuoteData("Unicorn","A wise man never plays leap frog with a unicorn... except for Chuck Norris.","ChaCha!"));

        // Three "Silver" rows, result size 3, picked with Utils.rand(2).
        gQuotes.add(new QuoteData("Silver","The silver lining is always easier to find in someone else's cloud.","Unknown"));
        gQuotes.add(new QuoteData("Silver","A common grayness silvers everything.","Robert Browning"));
        gQuotes.add(new QuoteData("Silver","Genius without education is like silver in the mine.","Benjamin Franklin"));

        // Three "Illusion" rows.
        gQuotes.add(new QuoteData("Illusion","Illusion is the first of all pleasures.","Francois Voltaire"));
        gQuotes.add(new QuoteData("Illusion","Don't be fooled by appearances, but be a master of illusion.","Unknown"));
        gQuotes.add(new QuoteData("Illusion","Simple minds... simple pleasures...","Fall-from-Grace"));
        // Four "Modron" rows, all with the same author: result size 4 and a pick with
        // Utils.rand(3).
        gQuotes.add(new QuoteData("Modron","Nordom is a fearsome cubic warrior!","Nordom"));
        gQuotes.add(new QuoteData("Modron","Nordom and crossbows wish to go in search for trouble!","Nordom"));
        gQuotes.add(new QuoteData("Modron","I'm a little Modron short and stout.","Nordom"));
        gQuotes.add(new QuoteData("Modron","Said desire will begin immediately.","Nordom"));
        // Single "Illithid" row.
        gQuotes.add(new QuoteData("Illithid","Do Illithids breathe?","Famous Last Words"));
        // Two "Astral" rows. The second text is "...", which has length 3, so neither draw
        // method's empty-text check skips it.
        gQuotes.add(new QuoteData("Astral","I can forge planes with my power! I can unmake you!","The Transcendent One"));
        gQuotes.add(new QuoteData("Astral","...","The Silent King"));
        // Two "King" rows.
        gQuotes.add(new QuoteData("King","Being happy is better than being king.","African Proverb"));
        gQuotes.add(new QuoteData("King","I am the lizard king. I can do anything.","Jim Morrison"));

        // Two "Adventurers" rows.
        gQuotes.add(new QuoteData("Adventurers","I am not an adventurer by choice but by fate.","Vincent van Gogh"));
        gQuotes.add(new QuoteData("Adventurers","Adventure is just bad planning.","Roald Amundsen"));

        // Both "Quest" texts end with a space. The string is passed unchanged to initLabel,
        // getLabelHeight and getLabelWidth, so whatever width the font gives that space takes part
        // in DrawQuoteCentered's centring.
        gQuotes.add(new QuoteData("Quest","The terrible thing about the quest for truth is that you find it. ","Remy de Gourmont"));
        gQuotes.add(new QuoteData("Quest","The quest of the absolute leads into the four-dimensional world. ", "Arthur Eddington"));
        // Two "Party" rows. Extra spaces between the arguments in the source are outside the
        // literals and do not change any value.
        gQuotes.add(new QuoteData("Party","Individually, we are one drop. Together, we are an ocean.", "Ryunosuke Satoro"));
        gQuotes.add(new QuoteData("Party","Talent wins games, but teamwork and intelligence wins championships.","Michael Jordan"));
        // Two "Experience" rows.
        gQuotes.add(new QuoteData("Experience","Experience is a hard teacher because she gives the test first, the lesson afterwards.","Unknown"));
        gQuotes.add(new QuoteData("Experience","Experience is the name we give to our past mistakes.","Oscar Wilde"));
        // Two "Mountain" rows; the second text ends with a space.
        gQuotes.add(new QuoteData("Mountain","You can never conquer the mountain. You can only conquer yourself.","James Whittaker"));
        gQuotes.add(new QuoteData("Mountain","The man who removes a mountain begins by carrying away small stones. ","William Faulkner"));
        // Two "Lair" rows.
        gQuotes.add(new QuoteData("Lair","The man who fights too long against dragons becomes a dragon himself.","Friedrich Nietzsche"));
        gQuotes.add(new QuoteData("Lair","Meddle not in the affairs of the dragon; for you are crunchy and taste good with ketchup.","Unknown"));
        // Two "Rogue" rows.
        gQuotes.add(new QuoteData("Rogue","Well, I'm not going to sit here and pretend that I haven't been a rogue most of my life. ","Jack Nicholson"));
        gQuotes.add(new QuoteData("Rogue","A thread will tie an honest man better than a chain a rogue.","Scottish Proverb"));
        // "Dead dragon" is its own single-row key. Because lookup uses equals and not a prefix or
        // substring test, a request for "Dragon" never returns it.
        gQuotes.add(new QuoteData("Dead dragon","If the lion and dragon fight, they will both die.","Tadashi Adachi"));
        // Two "Key" rows.
        gQuotes.add(new QuoteData("Key","Action is the foundational key to all success. ","Pablo Picasso"));
        gQuotes.add(new QuoteData("Key","To hide the key to your heart is to risk forgetting where you placed it.","Timothy Childers"));
        // Two "Secret door" rows. A space inside the source before the text argument is outside
        // the literal.
        gQuotes.add(new QuoteData("Secret door", "Don't spend time beating on a wall, hoping to transform it into a door. ","Coco Chanel"));
        gQuotes.add(new QuoteData("Secret door","When one door is closed, don't you know, another is open. ","Bob Marley"));
        // Two "Trap" rows.
        gQuotes.add(new QuoteData("Trap","I don't want the cheese, I just want to get out of the trap.","Spanish Proverb"));
        gQuotes.add(new QuoteData("Trap","Love is a trap. When it appears, we see only its light, not its shadows.","Paulo Coelho"));
        // Two "Maze" rows.
        gQuotes.add(new QuoteData("Maze","Life is a maze in which we take the wrong turn before we have learnt to walk.","Cyril Connolly"));
        gQuotes.add(new QuoteData("Maze","Real obstacles don't take you in circles. They can be overcome. Invented ones are like a maze. ","Barbara Sher"));
        // Two "Princess" rows.
        gQuotes.add(new QuoteData("Princess","You may be a princess or the richest woman in the world, but you cannot be more than a lady.","Jennie Jerome Churchill"));
        gQuotes.add(new QuoteData("Princess","Marry Prince William? I'd love that. Who wouldn't want to be a princess?","Britney Spears"));
        // Two "Death" rows, kept apart from "Dead dragon" and "Death star present" by exact
        // matching.
        gQuotes.add(new QuoteData("Death","Every man dies - Not every man really lives.","William Ross Wallace"));
        gQuotes.add(new QuoteData("Death","We all die. The goal isn't to live forever, the goal is to create something that will.","Chuck Palahniuk"));


        // From here the keys mostly have two rows each. Each such lookup builds a two-element
        // result and calls Utils.rand(1).
        gQuotes.add(new QuoteData("Darkness","Character, like a photograph, develops in darkness. ","Yousuf Karsh"));
        gQuotes.add(new QuoteData("Darkness","I say there is no darkness but ignorance. ","William Shakespeare"));
        // Two "Demon" rows.
        gQuotes.add(new QuoteData("Demon","Whenever a thing is done for the first time, it releases a little demon.","Emily Dickinson"));
        gQuotes.add(new QuoteData("Demon","Not necessity, not desire - no, the love of power is the demon of men.","Friedrich Nietzsche"));
        // Two "Underground" rows.
        gQuotes.add(new QuoteData("Underground","Fear has many eyes and can see things underground. ","Miguel de Cervantes"));
        gQuotes.add(new QuoteData("Underground","For every prohibition you create you also create an underground.","Jello Biafra"));
        // Two "Shadow" rows.
        gQuotes.add(new QuoteData("Shadow","A human being is only breath and shadow. ","Sophocles"));
        gQuotes.add(new QuoteData("Shadow","Men are the dreams of a shadow. ","Pindar"));
        // Two "Chaos" rows.
        gQuotes.add(new QuoteData("Chaos","Chaos is a friend of mine.","Bob Dylan"));
        gQuotes.add(new QuoteData("Chaos","Real discoveries come from chaos.","Chuck Palahniuk"));
        // Two "Angel" rows.
        gQuotes.add(new QuoteData("Angel","In heaven an angel is nobody in particular.","George Bernard Shaw"));
        gQuotes.add(new QuoteData("Angel","We are each of us angels with only one wing, and we can only fly by embracing one another.","Lucretius"));
        // Single "Resurrection" row, returned without a random pick.
        gQuotes.add(new QuoteData("Resurrection","Every parting gives a foretaste of death, every reunion a hint of the resurrection. ","Arthur Schopenhauer"));
        // Three "Light" rows, all ending in a space. A lookup for "Light" does not match
        // "Lightbulb", because equals compares whole strings.
        gQuotes.add(new QuoteData("Light","When you can't make them see the light, make them feel the heat. ","Ronald Reagan"));
        gQuotes.add(new QuoteData("Light","Thought the sun is gone, I have a light. ","Kurt Cobain"));
        gQuotes.add(new QuoteData("Light","There is a crack in everything, that's how the light gets in. ","Leonard Cohen"));
        // Two "Order" rows.
        gQuotes.add(new QuoteData("Order","Order without liberty and liberty without order are equally destructive. ","Theodore Roosevelt"));
        gQuotes.add(new QuoteData("Order","Civilization begins with order, grows with liberty and dies with chaos.","Will Durant"));
        // Two "Magic" rows whose strings equal the "Crystall ball present" rows. Any font label
        // addressed by these strings would therefore be the same string key for both elements.
        gQuotes.add(new QuoteData("Magic","Art is a sense of magic. ","Stan Brakhage"));
        gQuotes.add(new QuoteData("Magic","It is important to remember that we all have magic inside us.","Joanne Kathleen Rowling"));
        // Two "Healing" rows.
        gQuotes.add(new QuoteData("Healing","The greatest healing therapy is friendship and love.","Hubert H. Humphrey"));
        gQuotes.add(new QuoteData("Healing","Before healing others, heal yourself.","Unknown"));
        // Two "Prayer" rows.
        gQuotes.add(new QuoteData("Prayer","When the gods wish to punish us, they answer our prayers.","Oscar Wilde"));
        gQuotes.add(new QuoteData("Prayer","As long as algebra is taught in school, there will be prayer in school.","Cokie Roberts"));
        // Single "Scroll" row; the author field here holds an explanation rather than a name, and
        // it is drawn the same way as any author string.
        gQuotes.add(new QuoteData("Scroll","Litera scripta manet","Latin for 'the written word endures'"));
        // Single-row keys "Potion", "Wand", "Spell", "Fireball" and "Cone of cold" follow. Each is
        // returned directly by the size()==1 branch.
        gQuotes.add(new QuoteData("Potion","A love potion without drug or herb, or any witch's spell; if you wish to be loved, love.","Unknown"));
        gQuotes.add(new QuoteData("Wand","It's not how big the wand is. It's how much magic is inside.","John Fox"));
        gQuotes.add(new QuoteData("Spell","Life is a spell so exquisite that everything conspires to break it.","Emily Dickinson"));
        gQuotes.add(new QuoteData("Fireball","They say marriages are made in Heaven. But so is thunder and lightning. ","Clint Eastwood"));
        gQuotes.add(new QuoteData("Cone of cold","Winter must be cold for those with no warm memories.","Unknown"));
        // Three "Spellbook" rows sharing one author string, picked with Utils.rand(2).
        gQuotes.add(new QuoteData("Spellbook","Alohomora - this spell opens and/or unlocks doors.","List of spells in Harry Potter"));
        gQuotes.add(new QuoteData("Spellbook","Aparecium - this spell makes invisible ink appear.","List of spells in Harry Potter"));
        gQuotes.add(new QuoteData("Spellbook","Orchideous - this spell makes a bouquet of flowers appear out of the caster's wand.","List of spells in Harry Potter"));
        // Two "Sword" rows, both ending in a space.
        gQuotes.add(new QuoteData("Sword","Beauty is power; a smile is its sword. ","John Ray"));
        gQuotes.add(new QuoteData("Sword","The pen is mightier than the sword, and considerably easier to write with. ","Marty Feldman"));
        // Single-row weapon keys "Axe" through "Armor" follow, each returned directly.
        gQuotes.add(new QuoteData("Axe","Technological progress is like an axe in the hands of a pathological criminal. ","Albert Einstein"));
        gQuotes.add(new QuoteData("Hammer","If at first you don't succeed, get a bigger hammer. ","Alan Lewis"));
        gQuotes.add(new QuoteData("Claws","The fingers must be educated, the thumb is born knowing. ","Marc Chagall"));
        gQuotes.add(new QuoteData("Bow","Ideas are great arrows, but there has to be a bow.", "Bill Moyers"));
        gQuotes.add(new QuoteData("Crossbow","Be sure you positively identify your target before you pull the trigger. ","Tom Flynn"));
        gQuotes.add(new QuoteData("Mace","A weapon isn't good or bad, depends on the person who uses it. ","Jet Li"));
        gQuotes.add(new QuoteData("Armor","There is no armor against fate. ","James Shirley"));
        // Single-row class keys "Priest" through "Elf" follow.
        gQuotes.add(new QuoteData("Priest","The first priest was the first rogue who met the first fool.","Voltaire"));
        gQuotes.add(new QuoteData("Bard","You can cage the singer but not the song.","Harry Belafonte"));
        gQuotes.add(new QuoteData("Druid","The darkness crumbles away, it is the same old druid Time as ever.","Isaac Rosenberg"));
        gQuotes.add(new QuoteData("Paladin","Don't force me to run you through!","Warcraft Paladin quote"));
        gQuotes.add(new QuoteData("Necromancer","Don't go to the grave with life unused. ","Bobby Bowden"));
        gQuotes.add(new QuoteData("Elf","Joy is a subtle elf; I think one's happiest when he forgets himself. ","Cyril Tourneur"));

        // Single-row race keys "Drow" through "Half-elf" follow; each key is a separate exact
        // string.
        gQuotes.add(new QuoteData("Drow","The best revenge is revenge.","draw's favorite thought"));
        gQuotes.add(new QuoteData("Orc","The wolf that one hears is worse than the orc that one fears.","J.R.R. Tolkien"));
        gQuotes.add(new QuoteData("Dwarf","I love blowin' things up!","Warcraft Dwarf quote"));
        gQuotes.add(new QuoteData("Goblin","I wish I had a weapon!","Warcraft Goblin quote"));
        gQuotes.add(new QuoteData("Half-elf","Go not to the elves for counsel, for they will say both yes and no.","J.R.R. Tolkien"));
        // Single "Castle" and "Tower" rows.
        gQuotes.add(new QuoteData("Castle","There are no rules of architecture for a castle in the clouds. ","Gilbert K. Chesterton"));
        gQuotes.add(new QuoteData("Tower","The Eiffel Tower is the Empire State Building after taxes.","Unknown"));
        // A multi-line message routed through the same table as the quotes. It is found only by
        // the exact key "Games" and is drawn like any other quote.
        gQuotes.add(new QuoteData("Games","You have unlocked the\nExtras section.\nTry to play an arcade\nversion of Doodle God.","Example Studio Team"));

        // Four "Absinthe" rows, picked with Utils.rand(3). This key is separate from "Absinthe
        // present", which has its own two rows.
        gQuotes.add(new QuoteData("Absinthe","A glass of absinthe is as\npoetical as anything in the\nworld, what difference is\nthere between a glass of\nabsinthe and a sunset.","Oscar Wilde"));
        gQuotes.add(new QuoteData("Absinthe","Absinthe makes the tart\ngrow fonder.","Ernest Dowson"));
        // Empty author string; as with every row, DrawQuote draws the text and still passes the
        // empty author to fontAuthor.
        gQuotes.add(new QuoteData("Absinthe","I've had absinthe and\nfelt nothing, but\ncognac, ooooh boy.",""));
        gQuotes.add(new QuoteData("Absinthe","I sit at my door, smoking\na cigarette and sipping\nmy absinthe, and I enjoy\nevery day without a care in\nthe world.","Paul Gaugain"));
        // Single "Alien" row.
        gQuotes.add(new QuoteData("Alien","I love playing an alien.","Sigourney Weaver"));
        // Two "B52" rows; the key mixes a letter and digits and must match exactly.
        gQuotes.add(new QuoteData("B52","The really important things\nare said over cocktails\nand are never done.","Peter F. Drucker"));
        gQuotes.add(new QuoteData("B52","If you want an interesting\nparty sometime, combine\ncocktails and a fresh box\nof crayons for everyone.","Robert Fulghum"));
        // Single "Censored" row with an empty author.
        gQuotes.add(new QuoteData("Censored","Jokes for this element\nwere cut by censor.",""));
        // Two "Cookies" rows. The wide gaps in the source sit outside the literals and change
        // nothing.
        gQuotes.add(new QuoteData("Cookies",        "A balanced diet is a\ncookie in each hand","Unknown"));
        gQuotes.add(new QuoteData("Cookies",        "All you need is love:\nand cookies","Unknown"));
        // Three "Freezer" rows; the third has an empty author.
        gQuotes.add(new QuoteData("Freezer","I may be able to spot\narrowheads on the desert\nbut a refrigerator is a jungle\nin which I am easily lost.","Edward T. Hall"));
        gQuotes.add(new QuoteData("Freezer","If it weren't for the fact\nthat the TV set and the\nrefrigerator are so far apart,\nsome of us wouldn't get\nany exercise at all.","Joey Adams"));
        gQuotes.add(new QuoteData("Freezer","What three things do you\nwant to accomplish this year?\nWrite them down and place\nthem on your refrigerator for\ninspiration all year long.",""));
        // Three "Fun" rows.
        gQuotes.add(new QuoteData("Fun","It's kind of fun to\ndo the impossible.","Walt Disney"));
        gQuotes.add(new QuoteData("Fun","Most of the time I don't\nhave much fun. The rest of\nthe time I don't have\nany fun at all.","Woody Allen"));
        gQuotes.add(new QuoteData("Fun","If you obey all the rules\nyou miss all the fun.","Katharine Hepburn"));
        // Two "Hacker" rows; the second has an empty author.
        gQuotes.add(new QuoteData("Hacker","The hacker mindset doesn't\nactually see what happens on\nthe other side, to the victim.","Kevin Mitnick"));
        gQuotes.add(new QuoteData("Hacker","A hacker is a revolutionary,\nand there is no more\nrevolutionary or subversive act\nthan to become educated.",""));
        // Three "Hangover" rows.
        gQuotes.add(new QuoteData("Hangover",          "A hangover is the\nwrath of grapes.","Author Unknown"));
        gQuotes.add(new QuoteData("Hangover","I feel sorry for people who\ndon't drink. When they\nwake up in the morning,\nthat's as good as they're\ngoing to feel all day.","Frank Sinatra"));
        gQuotes.add(new QuoteData("Hangover",             "Beer is the cause and\nsolution to all of\nlife's problems.","Homer Simpson"));
        // Four "Ice cream" rows. The first text differs from the matching "Ice" row only in where
        // \n falls, so the two are different strings to the font calls.
        gQuotes.add(new QuoteData("Ice cream",             "Ice-cream is exquisite.\nWhat a pity it\nisn't illegal.","Voltaire"));
        gQuotes.add(new QuoteData("Ice cream","In skating over thin ice,\nour safety is in our speed.","Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Ice cream","I doubt whether the world\nholds for any one a more\nsoul-stirring surprise than\nthe first adventure with\nice-cream.","Heywood Broun"));
        gQuotes.add(new QuoteData("Ice cream","Age does not diminish the\nextreme disappointment of\nhaving a scoop of ice cream\nfall from the cone.","Jim Fiebig"));
        // Two "Mechanism" rows.
        gQuotes.add(new QuoteData("Mechanism","The irreversibility of time\nis the mechanism that brings\norder out of chaos.","Unknown"));
        gQuotes.add(new QuoteData("Mechanism","Life is an offensive, directed\nagainst the repetitious\nmechanism of the Universe","Alfred North Whitehead"));
        // Single "Molotov cocktail" row. Its text equals a "Spirit" and an "Alcoholic" row, but
        // the author string differs by a title, so the author labels are different strings.
        gQuotes.add(new QuoteData("Molotov cocktail","I have taken more out of\nalcohol than alcohol\nhas taken out of me.","Winston Churchill"));
        // Two "Pie" rows.
        gQuotes.add(new QuoteData("Pie","In order to make an apple\npie from scratch, you must\nfirst create the universe.","Carl Sagan"));
        gQuotes.add(new QuoteData("Pie","When someone asks if\nyou'd like cake or pie,\nwhy not say you want\ncake and pie?","Lisa Loeb"));
        // Two "Rum" rows, separate from "Rum present".
        gQuotes.add(new QuoteData("Rum","RUM, n. Generically, fiery\nliquors that produce\nmadness in total abstainers.","Ambrose Bierce"));
        gQuotes.add(new QuoteData("Rum","There's naught, no doubt,\nso much the spirit calms\nas rum and true religion.","Lord Byron"));
        // Two "Russian roulette" rows; the second has an empty author.
        gQuotes.add(new QuoteData("Russian roulette","Think of war as a game of\nRussian roulette. It is\na game of chance with your\nlife as the grand prize.","Ramman Kenoun"));
        gQuotes.add(new QuoteData("Russian roulette","Don't try to play\nRussian Roulette with a\nsemi-automatic pistol.",""));
        // Four "Sea" rows, picked with Utils.rand(3).
        gQuotes.add(new QuoteData("Sea","Even Castles made of sand,\nfall into the sea,\neventually.","Jimi Hendrix"));
        gQuotes.add(new QuoteData("Sea","You can't cross the sea\nmerely by standing and\nstaring at the water.","Rabindranath Tagore"));
        gQuotes.add(new QuoteData("Sea","They are ill discoverers\nthat think there is no land,\nwhen they can see nothing\nbut sea.","Francis Bacon"));
        gQuotes.add(new QuoteData("Sea","Follow the river and\nyou will find the sea","French Proverb"));
        // Two "Tavern" rows.
        gQuotes.add(new QuoteData("Tavern","For whoever is lonely\nthere is a tavern.","Georg Trakl"));
        gQuotes.add(new QuoteData("Tavern","There is nothing which has\nyet been contrived by man,\nby which so much happiness\nis produced as by a good\ntavern.","Samuel Johnson"));
        // Single "Tequila" row, separate from "Tequila present".
        gQuotes.add(new QuoteData("Tequila","One tequila, two tequila,\nthree tequila, floor.","George Carlin"));
        // Two "UFO" rows; the first has an empty author.
        gQuotes.add(new QuoteData("UFO","Have you noticed since\neveryone has a camcorder\nthese days no one talks\nabout seeing UFOs like\nthey used to.",""));
        gQuotes.add(new QuoteData("UFO","I stopped reading science\nfiction once I saw that the\nUFO was real. It became\nscience fact that just\nhasn't been proven yet.","Mike Bird"));
        // Two "Virus" rows.
        gQuotes.add(new QuoteData("Virus","Love is like a virus.\nIt can happen to anybody\nat any time.","Maya Angelou"));
        gQuotes.add(new QuoteData("Virus","Freedom is the most\ncontagious virus\nknown to man.","Hubert H. Humphrey"));
        // Three "White russian" rows. The key has a lowercase r, and equals is case-sensitive, so
        // "White Russian" would not match.
        gQuotes.add(new QuoteData("White russian","The cocktail party is a\ndevice for paying off\nobligations to people\nyou don't want to invite\nfor dinner.","Charles Smith"));
        gQuotes.add(new QuoteData("White russian","How come if alcohol kills\nmillions of brain cells,\nit never killed the ones\nthat made me want to drink?","Author Unknown"));
        gQuotes.add(new QuoteData("White russian","Never cry over spilt milk.\nIt could've been whiskey.","from Maverick"));
        // Three "Scientist" rows.
        gQuotes.add(new QuoteData("Scientist","Science is a wonderful thing\nif one does not have to\nearn one's living at it.","Albert Einstein"));
        gQuotes.add(new QuoteData("Scientist","Leave the atom alone.","E. Y. Harburg"));
        gQuotes.add(new QuoteData("Scientist","Science never solves a\nproblem without creating\nten more.","George Bernard Shaw"));
        // Two "Pirate" rows. The extra indentation on the next line is outside the literal.
        gQuotes.add(new QuoteData("Pirate","Why join the navy\nif you can be a pirate?","Steve Jobs"));
         gQuotes.add(new QuoteData("Pirate","Fifteen men on the\ndead man's chest -\nYo-ho-ho, and a\nbottle of rum!","Song"));
        // Two "Astronaut" rows.
        gQuotes.add(new QuoteData("Astronaut","That's one small step\nfor a man, one giant\nleap for mankind.","Neil Armstrong"));
        gQuotes.add(new QuoteData("Astronaut","An astronaut is the world's\nmost advanced backpacker","Tony Follari"));
        // Three "Soldier" rows.
        gQuotes.add(new QuoteData("Soldier","A true woman always\nloves a real soldier.","Belle Boyd"));
        gQuotes.add(new QuoteData("Soldier","We make war that we\nmay live in peace.","Aristotle"));
        gQuotes.add(new QuoteData("Soldier","Dad, how do soldiers\nkilling each other solve\nthe world's problems?","Calvin & Hobbes"));
        // Two "Policeman" rows.
        gQuotes.add(new QuoteData("Policeman","All I need to make a\ncomedy is a park, a\npoliceman and a pretty girl.","Charlie Chaplin"));
        gQuotes.add(new QuoteData("Policeman","Relax, the handcuffs are\ntight because they're new.\nThey stretch after awhile.","Unknown"));
        // Two "Journalist" rows.
        gQuotes.add(new QuoteData("Journalist","To a journalist,\ngood news is often\nnot news at all.","Phil Donahue"));
        gQuotes.add(new QuoteData("Journalist","In the real world, nothing\nhappens at the right place\nat the right time. It is\nthe job of journalists and\nhistorians to correct that.","Mark Twain"));
        // Three "Cat" rows. The first author string starts with a space; DrawQuote measures it
        // with stringWidth and draws it exactly as written.
        gQuotes.add(new QuoteData("Cat","If you hold a cat by the\ntail you learn things you\ncannot learn any other way."," Mark Twain"));
        gQuotes.add(new QuoteData("Cat","Cats were put into the world\nto disprove the dogma that\nall things were created to\nserve man.","Paul Gray"));
       gQuotes.add(new QuoteData("Cat","Everything comes to those\nwho wait... except a cat.","Mario Andretti"));
       // Three "Dog" rows.
       gQuotes.add(new QuoteData("Dog","A door is what a dog\nis perpetually on the\nwrong side of.","Ogden Nash"));
        gQuotes.add(new QuoteData("Dog","Necessity has the\nface of a dog.","Gabriel Garcia Marquez"));
       gQuotes.add(new QuoteData("Dog","Whoever said you can't\nbuy happiness forgot\nlittle puppies.","Gene Hill"));
        // Two "Ant" rows.
        gQuotes.add(new QuoteData("Ant","The ant is knowing and wise,\nbut he doesn't know enough\nto take a vacation.","Clarence Day"));
        gQuotes.add(new QuoteData("Ant","Though your enemy is\nthe size of an ant,\nregard him as an elephant.","Danish Proverb"));
        // Two "Rat" rows.
        gQuotes.add(new QuoteData("Rat","The trouble with the rat\nrace is that even if you win,\nyou're still a rat.","Lily Tomlin"));
        gQuotes.add(new QuoteData("Rat","When the mouse laughs\nat the cat there is a\nhole nearby.","Nigerian Proverb"));
        // Two "Octopus" rows.
        gQuotes.add(new QuoteData("Octopus","Be careful! It's not\na usual octopus, he can\npredict something for you.","Unknown"));
        gQuotes.add(new QuoteData("Octopus","Grill him!","Soccer fans"));
        // Two "Knowledge" rows.
        gQuotes.add(new QuoteData("Knowledge","You know more than you\nthink you know, just as\nyou know less than you\nwant to know.","Oscar Wilde"));
        gQuotes.add(new QuoteData("Knowledge","True knowledge exists\nin knowing that you know\nnothing.","Socrates"));
        // Two "Religion" rows.
        gQuotes.add(new QuoteData("Religion","If there were no God,\nit would have been necessary\nto invent him.","Voltaire"));
        gQuotes.add(new QuoteData("Religion","I considered atheism,\nbut there weren't\nenough holidays","Unknown"));
        // Four "Money" rows, picked with Utils.rand(3).
        gQuotes.add(new QuoteData("Money","If you want to feel rich,\njust count the things you\nhave that money can't buy","Proverb"));
        gQuotes.add(new QuoteData("Money","Money is not the most\nimportant thing in the world.\nLove is. Fortunately,\nI love money.","Unknown"));
        gQuotes.add(new QuoteData("Money","All I ask is the chance\nto prove that money can't\nmake me happy.","Spike Milligan"));
        gQuotes.add(new QuoteData("Money","I'd like to live as a poor\nman with lots of money.","Pablo Picasso"));
        // Two "Commandments" rows.
        gQuotes.add(new QuoteData("Commandments","If God had been a liberal,\nwe wouldn't have had the\nTen Commandments - we'd\nhave the Ten Suggestions.","Malcolm Bradbury"));
        gQuotes.add(new QuoteData("Commandments","Ten commandments yet\nseven deadly sins: conflict?","Doug Coupland"));
        // Two "Sin" rows.
        gQuotes.add(new QuoteData("Sin","Marriage is three parts\nlove and seven parts\nforgiveness of sins.","Lao Tzu"));
        gQuotes.add(new QuoteData("Sin","You sin in thinking bad\nabout people - but,\noften, you guess right.","Giulio Andreotti"));
        // Two "Law" rows.
        gQuotes.add(new QuoteData("Law","Live your life as though\nyour every act were to\nbecome a universal law.","Immanuel Kant"));
        gQuotes.add(new QuoteData("Law","There seems to be a law\nthat governs all our actions\nso I never make plans.","Greta Garbo"));
        // Two "Work" rows.
        gQuotes.add(new QuoteData("Work","The best way to appreciate\nyour job is to imagine\nyourself without one.","Oscar Wilde"));
        gQuotes.add(new QuoteData("Work","Man was made at the end\nof the week's work when\nGod was tired.","Mark Twain"));
        // Two "Medicine" rows.
        gQuotes.add(new QuoteData("Medicine","Medicine, the only profession\nthat labors incessantly to\ndestroy the reason for\nits existence","James Bryce"));
        gQuotes.add(new QuoteData("Medicine","Always laugh when you can.\nIt is cheap medicine.","Lord Byron"));
        // Two "Credit card" rows. The second text and author equal the first "Car" row, held again
        // under this key.
        gQuotes.add(new QuoteData("Credit card","Money is a poor man's\ncredit card.","Marshal McLuhan"));
        gQuotes.add(new QuoteData("Credit card","Modern man drives a\nmortgaged car over a\nbond-financed highway\non credit-card gas.","Earl Wilson"));
        // Two "Music" rows.
        gQuotes.add(new QuoteData("Music","Music expresses that which\ncannot be said and on which\nit is impossible to be silent.","Victor Hugo"));
        gQuotes.add(new QuoteData("Music","When words leave off,\nmusic begins.","Heinrich Heine"));
        // Single "Antibiotics" row.
        gQuotes.add(new QuoteData("Antibiotics","The trouble with being a\nhypochondriac these days is\nthat antibiotics have cured all\nthe good diseases.","Caskie Stinnett"));
        // Two "Debt" rows.
        gQuotes.add(new QuoteData("Debt","A promise made is a\ndebt unpaid.","Robert Service"));
        gQuotes.add(new QuoteData("Debt","The debt we owe to the\nplay of imagination is\nincalculable.","Carl Jung"));
        // Two "Bank" rows.
        gQuotes.add(new QuoteData("Bank","A bank is a place that\nwill lend you money if you\ncan prove that you don't\nneed it.","Bob Hope"));
        gQuotes.add(new QuoteData("Bank","It is a wise man who lives\nwith money in the bank,\nit is a fool who dies\nthat way.","French Proverb"));
        // Three "Rock-n-roll" rows; the hyphens are part of the key.
        gQuotes.add(new QuoteData("Rock-n-roll","If it's illegal to\nrock and roll, throw my\nass in jail!","Kurt Cobain"));
        gQuotes.add(new QuoteData("Rock-n-roll","Everyone talks about rock\nthese days; the problem is\nthey forget about the roll.","Keith Richards"));
        gQuotes.add(new QuoteData("Rock-n-roll","Most rock journalism is\npeople who can't write,\ninterviewing people who\ncan't talk, for people\nwho can't read.","Frank Zappa"));
        // Single "Death metal" row.
        gQuotes.add(new QuoteData("Death metal","We have no quotes\nabout this.","Editors"));
        // Two "Typewriter" rows.
        gQuotes.add(new QuoteData("Typewriter","There is nothing to writing.\nAll you do is sit down at\na typewriter and bleed.","Ernest Hemingway"));
        gQuotes.add(new QuoteData("Typewriter","When a reporter sits down\nat the typewriter,\nhe's nobody's friend.","Theodore White"));
        // Two "Clock" rows.
        gQuotes.add(new QuoteData("Clock","Don't watch the clock;\ndo what it does.\nKeep going.","Sam Levenson"));
        gQuotes.add(new QuoteData("Clock","An alarm clock is a\ndevice that makes you\nrise and whine.","Unknown"));
        // Three "Cheese" rows.
        gQuotes.add(new QuoteData("Cheese","Age is not important\nunless you're a cheese.","Helen Hayes"));
        gQuotes.add(new QuoteData("Cheese","How can anyone govern a\nnation that has two hundred\nand forty-six different\nkinds of cheese?","Charles De Gaulle"));
        gQuotes.add(new QuoteData("Cheese","What happens to the hole\nwhen the cheese is gone?","Bertolt Brecht"));
        // Two "Salt" rows. "Saltpetre" further down is a different key, since equals does not
        // match prefixes.
        gQuotes.add(new QuoteData("Salt","When life hands you\nlemons - break out the\ntequila and salt","Unknown"));
        gQuotes.add(new QuoteData("Salt","A wise woman puts a grain\nof sugar into everything\nshe says to a man, and\ntakes a grain of salt with\neverything he says to her.","Helen Rowland"));
        // Two "Ice" rows, distinct from the "Ice cream" key.
        gQuotes.add(new QuoteData("Ice","A smile is a powerful\nweapon; you can even\nbreak ice with it.","Unknown"));
        gQuotes.add(new QuoteData("Ice","Ice-cream is exquisite.\nWhat a pity it isn't illegal.","Voltaire"));
        // Two "Steak" rows.
        gQuotes.add(new QuoteData("Steak","My favorite animal is\nsteak.","Fran Lebowitz"));
        gQuotes.add(new QuoteData("Steak","The only time to eat diet\nfood is while you're\nwaiting for the steak to cook.","Julia Child"));
        // Two "Caviar" rows.
        gQuotes.add(new QuoteData("Caviar","Those big-shot writers\ncould never dig the fact\nthat there are more salted\npeanuts consumed than caviar.","Mickey Spillane"));
        gQuotes.add(new QuoteData("Caviar","One can be unhappy before\neating caviar, even after,\nbut at least not during.","Irving Kristol"));
        // Two "Sugar" rows.
        gQuotes.add(new QuoteData("Sugar","Everything is a miracle.\nIt is a miracle that one does\nnot dissolve in one's bath\nlike a lump of sugar.","Pablo Picasso"));
        gQuotes.add(new QuoteData("Sugar","When my horse is running\ngood, I don't stop to give\nhim sugar.","William Faulkner"));
        // Two "Apple" rows.
        gQuotes.add(new QuoteData("Apple","We are born believing.\nA man bears beliefs,\nas a tree bears apples.","Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Apple","Since Eve ate the apple,\nmuch depends on dinner.","Lord George Gordon Byron"));
        // Two "CD" rows; the key is uppercase and must be requested that way.
        gQuotes.add(new QuoteData("CD","Standard diameter of a CD\nis 12cm because it must hold\nall of Beethoven's\n9th Symphony.","BBC News"));
        gQuotes.add(new QuoteData("CD","In 2000 global sales of\nCD albums peaked at\n2.455 billion.","BBC News"));
        // Three "Cellphone" rows.
        gQuotes.add(new QuoteData("Cellphone","The telephone is a good way\nto talk to people without\nhaving to offer them a drink.","Fran Lebowitz"));
        gQuotes.add(new QuoteData("Cellphone","If you're an actor,\neven a successful one,\nyou're still waiting\nfor the phone to ring.","Kevin Bacon"));
        gQuotes.add(new QuoteData("Cellphone","It's getting harder and\nharder to differentiate\nbetween schizophrenics and\npeople talking on a\ncell phone.","Bob Newhart"));

        // Two "Coffee" rows.
        gQuotes.add(new QuoteData("Coffee","Coffee should be black\nas night, hot as hell,\nand strong as love.","Proverb"));
        gQuotes.add(new QuoteData("Coffee","Good communication is as\nstimulating as black coffee,\nand just as hard to\nsleep after.","Ann Morrow Lindbergh"));
        // Four "Computer" rows, picked with Utils.rand(3).
        gQuotes.add(new QuoteData("Computer","Computers are stupid -\nthey do exactly\nwhat you tell them to do.","Unknown"));
        gQuotes.add(new QuoteData("Computer","Man is the most\nextraordinary computer\nof all.","John Fitzgerald Kennedy"));
        gQuotes.add(new QuoteData("Computer","If moral behavior were\nsimply following rules,\nwe could program a\ncomputer to be moral.","Samuel P. Ginder"));
        gQuotes.add(new QuoteData("Computer","Never trust a computer\nyou can't throw out a window.","Steve Wozniak"));
        // Four "Cyborg" rows.
        gQuotes.add(new QuoteData("Cyborg","Beneath that warm,\nfuzzy exterior beats the cold,\nmechanical heart of a robot.","Futurama"));
        gQuotes.add(new QuoteData("Cyborg","Bite my shiny metal ass.","Bender"));
        gQuotes.add(new QuoteData("Cyborg","I'll be back.","Anonymous cyborg"));
        gQuotes.add(new QuoteData("Cyborg","I need your clothes,\nboots and your motorcycle.","Anonymous cyborg"));
        // Five "Flower" rows, result size 5 and a pick with Utils.rand(4). The deeper indentation
        // of some lines has no effect.
        gQuotes.add(new QuoteData("Flower","Every Flower must grow\nthrough Dirt.","Proverb"));
                gQuotes.add(new QuoteData("Flower","All the flowers of all the\ntomorrows are in the seeds\nof today and yesterday.","Proverb"));
                gQuotes.add(new QuoteData("Flower","Happiness held is the seed;\nHappiness shared is\nthe flower.","Proverb"));
                gQuotes.add(new QuoteData("Flower","Friends are flowers\nin life's garden.","Proverb"));
        gQuotes.add(new QuoteData("Flower","Flowers are the poetry\nof earth, as stars are\nthe poetry of heaven.","Unknown"));
        // Four "Gold" rows, separate from the three "Gold present" rows.
        gQuotes.add(new QuoteData("Gold","As every thread of gold\nis valuable, so is every\nmoment of time.","Proverb"));
        gQuotes.add(new QuoteData("Gold","Silence is golden when you\ncan't think of a good answer.","Unknown"));
        gQuotes.add(new QuoteData("Gold","Gold is worse poison to\na man's soul, doing more\nmurders in this loathsome\nworld, than any mortal drug.","William Shakespeare"));
        gQuotes.add(new QuoteData("Gold","More gold has been mined\nfrom the thoughts of men\nthan has been taken from\nthe earth.","Napoleon Hill"));
                // Four "Internet" rows.
                gQuotes.add(new QuoteData("Internet","On the internet, nobody\nknows you're a dog.","Unknown"));
                gQuotes.add(new QuoteData("Internet","Getting information off\nthe Internet is like taking a\ndrink from a fire hydrant.","Mitchell Kapor"));
                gQuotes.add(new QuoteData("Internet","The Internet is becoming the\ntown square for the global\nvillage of tomorrow.","Bill Gates"));
                gQuotes.add(new QuoteData("Internet","Well, the future of\nthe Internet is... Reality.","Daniel Keys Moran"));
                // Two "Laser" rows.
                gQuotes.add(new QuoteData("Laser","There are relatively few\nexperiments in atomic physics\nthese days that don't\ninvolve the use of a laser.","Eric Allin Cornell"));
                gQuotes.add(new QuoteData("Laser","When lasers were invented\nin 1960, they were called\n'a solution looking\nfor a problem'.","Charles H. Townes"));
        // Two "Lightbulb" rows.
        gQuotes.add(new QuoteData("Lightbulb","I bet Einstein turned himself\nall sorts of colors before\nhe invented the light bulb.","Dan Castellaneta"));
        gQuotes.add(new QuoteData("Lightbulb","Most people give off as\nmuch heat as a 100 watt bulb,\nbut not as much light.","Unknown"));
        // Two "Nuclear bomb" rows.
        gQuotes.add(new QuoteData("Nuclear bomb","The best defence against\nthe nuclear bomb is not\nto be there when it goes off.","Unknown"));
        gQuotes.add(new QuoteData("Nuclear bomb","Peace is the one condition\nof survival in this nuclear age.","Adlai Ewing Stevenson"));
        // Two "Palm" rows. The first repeats a "Tree" row under this key.
        gQuotes.add(new QuoteData("Palm","When you see a palm tree,\nthe palm tree has seen you.","Proverb"));
        gQuotes.add(new QuoteData("Palm","The actor should be able\nto create the universe\nin the palm of his hand.","Sir Laurence Kerr"));

        // Two "Philosophers stone" rows, identical in text and author to the "... present" pair
        // above.
        gQuotes.add(new QuoteData("Philosophers stone","Work is the true philosopher's\nstone which transmutes all\nthe base metal of humanity\ninto gold.","William Osler"));
        gQuotes.add(new QuoteData("Philosophers stone","Content is the philosopher's\nstone, that turns all\nit touches into gold.","Benjamin Franklin"));
        // Two "Plasma" rows.
        gQuotes.add(new QuoteData("Plasma","Once we start re-entering\nthe atmosphere, you start\nseeing the plasma go by\nthe windows.","James Kelly"));
        gQuotes.add(new QuoteData("Plasma","Plasmas are by far the most\ncommon phase of matter in\nthe universe, both\nby mass and by volume.","D. A. Gurnett"));
        // Two "Plutonium" rows.
        gQuotes.add(new QuoteData("Plutonium","The No. 1 most dangerous\njob for developing brain\ncancer? Plutonium hat model.","Jimmy Fallon"));
        gQuotes.add(new QuoteData("Plutonium","It is easier to denature\nplutonium than to denature\nthe evil spirit of man.","Albert Einstein"));
        // Single "Quicksilver" row.
        gQuotes.add(new QuoteData("Quicksilver","Love is like quicksilver\nin the hand. Leave the fingers\nopen and it stays. Clutch it,\nand it darts away.","Dorothy Parker"));
        // Two "Radiation" rows.
        gQuotes.add(new QuoteData("Radiation","The double law of attraction\nand radiation or of sympathy\nand antipathy is the principle\nof Creation","Albert Pike"));
        gQuotes.add(new QuoteData("Radiation","Radiation is no respecter\nof national boundaries.","Ian Fairlie"));
        // Two "Radiowave" rows.
        gQuotes.add(new QuoteData("Radiowave","It's not true I had\nnothing on, I had\nthe radio on.","Marilyn Monroe"));
        gQuotes.add(new QuoteData("Radiowave","If you turn on the radio,\nlove is 90 percent\nof the music.","Enrique Iglesias"));
        // Two "Rocket" rows.
        gQuotes.add(new QuoteData("Rocket","What is pride?\nA rocket that emulates\nthe stars.","William Wordsworth"));
        gQuotes.add(new QuoteData("Rocket","We will never be an\nadvanced civilization as long\nas rain showers can delay the\nlaunching of a space rocket.","George Carlin"));
        // Single "Satellite" row.
        gQuotes.add(new QuoteData("Satellite","A satellite has\nno conscience.","Edward R. Murrow"));

        // Six "Sun" rows, result size 6 and a pick with Utils.rand(5).
        gQuotes.add(new QuoteData("Sun","Three things cannot be\nlong hidden: the sun,\nthe moon, and the truth.","Guatama Buddha"));
        gQuotes.add(new QuoteData("Sun","Opportunities are like sunrises.\nIf you wait too long,\nyou miss them.","William Arthur Ward"));
        gQuotes.add(new QuoteData("Sun","It takes both the sun\nand the rain to make\na beautiful rainbow.","Unknown"));
        gQuotes.add(new QuoteData("Sun","It is with words as with\nsunbeams - the more they\nare condensed, the deeper\nthey burn.","Robert Southey"));
        gQuotes.add(new QuoteData("Sun","If I had to choose a religion,\nthe sun as the universal giver\nof life would be my god.","Napoleon Bonaparte"));
        gQuotes.add(new QuoteData("Sun","Some painters transform\nthe sun into a yellow spot,\nothers transform a yellow\nspot into the sun.","Pablo Picasso"));
        // Two "Sunflower" rows. A lookup for "Sun" never includes them, because whole-string
        // equality is required.
        gQuotes.add(new QuoteData("Sunflower","Every friend is to the other\na sun, and a sunflower also.\nHe attracts and follows.","Jean Paul Richter"));
        gQuotes.add(new QuoteData("Sunflower","The sunflower is a\nfavorite emblem of\nconstancy","Thomas Bulfinch"));
        // Two "TV" rows.
        gQuotes.add(new QuoteData("TV","The mind is like a TV set -\nwhen it goes blank,\nit's a good idea to\nturn off the sound.","Unknown"));
        gQuotes.add(new QuoteData("TV","TV is chewing gum\nfor the eyes.","Frank Lloyd Wright"));
        // Three "Void" rows.
        gQuotes.add(new QuoteData("Void","Chance is a word void\nof sense; nothing can\nexist without a cause.","Voltaire"));
        gQuotes.add(new QuoteData("Void","All sins are attempts\nto fill voids.","Simone Weil"));
        gQuotes.add(new QuoteData("Void","Nature abhors a vacuum.","Francois Rabelais"));
        // Five "Water" rows, picked with Utils.rand(4).
        gQuotes.add(new QuoteData("Water","What runs but never\ngets tired?","Proverb"));
                gQuotes.add(new QuoteData("Water","Nothing is softer or more\nflexible than water,\nyet nothing can resist it.","Lao Tzu"));
                gQuotes.add(new QuoteData("Water","Water is the driving\nforce of all nature.","Leonardo da Vinci"));
                gQuotes.add(new QuoteData("Water","The most efficient water\npower in the world -\nwomen's tears.","Wilson Mizner"));
        gQuotes.add(new QuoteData("Water","The fall of dropping water\nwears away the Stone.","Lucretius"));
        // Four "Metal" rows here and one more further down, so a "Metal" lookup collects five rows
        // from two places in the list and calls Utils.rand(4).
        gQuotes.add(new QuoteData("Metal","Steel loses much of its\nvalue when it loses\nits temper.","Unknown"));
        gQuotes.add(new QuoteData("Metal","Do not wait to strike\ntill the iron is hot;\nbut make it hot by striking.","William Butler Yeats"));
        gQuotes.add(new QuoteData("Metal","When the iron is hot,\nstrike.","John Heywood"));
        gQuotes.add(new QuoteData("Metal","Theory attracts practice\nas the magnet attracts iron.","Karl Friedrich Gauss"));
                // Two "Lizard" rows with empty authors; one more "Lizard" row appears much later,
                // giving a result size of 3.
                gQuotes.add(new QuoteData("Lizard","What do you call a\nlizard that sings?\nA rap-tile!",""));
                gQuotes.add(new QuoteData("Lizard","What is a chameleon's\nmotto? A change is\nas good as a rest!",""));
                // Six "Swamp" rows here plus one later, so a lookup gathers seven rows and calls
                // Utils.rand(6). The first two have empty authors.
                gQuotes.add(new QuoteData("Swamp","Where do ill frogs go?\nThe hopspital!",""));
                gQuotes.add(new QuoteData("Swamp","What do swearing frogs say?\nOh, bull frog!",""));
        gQuotes.add(new QuoteData("Swamp","The frog does not\ndrink up the pond\nin which it lives.","Proverb"));
        gQuotes.add(new QuoteData("Swamp","When frogs are croaking,\nthen silence is becoming.","Proverb"));
        gQuotes.add(new QuoteData("Swamp","Frogs are smart -\nthey eat what bugs them.","William G. T. Shedd"));
        gQuotes.add(new QuoteData("Swamp","It's not easy being green.","Kermit the Frog"));
        // Four "Oil" rows.
        gQuotes.add(new QuoteData("Oil","We're bringing oil\nto American shores.","bp"));
        gQuotes.add(new QuoteData("Oil","This is the worst thing\nto happen to beaches\nsince the Speedo.","Bill Maher"));
        gQuotes.add(new QuoteData("Oil","Scientists say they have\ndeveloped a car that can run\non water. The only catch is,\nthe water has to come\nfrom the Gulf of Mexico.","Jay Leno"));
        gQuotes.add(new QuoteData("Oil","They say the oil spill\nhas the potential to kill\nmore wildlife than a\nSarah Palin hunting trip.","David Letterman"));
        // Four "Locomotive" rows.
        gQuotes.add(new QuoteData("Locomotive","Once I built a railroad,\nnow it's done. Brother,\ncan you spare a dime?","Edgar Y. Harburg"));
        gQuotes.add(new QuoteData("Locomotive","Gospel guard rails.","Neal A. Maxwell"));
        gQuotes.add(new QuoteData("Locomotive","If God had meant for us\nto fly, he wouldn't have\ngiven us the railways.","Unknown"));
        gQuotes.add(new QuoteData("Locomotive","A railroad is like a\nlie you have to keep building\nit to make it stand.","Mark Twain"));
        // Four "Sailing ship" rows.
        gQuotes.add(new QuoteData("Sailing ship","Smooth seas do not\nmake skillful sailors.","Proverb"));
        gQuotes.add(new QuoteData("Sailing ship","Tell that to the marines -\nthe sailors won't believe it.","Sir Walter Scott"));
        gQuotes.add(new QuoteData("Sailing ship","The wonder is always new\nthat any sane man can\nbe a sailor.","Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Sailing ship","Every ship is a\nromantic object, except\nthat we sail in.","Ralph Waldo Emerson"));
        // Two "Ceramics" rows.
        gQuotes.add(new QuoteData("Ceramics","I thought clay must feel\nhappy in the good\npotter's hand.","Janet Fitch"));
        gQuotes.add(new QuoteData("Ceramics","It's not rocket science.","Proverb"));
        // Two "Beetle" rows, both with empty authors.
        gQuotes.add(new QuoteData("Beetle","What did the spider say\nto the beetle?\nStop bugging me.",""));
        gQuotes.add(new QuoteData("Beetle","Waiter, waiter!\nThere's a beetle in my soup.\nSorry, sir, we're out of\nflies today.",""));
        // Four "Wizard" rows.
        gQuotes.add(new QuoteData("Wizard","Magic users are WIMPS!","Famous Last Words"));
        gQuotes.add(new QuoteData("Wizard","No true wizard ever\nbreaks his word.","Famous Last Words"));
        gQuotes.add(new QuoteData("Wizard","At least, lightning\nnever strikes twice...","Famous Last Words"));
        gQuotes.add(new QuoteData("Wizard","You are welcome,\nmost noble Sorceress,\nto the land of the Munchkins.","Munchkins"));
        // Single "Scorpion" row; its text and author also appear under "Mushroom".
        gQuotes.add(new QuoteData("Scorpion","It's not poisonous...","Famous Last Words"));

        // Two "Fire" rows. "Fireball" and "Firearm" are distinct keys.
        gQuotes.add(new QuoteData("Fire","He who has no fire in\nhimself cannot warm others.","Proverb"));
        gQuotes.add(new QuoteData("Fire","A great flame follows\na little spark.","Dante Alighieri"));

        // Four "Assassin" rows. The second text starts in lowercase; nothing in the draw path
        // changes case.
        gQuotes.add(new QuoteData("Assassin","Assassination is the\nextreme form of censorship.","George Bernard Shaw"));
        gQuotes.add(new QuoteData("Assassin","thou shalt not kill","The Bible"));
        gQuotes.add(new QuoteData("Assassin","That which does not kill me\nhad better be able\nto run away damn fast.","Unknown"));
        gQuotes.add(new QuoteData("Assassin","You'd think a sociopath\nassassin wouldn't have\na fan following but he does.","Laurell K. Hamilton"));


        // Six "Hero" rows.
        gQuotes.add(new QuoteData("Hero","The soldiers fight,\nand the kings are heroes.","Proverb"));
        gQuotes.add(new QuoteData("Hero","Heroism consists of hanging\non one minute longer.","Proverb"));
        gQuotes.add(new QuoteData("Hero","A coward gets scared\nand quits.\nA hero gets scared,\nbut still goes on.","Proverb"));
        gQuotes.add(new QuoteData("Hero","The world needs\nmore Heroes.","Unknown"));
        gQuotes.add(new QuoteData("Hero","Show me a hero\nand I will write you a tragedy.","Francis Scott Key Fitzgerald"));
        gQuotes.add(new QuoteData("Hero","A coward is a hero with\na wife, kids,\nand a mortgage.","Marvin Kitman"));


        // Eleven "Human" rows: result size 11 and a pick with Utils.rand(10). "Humility" and
        // "Hunter" are unrelated keys.
        gQuotes.add(new QuoteData("Human","Every human being is the\nauthor of his own\nhealth or disease.","Guatama Buddha"));
        gQuotes.add(new QuoteData("Human","Without doubt human beings\nare the most interesting\nstudy in the world.","Eleanor Roosevelt"));
        gQuotes.add(new QuoteData("Human","Errare humanum est","Proverb"));
        gQuotes.add(new QuoteData("Human","If vegetarians eat vegetables,\nwhat do humanitarians eat?","Steven Wright"));
        gQuotes.add(new QuoteData("Human","How embarrassing\nto be human.","Kurt Vonnegut, Jr."));
        gQuotes.add(new QuoteData("Human","To err is human,\nto blame the next guy\neven more so.","Unknown"));
        gQuotes.add(new QuoteData("Human","To err is human,\nbut it is against\ncompany policy.","Unknown"));
        gQuotes.add(new QuoteData("Human","The main thing in life\nis not to be afraid\nto be human.","Unknown"));
        gQuotes.add(new QuoteData("Human","There are times when one\nwould like to hang the whole\nhuman race, and finish\nthe farce.","Mark Twain"));
        gQuotes.add(new QuoteData("Human","Do not overestimate the\ndecency of the human race.","Henry Louis Mencken"));
        gQuotes.add(new QuoteData("Human","We cannot dispair of\nhumanity, since we are\nourselves human beings.","Albert Einstein"));


        // Three "Hunter" rows.
        gQuotes.add(new QuoteData("Hunter","The search for a scapegoat\nis the easiest of all\nhunting expeditions.","Unknown"));
        gQuotes.add(new QuoteData("Hunter","Like a dog,\nhe hunts in dreams.","Lord Alfred Tennyson"));
        gQuotes.add(new QuoteData("Hunter","There is a passion\nfor hunting something\ndeeply implanted\nin the human breast.","Charles Dickens"));

        // Two "Corpse" rows.
        gQuotes.add(new QuoteData("Corpse","Live fast, die young,\nmake a pretty corpse.","Richard Wright"));
        gQuotes.add(new QuoteData("Corpse","He would make\na lovely corpse.","Charles Dickens"));

        // Three "Warrior" rows.
        gQuotes.add(new QuoteData("Warrior","And the stern joy which\nwarriors feel In foemen\nworthy of their steel.","Sir Walter Scott"));
        gQuotes.add(new QuoteData("Warrior","He who conquers himself\nis the mightiest warrior.","Kung Fu-tzu Confucius"));
        gQuotes.add(new QuoteData("Warrior","Can my sword\ntalk to your axe?","Famous Last Words"));

        // Eleven "Dragon" rows, picked with Utils.rand(10). Three of them repeat the "Gold
        // present" texts and authors.
        gQuotes.add(new QuoteData("Dragon","In shallow waters,\nshrimps make fools\nof dragons.","Proverb"));
        gQuotes.add(new QuoteData("Dragon","Slaying the dragon\nof delay is no sport\nfor the short-winded.","Sandra Day O'Connor"));
        gQuotes.add(new QuoteData("Dragon","I'd rather be\neaten by a dragon.","Famous Last Words"));
        gQuotes.add(new QuoteData("Dragon","Never trust anything\nyou can eat.","Old dragon proverb"));
        gQuotes.add(new QuoteData("Dragon","Am I seeing things\nor is that a dragon?","Famous Last Words"));
        gQuotes.add(new QuoteData("Dragon","Dragon? What dragon?","Famous Last Words"));
        gQuotes.add(new QuoteData("Dragon","Hey, Dragon -\ngot a light?","Famous Last Words"));
        gQuotes.add(new QuoteData("Dragon","Hey, I know a dragon\nwhen I see one.","Famous Last Words"));
        gQuotes.add(new QuoteData("Dragon","I know that's an\nillusionary dragon!","Famous Last Words"));
        gQuotes.add(new QuoteData("Dragon","I think the dragon's asleep...","Famous Last Words"));
        gQuotes.add(new QuoteData("Dragon","Lets goose that\nsleeping dragon!","Famous Last Words"));

        // Two "Ghost" rows.
        gQuotes.add(new QuoteData("Ghost","Unhand me, gentlemen,\nBy heaven, I'll make a ghost\nof him that lets me.","William Shakespeare"));
        gQuotes.add(new QuoteData("Ghost","Those who believe in\nghosts always see them.","Charles V. Roman"));

        // Three "Ghoul" rows.
        gQuotes.add(new QuoteData("Ghoul","When all else fails,\nplay dead.","Proverb"));
        gQuotes.add(new QuoteData("Ghoul","Do not speak ill\nof the dead.","Prophet Muhammad"));
        gQuotes.add(new QuoteData("Ghoul","There are only two\ngood men - one dead,\nthe other unborn.","Proverb"));

        // Single "Golem" row.
        gQuotes.add(new QuoteData("Golem","Artificially created human\nsupernaturally endowed\nwith life.","Definition"));

        // Two "Phoenix" rows.
        gQuotes.add(new QuoteData("Phoenix","I knew a phoenix in\nmy youth, so let them\nhave their day.","William Butler Yeats"));
        gQuotes.add(new QuoteData("Phoenix","Change is the constant,\nthe signal for rebirth,\nthe egg of the phoenix.","Christina Baldwin"));

        // Single "Thunderbird" row.
        gQuotes.add(new QuoteData("Thunderbird","A spirit of thunder,\nlightning, and rain\nin the form of a huge bird.","Indians"));

        // Two "Treant" rows.
        gQuotes.add(new QuoteData("Treant","I was once stalked by\na treant... he just\nwouldn't leaf.","Unknown"));
        gQuotes.add(new QuoteData("Treant","Did you hear about\nthe lazy treant?\nIt just wooden work!","Unknown"));

        // Eight "Vampire" rows, picked with Utils.rand(7); two of them have empty authors.
        gQuotes.add(new QuoteData("Vampire","The strength of the vampire\nis that people will\nnot believe in him.","Garrett Fort"));
        gQuotes.add(new QuoteData("Vampire","One thing vampire children\nare taught is, never run\nwith a wooden stake.","Jack Handy"));
        gQuotes.add(new QuoteData("Vampire","Lisa, vampires are\nmake-believe, like elves,\ngremlins, and eskimos.","Homer Simpson"));
        gQuotes.add(new QuoteData("Vampire","If Dracula can't see his\nreflection in the mirror,\nhow come his hair is always\nso neatly combed?","Steven Wright"));
        gQuotes.add(new QuoteData("Vampire","What is a vampires\nleast favorite food?\nSteak",""));
        gQuotes.add(new QuoteData("Vampire","What happens when\ntwo vampires meet?\nIt was love at first bite!",""));
        gQuotes.add(new QuoteData("Vampire","A fight to the death\nwith a vampire has\na few inherent problems...","Unknown"));
        gQuotes.add(new QuoteData("Vampire","A vampire named Dawn.","Oxymoron"));

        // Three "Werewolf" rows; two have empty authors.
        gQuotes.add(new QuoteData("Werewolf","Never moon a werewolf.","Mike Binder"));
        gQuotes.add(new QuoteData("Werewolf","Where do you keep\nyour pet werewolf?\nIn a were house.",""));
        gQuotes.add(new QuoteData("Werewolf","Where does a werewolf\nsit in the theater?\nAnywhere he wants to!",""));


        // Two "Zombie" rows.
        gQuotes.add(new QuoteData("Zombie","I war not with the dead.","Homer"));
        gQuotes.add(new QuoteData("Zombie","Dishonor will not trouble me,\nonce I am dead.","Euripides"));




        // Three "Bacteria" rows; two have empty authors.
        gQuotes.add(new QuoteData("Bacteria","Why did the amoeba cross\nthe road?\nIt was time to split.",""));
        gQuotes.add(new QuoteData("Bacteria","Why did the bacteria\nlie down?\nHe was feeling\na little flushed.",""));
        gQuotes.add(new QuoteData("Bacteria","Support bacteria;\nit is the only culture\nwe have left.","Bumper sticker"));

        // Three "Butterfly" rows.
        gQuotes.add(new QuoteData("Butterfly","Who breaks a butterfly\non a wheel?","Alexander Pope"));
        gQuotes.add(new QuoteData("Butterfly","There is nothing in a\ncaterpillar that tells you\nit's going to be a butterfly.","Buckminster Fuller"));
        gQuotes.add(new QuoteData("Butterfly","Float like a butterfly,\nsting like a bee.","Muhammad Ali"));
        
        // Single "Moss" row; the same text appears again under "Stone".
        gQuotes.add(new QuoteData("Moss","A rolling stone\ngathers no moss.","Proverb"));

        // Four "Mushroom" rows.
        gQuotes.add(new QuoteData("Mushroom","Life is too short\nto stuff a mushroom.","Shirley Conran"));
        gQuotes.add(new QuoteData("Mushroom","All mushrooms are edible\n- once.","Unknown"));
        gQuotes.add(new QuoteData("Mushroom","It's not poisonous...","Famous Last Words"));
        gQuotes.add(new QuoteData("Mushroom","Keep your employees in\nthe dark and occasionally\nthrow shit at them.","Mushroom Management"));

        // Eight "Plankton" rows with one shared author, picked with Utils.rand(7).
        gQuotes.add(new QuoteData("Plankton","You weak minded fool!","Plankton"));
        gQuotes.add(new QuoteData("Plankton","Ching! Sparkle sparkle!","Plankton"));
        gQuotes.add(new QuoteData("Plankton","Oh, I'll get a Krabby Patty.","Plankton"));
        gQuotes.add(new QuoteData("Plankton","Ha-ha-ha-ha!","Plankton"));
        gQuotes.add(new QuoteData("Plankton","Jeez. And I thought\nyou were stupid.","Plankton"));
        gQuotes.add(new QuoteData("Plankton","Yes. Yes! *Yes!*\nCome to papa!","Plankton"));
        gQuotes.add(new QuoteData("Plankton","SpongeBob, that's my\nKrabby Patty!","Plankton"));
        gQuotes.add(new QuoteData("Plankton","Shut your mouth,\nyou mediocre clarinet player.","Plankton"));
        // Single "Shells" row.
        gQuotes.add(new QuoteData("Shells","One cannot collect\nall the beautiful\nshells on the beach.","Anne Morrow Lindbergh"));
        // Four "Weeds" rows. The third differs from a "Seeds" row only in where \n falls, so the
        // strings are not equal.
        gQuotes.add(new QuoteData("Weeds","Weeds Never Die.","Proverb"));
        gQuotes.add(new QuoteData("Weeds","Bless my weeds.","Proverb"));
        gQuotes.add(new QuoteData("Weeds","Only God can make a tree,\nbut I'm in charge\nof seeds and weeds!","Unknown"));
        gQuotes.add(new QuoteData("Weeds","Sweet flowers are slow\nand weeds make haste.","William Shakespeare"));
        
        // Three "Worm" rows.
        gQuotes.add(new QuoteData("Worm","The most beautiful fig\nmay contain a worm.","Proverb"));
        gQuotes.add(new QuoteData("Worm","The early bird gets the\nworm, but the second\nmouse gets the cheese.","Unknown"));
        gQuotes.add(new QuoteData("Worm","If man makes himself\na worm he must not\ncomplain when he is\ntrodden on.","Immanuel Kant"));
        // Single "Boiler" row.
        gQuotes.add(new QuoteData("Boiler","We boil at\ndifferent degrees.","Ralph Waldo Emerson"));
        
        // Three "Firearm" rows.
        gQuotes.add(new QuoteData("Firearm","Hot lead can be almost as\neffective coming from\na linotype as from a firearm.","John O'Hara"));
        gQuotes.add(new QuoteData("Firearm","An armed society\nis a polite society.","Robert Anson Heinlein"));
        gQuotes.add(new QuoteData("Firearm","Remember the first rule\nof gunfighting...\n'Have a gun.'","Jeff Cooper"));

        // Two "Gunpowder" rows.
        gQuotes.add(new QuoteData("Gunpowder","The real use of gunpowder\nis to make all men tall.","Thomas Carlyle"));
        gQuotes.add(new QuoteData("Gunpowder","What gunpowder did for war\nthe printing press has\ndone for the mind.","Wendell Phillips"));

        // Five "House" rows. "Hut" and "Skyscraper" below repeat these five texts and authors row
        // for row, because a lookup only sees rows filed under its exact key.
        gQuotes.add(new QuoteData("House","A house has the character\nof the man who lives in it.","Proverb"));
        gQuotes.add(new QuoteData("House","Peace and a well-built\nhouse cannot be bought\ntoo dearly.","Proverb"));
        gQuotes.add(new QuoteData("House","Ask about your neighbors,\nthen buy the house.","Proverb"));
        gQuotes.add(new QuoteData("House","Men make houses,\nwomen make homes.","Unknown"));
        gQuotes.add(new QuoteData("House","A house is a machine\nfor living in.","Le Corbusier"));
        
        // Five "Hut" rows, copies of the "House" rows.
        gQuotes.add(new QuoteData("Hut","A house has the character\nof the man who lives in it.","Proverb"));
        gQuotes.add(new QuoteData("Hut","Peace and a well-built\nhouse cannot be bought\ntoo dearly.","Proverb"));
        gQuotes.add(new QuoteData("Hut","Ask about your neighbors,\nthen buy the house.","Proverb"));
        gQuotes.add(new QuoteData("Hut","Men make houses,\nwomen make homes.","Unknown"));
        gQuotes.add(new QuoteData("Hut","A house is a machine\nfor living in.","Le Corbusier"));
        
        // Five "Skyscraper" rows, copies of the "House" rows.
        gQuotes.add(new QuoteData("Skyscraper","A house has the character\nof the man who lives in it.","Proverb"));
        gQuotes.add(new QuoteData("Skyscraper","Peace and a well-built\nhouse cannot be bought\ntoo dearly.","Proverb"));
        gQuotes.add(new QuoteData("Skyscraper","Ask about your neighbors,\nthen buy the house.","Proverb"));
        gQuotes.add(new QuoteData("Skyscraper","Men make houses,\nwomen make homes.","Unknown"));
        gQuotes.add(new QuoteData("Skyscraper","A house is a machine\nfor living in.","Le Corbusier"));
        
        // Four "Steam-engine" rows; the hyphenated key is distinct from "Steam".
        gQuotes.add(new QuoteData("Steam-engine","Wisdom is the daughter\nof experience.","Leonardo da Vinci"));
        gQuotes.add(new QuoteData("Steam-engine","If a person lacks problems\nhe will invent them.","Unknown"));
        gQuotes.add(new QuoteData("Steam-engine","Necessity, who is the\nmother of invention.","Plato"));
        gQuotes.add(new QuoteData("Steam-engine","I know that many will\ncall this useless work.","Leonardo da Vinci"));

        // Five "Tools" rows.
        gQuotes.add(new QuoteData("Tools","A bad workman quarrels\nwith his tools.","Proverb"));
        gQuotes.add(new QuoteData("Tools","All the tools and engines\non earth are only extensions\nof man's limbs and senses.","Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Tools","If the only tool you\nhave is a hammer, you\ntend to see every\nproblem as a nail.","Abraham H. Maslow"));
        gQuotes.add(new QuoteData("Tools","Give us the tools\nand we will finish the job.","Sir Winston Churchill"));
        gQuotes.add(new QuoteData("Tools","Man is a\ntool-making animal.","Benjamin Franklin"));

        // Four "Weapon" rows, distinct from "Poisoned weapon".
        gQuotes.add(new QuoteData("Weapon","He who lives by the\nsword dies by the sword.","Proverb"));
        gQuotes.add(new QuoteData("Weapon","Kindness is the noblest\nweapon to conquer with.","Proverb"));
        gQuotes.add(new QuoteData("Weapon","Imagination is the\none weapon in the war\nagainst reality.","Jules de Gaultier"));
        gQuotes.add(new QuoteData("Weapon","All they that take the sword\nshall perish with the sword.","The Bible"));

        // Four "Boat" rows. The third repeats the last "Storm" row.
        gQuotes.add(new QuoteData("Boat","A rising tide\nlifts all boats.","Proverb"));
        gQuotes.add(new QuoteData("Boat","Vessels large may venture\nmore, But little boats\nshould keep near shore.","Benjamin Franklin"));
        gQuotes.add(new QuoteData("Boat","Do not seek storms.\nThey will find you.","Sterling G. Ellsworth"));
        gQuotes.add(new QuoteData("Boat","It's the man who waits\nfor his ship to come in\nwho's always missing\nthe boat.","Unknown"));

        // Two "Cart" rows.
        gQuotes.add(new QuoteData("Cart","Don't put the cart\nbefore the horse.","Proverb"));
        gQuotes.add(new QuoteData("Cart","Simplicity is the\nultimate sophistication.","Leonardo da Vinci"));
        
        // Five "Steamship" rows. The five "Ship" rows below copy them, since "Ship" and
        // "Steamship" are different keys.
        gQuotes.add(new QuoteData("Steamship","A small leak will\nsink a great ship.","Proverb"));
        gQuotes.add(new QuoteData("Steamship","Water floats a ship.\nWater sinks a ship.","Proverb"));
        gQuotes.add(new QuoteData("Steamship","Mare's tails and mackerel\nscales make tall ships\ntake in their sails.","Proverb"));
        gQuotes.add(new QuoteData("Steamship","Don't wait for your ship\nto come in. Row out\nto meet it.","Stevenson"));
        gQuotes.add(new QuoteData("Steamship","A ship in harbor is safe -\nbut that is not what\nships are for.","John A. Shedd"));

        // Five "Ship" rows, copies of the "Steamship" rows; "Sailing ship" is yet another key.
        gQuotes.add(new QuoteData("Ship","A small leak will\nsink a great ship.","Proverb"));
        gQuotes.add(new QuoteData("Ship","Water floats a ship.\nWater sinks a ship.","Proverb"));
        gQuotes.add(new QuoteData("Ship","Mare's tails and mackerel\nscales make tall ships\ntake in their sails.","Proverb"));
        gQuotes.add(new QuoteData("Ship","Don't wait for your ship\nto come in. Row out\nto meet it.","Stevenson"));
        gQuotes.add(new QuoteData("Ship","A ship in harbor is safe -\nbut that is not what\nships are for.","John A. Shedd"));
        
        // Two "Team" rows.
        gQuotes.add(new QuoteData("Team","A team effort is a lot of\npeople doing what I say.","Michael Winner"));
        gQuotes.add(new QuoteData("Team","Life is like a dogsled team.\nIf you ain't the lead dog,\nthe scenery never changes.","Lewis McDonald Grizzard, Jr."));

        // Five "Wheel" rows.
        gQuotes.add(new QuoteData("Wheel","The squeaky wheel\ngets the grease.","Proverb"));
        gQuotes.add(new QuoteData("Wheel","Moving water turns\nthe mill wheel.","Unknown"));
        gQuotes.add(new QuoteData("Wheel","The wheel that squeaks\nthe loudest is the first\nto be replaced.","Unknown"));
        gQuotes.add(new QuoteData("Wheel","Don't reinvent the wheel,\njust realign it.","Anthony J. D'Angelo"));
        gQuotes.add(new QuoteData("Wheel","Put your shoulder\nto the wheel.","Aesop"));

        // Seventh "Swamp" row, far from the first six. getQuote's full scan still collects it with
        // the others.
        gQuotes.add(new QuoteData("Swamp","It's hard to remember the\ngoal to drain the swamp\nwhen we are up to our\nwaist in alligators.","Unknown"));

        // Five "Vodka" rows, separate from the two "Vodka present" rows.
        gQuotes.add(new QuoteData("Vodka","There can be no ugly\nwomen, there can only\nbe not enough vodka.","Russian saying"));
        gQuotes.add(new QuoteData("Vodka","Call me what you like,\nonly give me some vodka.","Russian proverb"));
        gQuotes.add(new QuoteData("Vodka","Vodka is our enemy,\nso we'll utterly consume it!","Anonymous, Russian proverb"));
        gQuotes.add(new QuoteData("Vodka","Vodka spoils everything\nbut the glasses.","Anonymous, Russian proverb"));
        gQuotes.add(new QuoteData("Vodka","Connecting people.","Vodka"));
        // Four "Car" rows. The first repeats the second "Credit card" row.
        gQuotes.add(new QuoteData("Car","Modern man drives a\nmortgaged car over a\nbond-financed highway\non credit-card gas.","Earl Wilson"));
        gQuotes.add(new QuoteData("Car","There are two things\nno man will admit\nhe cannot do well:\ndrive and make love.","Stirling Moss"));
        gQuotes.add(new QuoteData("Car","I'm sort of like a lame,\nsingle guy in a red\nsports car.","Billy Corgan"));
        gQuotes.add(new QuoteData("Car","We all know that small\ncars are good for us.\nBut so is cod liver oil.\nAnd jogging.","Jeremy Clarkson"));
        // Four "Airplane" rows.
        gQuotes.add(new QuoteData("Airplane","I made an airplane out\nof stone... I always did\nlike staying home.","Shel Silverstein"));
        gQuotes.add(new QuoteData("Airplane","It is now possible for a\nflight attendant to\nget a pilot pregnant.","Richard J. Ferris"));
        gQuotes.add(new QuoteData("Airplane","Airplane travel is nature's\nway of making you look\nlike your passport photo.","Al Gore"));
        gQuotes.add(new QuoteData("Airplane","How can you practice\ndancing in an airplane?\nThere's a law against it.","George Murphy"));

        // Thirteen "Demigod" rows, result size 13 and a pick with Utils.rand(12).
        gQuotes.add(new QuoteData("Demigod","Man, know thyself...\nand thou shalt know\nthe gods.","Proverb"));
        gQuotes.add(new QuoteData("Demigod","God is One, and liketh unity.","Prophet Muhammad"));
        gQuotes.add(new QuoteData("Demigod","He who knoweth his\nown self, knoweth God.","Prophet Muhammad"));
        gQuotes.add(new QuoteData("Demigod","Blessed are the pure\nin heart: for they\nshall see God.","The Bible"));
        gQuotes.add(new QuoteData("Demigod","God hides things by\nputting them near us.","Unknown"));
        gQuotes.add(new QuoteData("Demigod","Meditate and realize this\nworld is filled with\nthe presence of God.","Unknown"));
        gQuotes.add(new QuoteData("Demigod","If triangles had a God,\nHe'd have three sides.","Proverb"));
        gQuotes.add(new QuoteData("Demigod","With God,\nall things are possible.","Unknown"));
        gQuotes.add(new QuoteData("Demigod","Men create the gods\nin their own image.","Xenophanes"));
        gQuotes.add(new QuoteData("Demigod","When a person is willing\nand eager, God joins in.","Unknown"));
        gQuotes.add(new QuoteData("Demigod","Is man one of God's\nblunders or is God one\nof man's blunders?","Friedrich Nietzsche"));
        gQuotes.add(new QuoteData("Demigod","Against boredom, even the\ngods struggle in vain.","Friedrich Nietzsche"));
        gQuotes.add(new QuoteData("Demigod","A noble deed is a\nstep toward God.","Jeffrey R. Holland"));

        // Four "Spirit" rows. The four "Alcoholic" rows below repeat them exactly under their own
        // key.
        gQuotes.add(new QuoteData("Spirit","An alcoholic is someone who\nyou do not like who drinks\nas much as you do.","Dylan Thomas"));
        gQuotes.add(new QuoteData("Spirit","Reality is an illusion\ncaused by lack of alcohol.","Unknown"));
        gQuotes.add(new QuoteData("Spirit","Two great European\nnarcotics, alcohol\nand Christianity.","Friedrich Nietzsche"));
        gQuotes.add(new QuoteData("Spirit","I have taken more out of\nalcohol than alcohol\nhas taken out of me.","Sir Winston Churchill"));

        // Four "Alcoholic" rows, copies of the "Spirit" rows.
        gQuotes.add(new QuoteData("Alcoholic","An alcoholic is someone who\nyou do not like who drinks\nas much as you do.","Dylan Thomas"));
        gQuotes.add(new QuoteData("Alcoholic","Reality is an illusion\ncaused by lack of alcohol.","Unknown"));
        gQuotes.add(new QuoteData("Alcoholic","Two great European\nnarcotics, alcohol\nand Christianity.","Friedrich Nietzsche"));
        gQuotes.add(new QuoteData("Alcoholic","I have taken more out of\nalcohol than alcohol\nhas taken out of me.","Sir Winston Churchill"));

        // Single "Feather" row, and a single "Flour" row next.
        gQuotes.add(new QuoteData("Feather","It is not only fine\nfeathers that make\nfine birds.","Aesop"));
        gQuotes.add(new QuoteData("Flour","Peace goes into the making\nof a poem as flour goes\ninto the making of bread.","Pablo Neruda"));
        // Four "Meat" rows.
        gQuotes.add(new QuoteData("Meat","Better a mouse in the\npot than no meat at all.","Proverb"));
        gQuotes.add(new QuoteData("Meat","God never sends th' mouth\nbut he sendeth meat.","John Heywood"));
        gQuotes.add(new QuoteData("Meat","Out of the eater came forth\nmeat, and out of the strong\ncame forth sweetness.","The Bible"));
        gQuotes.add(new QuoteData("Meat","Beware of meat twice boiled,\nAnd an old foe reconciled.","Benjamin Franklin"));
        // Three "Milk" rows.
        gQuotes.add(new QuoteData("Milk","No use crying\nover spilt milk.","Proverb"));
        gQuotes.add(new QuoteData("Milk","All the really good ideas\nI ever had came to me while\nI was milking a cow.","Grant Wood"));
        gQuotes.add(new QuoteData("Milk","Adversity's sweet milk,\nphilosophy.","William Shakespeare"));
        // Three "Wheat" rows.
        gQuotes.add(new QuoteData("Wheat","There grows no wheat\nwhere there is no grain.","Proverb"));
        gQuotes.add(new QuoteData("Wheat","You have to separate the\nchaff from the wheat.","Proverb"));
        gQuotes.add(new QuoteData("Wheat","He that will have a\ncake out of wheat\nmust tarry the grinding.","William Shakespeare"));
        // Single "Wool" row.
        gQuotes.add(new QuoteData("Wool","Or shear swine,\nall cry and no wool.","Samuel Butler"));
        // Three "Beer" rows, separate from "Beer present".
        gQuotes.add(new QuoteData("Beer","The mouth of a perfectly\nhappy man is filled\nwith beer.","Proverb"));
        gQuotes.add(new QuoteData("Beer","Prohibition makes you want\nto cry in your beer, and\ndenies you the beer to\ncry into.","Don Marquis"));
        gQuotes.add(new QuoteData("Beer","Life isn't all\nbeer and skittles.","Hughes Thomas"));
        // Five "Bread" rows.
        gQuotes.add(new QuoteData("Bread","God gave teeth;\nHe will give bread.","Proverb"));
        gQuotes.add(new QuoteData("Bread","Never fall out with\nyour bread and butter.","Proverb"));
        gQuotes.add(new QuoteData("Bread","The rich worry over their\nmoney, the poor over\ntheir bread.","Proverb"));
        gQuotes.add(new QuoteData("Bread","Bread feeds the body,\nindeed, but flowers feed\nalso the soul.","Prophet Muhammad"));
        gQuotes.add(new QuoteData("Bread","If the people have no bread,\nlet them eat cake.","Marie Antoinette"));
        // Single "Cigarette" row.
        gQuotes.add(new QuoteData("Cigarette","It is now beyond any doubt\nthat cigarettes are the\nbiggest cause of statistics.","Unknown"));

        // Single "Dough" row.
        gQuotes.add(new QuoteData("Dough","Everyone is kneaded out of\nthe same dough but not\nbaked in the same oven.","Proverb"));

        // Three "Fern" rows.
        gQuotes.add(new QuoteData("Fern","The plant reveals\nwhat is in the seed.","Proverb"));
        gQuotes.add(new QuoteData("Fern","Grow where you are planted.","Proverb"));
        gQuotes.add(new QuoteData("Fern","I planted some bird seed.\nA bird came up.\nNow I don't know what\nto feed it.","Steven Wright"));

        // Three "Grass" rows.
        gQuotes.add(new QuoteData("Grass","The tallest blade of\ngrass is the first\nto be cut by the scythe.","Proverb"));
        gQuotes.add(new QuoteData("Grass","The grass is always\ngreener on the other side.","Proverb"));
        gQuotes.add(new QuoteData("Grass","Grass doesn't grow\non a busy street.","Proverb"));

        // Three "Reed" rows.
        gQuotes.add(new QuoteData("Reed","A man should endeavor\nto be as pliant as a reed,\nyet as hard as cedar-wood.","Proverb"));
        gQuotes.add(new QuoteData("Reed","Man is but a reed, the\nmost feeble thing in\nnature, but he is a\nthinking reed.","Blaise Pascal"));
        gQuotes.add(new QuoteData("Reed","Without craftsmanship,\ninspiration is a mere\nreed shaken in the wind.","Johannes Brahms"));
        // Two "Tobacco" rows.
        gQuotes.add(new QuoteData("Tobacco","For thy sake, Tobacco,\nI Would do any thing\nbut die.","Charles Lamb"));
        gQuotes.add(new QuoteData("Tobacco","Perfection is such a\nnuisance that I often\nregret having cured myself\nof using tobacco.","Emile Zola"));

        // Nine "Tree" rows, result size 9 and a pick with Utils.rand(8). One row repeats the first
        // "Palm" row.
        gQuotes.add(new QuoteData("Tree","The nut doesn't reveal\nthe tree it contains.","Proverb"));
        gQuotes.add(new QuoteData("Tree","Though a tree grows so\nhigh, the falling leaves\nreturn to the root.","Proverb"));
        gQuotes.add(new QuoteData("Tree","Don't shake the tree\nwhen the pears fall\noff themselves.","Proverb"));
        gQuotes.add(new QuoteData("Tree","A tree never hits an\nautomobile except\nin self-defense.","Proverb"));
        gQuotes.add(new QuoteData("Tree","A tree that affords\nthee shade, do not order\nit to be cut down.","Proverb"));
        gQuotes.add(new QuoteData("Tree","When you see a palm tree,\nthe palm tree has seen you.","Proverb"));
        gQuotes.add(new QuoteData("Tree","One generation plants\nthe trees; another\ngets the shade.","Proverb"));
        gQuotes.add(new QuoteData("Tree","An apple never falls\nfar from the tree.","Proverb"));
        gQuotes.add(new QuoteData("Tree","If a tree dies,\nplant another in its place.","Linnaeus"));

        // Four "Coal" rows.
        gQuotes.add(new QuoteData("Coal","A diamond is a chunk\nof coal that made good\nunder pressure.","Proverb"));
        gQuotes.add(new QuoteData("Coal","As coals are to burning\ncoals, and wood to fire;\nso is a contentious man\nto kindle strife.","The Bible"));
        gQuotes.add(new QuoteData("Coal","Diamonds are only chunks\nof coal that stuck to\ntheir jobs, you see.","Minnie Richard Smith"));
        gQuotes.add(new QuoteData("Coal","Economy does not consist\nin saving the coal,\nbut in using the time\nwhile it burns.","Ralph Waldo Emerson"));

        // Five "Lava" rows.
        gQuotes.add(new QuoteData("Lava","All civilization has from\ntime to time become\na thin crust over a volcano\nof revolution.","Henry Havelock Ellis"));
        gQuotes.add(new QuoteData("Lava","If your heart is a volcano,\nhow shall you expect\nflowers to bloom?","Kahlil Gibran"));
        gQuotes.add(new QuoteData("Lava","Volcano: A mountain\nwith hiccups.","Unknown"));
        gQuotes.add(new QuoteData("Lava","Volcanoes are one way\nEarth gives birth\nto itself.","Robert Gross"));
        gQuotes.add(new QuoteData("Lava","Don't dance on a volcano.","Unknown"));
        // Two "Saltpetre" rows. Its second row and the single "Sulfur" row hold the same text and
        // author under different keys.
        gQuotes.add(new QuoteData("Saltpetre","Salt of the rock.","Merriam-Webster"));
        gQuotes.add(new QuoteData("Saltpetre","Put your trust in God,\nmy boys, and keep\nyour powder dry.","Blacker"));
        gQuotes.add(new QuoteData("Sulfur","Put your trust in God,\nmy boys, and keep\nyour powder dry.","Blacker"));

        // Six "Stone" rows. One repeats the "Moss" row, and "Philosophers stone" is a separate
        // key.
        gQuotes.add(new QuoteData("Stone","The man who moved the\nmountain began by carrying\naway small stones.","Proverb"));
        gQuotes.add(new QuoteData("Stone","A diamond with a flaw\nis better than a common\nstone that is perfect.","Proverb"));
        gQuotes.add(new QuoteData("Stone","The scythe ran\ninto a stone.","Proverb"));
        gQuotes.add(new QuoteData("Stone","A rolling stone\ngathers no moss.","Proverb"));
        gQuotes.add(new QuoteData("Stone","Character is a diamond\nthat scratches every\nother stone.","Proverb"));
        gQuotes.add(new QuoteData("Stone","One of the secrets of life\nis to make stepping stones\nout of stumbling blocks.","Jack Penn"));

        // Five "Sand" rows.
        gQuotes.add(new QuoteData("Sand","Write injuries in sand,\nkindnesses in marble.","Proverb"));
        gQuotes.add(new QuoteData("Sand","Footprints on the sands\nof time are never made\nby sitting down.","Proverb"));
        gQuotes.add(new QuoteData("Sand","Write in the sand\nthe flaws of your friend.","Pythagoras"));
        gQuotes.add(new QuoteData("Sand","A handful of sand\nis an anthology\nof the universe.","David McCord"));
        gQuotes.add(new QuoteData("Sand","Genius has no taste\nfor weaving sand.","Ralph Waldo Emerson"));

        // Fifth "Metal" row; getQuote picks it up together with the four earlier ones.
        gQuotes.add(new QuoteData("Metal","All men of one metal,\nbut not in one mold.","John Lyly"));

        // Four "Manure" rows.
        gQuotes.add(new QuoteData("Manure","Money is like manure.\nYou have to spread it\naround or it smells.","J. Paul Getty"));
        gQuotes.add(new QuoteData("Manure","Money is like manure,\nof very little use except\nit be spread.","Francis Bacon"));
        gQuotes.add(new QuoteData("Manure","The best fertilizer\nis the gardener's shadow.","Unknown"));
        gQuotes.add(new QuoteData("Manure","Early to bed,\nearly to rise,\nWork like hell: fertilize.","Emily Whaley"));
        
        // Single "Limestone" row. The gap before the text argument lies outside the literal.
        gQuotes.add(new QuoteData("Limestone",        "... a rock that is formed\nchiefly by accumulation\nof organic remains.","Merriam-Webster"));
        
        // Four "Glass" rows.
        gQuotes.add(new QuoteData("Glass","Glass, china, and reputation\nare easily cracked,\nand never mended well.","Benjamin Franklin"));
        gQuotes.add(new QuoteData("Glass","Commit a crime and the\nearth is made of glass.","Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Glass","Meditation is the soul's\nperspective glass.","Owen Feltham"));
        gQuotes.add(new QuoteData("Glass","He who lives by the\ncrystal ball soon\nlearns to eat ground glass.","Edgar R. Fiedler"));

        // Two "Clay" rows.
        gQuotes.add(new QuoteData("Clay","From wet clay where\nno seed will grow\nthe worm.","Elizabeth St. Jacques"));
        gQuotes.add(new QuoteData("Clay","No man ever wetted clay\nand then left it,\nas if there would be bricks\nby chance and fortune.","Plutarch"));

        // Five "Wood" rows.
        gQuotes.add(new QuoteData("Wood","Rotten wood\ncannot be carved.","Proverb"));
        gQuotes.add(new QuoteData("Wood","A closed mind is like\na closed book:\njust a block of wood.","Proverb"));
        gQuotes.add(new QuoteData("Wood","Hmmm... we chop down trees\nand chop up wood.","Proverb"));
        gQuotes.add(new QuoteData("Wood","Some men go through\na forest and see\nno firewood.","Unknown"));
        gQuotes.add(new QuoteData("Wood","You are not wood,\nyou are not stones,\nbut men.","William Shakespeare"));
            
        // Two "Paper" rows. The first repeats a "Book" row.
        gQuotes.add(new QuoteData("Paper","A book, tight shut,\nis but a block of paper.","Proverb"));
        gQuotes.add(new QuoteData("Paper","A verbal contract isn't\nworth the paper\nit's written on.","Samuel Goldwyn"));

        // Five "Clothing" rows.
        gQuotes.add(new QuoteData("Clothing","In clothes we value novelty,\nin men, old age.","Proverb"));
        gQuotes.add(new QuoteData("Clothing","Clothes don't make a man,\nbut clothes have got many\na man a good job.","Herbert Harold Vreeland"));
        gQuotes.add(new QuoteData("Clothing","The true ornament of any\nperson is virtue,\nnot clothes or jewels.","Unknown"));
        gQuotes.add(new QuoteData("Clothing","Clothes make the man.\nNaked people have little or\nno influence in society.","Mark Twain"));
        gQuotes.add(new QuoteData("Clothing","I don't design clothes,\nI design dreams.","Ralph Lauren"));
        // Two "Concrete" rows.
        gQuotes.add(new QuoteData("Concrete","Clearly, then, the city\nis not a concrete jungle,\nit is a human zoo.","Desmond Morris"));
        gQuotes.add(new QuoteData("Concrete","Concrete is, essentially,\nthe color of bad weather.","William Hamilton"));
        // Two "Fabric" rows.
        gQuotes.add(new QuoteData("Fabric","It beats picking cotton.","Proverb"));
        gQuotes.add(new QuoteData("Fabric","God gives no linen,\nbut flax to spin.","Proverb"));

        // Three "Cement" rows.
        gQuotes.add(new QuoteData("Cement","Friendship is the only\ncement that will ever\nhold the world together.","Woodrow Wilson"));
        gQuotes.add(new QuoteData("Cement","Suffering is the\ntrue cement of love.","Paul Sabatier"));
        gQuotes.add(new QuoteData("Cement","Life is a cement trampoline.","Howard Nordberg"));

        // Four "Bricks" rows.
        gQuotes.add(new QuoteData("Bricks","I found Rome a city\nof bricks and left it\na city of marble.","Augustus Caesar"));
        gQuotes.add(new QuoteData("Bricks","I can't make bricks\nwithout clay.","Sherlock Holmes"));
        gQuotes.add(new QuoteData("Bricks","Half-truths are like\nhalf a brick -\nthey can be thrown farther.","Hyman George Rickover"));
        gQuotes.add(new QuoteData("Bricks","Am I talking to\na brick wall.","Proverb"));

        // Three "Arable" rows.
        gQuotes.add(new QuoteData("Arable","Plow deep while\nsluggards sleep.","Unknown"));
        gQuotes.add(new QuoteData("Arable","Lots of ground has\nbeen plowed by\nbalky horses.","Unknown"));
        gQuotes.add(new QuoteData("Arable","Pray for a good harvest,\nbut keep on plowing.","Unknown"));
		

        // Six "Book" rows. Tab characters after a statement, as on the fifth row, lie outside the
        // literals and change nothing.
        gQuotes.add(new QuoteData("Book","Only one book is\nworth reading: the heart.","Ajahn Chah"));
        gQuotes.add(new QuoteData("Book","Beware of a man\nof one book.","Proverb"));
        gQuotes.add(new QuoteData("Book","One who knows books\nhas four eyes.","Proverb"));
        gQuotes.add(new QuoteData("Book","A book, tight shut,\nis but a block of paper.","Proverb"));
        gQuotes.add(new QuoteData("Book","A man is himself-plus\nthe books he reads.","Proverb"));		
        gQuotes.add(new QuoteData("Book","A book is a garden\ncarried in the pocket.","Proverb"));

        // Two "Whale" rows.
        gQuotes.add(new QuoteData("Whale","Save the whales.\nCollect the whole set.","Unknown"));
        gQuotes.add(new QuoteData("Whale","Throw out a herring\nto catch a whale.","Proverb"));

        // Three "Turtle" rows.
        gQuotes.add(new QuoteData("Turtle","All the thoughts of a\nturtle are turtles, and of\na rabbit, rabbits.","Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Turtle","Try to be like the turtle -\nat ease in your own shell.","William Taylor Copeland"));
        gQuotes.add(new QuoteData("Turtle","Behold the turtle.\nHe makes progress only\nwhen he sticks his neck out.","James B Conant"));

        // Two "Snake" rows.
        gQuotes.add(new QuoteData("Snake","Even snakes are\nafraid of snakes.","Steven Wright"));
        gQuotes.add(new QuoteData("Snake","When you see a snake,\nnever mind where he\ncame from.","W. Gurney Benham"));

        // Third "Lizard" row, gathered with the two earlier ones.
        gQuotes.add(new QuoteData("Lizard","I am going to get\nyou so many lizards!","Fry"));
        // Three "Livestock" rows.
        gQuotes.add(new QuoteData("Livestock","A fool looks for dung\nwhere the cow never\nbrowsed.","Proverb"));
        gQuotes.add(new QuoteData("Livestock","Don't have a cow.","Proverb"));
        gQuotes.add(new QuoteData("Livestock","Sacred cows make the\nbest hamburger.","Mark Twain"));

        // Nine "Fish" rows, picked with Utils.rand(8). The nine "Dolphin" rows below repeat them
        // row for row.
        gQuotes.add(new QuoteData("Fish","Don't climb a tree\nto look for fish.","Proverb"));
        gQuotes.add(new QuoteData("Fish","There's a fine line between\nfishing and just standing\non the shore looking\nlike an idiot.","Steven Wright"));
        gQuotes.add(new QuoteData("Fish","Patience is what you\nrequire when the fish\nare not hungry.","Unknown"));
        gQuotes.add(new QuoteData("Fish","Water which is too pure\nhas no fish.","Ts'ai Ken T'an"));
        gQuotes.add(new QuoteData("Fish","Soup and fish explain half\nthe emotions in life.","Sydney Smith"));
        gQuotes.add(new QuoteData("Fish","It's no fish ye're buying,\nit's men's lives.","Sir Walter Scott"));
        gQuotes.add(new QuoteData("Fish","Only dead fish\nswim with the stream.","Thomas Malcolm Muggeridge"));
        gQuotes.add(new QuoteData("Fish","It was the biggest fish\nI caught that got away.","Eugene Field"));
        gQuotes.add(new QuoteData("Fish","If you want to catch more\nfish, use more hooks.","Gracie Allen"));

        // Nine "Dolphin" rows, copies of the "Fish" rows under their own key.
        gQuotes.add(new QuoteData("Dolphin","Don't climb a tree\nto look for fish.","Proverb"));
        gQuotes.add(new QuoteData("Dolphin","There's a fine line between\nfishing and just standing\non the shore looking\nlike an idiot.","Steven Wright"));
        gQuotes.add(new QuoteData("Dolphin","Patience is what you\nrequire when the fish\nare not hungry.","Unknown"));
        gQuotes.add(new QuoteData("Dolphin","Water which is too pure\nhas no fish.","Ts'ai Ken T'an"));
        gQuotes.add(new QuoteData("Dolphin","Soup and fish explain half\nthe emotions in life.","Sydney Smith"));
        gQuotes.add(new QuoteData("Dolphin","It's no fish ye're buying,\nit's men's lives.","Sir Walter Scott"));
        gQuotes.add(new QuoteData("Dolphin","Only dead fish\nswim with the stream.","Thomas Malcolm Muggeridge"));
        gQuotes.add(new QuoteData("Dolphin","It was the biggest fish\nI caught that got away.","Eugene Field"));
        gQuotes.add(new QuoteData("Dolphin","If you want to catch more\nfish, use more hooks.","Gracie Allen"));

        // Three "Dinosaur" rows.
        gQuotes.add(new QuoteData("Dinosaur","Greek 'deinos' terrifying\n+ 'sauros' lizard.","Merriam-Webster"));
        gQuotes.add(new QuoteData("Dinosaur","I heard that Jesus had\na pet dinosaur. Evolution\nmust be a myth then.","John Bacon"));
        gQuotes.add(new QuoteData("Dinosaur","We all have a dinosaur\ndeep within us just\ntrying to get out.","Colin Mochrie"));

        // Ten "Bird" rows, result size 10 and a pick with Utils.rand(9).
        gQuotes.add(new QuoteData("Bird","God gives every bird a\nworm, but he does not\nthrow it into the nest.","Proverb"));
        gQuotes.add(new QuoteData("Bird","A bird does not sing\nbecause it has an answer.","Proverb"));
        gQuotes.add(new QuoteData("Bird","If I keep a green bough\nin my heart\nthe singing bird will come.","Proverb"));
        gQuotes.add(new QuoteData("Bird","The bird chooses the tree,\nnot the tree the bird.","Proverb"));
        gQuotes.add(new QuoteData("Bird","A bird in the hand\nis worth two in the bush.","Proverb"));
        gQuotes.add(new QuoteData("Bird","A bird in the hand\nis bad table manners.","Proverb"));
        gQuotes.add(new QuoteData("Bird","The shell must break\nbefore the bird can fly.","Lord Alfred Tennyson"));
        gQuotes.add(new QuoteData("Bird","If one cannot catch\nthe bird of paradise,\nbetter take a wet hen.","Nikita Khruschev"));
        gQuotes.add(new QuoteData("Bird","Hast thou named all the\nbirds without a gun?","Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Bird","Birds of a feather\nwill gather together.","Robert Burton"));

        // Eight "Animal" rows.
        gQuotes.add(new QuoteData("Animal","The dog is the only animal\nthat has seen his god.","Unknown"));
        gQuotes.add(new QuoteData("Animal","Man is the only animal\nthat blushes, or needs to.","Mark Twain"));
        gQuotes.add(new QuoteData("Animal","Man is a reasoning Animal.","Lucius Annaeus Seneca"));
        gQuotes.add(new QuoteData("Animal","Animals are my friends...\nand I don't eat my friends.","George Bernard Shaw"));
        gQuotes.add(new QuoteData("Animal","All animals are equal\nbut some animals are\nmore equal than others.","George Orwell"));
        gQuotes.add(new QuoteData("Animal","The lion is not\nso fierce as painted.","Thomas Fuller"));
        gQuotes.add(new QuoteData("Animal","Every creature\nis a word of God.","Meister Eckhart"));
        gQuotes.add(new QuoteData("Animal","Animals, whom we have\nmade our slaves, we do not\nlike to consider our equal.","Charles Robert Darwin"));

        // Seven "Storm" rows, picked with Utils.rand(6).
        gQuotes.add(new QuoteData("Storm","The English summer:\nthree fine days\nand a thunderstorm.","Proverb"));
        gQuotes.add(new QuoteData("Storm","Vows made in storms\nare forgot in calms.","Unknown"));
        gQuotes.add(new QuoteData("Storm","The storm also beats\non the house that\nis built on the rock.","Unknown"));
        gQuotes.add(new QuoteData("Storm","Every cloud engenders\nnot a storm.","William Shakespeare"));
        gQuotes.add(new QuoteData("Storm","They sicken of the calm,\nwho know the storm.","Dorothy Parker"));
        gQuotes.add(new QuoteData("Storm","After a storm comes a calm.","Matthew Henry"));
        gQuotes.add(new QuoteData("Storm","Do not seek storms.\nThey will find you.","Sterling G. Ellsworth"));

        // Three "Steam" rows.
        gQuotes.add(new QuoteData("Steam","Letting off steam\nalways produces more heat\nthan light.","Neal A. Maxwell"));
        gQuotes.add(new QuoteData("Steam","By means of steam one\ncan go from California to\nJapan in eighteen days.","Townsend Harris"));
        gQuotes.add(new QuoteData("Steam","Mode of providing\nsteam power to locomotives.","John Ericsson"));

        // Eight "Energy" rows.
        gQuotes.add(new QuoteData("Energy","Whenever I get the\nenergy to exercise,\nI sit down until it passes.","Unknown"));
        gQuotes.add(new QuoteData("Energy","Excess is the common\nsubstitute for energy.","Marianne Craig Moore"));
        gQuotes.add(new QuoteData("Energy","Energy and persistence\nconquer all things.","Benjamin Franklin"));
        gQuotes.add(new QuoteData("Energy","Wealth flows from\nenergy and ideas.","William Feather"));
        gQuotes.add(new QuoteData("Energy","Energy, like the biblical\ngrain of the mustard-seed,\nwill remove mountains.","Hosea Ballou"));
        gQuotes.add(new QuoteData("Energy","The energy of the mind\nis the essence of life.","Aristotle"));
        gQuotes.add(new QuoteData("Energy","Love is energy of life.","Robert Browning"));
        gQuotes.add(new QuoteData("Energy","The essence of work\nis concentrated energy.","Walter Bagehot"));

        // Two "Dust" rows. The second repeats the first "Ash" row.
        gQuotes.add(new QuoteData("Dust","A peck of March dust\nis worth a king's ransom.","Proverb"));
        gQuotes.add(new QuoteData("Dust","Ashes to ashes\ndust to dust.","Proverb"));

        // Four "Ash" rows.
        gQuotes.add(new QuoteData("Ash","Ashes to ashes\ndust to dust.","Proverb"));
        gQuotes.add(new QuoteData("Ash","Humans to ashes\nPeople to dust\nIt's all because\nIn God we trust.","Sanjay Singh"));
        gQuotes.add(new QuoteData("Ash","I tell you the past\nis a bucket of ashes.","Carl Sandburg"));
        gQuotes.add(new QuoteData("Ash","I am ashes where once\nI was fire.","Lord George Gordon Byron"));

        // Five "Sex" rows.
        gQuotes.add(new QuoteData("Sex","Sex is a part of nature.\nI go along with nature.","Marilyn Monroe"));
        gQuotes.add(new QuoteData("Sex","Love is the same as like\nexcept you feel sexier.","Judith Viorst"));
        gQuotes.add(new QuoteData("Sex","I tried phone sex -\nit gave me an ear infection.","Richard Lewis"));
        gQuotes.add(new QuoteData("Sex","I know nothing about sex\nbecause I was always\nmarried.","Zsa Zsa Gabor"));
        gQuotes.add(new QuoteData("Sex","Life is a\nsexually transmitted disease.","Guy Bellamy"));

        // Six "Seeds" rows.
        gQuotes.add(new QuoteData("Seeds","The seeds of the day\nare best planted\nin the first hour.","Proverb"));
        gQuotes.add(new QuoteData("Seeds","Only God can make a tree,\nbut I'm in charge of\nseeds and weeds!","Unknown"));
        gQuotes.add(new QuoteData("Seeds","Every adversity has\nwithin it the seeds of an\nequivalent benefit.","Unknown"));
        gQuotes.add(new QuoteData("Seeds","Don't judge each day by\nthe harvest you reap,\nbut by the seeds you plant.","Robert Louis Stevenson"));
        gQuotes.add(new QuoteData("Seeds","In every failure\nlies the seeds of\nsuccess.","Dr. Deepak Chopra"));
        gQuotes.add(new QuoteData("Seeds","Nature has given us\nthe seeds of knowledge,\nnot knowledge itself.","Lucius Annaeus Seneca"));

        // Seven "Poison" rows. The seven "Poisoned weapon" rows below repeat them exactly.
        gQuotes.add(new QuoteData("Poison","Smooth speech has\nits own poison.","Proverb"));
        gQuotes.add(new QuoteData("Poison","I got food poisoning today.\nI don't know when I'll use it.","Steven Wright"));
        gQuotes.add(new QuoteData("Poison","What poison is to food,\nself-pity is to life.","Oliver C. Wilson"));
        gQuotes.add(new QuoteData("Poison","The surest poison is time.","Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Poison","To be proud of virtue\nis to poison oneself\nwith the antidote.","Benjamin Franklin"));
        gQuotes.add(new QuoteData("Poison","A man's venom poisons\nhimself more\nthan his victim.","Charles Buxton"));
        gQuotes.add(new QuoteData("Poison","Let a man avoid evil deeds\nas a man who loves life\navoids poison.","Guatama Buddha"));

        // Seven "Poisoned weapon" rows, copies of the "Poison" rows.
        gQuotes.add(new QuoteData("Poisoned weapon","Smooth speech has\nits own poison.","Proverb"));
        gQuotes.add(new QuoteData("Poisoned weapon","I got food poisoning today.\nI don't know when I'll use it.","Steven Wright"));
        gQuotes.add(new QuoteData("Poisoned weapon","What poison is to food,\nself-pity is to life.","Oliver C. Wilson"));
        gQuotes.add(new QuoteData("Poisoned weapon","The surest poison is time.","Ralph Waldo Emerson"));
        gQuotes.add(new QuoteData("Poisoned weapon","To be proud of virtue\nis to poison oneself\nwith the antidote.","Benjamin Franklin"));
        gQuotes.add(new QuoteData("Poisoned weapon","A man's venom poisons\nhimself more\nthan his victim.","Charles Buxton"));
        gQuotes.add(new QuoteData("Poisoned weapon","Let a man avoid evil deeds\nas a man who loves life\navoids poison.","Guatama Buddha"));

        // Two "Electricity" rows.
        gQuotes.add(new QuoteData("Electricity","I've never seen electricity,\nthat's why\nI don't pay for it.","Steven Wright"));
        gQuotes.add(new QuoteData("Electricity","If it weren't for electricity\nwe'd all be watching\ntelevision by candlelight.","George Gobel"));

        // Five "Egg" rows.
        gQuotes.add(new QuoteData("Egg","Love and eggs are\nbest when they\nare fresh.","Proverb"));
        gQuotes.add(new QuoteData("Egg","You can't make\nan omelet\nwithout breaking eggs.","Proverb"));
        gQuotes.add(new QuoteData("Egg","The eggs do not\nteach the hen.","Proverb"));
        gQuotes.add(new QuoteData("Egg","Don't put all your\neggs in one basket.","Proverb"));
        gQuotes.add(new QuoteData("Egg","An unhatched egg is\nto me the greatest\nchallenge in life.","E. B. White"));

        // Seven "Blood" rows.
        gQuotes.add(new QuoteData("Blood","The tongue like\na sharp knife...\nKills without drawing blood.","Guatama Buddha"));
        gQuotes.add(new QuoteData("Blood","The ink of the scholar\nis more holy than\nthe blood of the martyr.","Prophet Muhammad"));
        gQuotes.add(new QuoteData("Blood","You can't squeeze blood\nout of a turnip.","Proverb"));
        gQuotes.add(new QuoteData("Blood","My blood ran cold.","Proverb"));
        gQuotes.add(new QuoteData("Blood","Bluid is thicker than water.","Sir Walter Scott"));
        gQuotes.add(new QuoteData("Blood","Blood alone moves\nthe wheels of history.","Benito Mussolini"));
        gQuotes.add(new QuoteData("Blood","Blood's not thicker\nthan money.","Groucho Marx"));
        
        // Six "Life" rows, the last block appended. They end up at the end of gQuotes, which
        // changes only their position in getQuote's temporary result lists.
        gQuotes.add(new QuoteData("Life","Life is suffering.","Guatama Buddha"));
        gQuotes.add(new QuoteData("Life","We learn not for school,\nbut for life.","Proverb"));
        gQuotes.add(new QuoteData("Life","He dieth not who giveth\nlife to learning.","Prophet Muhammad"));
        gQuotes.add(new QuoteData("Life","Time wasted is existence;\nused is life.","Edward Young"));
        gQuotes.add(new QuoteData("Life","Life is too important\nto be taken seriously.","Oscar Wilde"));
        gQuotes.add(new QuoteData("Life","Life is a bowl of cherries.","Proverb"));
    }

	/**
	 * Returns one quote for an element name. It copies every matching row into a new Vector, then
	 * returns the sole match, a Utils.rand-chosen match, or a new QuoteData when nothing matched.
	 * Each call scans the whole table and allocates a result list.
	 */
	public QuoteData getQuote(String element){
		// The size is read once. init() has finished adding before any caller can reach this
		// method, so the bound does not go stale during the scan.
		int count = gQuotes.size();
		// A fresh list per call keeps the candidates local, so concurrent or repeated lookups do
		// not share state.
		Vector<QuoteData> result = new Vector<QuoteData>();
		for(int i=0; i<count; i++){
			// String.equals compares whole strings case-sensitively with no trimming. For example
			// "sun", "Sun " and "Sunflower" each fail to match a "Sun" row.
			if(gQuotes.elementAt(i).element.equals(element)) result.add(gQuotes.elementAt(i));
		}
		// With exactly one match, that row is returned without a random call. With more, the index
		// comes from Utils.rand(size - 1); for three "Birth" matches that is Utils.rand(2).
		if(result.size()==1) return result.elementAt(0);
		else if (result.size()>1) return result.elementAt(Utils.rand(result.size()-1));
		// With no match the caller gets a newly built QuoteData, a separate object from the
		// placeholder stored at index 0.
		return new QuoteData();
	}

    /**
     * Asks both shared fonts to drop labels addressed by this quote's strings: the text label in
     * fontMedium and the author label in fontAuthor. These mirror the initLabel calls made by
     * DrawQuote.
     */
    public void deleteLabels(QuoteData q){
        // The label is addressed by the text string itself. Different rows with identical text
        // strings therefore refer to the same label key.
        m_game.fontMedium.deleteLabel(q.text);
        // Called with q.author even when that string is empty.
        m_game.fontAuthor.deleteLabel(q.author);
    }

	public void initQuote(QuoteData q){
	}

	/**
	 * Draws the quote text and its author at a height around 340, sliding them into place as t
	 * grows. It works on the QuoteData as returned by getQuote and leaves the fonts white again
	 * afterwards.
	 */
	public void DrawQuote(GL10 gl, QuoteData q, float t){
        // Skips a quote whose element or text is empty. The author is not tested, so a row with an
        // empty author still reaches the author drawing calls.
        if(q.element.length()==0||q.text.length()==0) return;
        // Speeds up the entry phase: with coef 4, the slide lasts until t reaches π/8, about 0.393
        // in the units of t.
        float coef=4.f;
        // The scaled time t2 only decides and drives the slide-in phase; the sway phase below
        // works from t directly.
        float t2=t*coef;
		// While t2 is below π/2, dx = 200·cos(t2). At t = 0 that gives dx = 200, and at t = 0.25
		// (t2 = 1.0) it gives about 108.1. After that, dx = 10·sin(0.5·(t − 2π)), swinging between
		// −10 and 10 with a period of 4π in t.
		float dx;
		// slide in along a cosine curve, then sway gently
		if(t2<Math.PI/2) dx=(float)(200.0*Math.cos(t2));
		else dx=(float)(10.0*Math.sin(0.5*(t-Math.PI/2*coef)));
		// Worked examples: at t = 0, x = 20 − 200 = −180, left of the screen. At t = 0.25, x ≈
		// −88.1. During the sway, x stays between 10 and 30; at t = π the sine term is −1, so x =
		// 30.
		float x = 20.f - dx;
		// Reference height; the label is then shifted up by half its height, so the text is
		// vertically centred on 340.
		float y = 340.f;

        m_game.fontMedium.setColor(48,38,25,255);
        m_game.fontAuthor.setColor(48,38,25,255);

        // The text is used exactly as stored, with any \n breaks and trailing spaces intact.
        String s = q.text;
        // Builds the text label with SCR_W − 20 and false as extra arguments. DrawQuoteCentered
        // uses a different initLabel overload for the same font.
        m_game.fontMedium.initLabel(gl, s, m_game.SCR_W-20, false);
        // The height is read after initLabel and is then used both to centre the text and to place
        // the author below it.
        int h = m_game.fontMedium.getLabelHeight(s);
        // h is an int, so h/2 truncates before being subtracted. For example h = 45 gives 22 and y
        // = 318.
        y-=h/2;
        // Drawn at the animated x, so the text moves with dx.
        m_game.fontMedium.drawLabel(gl, s, x, y);
        // The author width is taken from stringWidth, not from a built label, and is used to align
        // the author's right edge.
        float w = m_game.fontAuthor.stringWidth(q.author);
        // Author label built with the two-argument overload; deleteLabels later releases it by the
        // same string.
        m_game.fontAuthor.initLabel(gl, q.author);
        // The author's left edge is SCR_W − x − w, mirroring the text's left margin at the right
        // edge. With SCR_W 480 and w 100, the resting x of 20 gives 360. At t = 0 it gives 560, so
        // the author starts off the right side while the text starts off the left. The vertical
        // position h + y places the author one text-height from the text's y.
        m_game.fontAuthor.drawLabel(gl, q.author, m_game.SCR_W - x - w, h + y);
        // Restores white on both fonts after drawing, so later users of these fonts start from the
        // same colour DrawQuoteCentered sets.
        m_game.fontMedium.setColor(255,255,255,255);
        m_game.fontAuthor.setColor(255,255,255,255);

	}

	/**
	 * Draws only the quote text, horizontally centred on the screen and vertically centred on the
	 * caller's y, with the same time-driven slide as DrawQuote but a smaller sway.
	 */
	public void DrawQuoteCentered(GL10 gl, QuoteData q, float t, float y){
		// Declared before the early return but assigned only on the drawing path.
		float dx;

        // Set to white before the empty check, so the text font ends up white even when nothing is
        // drawn.
        m_game.fontMedium.setColor(255,255,255,255);
        // Only the text is checked here. Unlike DrawQuote, an empty element alone does not stop
        // drawing.
        if(q.text.length()==0) return;
        // Same slide timing as DrawQuote: the entry phase ends when t reaches π/8.
        float coef=4.f;
        float t2=t*coef;
		// The entry phase matches DrawQuote, with dx = 200 at t = 0. The sway phase uses an
		// amplitude of 5 instead of 10, so the resting offset stays within ±5.
		if(t2<Math.PI/2) dx=(float)(200.0*Math.cos(t2));
		else dx = (float)(5.0*Math.sin(0.5*(t-Math.PI/2*coef)));
        // The label is addressed by this exact string; deleteLabels releases it by q.text.
        String s = q.text;
        // Uses the initLabel overload that takes only a boolean, unlike DrawQuote's width-and-flag
        // call, so the same text can produce a label built with different arguments here.
        m_game.fontMedium.initLabel(gl, s, true);
        // Height from the label just built, used to centre the text vertically on y.
        int h = m_game.fontMedium.getLabelHeight(s);
        // Width from the same label, used to centre horizontally. An int, so w/2 below truncates;
        // w = 301 gives 150.
        int w = m_game.fontMedium.getLabelWidth(s);
        // Moves y up by half the label height so the caller's y marks the vertical centre. h = 60
        // with y = 200 gives 170.
        y-=h/2;
		// The left edge is SCR_W/2 − w/2 − dx. With SCR_W 480 and w 300, the centred edge is 90.
		// At t = 0 it is 90 − 200 = −110, and during the sway it stays between 85 and 95.
		m_game.fontMedium.drawLabel(gl, s, m_game.SCR_W/2-w/2-dx, y);
	}

}
