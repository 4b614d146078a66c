/*
 * Shows a department sign-in page in a WebView and reports its outcome to the calling activity.
 * The page calls methods exposed under the name "app": backToApp returns the error code, message
 * and result with RESULT_OK, and cancelLogin returns RESULT_CANCELED. Both pass back the
 * APPLICATION_ID extra the activity was started with, then finish.
 */
package brivotia.revenue.app.dashboard;

import brivotia.revenue.app.girdavari.utils.Utility;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class DepartmentLogin extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dept_login);

		WebView webView = (WebView) findViewById (R.id.web_view);
		webView.loadUrl(Utility.serverUrl("https://www.sso.mp.gov.in/ldap-mob/TVBLU05B/MjEz/dXNlcg_EQUALS__EQUALS_"));

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Makes the @JavascriptInterface methods callable from page scripts as window.app.
		webView.addJavascriptInterface (new WebViewJavaScriptInterface(this),"app");
	}
	@Override
	protected void onResume() {
		super.onResume();
		ActionBar mActionBar = getSupportActionBar();

		if(mActionBar!= null) {
			mActionBar.setTitle(getString(R.string.title_login_department));
			mActionBar.setDisplayHomeAsUpEnabled(true);
			mActionBar.setHomeButtonEnabled(true);
		}
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing without setResult gives the caller RESULT_CANCELED with no data, so no
                // APPLICATION_ID.
                finish();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
	public class WebViewJavaScriptInterface {

		private Context context;

		/*
		*Context used for showing the login result toast
		*/
		public WebViewJavaScriptInterface(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void backToApp(String errorCode, String message,
				String result) {

			// Echoed back unchanged; null if the launching intent had no such extra.
			String strApplicationId = getIntent().getStringExtra("APPLICATION_ID");
			Intent intentLoginSuccess = new Intent();
			intentLoginSuccess.putExtra("message", message);
			intentLoginSuccess.putExtra("ErrorCode", errorCode);

			Toast.makeText(context,errorCode +"("+message+")", Toast.LENGTH_SHORT).show();
			intentLoginSuccess.putExtra("result", result);
			intentLoginSuccess.putExtra("APPLICATION_ID", strApplicationId);
			// RESULT_OK is set whatever errorCode holds, so callers must read the ErrorCode extra
			// to know whether sign-in worked.
			DepartmentLogin.this.setResult(Activity.RESULT_OK,intentLoginSuccess);
			DepartmentLogin.this.finish();
		}

		@JavascriptInterface
		public void cancelLogin(){
			String strApplicationId = getIntent().getStringExtra("APPLICATION_ID");
			Intent intentLoginCancel = new Intent();
			intentLoginCancel.putExtra("APPLICATION_ID", strApplicationId);
			DepartmentLogin.this.setResult(Activity.RESULT_CANCELED,intentLoginCancel);
			DepartmentLogin.this.finish();
		}
	}
}
