/*
 * A small pull parser over InputSreamBuffer. Each nextEvent call consumes bytes until it can
 * report a start tag, an end tag, text after a '>' or the end of the file, using the buffer's
 * lookahead to tell "</" and "<!--" apart. Start tags push their name on a stack and end events
 * pop it, so m_tagNameS at END_TEG is the name of the innermost open tag. m_attr holds the
 * attributes of the latest start tag. initParser must run before nextEvent.
 */
package dalbelio.doodlegod_free.xmlparser;

import java.util.Stack;
import java.util.Vector;

public class XMLParser {
	InputSreamBuffer m_is;
	byte [] m_tagName;
	String m_tagNameS;
	String m_text = null;
	Stack m_tagNames = new Stack();
	int m_buff[] = new int[5];
	int m_event = -1;
	Vector	m_attr;
	byte[]  m_endCom = {'-','-','>'}; 
	static final int START_TEG = 1;
	static final int END_TEG = 2;
	static final int TEXT = 3;
	static final int ATTR = 4;
	static final int END_DOCUMENT = 5;    
	int m_depth = 0;
	boolean initParser(String filename) {    	
		m_event = -1;    	
		m_is = new InputSreamBuffer(filename);
		return m_is != null;    	    	
	}
	int nextEvent() {
		try {
			while(true)	{    		    		
				int ch = m_is.read();
				if (ch < 0) {
					m_event = END_DOCUMENT;
					break;
				}    			    		    			
				if(ch == '<') {
					// The name written after "</" is read past and ignored; the reported name
					// comes from the stack.
					if(m_is.getData(0)== '/') {
						//end of tag
						readFor('>');
						m_event = END_TEG;
						popTagName();
						m_depth--;
						break;
					} else if (m_is.getData(0)== '!' & m_is.getData(1) == '-' & m_is.getData(2) == '-') {
						//comments 
						readFor(m_endCom);
						// readFor stops with "-->" still unread, so these three reads consume it
						// before the loop goes on.
						m_is.read(); m_is.read(); m_is.read();
						m_event = -1;
						continue;
					}    				    				
					//start of tag
					m_event = START_TEG;
					// readTagName and readAttr leave the closing '>' or '/' unread, so the next
					// call reports TEXT or a self-closing END_TEG.
					readTagName();
					pushTagName();
					readAttr();
					m_depth++;
					break;
				} else if (ch == '>') {
					m_event = TEXT;
					readText();
					break;
				} else if (ch == '/') {
					m_event = END_TEG;
					popTagName();
					if(m_tagNameS.equals("BR") || m_tagNameS.equals("br")
							|| m_tagNameS.equals("I") || m_tagNameS.equals("i")
							|| m_tagNameS.equals("B") || m_tagNameS.equals("b") ) {}
					else {
						m_is.read();
					}
					m_depth--;
					break;
				}
			}
		} 
		catch(Exception  ex) 
		{
			ex.printStackTrace();
		}
		return m_event;
	}

	int getAttributeCount() {
		return m_attr!=null?m_attr.size():0; 
	}

	/**
	 * Both attribute getters return "" for an index out of range or before any start tag.
	 */
	String getAttributeName(int index) {
		String str = "";
		if(m_attr != null && m_attr.size() > index) {
			Attr attr = (Attr)m_attr.elementAt(index);
			str = attr.name;    
		}
		return str;
	}

	String getAttributeValue(int index) {
		String str = "";
		if(m_attr != null && m_attr.size() > index) {
			Attr attr = (Attr)m_attr.elementAt(index);
			str = attr.value;   
		}
		return str;
	}

