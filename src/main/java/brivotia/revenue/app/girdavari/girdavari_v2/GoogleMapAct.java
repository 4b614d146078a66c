/*
 * Opens Google Maps driving directions in a JavaScript-enabled WebView, from the current position
 * passed in the intent to the khasra position.
 */
package brivotia.revenue.app.girdavari.girdavari_v2;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class GoogleMapAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_google_map);
		// Any missing coordinate extra defaults to 0, which puts that end of the route at 0,0.
		double latitude=getIntent().getDoubleExtra("khasra_latitude",0);
		double longitude=getIntent().getDoubleExtra("khasra_longitude",0);
        double mylatitude=getIntent().getDoubleExtra("current_latitude",0);
		double mylongitude=getIntent().getDoubleExtra("current_longitude",0);
		WebView webview = (WebView) findViewById(R.id.webView1);
		// Setting a WebViewClient keeps redirects and link navigation inside this WebView instead
		// of handing them to an external browser.
		webview.setWebViewClient(new WebViewClient());
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl("http://maps.google.com/maps?saddr=" + mylatitude + "," + mylongitude+"&daddr="+latitude+","+longitude);

	}
}
