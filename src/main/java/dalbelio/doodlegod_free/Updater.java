/*
 * Requests a more-games XML file by POST through Request and receives the result through the
 * NetListener callbacks. mState blocks a second Start while a request is active. Errors, a null
 * response or a non-200 status return it to idle. A 200 response leaves mState at STATE_GET_XML.
 */
package dalbelio.doodlegod_free;

import org.apache.http.impl.client.DefaultHttpClient;

class Updater implements NetListener {

	public final static int STATE_IDLE = 0;
	public final static int STATE_GET_XML = 1;
	public final static int STATE_GET_PIC= 2;
	public int mState = STATE_IDLE;
	protected DefaultHttpClient httpClient = new DefaultHttpClient();	
	String URL_PATH = "http://catalog.example/static/";
	Request request;
	byte[] m_response;
	
	public Updater() {
		
	}
	
	public boolean IsActive() {
		return mState!=STATE_IDLE;
	}
	
	public void Start() {
		if (IsActive()==false) {
			mState = STATE_GET_XML;
			request = new Request();
			request.setUrl(URL_PATH+"more_games.xml");
			request.setMethod("POST");
			request.setListener(this);
			request.setRecId(0);
			request.start();
		}
	}

	public void Reset() {
		mState = STATE_IDLE;
	}
	
	public void newError(String e) {
		this.Reset();
	}

	@Override
	public void newResponse(Request.Response response, int responseStatus) {
		if (IsActive()==false) {
			return;
		}
		if (response==null) {
			this.Reset();
		} else if (responseStatus!=200) {
			this.Reset();
		}
	}
}
