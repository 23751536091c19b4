/*
 * Stores a yes or no through saveTempWOTDEnabled on mainLogic and then opens
 * RegisterStep3Activity. The two answer buttons differ only in the flag they save.
 */
package com.telnezo.jp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvefen.obvefen101.R;

import roboguice.inject.InjectView;

public class RegisterStep2Activity extends BaseActivity {
	
	@InjectView(R.id.register_wotd_positive) private Button positiveButton;
	@InjectView(R.id.register_wotd_negative) private Button negativeButton;
	@InjectView(R.id.signout_button) private ImageView backButton;
	@InjectView(R.id.top_bar_text) private TextView topBarTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_step2_activity);
		
		backButton.setImageResource(R.drawable.topbar_back);
		topBarTextView.setText(R.string.register_step2_header);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				RegisterStep2Activity.this.finish();
			}
		});
		
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The flag is saved before step 3 starts. This screen stays underneath, so coming
				// back and pressing again overwrites the choice.
				mainLogic.saveTempWOTDEnabled(true);
				Intent intent = new Intent();
				intent.setClass(RegisterStep2Activity.this, RegisterStep3Activity.class);
				intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
				startActivity(intent);				
			}
		});
		
		negativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mainLogic.saveTempWOTDEnabled(false);
				Intent intent = new Intent();
				intent.setClass(RegisterStep2Activity.this, RegisterStep3Activity.class);
				intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
				startActivity(intent);								
			}
		});
	}
}