	public class Attr {
		String name;
		String value;
	}
	/**
	 * Expects name="value" or name='value'. Either quote ends the value. White space and '?' are
	 * skipped. '>' and '/' are left unread for nextEvent.
	 */
	void readAttr() {
		m_attr = new Vector();
		if(m_is.getData(0) != '/') {    	
			while(true) {   

				if(Character.isWhitespace(m_is.getData(0)) | m_is.getData(0) == '?') {
					int ch = m_is.read();
					if(ch >= 0)
						continue;
				}    		    		
				if(m_is.getData(0) == '>' || m_is.getData(0) == '/' || m_is.getData(0) < 0) {    			    			
					break;
				}
				StringBuffer name = new StringBuffer();
				while(m_is.getData(0) != '=' && m_is.getData(0) >= 0) {
					name.append((char)m_is.read());
				}
				m_is.read();
				while(m_is.getData(0) == ' ') {
					int ch = m_is.read();
					if(ch < 0)
						break;
				}

				m_is.read();
				StringBuffer value = new StringBuffer();
				while(! (m_is.getData(0) == '\"' | m_is.getData(0) == '\'' | m_is.getData(0) < 0)) {
					value.append((char)m_is.read());
				}
				m_is.read();
				if(name.length() != 0) {
					Attr attr = new Attr();
					attr.name = new String(name).trim();
					// &amp; is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
					attr.value = new String(value).replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
					m_attr.addElement(attr);  
				}

				continue;
			}
		}
	}
	/**
	 * Leading spaces and '?' are skipped, so "<?xml" yields "xml". The name ends at white space,
	 * '>' or '/' and can hold at most 50 bytes.
	 */
	void readTagName() {
		int len = 0;
		m_tagNameS = "";
		byte[] tag = new byte[50];
		while(true) {
			if(m_is.getData(0) == ' ' || m_is.getData(0) == '?') {
				int ch = m_is.read();
				if(ch < 0)
					break;    			
				continue;
			} else {
				break;
			}
		}
		while(true) {
			if(!Character.isWhitespace(m_is.getData(0)) && m_is.getData(0) != '>' && m_is.getData(0) != '/') {
				int ch = m_is.read();
				tag[len] = (byte)ch;
				len++;
				if(ch < 0)
					break;
				continue;
			} else {
				break;
			}
		}
		if(len > 0 ) {
			m_tagName = new byte[len];
			System.arraycopy(tag, 0, m_tagName,0, len);
			m_tagNameS = byte2String(m_tagName);    
		}
	}
	void pushTagName() {
		m_tagNames.push(m_tagName);
	}
	void popTagName() {
		m_tagName = (byte[])m_tagNames.pop();
		m_tagNameS = byte2String(m_tagName);
	}
	/**
	 * Masking with 0xFF maps each byte to a char from 0 to 255.
	 */
	static String byte2String(byte[] bytes){
		char[] chars = new char[bytes.length];
		for(int i=0;i < bytes.length ;i++){
			chars[i] = (char)(bytes[i] & 0xFF) ;
		}
		return String.valueOf(chars );

	} 
	/**
	 * Consumes bytes up to and including c, or until the file ends.
	 */
	void readFor(char c) {
		while(true) {    		    		
			int ch = m_is.read();    		    			    		    			
			if(ch == c || ch < 0) {                 
				break;
			}
		}    	
	}
	/**
	 * Stops with the match still unread, and compares only the first three bytes of buf.
	 */
	void readFor(byte[] buf) {
		while(true) {     		
			if(m_is.getData(0) == buf[0]& m_is.getData(1) == buf[1]& m_is.getData(2) == buf[2] ) {
				break;
			} else {
				int ch = m_is.read();
				if(ch < 0) {
					break;
				}
			}
		}    	
	}
	/**
	 * Stops before '<', leaving it for nextEvent; at most 10000 characters are taken per event.
	 */
	void readText() {
		StringBuffer text = new StringBuffer();
		int n;
		for(n=0;n < 10000; n++) {    		    		
			if(!(m_is.getData(0)!= '<'))
				break;
			text.append((char)m_is.read());
		}     		    
		m_text = text.toString();
	}
}
