/*
 * Shows a web address passed in the launching intent inside a WebView with JavaScript enabled.
 * onCreate reads the address, adds a scheme when needed and loads it; the nested client keeps
 * followed links in the same view, and the back key steps through the view's history before the
 * normal activity handling takes over.
 */
package dalbelio.doodlegod_free;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebPageView extends Activity {
	public static String PAGE_URL = "PageUrl";
	WebView m_browser;
	
	String m_url;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry this extra, since later lines call methods on the value.
        m_url = getIntent().getStringExtra(PAGE_URL);        
        setContentView(R.layout.web_page_view);
        
        m_browser = (WebView) findViewById(R.id.gameWebView);

        // Without the view from the layout, the activity closes itself instead of loading.
        if(m_browser != null) {
        	m_browser.getSettings().setJavaScriptEnabled(true);

    	    WebViewClient webClient = new HelloWebViewClient() {
    	    	public void onPageFinished(WebView view, String url) {
    	    	}
    	    };
    	    
    	    m_browser.setWebViewClient(webClient);
    	    int httpPos = m_url.indexOf("http://");
    	    
    	    // prepend a scheme only when the address has none
    	    if(httpPos < 0 && m_url.indexOf("https://") < 0)
    	    	m_url = "http://" + m_url;
    	    
        	m_browser.loadUrl(m_url);
        }
        else
        	finish();
    }

    public class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          view.loadUrl(url);
          // Returning true tells the WebView that the app handled the request, so the link opens
          // here rather than in another app.
          return true;
        }
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRes = false;
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && m_browser.canGoBack()) {
    		m_browser.goBack();
    		bRes = true;
    	} else {
    		bRes = super.onKeyDown(keyCode, event);
    	}
	    return bRes;
	}
    
    final static int PROGRESS_DIALOG=0;
    ProgressDialog progressDialog;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Only this id builds a dialog, a spinner with a fixed message; any other id yields null.
		case PROGRESS_DIALOG:
			progressDialog = new ProgressDialog(WebPageView.this);
		    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("open...");
			dialog = progressDialog;
			break;
		default:
		}
		return dialog;
	}
	
}
