/*
 * Callback that receives a Request.Response object and an integer status.
 */
package dalbelio.doodlegod_free;

public interface NetListener{

	public abstract void newResponse(Request.Response res, int status);

}
