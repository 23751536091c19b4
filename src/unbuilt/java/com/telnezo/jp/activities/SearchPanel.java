/*
 * Turns typing in a search field into debounced calls on a SearchCallback. Each text change
 * records the time and, for a non-empty field, starts a Timer ticking every 500 ms. Each tick is
 * posted to the handler, and once more than 500 ms have passed since the last change, doSearch
 * runs and the timer stops. Emptying the field hides the cancel button, stops the timer and calls
 * stopSearch.
 */
package com.telnezo.jp.activities;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.norvazo.utils.StringUtils;
import com.google.inject.Inject;
import com.telnezo.jp.callbacks.SearchCallback;
import com.obvefen.obvefen101.R;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SearchPanel {
	
	@Inject
	private Context context;
	
	@Inject
	private Handler handler;
	
	private EditText searchEditText;
	private Button cancelButton;
	
	private SearchCallback callback;
	private Timer timer;
	
	private final int PERIOD_FOR_SEARCH_TIMER = 500;
	private final int UNACTIVE_KEYBOARD = 15 * 1000;
	
	private long lastKeyPressed;
	private String currentStringForSearch = "";
	
	public SearchPanel() {
	}
	
	/**
	 * Stops any timer from an earlier call and forgets the last searched string, so existing text
	 * is searched again. With clearText, the already attached watcher sees the emptied field and
	 * calls stopSearch. Text left in the field gets the usual timer plus a direct doSearch 1000 ms
	 * later.
	 */
	public void initSearchPanel(View parentView, boolean clearText, SearchCallback callback) {

		stopTimer();
		
		this.callback = callback;
		searchEditText = (EditText) parentView.findViewById(R.id.searchEditText);
		
		cancelButton = (Button) parentView.findViewById(R.id.cancelSearch);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Emptying the field fires the watcher, which stops the search; the keyboard is
				// then hidden.
				searchEditText.setText("");
				
				InputMethodManager imm = (InputMethodManager)context.getSystemService(
					      Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
			}
		});
		
		searchEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {				
			}

			@Override
			public void afterTextChanged(Editable text) {
				afterTextChangedProc(text);
			}
		});
		
		if (clearText) {
			searchEditText.setText("");
		}
		
		currentStringForSearch = "";
		
		Editable text = searchEditText.getText();
		if (text.length() > 0) {

			afterTextChangedProc(text);
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					doSearch();
				}
			}, 1000);
		}
	}
	
	private void afterTextChangedProc(Editable text) {
		
		lastKeyPressed = new Date().getTime();
		
		if (StringUtils.isEmpty(text.toString())) {
			hideCancelButton();
			stopTimer();
			currentStringForSearch = "";
			callback.stopSearch();
		} else {
			startTimer();
			showCancelButton();
		}
	}
	
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	/**
	 * Always called on the main thread, so callback.search runs on the UI thread.
	 */
	private void doSearch() {
		// Searches only when nothing has been searched yet or the text differs from the last
		// search, so repeated ticks on unchanged text call search once.
		if (StringUtils.isEmpty(currentStringForSearch) ||
				!currentStringForSearch.equals(searchEditText.getText().toString())) {
			
			currentStringForSearch = searchEditText.getText().toString();
			callback.search(currentStringForSearch);
		}
	}
	
	private void startTimer() {
		
		// A running timer is kept, not restarted, so ticks stay on the first keystroke's schedule.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					
					// The timer stops once the search has run; the next keystroke starts it
					// again.
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							// Example: keys pressed at 0 and 300 ms. The ticks at 0 and 500 see 0
							// and 200 ms of quiet and wait; the tick at 1000 sees 700 ms and
							// searches.
							if ((new Date().getTime() - lastKeyPressed) > PERIOD_FOR_SEARCH_TIMER) {
								doSearch();
								stopTimer();
							}
						}
					});
				}
			}, 0, PERIOD_FOR_SEARCH_TIMER);
		}
	}
	
	private void showCancelButton() {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				cancelButton.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void hideCancelButton() {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				cancelButton.setVisibility(View.GONE);
			}
		});		
	}
}
