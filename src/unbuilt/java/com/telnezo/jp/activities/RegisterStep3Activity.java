/*
 * Final registration step. It shows the rules text with its two document titles turned into links
 * to WebViewActivity. The finish button sends the temporary email, level and password kept on
 * mainLogic to registerNewAccount on a new thread. register reads the plain-text reply: success
 * stores the credentials and reopens LoginActivity with auto-login, while failure shows the
 * server's message. Network failures are reported through the handler.
 */
package com.telnezo.jp.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.utils.HttpUtils;
import com.obvefen.obvefen101.R;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

public class RegisterStep3Activity extends BaseActivity {
	
	@InjectView(R.id.register_finish_button) private Button button;
	@InjectView(R.id.signout_button) private ImageView backButton;
	@InjectView(R.id.top_bar_text) private TextView topBarTextView;
	
	@Inject private HttpUtils httpUtils;
	private TextView rulesTextView;

	private Context context;
	private Handler handler;
	
	/**
	 * Link span carrying the page url and the link text, which is passed on as the web view's
	 * header.
	 */
	private class UrlClickableSpan extends ClickableSpan
	{
	  private String _url;
	  private String _header;
	  
	  public UrlClickableSpan(String url, String header)
	  {
	    _url = url;
	    _header = header;
	  }

	  @Override
	  public void onClick(View widget)
	  {
	    // The widget's context only builds the intent; startActivity is called on the enclosing
	    // activity.
	    Activity parentActivity = (Activity)widget.getContext();
	    Intent intent = new Intent(parentActivity, WebViewActivity.class);
	    intent.putExtra("url", _url);
	    intent.putExtra("header", _header);
	    startActivity(intent);
	  }

	  @Override
	  public void updateDrawState(TextPaint ds)
	  {
	      super.updateDrawState(ds);
	      // Fixed link colour with no underline, applied whenever the text is drawn.
	      ds.setColor(Color.parseColor("#0070E0"));
	      ds.setUnderlineText(false);
	  }
	}
	
	/**
	 * Links the first occurrence of span inside str, which must be the text the builder was made
	 * from so the offsets line up. Example: "Terms of Use" found at index 30 covers 30 to 42. If
	 * the text is absent, indexOf gives -1 and setSpan rejects the negative start.
	 */
	private void SetSpan(SpannableStringBuilder spannable, String str, String href, String span)
	{
	  spannable.setSpan(new UrlClickableSpan(href, span), 
	    str.indexOf(span), 
	    str.indexOf(span) + String.valueOf(span).length(), 
	    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_step3_activity);
		
		rulesTextView = (TextView)findViewById(R.id.register_rulesText);
		
	  String str = getString(R.string.register_finish_text);
	  SpannableStringBuilder spannable = new SpannableStringBuilder(str);
	  // Both link texts must appear verbatim in register_finish_text, or SetSpan fails as
	  // described above.
	  SetSpan(spannable, str, mainLogic.getBaseUrl()+ "/theme/documents/terms_of_use.php?mobile", "Terms of Use" );
	  SetSpan(spannable, str, mainLogic.getBaseUrl()+ "/theme/documents/privacy.php?mobile", "Privacy Policy" );
	  rulesTextView.setText(spannable);
	  // LinkMovementMethod routes taps to the ClickableSpans; without it the links would only be
	  // coloured.
	  rulesTextView.setMovementMethod(LinkMovementMethod.getInstance());	
	  
		handler = new Handler();		
		context = this;
		
		backButton.setImageResource(R.drawable.topbar_back);
		topBarTextView.setText(R.string.register_step3_header);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				RegisterStep3Activity.this.finish();
			}
		});		
		
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					
				// registerNewAccount runs off the main thread. Failure callbacks post their UI
				// work to the handler, but the success path calls register directly.
				new Thread(new Runnable() {
					
					@Override
					public void run() {	

						httpUtils.registerNewAccount(mainLogic.getTempEmail(), mainLogic.getTempLevel(),
								mainLogic.getTempPassword(),new DataCallback<String>(){
									@Override
									public void onResult(String result) {
										register(result);
									}

									@Override
									public void onTimeout(Exception e) {
										Ln.e(e, "onTimeout: ");
										handler.post(new Runnable() {
											
											@Override
											public void run() {
												showInternetErrorMessage();
											}
										});
									}

									@Override
									public void onParseError() {
										Ln.e("onParseError");
										handler.post(new Runnable() {
											
											@Override
											public void run() {
												hideWaitDialog();
												showParcerError();
											}
										});
									}

									@Override
									public void onError(InnovativeError error) {
										Ln.e(error.getException(), "onError: " + error.getErrorMessage());
										handler.post(new Runnable() {
											
											@Override
											public void run() {
												showInternetErrorMessage();
											}
										});
									}

									@Override
									public void onServerSiteError(String message) {
										Ln.e("onServerSiteError: " + message);
										handler.post(new Runnable() {
											
											@Override
											public void run() {
												hideWaitDialog();
												showServerSiteError(true);
											}
										});								
									}

									@Override
									public void onSDCardError() {
										// Storage errors are only logged; nothing is shown to the
										// user.
										Ln.e("onSDCardError");
									}
								}
						);
					}
				}).start();
			}
		});
	}	
	
	/**
	 * The reply is plain text. If it contains "true,", everything after the marker is the login,
	 * so "true,user42" gives "user42". Otherwise "false," marks a failure and the text 6
	 * characters past it is shown. "true," is tested first, so it wins if both appear, and a reply
	 * with neither does nothing.
	 */
	private void register(String result) {
		if (result.contains("true,")) {
			String login = result.substring(result.indexOf("true,") + 5);
			
			// The new login and the password typed in step 1 replace the saved ones, and the key
			// and member id are cleared before LoginActivity is opened with autoLogin set.
			mainLogic.setLogin(login);
			mainLogic.setPassword(mainLogic.getTempPassword());
			mainLogic.saveKey("");
			mainLogic.clearMemberId();
			
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			// If a LoginActivity is already in the task, CLEAR_TOP closes the activities above it,
			// these registration steps included.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
			intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
			intent.putExtra("com.telnezo.jp.loginActivity.autoLogin", true);			
			startActivity(intent);
		} else if (result.contains("false,")) {
			
			final String data = result;
			Ln.v("RegisterStep3Activity: register MSG: " + data);
			// register is called from the network callback, so the dialog is posted to the handler
			// rather than built here.
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("Ooops!").setMessage(data.substring(data.indexOf("false,") + 6)).setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();							
						}
					});
					builder.show();	
				}
			});
		}
	}
}
