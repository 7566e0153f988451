/*
 * Callback that receives a finished request's body bytes and its HTTP status.
 */
package dalbelio.doodlegod_free.moregames;

public interface NetHandler {

	
	public void newResponse(byte[] response, int responseStatus);
}
