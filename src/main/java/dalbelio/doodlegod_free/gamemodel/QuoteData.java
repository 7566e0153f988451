/*
 * Holds one line of quote or teaser text together with the element label and author it belongs to.
 */
package dalbelio.doodlegod_free.gamemodel;

public class QuoteData {
String element = "";
String text = "";
String author = "";

public QuoteData() {}
public QuoteData(String e, String t, String a)
{
	element = e;
	text = t;
	author = a;
}
}
