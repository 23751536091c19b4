/*
 * Shows a web page whose URL comes from the launching intent's "url" extra and whose top-bar title
 * comes from its "header" extra; the back button closes the screen.
 */
package com.telnezo.jp.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvefen.obvefen101.R;

import roboguice.inject.InjectView;

public class WebViewActivity extends BaseActivity {

	@InjectView(R.id.top_bar_text) private TextView topBarTextView;
	@InjectView(R.id.signout_button) private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_layout);

		WebView rulesWebView = (WebView) findViewById(R.id.ruleswebview);
		rulesWebView.loadUrl(getIntent().getStringExtra("url"));
		// The layout's sign-out button is used as the back button by swapping its image.
		backButton.setImageResource(R.drawable.topbar_back);
		topBarTextView.setText(getIntent().getStringExtra("header"));
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
};
