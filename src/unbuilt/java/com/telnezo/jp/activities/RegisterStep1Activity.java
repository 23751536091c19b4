/*
 * Collects the first registration details (an account level from a spinner, an email and a
 * password typed twice) and checks them when the next button is pressed. checkUserData shows one
 * alert for all failures. When every check passes, checkEmail asks the server on a worker thread
 * whether the email is taken, and results are posted back through the handler. A free email leads
 * to register, which stores the values as temporary data on mainLogic and opens
 * RegisterStep2Activity. A taken email offers a switch to LoginActivity.
 */
package com.telnezo.jp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.callbacks.DataCallback;
import com.telnezo.jp.models.InnovativeError;
import com.telnezo.jp.utils.AutoResizeEditText;
import com.telnezo.jp.utils.HttpUtils;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.InjectView;
import roboguice.util.Ln;

/**
 *Registration form
 */
public class RegisterStep1Activity extends BaseActivity {

	@InjectView(R.id.register_next_button) private Button nextButton;
	@InjectView(R.id.register_password1) private AutoResizeEditText password1Field;
	@InjectView(R.id.register_password2) private AutoResizeEditText password2Field;
	@InjectView(R.id.register_email) private AutoResizeEditText emailField;
	@InjectView(R.id.register_level_spinner) private Spinner levelSpinner;
	@InjectView(R.id.signout_button) private ImageView backButton;
	@InjectView(R.id.top_bar_text) private TextView topBarTextView;
	@Inject private HttpUtils httpUtils;
	
	private Context context;
	private Handler handler;

