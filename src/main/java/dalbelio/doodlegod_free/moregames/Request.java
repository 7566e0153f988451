/*
 * Worker thread that sends one HTTP request through a shared DefaultHttpClient and reads the whole
 * response body into a byte array. It then passes the body and the status code to its NetHandler
 * on this thread. Callers set the URL, method and handler before start(). If the request fails,
 * the handler gets a null body and status 0. If the response has no body, the handler is not
 * called.
 */
package dalbelio.doodlegod_free.moregames;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class Request extends Thread 
{
	static final int STATE_RUNNING = 1;
	static final int STATE_DONE = 0;
	
	
	protected String m_method;
	protected String m_url;
	protected int m_recId;
	protected String m_err;
	
	protected byte[] m_result;
	protected int m_resultLen;

	protected NetHandler mHandler =null;

	protected DefaultHttpClient m_httpClient;
	protected HttpGet m_getRequest;
	protected HttpPost m_postRequest;
	protected HttpResponse m_response;
	protected List<NameValuePair> m_params;
	int mState;
	
	public Request(DefaultHttpClient httpClient)
	{
		m_httpClient = httpClient;
		m_params = new ArrayList<NameValuePair>(2);
	}

	public void setHandler(NetHandler h)
	{
		mHandler = h;
	}

	public void setRecId(int id)
	{
		m_recId = id;
	}
	
	// With the system property game.server set (e.g. http://127.0.0.1:8080), every server URL goes there.
	public void setUrl(String str)
	{
		m_url = str;
		String server = System.getProperty("game.server");
		if (server != null) m_url = str.replaceFirst("^https?://[^/]+", server);
	}	

	public String getUrl()
	{
		return m_url;
	}	

	public void setMethod(String method)
	{
		m_method = method;
	}	

	public String getMethod()
	{
		return m_method;
	}	

	public void addParam(String name, String val)
	{
		m_params.add(new BasicNameValuePair(name, val));
	}


	public int getResultLen()
	{
		return m_resultLen;
	}	

	public byte[] getResult()
	{
		return m_result;
	}

	public void run()
	{
		// Every path through the body ends in a break or a return, so the request runs once and is
		// never retried.
		while(true)
		{
			try 
			{
				mState = STATE_RUNNING;
				m_resultLen = 0;
				
				if( m_method.compareToIgnoreCase("GET")==0 )
				{
					m_getRequest = new HttpGet(getUrl());
					m_response = m_httpClient.execute( m_getRequest);
				}else if(m_method.compareToIgnoreCase("POST")==0 ||
						m_method.compareToIgnoreCase("PUT")==0 ||
						m_method.compareToIgnoreCase("DELETE")==0 )
				{
					// PUT and DELETE are sent as HttpPost, the same as POST.
					m_postRequest = new HttpPost(getUrl());
					m_response = m_httpClient.execute(m_postRequest);
				}
				
				HttpEntity ent = m_response.getEntity();
				if (ent != null) {
					
					InputStream is = ent.getContent();
					
					m_resultLen =0;
					
					int bufSize = 1000;
					byte[]  buf = new byte[bufSize];
					int	len = 0;
					int startPos =0;
					 
					// read until end of stream or until the request stops running
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					while(true)
					{
						// Each read can fill the whole 1000-byte buffer; only the len bytes
						// actually read are copied to the output.
						len = is.read(buf,startPos,bufSize);
						if(len<0) break;
						out.write(buf,0,len);
						
						// This is checked after each chunk, so a setState call from another thread
						// stops the read early. The bytes read so far are still delivered to the
						// handler.
						if(mState != STATE_RUNNING) break;
					}
					is.close();
					
					m_result = out.toByteArray();
					out.close();
					m_resultLen = m_result.length;
					
					mState = STATE_DONE;
					
					if(mHandler!=null) mHandler.newResponse(m_result, m_response.getStatusLine().getStatusCode());
					
				}
				m_err = "Ok";
				break;
			} catch (ClientProtocolException e) {
				// Both failure paths report a null body with status 0, so the handler must treat
				// null as an error.
				mHandler.newResponse(null, 0);	
				return;
				
			} catch (IOException e) {
				mHandler.newResponse(null, 0);
				return;
			}
		}
	}

	
	public void setState(int state)
	{
		mState = state;
	}

	
/**
 * Copies bytes one at a time into the existing m_result, which must already be large enough.
 * Returns the number of bytes copied, including after a read error.
 */
private int readAnswerFromStream( InputStream is)
{
	int i;
	int len=0;
	
	try 
	{
		while (true)
		{
			i = is.read();
			if(i<0) {
				is.close();
				break;
			}
			m_result[len++] = (byte)i;
		} 

	} catch (IOException e) {
		e.printStackTrace();
	}  
	
	return len;

}
	
}
