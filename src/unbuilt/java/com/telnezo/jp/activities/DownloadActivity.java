/*
 * Lists the download queue as checkable rows, shows progress and size only for the first entry,
 * and lets the user check all, uncheck all or remove the checked lessons. Rows read straight from
 * downloadManager through an adapter whose count is the queue size. Every change is therefore
 * shown by calling notifyDataSetChanged rather than by editing the adapter's contents. onResume
 * sets a fresh adapter and registers two broadcast receivers, and onPause unregisters both, so
 * each receiver stays registered only while the screen is in front. One receiver refreshes the
 * list when the queue changes; the other collects byte counts into fields.
 */
package com.telnezo.jp.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnezo.jp.controllers.TabBarController;
import com.telnezo.jp.models.ExtendedLessonDetails;
import com.telnezo.jp.models.LessonDetails;
import com.telnezo.jp.models.LessonDetailsAudio;
import com.obvefen.obvefen101.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import roboguice.inject.InjectView;

public class DownloadActivity extends BaseActivity {
	/**
	 * Action names and extra keys for the broadcasts this screen registers for; a progress
	 * broadcast carries one of the two data-field extras.
	 */
	public static final String QUEUE_CHANGED_BROADCAST_NAME = "com.telnezo.jp.queueChanged";
	public static final String SIZE_OF_QUEUE_CHANGED_BROADCAST_NAME = "com.telnezo.jp.sizeOfQueueChanged";
	public static final String PROGRESSBAR_DATA_BROADCAST_NAME = "com.telnezo.jp.progressBarData";
	public static final String PROGRESSBAR_DATA_BROADCAST_CURRENT_DATA_FIELD = "com.telnezo.jp.progressBarDataCurrentDataField";
	public static final String PROGRESSBAR_DATA_BROADCAST_TOTAL_DATA_FIELD = "com.telnezo.jp.progressBarDataTotalDataField";
	
	@InjectView(R.id.lessons_list)
	private ListView lessonsListView;
	@InjectView(R.id.topBarPlay)
	private ImageView playButton;
	@InjectView(R.id.signout_button)
	private View signoutButton;
	@InjectView(R.id.select_all_button)
	private TextView selectAllButton;
	@InjectView(R.id.cancel_selected_button)
	private TextView cancelSelectedButton;
	@InjectView(R.id.top_bar_text)
	private TextView topBarText;
	@InjectView(R.id.bottom_bar_layout)
	private LinearLayout bottomBarLayout;
	
	private BroadcastReceiver queueChangedBroadcastReceiver;
	private BroadcastReceiver progressBarDataBroadcastReceiver;
	private Context context;
	/**
	 * When true, the next tap on selectAllButton checks every queued lesson; it flips after each
	 * tap, together with the button label.
	 */
	private boolean selectAllState;
	