	/**
	 * Index of the chosen level in the names array. It stays -1 until a real entry is picked, and
	 * checkUserData counts -1 as an error.
	 */
	private int level = -1;
	/**
	 * These are copied from the form only when the next button is pressed, so they hold the last
	 * submitted values, not live input.
	 */
	private String email  = "";
	private String password1 = "";
	private String password2 = "";	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_step1_activity);
		
		backButton.setImageResource(R.drawable.topbar_back);
		topBarTextView.setText(R.string.register_step1_header);
		
		context = this;
		handler = new Handler();
		levelSpinner.setPrompt(getResources().getString(R.string.regster_create_account_level_hint));
		
		// The spinner list is every level name followed by one hint item; with four names the hint
		// sits at index 4.
		final ArrayList<SpinnerItem> items = new ArrayList<SpinnerItem>();
		final String[] names = getResources().getStringArray(R.array.register_account_levels_names);
		for (int i = 0; i < names.length; i++) {
			items.add(new SpinnerItem(names[i], false));
		}
		items.add(new SpinnerItem(getResources().getString(R.string.regster_create_account_level_hint), true));
		// SpinnerAdapter's getCount drops that last item, so the hint never appears in the
		// drop-down list.
		SpinnerAdapter adapter = new SpinnerAdapter(this, R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		levelSpinner.setAdapter(adapter);
		// Pointing the selection at the hint's index means no level is preselected, and level
		// stays -1 until the user chooses.
		levelSpinner.setSelection(items.size() - 1);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RegisterStep1Activity.this.finish();
			}
		});
		
		levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions at or past the hint's index are ignored, so selecting the hint never
				// overwrites a chosen level.
				if (position < items.size() - 1) {
					level = position;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {				
			}
		});
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Only the email is trimmed; passwords are compared exactly as typed, spaces
				// included.
				email = emailField.getText().toString().trim();
				password1 = password1Field.getText().toString();
				password2 = password2Field.getText().toString();
				
				checkUserData();
			}
		});		
	}
	
	/**
	 * Runs every check and counts the failures, so the alert can name a single problem or fall
	 * back to a general message when several fail. Example: both passwords "abc" fails only the
	 * length rule and gives the short-password message. Both passwords empty fails the two empty
	 * checks and the length check, so errorCount is 3 and the general message is shown.
	 */
	private void checkUserData() {
		
		int errorCount = 0;
		
		int levelError = 0;
		if (level == -1) {
			levelError = 1;
			errorCount ++;
		}

		boolean emailError = !email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
		if (emailError) {
			errorCount ++;
		}

		int password1Error = 0;
		if (StringUtils.isEmpty(password1)) {
			password1Error = 1;
			errorCount ++;
		}
		int password2Error = 0;
		if (StringUtils.isEmpty(password2)) {
			password2Error = 1;
			errorCount ++;
		}				
		int differentPasswordsError = 0;
		if (!password1.equals(password2)) {
			differentPasswordsError = 1;
			errorCount ++;
		}			
		int passwordLengthError = 0;
		// An empty first password also fails here, since its length 0 is under 4.
		if (password1.length() < 4) {
			passwordLengthError = 1;
			errorCount ++;
		}
		
		if (errorCount == 0) {
			checkEmail();
		} else {
			String finalErrorMessage = "";
			
			// With exactly one failure, the chain below picks its message in the order the checks
			// ran.
			if (errorCount > 1) {
				finalErrorMessage = getResources().getString(R.string.register_error_few_errors);
			} else {				
				
				if (levelError != 0) {
					finalErrorMessage = getResources().getString(R.string.register_error_level);
				} else if (emailError) {
					finalErrorMessage = getResources().getString(R.string.register_error_email);
				} else if (password1Error != 0) {
					finalErrorMessage = getResources().getString(R.string.register_error_password);					
				} else if (password2Error != 0) {
					finalErrorMessage = getResources().getString(R.string.register_error_confirm_password);					
				} else if (differentPasswordsError != 0) {
					finalErrorMessage = getResources().getString(R.string.register_error_different_passwords);					
				} else if (passwordLengthError != 0) {
					finalErrorMessage = getResources().getString(R.string.register_error_short_password);
				}
			}
			
			Ln.v("RegisterStep1Activity: checkUserData MSG: " + finalErrorMessage);
			final String msg = finalErrorMessage;
			// The alert is shown from the handler's queue; it is not cancelable, so only OK closes
			// it.
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle("Oops!").setMessage(msg).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
						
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
	
	/**
	 * Shows the wait dialog, then runs the HttpUtils lookup on a new thread. Each failure callback
	 * posts to the handler to hide the wait dialog and show an error. Timeouts, general errors and
	 * storage errors all share the internet-error message.
	 */
	private void checkEmail() {
		
		showWaitDialog();
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				httpUtils.checkEmail(email, new DataCallback<String>() {

					@Override
					public void onResult(String result) {
						// A free email calls register straight from the callback; register posts
						// its own hideWaitDialog, so it is not hidden here.
						if (checkResultForEmail(result)) {
							register();
						} else {
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									hideWaitDialog();
									wrongEmailDialog();							
								}
							});
						}							
					}
					
					@Override
					public void onTimeout(Exception e) {
						Ln.e(e, "onTimeout: ");
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								hideWaitDialog();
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
					public void onParseError() {
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								hideWaitDialog();
								showParcerError();
							}
						});
						Ln.e("onPparseError");				
					}
					
					@Override
					public void onError(InnovativeError error) {
						Ln.e(error.getException(), "onError: " + error.getErrorMessage());
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								hideWaitDialog();
								showInternetErrorMessage();
							}
						});
						
					}
					
					@Override
					public void onSDCardError() {
						Ln.e("onSDCardError");
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								hideWaitDialog();
								showInternetErrorMessage();
							}
						});
					}
				});
			}
		}).start();
	}
	
	/**
	 * Hides the wait dialog through the handler, saves email, first password and level name as
	 * temporary values on mainLogic, then opens step 2. This activity is not finished, so
	 * finishing step 2 returns to this form.
	 */
	private void register() {
		
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				hideWaitDialog();
			}
		});
		
		mainLogic.saveTempEmail(email);
		mainLogic.saveTempPassword(password1);
		mainLogic.saveTempLevel(getLevelName());
		
		Intent intent = new Intent();
		intent.setClass(this, RegisterStep2Activity.class);
		intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
		startActivity(intent);
	}
	
	/**
	 * OK opens LoginActivity and finishes this screen; Cancel only closes the dialog and leaves
	 * the form for editing.
	 */
	private void wrongEmailDialog() {
		
		Ln.v("RegisterStep1Activity: wrongEmailDialog MSG");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Oops!").setMessage("An account with the same email already exists. Do you want to login?")
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {

					Intent intent = new Intent();
					intent.setClass(RegisterStep1Activity.this, LoginActivity.class);
					intent.putExtra("com.telnezo.jp.typeOfActivity", "com.telnezo.jp.typeOfActivity.Other");
					startActivity(intent);
					RegisterStep1Activity.this.finish();
					RegisterStep1Activity.this.finish();
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.show();
	}
	
	/**
	 * Expects a body like {"data":{"exist":false}} and returns true when the email is free.
	 * optBoolean defaults to true, so a missing exist counts as taken. If the body is not JSON or
	 * has no data object, the exception is logged and ret stays true, so the flow continues to
	 * register.
	 */
	private boolean checkResultForEmail(String result) {
		boolean ret = true;
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject data = jsonObject.getJSONObject("data");
			ret = !data.optBoolean("exist", true);
		}
		catch (JSONException e) {
			Ln.e(e, "checkResultForEmail: ");
		}
		
		return ret;
	}
	
	/**
	 * Maps the stored index back to its name in the same array that filled the spinner. Indexes
	 * outside 0 to 3, including -1, give an empty string.
	 */
	private String getLevelName() {
		
		String levelNames = "";
		if ((level >= 0) && (level <= 3)) {
			levelNames = getResources().getStringArray(R.array.register_account_levels_names)[level];
		} 
		
		return levelNames;
	}
	
	/**
	 * Hides the trailing hint by reporting one item fewer than it holds, and sets each row's text
	 * from the item's label.
	 */
	class SpinnerAdapter extends ArrayAdapter<SpinnerItem> {		

		public SpinnerAdapter(Context context, int resource, List<SpinnerItem> list) {
            super(context, resource, list);
        }

        // The last item is the hint and is not shown in the list
        @Override
        public int getCount() {
            return super.getCount() - 1;
        }

        @Override
        public SpinnerItem getItem(int position) {
            return super.getItem(position);
        }
        
        @Override
        public long getItemId(int position) {
        	return super.getItemId(position);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View v = super.getDropDownView(position, convertView, parent);

            // Drop-down rows use the platform layout, so the platform's text1 id is looked up
            // here, while getView uses the app's own text1 in simple_spinner_item.
            CheckedTextView item = (CheckedTextView) v.findViewById(android.R.id.text1);
            item.setText(getItem(position).getItemString());
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);

            TextView item = (TextView) v.findViewById(R.id.text1);
            item.setText(getItem(position).getItemString());
            return v;
        }
    }

    /**
     * Pairs a label with a flag marking the hint; only the last item built in onCreate sets it.
     */
    class SpinnerItem {
        private final boolean isHint;
        private final String text;

        public SpinnerItem(String text, boolean isHint) {
            this.isHint = isHint;
            this.text = text;
        }

        public String getItemString() {
            return text;
        }

        public boolean isHint() {
            return isHint;
        }
    }	
}
