/*
 * Shows the formula page for one probability distribution in a WebView, picked by the integer
 * extra "cur" sent by the launching screen. Codes 1 to 10 pick continuous distributions and 11 to
 * 17 pick discrete ones, each mapping to one bundled HTML asset.
 */
package com.norrovan.probdist;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

public class EqActivity extends MainActivity {

	WebView myWebView;
	WebSettings webSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Changes the default locale for the whole app process, not just this screen.
		Locale.setDefault(Locale.ENGLISH);

		setContentView(R.layout.activity_eq);
		myWebView = findViewById(R.id.webView1);
		// With a plain WebViewClient, links on the page open inside this view instead of in an
		// outside browser.
		myWebView.setWebViewClient(new WebViewClient());
		webSettings = myWebView.getSettings();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Pinch zoom works, but the next line hides the on-screen zoom buttons.
		myWebView.getSettings().setBuiltInZoomControls(true);

		myWebView.getSettings().setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);

		// Each branch below compares against this one value, so at most one page loads. Any code
		// outside 1 to 17 leaves the view blank.
		int cont = getIntent().getExtras().getInt("cur");
		if (cont == 1)
			myWebView.loadUrl("file:///android_asset/beta_eq.html");
		if (cont == 2)
			myWebView.loadUrl("file:///android_asset/chisq_eq.html");
		if (cont == 3)
			myWebView.loadUrl("file:///android_asset/exp_eq.html");

		if (cont == 4)
			myWebView.loadUrl("file:///android_asset/f_eq.html");
		if (cont == 5)
			myWebView.loadUrl("file:///android_asset/gamma_eq.html");
		if (cont == 6)
			myWebView.loadUrl("file:///android_asset/lognormal_eq.html");

		if (cont == 7)
			myWebView.loadUrl("file:///android_asset/normal_eq.html");
		if (cont == 8)
			myWebView.loadUrl("file:///android_asset/pareto_eq.html");
		if (cont == 9)
			myWebView.loadUrl("file:///android_asset/t_eq.html");
		if (cont == 10)
			myWebView.loadUrl("file:///android_asset/weibull_eq.html");

		// Discrete

		if (cont == 11)
			myWebView.loadUrl("file:///android_asset/bin_eq.html");
		if (cont == 12)
			myWebView.loadUrl("file:///android_asset/geo1_eq.html");
		if (cont == 13)
			myWebView.loadUrl("file:///android_asset/geo2_eq.html");
		if (cont == 14)
			myWebView.loadUrl("file:///android_asset/hg_eq.html");
		if (cont == 15)
			myWebView.loadUrl("file:///android_asset/nb1_eq.html");
		if (cont == 16)
			myWebView.loadUrl("file:///android_asset/nb2_eq.html");
		if (cont == 17)
			myWebView.loadUrl("file:///android_asset/pois_eq.html");

	}
}