	/**
	 * Filled by the progress receiver: the current length is a running sum of the amounts
	 * received, while the total is replaced by each total broadcast.
	 */
	private int currentLengthOfData = 0;
	private int totalLengthOfData = 0;
	/**
	 * Starting number for generateTestLesson, raised by one per call so that each generated lesson
	 * gets a distinct number.
	 */
	private int lessonNumber = 300;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.download_activity);
		
		signoutButton.setVisibility(View.GONE);
		context = this;
		
		selectAllState = true;
		selectAllButton.setText(getResources().getString(R.string.select_all));
		
		// Gives the download manager a Handler bound to the thread running onCreate, along with
		// this activity as its context.
		downloadManager.setHandlerAndContext(new Handler(), this);
		
		RelativeLayout relLayout = (RelativeLayout) findViewById(R.id.download_root);
		
		tabBarController = new TabBarController(this, new Handler(), relLayout, DownloadActivity.class);
		tabBarController.init();
				
		cancelSelectedButton.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checked flags live on the lesson objects in the queue, so the removal and the
				// refresh that follows read the same state the rows display.
				downloadManager.removeCheckedLessonsFromQueue();
				BaseAdapter adapter = (BaseAdapter) lessonsListView.getAdapter();
				adapter.notifyDataSetChanged();
			}
		});
		
		selectAllButton.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both branches set the flag on every queued lesson, not just the visible rows,
				// then refresh the list and flip the label.
				if ( selectAllState ) {
					for (int i = 0; i < downloadManager.getQueueSize(); i++) {
						downloadManager.getFromQueue(i).getLesson().setChecked(true);
					}
					
					BaseAdapter adapter = (BaseAdapter) lessonsListView.getAdapter();
					adapter.notifyDataSetChanged();
					
					selectAllState  = false;
					selectAllButton.setText(getResources().getString(R.string.unselect_all));
				} else {
					for (int i = 0; i < downloadManager.getQueueSize(); i++) {
						downloadManager.getFromQueue(i).getLesson().setChecked(false);
					}
					
					BaseAdapter adapter = (BaseAdapter) lessonsListView.getAdapter();
					adapter.notifyDataSetChanged();
					
					selectAllState  = true;
					selectAllButton.setText(getResources().getString(R.string.select_all));
				}
			}
		});
		
		playButton.setVisibility(View.GONE);
		topBarText.setText(mainLogic.getNameOfCurrentLanguage());

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// A new adapter on each resume, so the list is rebuilt from the current queue whenever the
		// screen returns.
		lessonsListView.setAdapter(getAdapter());
		
		registerQueueChangedReceiver();
		registerProgressBarDataReceiver();
	}
	
	/**
	 * Helper method. Returns array adapter with ExtendedLessonDetails.
	 * This array is downloadManager.queue list.
	 */
	private ArrayAdapter<ExtendedLessonDetails> getAdapter() {
		final LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return new ArrayAdapter<ExtendedLessonDetails>(context, R.layout.download_list_item) {
			@Override
			public int getCount() {
				// The count comes from the queue, not from the ArrayAdapter's own storage, which
				// was never given items, so getView also reads each position from the queue.
				return downloadManager.getQueueSize();
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Rows are recycled, and every branch below sets visibility and status text, so a
				// reused row never keeps the progress bar of the row that was at position 0.
				if (convertView == null) {
					convertView = layoutInflater.inflate(R.layout.download_list_item, null);
				}
				
				final ExtendedLessonDetails curExtLesson = downloadManager.getFromQueue(position);
				
				TextView lessonName =(TextView) convertView.findViewById(R.id.lesson_name);
				String name = curExtLesson.getLesson().getLessonNumber() + ". " + curExtLesson.getLesson().getTitle();
				lessonName.setText(name);
				
				final CheckBox checkBox =(CheckBox) convertView.findViewById(R.id.checkbox);
				checkBox.setChecked(curExtLesson.getLesson().isChecked());
								
				ProgressBar progressBar =(ProgressBar) convertView.findViewById(R.id.progress_bar);
				TextView dataSize =(TextView) convertView.findViewById(R.id.download_size_text_view);
				TextView lessonStatus =(TextView) convertView.findViewById(R.id.lesson_status);
			
				// Only the head of the queue shows progress, and only once its total size is
				// known, which keeps a zero total out of the division.
				if (position == 0 && curExtLesson.getTotalLengthOfData() > 0 ) {
					// Computed in double and clamped to 0..100. Example: 3,000,000 of 12,000,000
					// bytes gives 25.
					int percent = (int) (100.0 * curExtLesson.getCurrentLengthOfData() / curExtLesson.getTotalLengthOfData());
					if (percent < 0) {
						percent = 0;
					} else if (percent > 100) {
						percent = 100;
					}
					
					progressBar.setProgress(percent);
								
					// size in MB, rounded down to one decimal place
					double totalLengthOfDataInMBDecimalPart = 0.1 * (10L * (curExtLesson.getTotalLengthOfData()) / (1024*1024));
					DecimalFormat df = new DecimalFormat("#.#");
					String totalLengthOfDataInMBDecimalPartString = df.format(totalLengthOfDataInMBDecimalPart);
					dataSize.setText(totalLengthOfDataInMBDecimalPartString + " MB");
					progressBar.setVisibility(View.VISIBLE);
					dataSize.setVisibility(View.VISIBLE);
					lessonStatus.setText("");
				} else if (position == 0) {
					// A head of queue without a known size shows its status text instead of
					// progress.
					lessonStatus.setText(curExtLesson.getStatus());
					progressBar.setVisibility(View.GONE);
					dataSize.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.GONE);
					dataSize.setVisibility(View.GONE);
					lessonStatus.setText("");
				}
				
				// Set on every bind because a recycled row may belong to another lesson; it
				// toggles the lesson's flag and mirrors it on the checkbox without a full refresh.
				convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						curExtLesson.getLesson().setChecked(!curExtLesson.getLesson().isChecked());
						checkBox.setChecked(curExtLesson.getLesson().isChecked());
					}
				});
				
				return convertView;
			}
		};
	}
	
	/**
	 * Helper method. Registers receiver which listens only to 
	 * QUEUE_CHANGED_BROADCAST and then updates list of lessons
	 */
	private void registerQueueChangedReceiver() {
		// A new receiver object on each resume; the field keeps it so that onPause unregisters the
		// same instance.
		queueChangedBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				BaseAdapter adapter = (BaseAdapter) lessonsListView.getAdapter();
				adapter.notifyDataSetChanged();
			}
		};
		this.registerReceiver( queueChangedBroadcastReceiver, new IntentFilter(QUEUE_CHANGED_BROADCAST_NAME) );
	}
	
	/**
	 * Helper method. Registers receiver which listens to 
	 * PROGRESSBAR_DATA_BROADCAST and then stores the received data lengths
	 */
	private void registerProgressBarDataReceiver() {
		progressBarDataBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only one extra is read per broadcast; if both are present, only the current
				// amount is used.
				if (intent.hasExtra(PROGRESSBAR_DATA_BROADCAST_CURRENT_DATA_FIELD)) {
					currentLengthOfData += intent.getIntExtra(PROGRESSBAR_DATA_BROADCAST_CURRENT_DATA_FIELD, 0);
				} else if (intent.hasExtra(PROGRESSBAR_DATA_BROADCAST_TOTAL_DATA_FIELD)){
					totalLengthOfData = intent.getIntExtra(PROGRESSBAR_DATA_BROADCAST_TOTAL_DATA_FIELD, 0);
				}
			}
		};
		this.registerReceiver( progressBarDataBroadcastReceiver, new IntentFilter(PROGRESSBAR_DATA_BROADCAST_NAME) );
	}
	
	/**
	 * Builds a lesson in category 9 with two audio entries and empty video and PDF lists.
	 */
	private LessonDetails generateTestLesson() {
		LessonDetails lesson = new LessonDetails();
		lesson.setCategoryId(9);
		lesson.setLessonNumber(lessonNumber);
		lessonNumber++;
		
		ArrayList<LessonDetailsAudio> listOfAudio = new ArrayList<LessonDetailsAudio>();
		LessonDetailsAudio audio = new LessonDetailsAudio();
		audio.setUrl("http://media.example/media/podcast/lesson_audio_1.mp3");
		listOfAudio.add(audio);
		
		LessonDetailsAudio audio2 = new LessonDetailsAudio();
		audio2.setUrl("http://media.example/media/podcast/lesson_audio_2.mp3");
		listOfAudio.add(audio2);
		lesson.setArrayofAudio(listOfAudio);
		
		lesson.setArrayOfVideo(new ArrayList<>());
		lesson.setArrayOfPDF(new ArrayList<>());
		return lesson;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Balances the two registrations made in onResume.
		this.unregisterReceiver(queueChangedBroadcastReceiver);
		this.unregisterReceiver(progressBarDataBroadcastReceiver);
	}
}
