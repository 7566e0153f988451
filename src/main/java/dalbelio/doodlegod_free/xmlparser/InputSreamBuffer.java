/*
 * Reads a file one byte at a time while keeping the next five bytes visible for peeking. The file
 * opens on the first read(), and getData lets the XML parser look ahead before it consumes a byte.
 */
package dalbelio.doodlegod_free.xmlparser;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;

public class InputSreamBuffer {
	static final int ERROR_OPEN_FILE = 1;
	static final int END_FILE = 2;
	static final int OK = 0;

	FileInputStream m_is;
	DataInputStream m_input;
	ByteArrayInputStream  m_stream;    
	
	int m_buf[] = {0,0,0,0,0,0};  
	String m_filename;

	int m_numBlocks;

	public InputSreamBuffer(String filename){
		m_filename = filename;
	}

	private int openFile() {
		int ret = ERROR_OPEN_FILE;
		try {
			m_is = new FileInputStream(m_filename);
			if(m_is == null) {            
				ret = ERROR_OPEN_FILE;
			} else {
				ret = OK;
			}
		} catch(Exception ex) {
		}
		return ret;
	}
	public void closeFile() {
		try {
			m_is.close();
			m_is = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}    	
	}
	public int read() {
		int ret = -1;
		try {    	    	
			if(m_is == null) {    		
				// After a read has returned -1, m_buf[0] is also negative, so later calls keep
				// returning -1 instead of reopening the file.
				if(m_buf[0] < 0 || openFile() != OK) {
					return -1;            	
				}
				m_buf[0] = m_is.read();     
				m_buf[1] = m_is.read();            
				m_buf[2] = m_is.read();            
				m_buf[3] = m_is.read();            
				m_buf[4] = m_is.read();        
			} 

			// The returned byte was m_buf[0]. After the shift, m_buf[0] to m_buf[4] hold the next
			// five bytes, or -1 past the end.
			ret = m_buf[0];
			m_buf[0] = m_buf[1]; 
			m_buf[1] = m_buf[2];
			m_buf[2] = m_buf[3];
			m_buf[3] = m_buf[4];
			m_buf[4] = m_is.read();        
		} 
		catch (Exception ex )
		{
			ex.printStackTrace();
		}

		if(ret < 0) {
			closeFile();
		}
		return ret;
	}	

	/**
	 * getData(0) is the byte the next read() returns; read() fills indices 0 to 4.
	 */
	public int getData(int index ){
		return m_buf[index];
	}
}
