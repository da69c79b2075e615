/*
 * The agreement link swaps the registration form for the agreement panel and loads the agreement
 * text into its WebView.
 */
package cn.uc.gamesdk.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import cn.uc.gamesdk.ResIds;

final class AgreementClickListener implements View.OnClickListener{
	final RegisterActivity registerActivity;
	
	AgreementClickListener(final RegisterActivity mActivity){
		this.registerActivity = mActivity;
	}
	
	@Override
	public void onClick(View v) {
		// set view
		registerActivity.agreementView.setVisibility(View.VISIBLE);
		// The form is hidden while the panel shows; AgreeClickListener or DisagreeClickListener
		// swaps them back.
		registerActivity.formView.setVisibility(View.GONE);
		WebView webView = (WebView) registerActivity.findViewById(ResIds.agreementWebView);
		webView.setBackgroundColor(Color.rgb(44,44,44));
		/* load source from assets */  
		String url = "file:///android_asset/xieyi.html";
		// The page comes from the app's bundled assets folder, so it loads without network access.
		webView.loadUrl(url);
	}

}
