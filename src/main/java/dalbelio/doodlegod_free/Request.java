package dalbelio.doodlegod_free;

import org.apache.http.impl.client.DefaultHttpClient;

import dalbelio.doodlegod_free.moregames.NetHandler;

/**
 * The moregames request with a NetListener that gets the body as a Response.
 */
public class Request extends dalbelio.doodlegod_free.moregames.Request {

	public static class Response {
		public byte[] m_data;

		Response(byte[] data) {
			m_data = data;
		}
	}

	public Request() {
		super(new DefaultHttpClient());
	}

	public void setListener(final NetListener l) {
		setHandler(new NetHandler() {
			public void newResponse(byte[] response, int responseStatus) {
				l.newResponse(response != null ? new Response(response) : null, responseStatus);
			}
		});
	}
}
