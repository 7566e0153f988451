/*
 * Builds a list of Game objects from a SAX parse of the more-games XML, plus the value of its
 * Version element. Element text builds up in one shared buffer, which is cleared at every start
 * tag and every end tag, so each end tag sees only the text written since the previous tag. Leaf
 * elements such as Icon, Title, Image and Text are kept in fields. At each Page end tag, those
 * fields become a page object on the current game. At each Game end tag, the game is added to the
 * list that getGames returns.
 */
package dalbelio.doodlegod_free.moregames;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MoreGamesParserHandler extends DefaultHandler {

	
	/**
	 * Holds the "type" attribute of the latest Page start tag; the Page end tag reads it to pick
	 * the page class.
	 */
	private  String m_pageType;
	WatchTrailerHandler m_handler;
	
	public MoreGamesParserHandler(WatchTrailerHandler handler){
		m_handler = handler;
	}
	
	static final String Game = "Game";
	static final String GetFree = "GetFree";
	static final String GetFull = "GetFull";
	static final String Icon = "Icon";
	static final String Title = "Title";
	static final String Page = "Page";
	static final String Image = "Image";
	static final String Text = "Text";
	static final String Video = "Video";
	
	
	
	boolean m_phraseOnly = false;

	int m_currSectionIndex;
	int m_currSubSectionIndex;
	
	int m_sectionIndex = 0;
	int m_subSectionIndex = 0;

	int m_secLevel = 0;
	int topicLevel = 0;
	
	int childNodeIndex = 0;

	private String m_currTag;
	
	public String m_version = "";
	
	public Vector<Game> getGames(){
		return  m_games;
	}
	
	private Vector<Game> m_games = null;
	private Game m_curGame = null;
	private GamePage m_curGamePage = null;
	private String image,icon,text;
	private String title;
	private String getfull;
	private String video;
	private String getfree;
	
	
    /**
     * Created in startDocument, so it is null for any callback that comes before the document
     * starts.
     */
    private StringBuilder sb;
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// The parser may split one element's text across several characters calls, so the text is
		// appended rather than assigned.
		sb.append(ch,start,length);
		sb.toString();
	}
	
	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		super.endElement(uri, localName, name);
		
		if(localName.equals(Game))
		{
			// Resetting the current game lets the next Page start tag create a new Game.
			if(m_curGame!=null) m_games.add(m_curGame);
			m_curGame = null;
		}else if(localName.equals(Icon)){
			
			icon = sb.toString();
			
		}else if(localName.equals(Title)){
			
			title = sb.toString();
			
		}else if(localName.equals(GetFree)){
			
			getfree = sb.toString();
			
		}else if(localName.equals(GetFull)){
			
			getfull = sb.toString();
			
		}else if(localName.equals(Page)){
			
			// A "picture" page uses the latest Image and Text values, and a "text" page uses only
			// Text; any other type adds no page.
			if(m_pageType.equals("picture"))
			{
				m_curGamePage = new PicTextPage(image,text);
				m_curGame.AddPage(m_curGamePage);
			}
			if(m_pageType.equals("text"))
			{
				m_curGamePage = new TextPage(text);
				m_curGame.AddPage(m_curGamePage);
			}
			
			
		}else if(localName.equals(Image)){
			
			image = sb.toString();
			
		}else if(localName.equals(Text)){
			
			text = sb.toString();
			
		}else if(localName.equals(Video)){
			
			video = sb.toString();
			
		}
		else if(localName.equals("Version")){
			m_version = sb.toString();
		}
		
		
		// Clearing here keeps the text of a closed child element out of the parent element's text
		// when the parent itself ends.
		sb.setLength(0);
		
	}
	@Override
	public void startDocument() throws SAXException 
	{
		super.startDocument();
		// A fresh list is made for each document, so parsing a second document drops the games
		// from the first.
		m_games = new Vector<Game>();
		sb = new StringBuilder();
	}
	
	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) throws SAXException {


		super.startElement(uri, localName, name, attributes);
		sb.setLength(0);
		
		if(localName.equals(Game))
		{
			
		}else if(localName.equals(Page)){
			
			// The game is built when its first Page starts, so Icon, Title, GetFree and GetFull
			// must come before that Page to be used for this game.
			if(m_curGame==null) m_curGame = new Game(icon,title,getfree,getfull);
			
			int count = attributes.getLength();
			// Attributes are matched by local name, and the last "type" attribute found wins.
			for(int i =0; i<count; i++ )
			{
				String attrName = attributes.getLocalName(i);
				
				if(attrName.equals("type")) m_pageType = attributes.getValue(i);

			}
		}else if(localName.equals("Version")){
			
		}
		
		
	}

}
