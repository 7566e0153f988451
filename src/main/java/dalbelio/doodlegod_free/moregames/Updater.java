/*
 * Updates the more-games content in stages. It downloads more_games.xml, and if that file's
 * version is newer than mVersion, it downloads each picture the XML lists, one at a time. Each
 * picture is saved under the document folder. After the last picture, the XML is saved as
 * more_games_u.xml and LayoutMoreGames is flagged to refresh. Requests run on their own threads,
 * and newResponse moves the state from GET_XML to GET_PIC and then back to IDLE. Any failure or
 * non-200 response calls Reset.
 */
package dalbelio.doodlegod_free.moregames;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import dalbelio.doodlegod_free.MyGame;

import org.apache.http.impl.client.DefaultHttpClient;

class Updater implements NetHandler {

    protected DefaultHttpClient httpClient = new DefaultHttpClient();



    /**
     * Base URL for both the XML file and the relative picture paths.
     */
    String URL_PATH = "http://updates.example/static/";

	public String mXmlContents = "";
	public Vector<Pic> mPics = new Vector<Pic> ();
	public int mCurPic;
	public int mState;
	public int mVersion;

    public final static int STATE_IDLE = 0;
    public final static int STATE_GET_XML = 1;
    public final static int STATE_GET_PIC = 2;

    public class Pic
	{
		
		Pic(String _path) {
			path = _path;
		}
		Pic(){
			
		}

		boolean downloaded = false;
		String path;
	}

	public Updater() {
		mXmlContents = "";
        mPics.clear();
		mCurPic = 0;
        mState = STATE_IDLE;
        mVersion = 0;
	}
	
	public boolean IsActive() {
		return mState!=STATE_IDLE;
	}
	
	public boolean IsWorkingWithFiles() {
		return mState ==  STATE_GET_PIC;
	}

	Request request;
	
	public void Start() {
		// A second Start while an update is running is ignored.
		if (true == IsActive() ) return;
        mState = STATE_GET_XML;

        request = new Request(httpClient);

        request.setUrl(URL_PATH +"more_games.xml");

        request.setMethod("POST");

        request.setHandler(this);

        request.setRecId(0);



        request.start();
	}

	/**
	 * Finds the first "<Version>" tag and parses the digits up to the next '<'. Example:
	 * "<R><Version>7</Version>" with mVersion 5 gives 5 < 7, which is true. Text that is not a
	 * number makes parseInt throw.
	 */
	public boolean IsVersionNewer(String xml) {

		int index = xml.indexOf("<Version>");
		if( index >0 )
		{
			index  += "<Version>".length();

			String tail = xml.substring(index);

            index = tail.indexOf("<");
			String ver = tail.substring(0,index);
			int version =  Integer.parseInt(ver);

			return (this.mVersion<version);

		}
		
		return false;

	}

	public void StartLoadingPictures(String xml) {
		ByteArrayInputStream in = new ByteArrayInputStream(   xml.getBytes()   );
		Vector<String> paths = null;
		try {
			PicParserHandler handler = new PicParserHandler();
			// A parse error is swallowed and leaves paths null, which resets the updater below.
			Xml.parse( in,Xml.Encoding.UTF_8, handler);
			paths = handler.getPics();
		} catch (Exception e) {
		}
		
		if (paths != null) {
			int count = paths.size();
			for (int j = 0; j < count; j++) {
				
				Pic pic = new Pic(paths.elementAt(j));
				mPics.add(pic);
				
			}
		}else{
            Reset();
        }

	}

	
	public void SaveXml(byte[] xmlByteBuffer) {
		String fileName = MyGame.m_instance.getDocPath() + "more_games_u.xml";
		saveFile(fileName, xmlByteBuffer);
	}

	public void LoadNextPicture() {

		if (false == IsActive() ) return;
		
		// An empty picture list goes straight to the else branch, which saves the XML and
		// finishes.
		if (this.mCurPic < this.mPics.size() ) {
            mState = STATE_GET_PIC;

			String picUrl = URL_PATH + mPics.elementAt(mCurPic).path;
            request = new Request(httpClient);

            request.setUrl(picUrl);
            request.setMethod("POST");
            request.setHandler(this);

            request.setRecId(0);

            request.start();
		} else {
			// The XML is written only after every picture has been handled, so the saved XML never
			// comes ahead of its pictures.
			SaveXml(m_response);
			Reset();

			LayoutMoreGames.mNeedRefreshMoreGames = true;
		}
	}

	public void SavePic(byte[] picBuf) {
		String docPath = MyGame.m_instance.getDocPath();
		String fileName = docPath
				+ mPics.elementAt(mCurPic).path;
		// Both paths are made canonical, so a listed path such as "../x" that points outside the
		// document folder is not saved. The added separator stops "/doc" from matching "/docs/x".
		if (!isInsideFolder(docPath, fileName)) return;
		saveFile(fileName, picBuf);
	}

	private boolean isInsideFolder(String base, String fileName) {
		try {
			String basePath = new File(base).getCanonicalPath();
			String filePath = new File(fileName).getCanonicalPath();
			if (!basePath.endsWith(File.separator)) basePath += File.separator;
			return filePath.startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	public void SetVersion(int version) {
		this.mVersion = version;
		
	}

	public void Reset() {
		mXmlContents = "";
        mPics.clear();
		mCurPic = 0;
		// Reset clears mVersion to 0, so SetVersion must be called again before the next Start, or
		// any numbered version will count as newer.
		mVersion =0;
        mState = STATE_IDLE;
	}
	
	public void newError(String err) {

        Reset();
	}

	@Override
	public void newResponse(byte[] response, int responseStatus) {
        // Responses that arrive after a Reset are ignored.
        if( IsActive() == false ) return;

        // After this Reset the state is IDLE, so neither branch below runs.
        if( response == null ) {
            Reset();
        }else if(responseStatus != 200){
            Reset();
            return;
        }

        if( STATE_GET_XML == mState)
        {
            // The raw XML bytes are kept until all pictures are done, when LoadNextPicture saves
            // them.
            m_response = response;
            String resultBuf = new String(response);
            if(IsVersionNewer(resultBuf))
            {
                StartLoadingPictures(resultBuf);

                if(IsActive()){
                    LoadNextPicture();
                }
            }else{
                Reset();
            }
        }else if(STATE_GET_PIC == mState)
        {
            SavePic(response);

            // The index moves on whether or not SavePic wrote the file.
            this.mCurPic++;
            LoadNextPicture();
        }

	}
	
	
	boolean saveFile(String fileName, byte[] bytebuf){
		FileOutputStream fos  = null;
		try {
			File file = new File(fileName);
			// Any older copy is deleted first, so the file ends up holding only the new bytes.
			if(file.exists()) file.delete();
			fos = new FileOutputStream(fileName);
			fos.write(bytebuf , 0, bytebuf.length);
			
			fos.close();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			try { if (fos != null) fos.close(); } catch (IOException e2) {}
			return false;
		} 
		
		return true;
	}




    byte m_response[];
}
