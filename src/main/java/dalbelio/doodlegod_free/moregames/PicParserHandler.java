/*
 * SAX handler that lists the text of every Icon and Image element in document order. startDocument
 * creates a fresh list and buffer, so getPics returns null before any parse and a new list after
 * each one. Because the buffer is cleared at every start and end tag, only the text right before a
 * closing tag is kept. Text can arrive in several chunks, so it is appended.
 */
package dalbelio.doodlegod_free.moregames;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects the Icon and Image paths of more_games.xml.
 */
public class PicParserHandler extends DefaultHandler {

	private Vector<String> m_pics = null;
	private StringBuilder sb;

	public Vector<String> getPics(){
		return m_pics;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		sb.append(ch,start,length);
	}

	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		// localName is compared, so this needs a namespace-aware parser that fills it in.
		if(localName.equals(MoreGamesParserHandler.Icon) || localName.equals(MoreGamesParserHandler.Image))
		{
			m_pics.add(sb.toString());
		}
		sb.setLength(0);
	}

	@Override
	public void startDocument() throws SAXException
	{
		super.startDocument();
		m_pics = new Vector<String>();
		sb = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, name, attributes);
		sb.setLength(0);
	}
}
