/*
 * Callback that receives a trailer's video path when the trailer button is clicked.
 */
package dalbelio.doodlegod_free.moregames;

public interface WatchTrailerHandler{

	public void OnWatchTrailer(String path);
}
