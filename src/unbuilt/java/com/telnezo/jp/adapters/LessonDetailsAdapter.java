/*
 * Binds a list of lesson materials to rows, choosing each row's icon, lock look and click action
 * from the item's numeric type, and keeps audio rows in step with playback state. The owner first
 * supplies the items through initLessonDetailsAdapter, then installs one callback per type through
 * the setters. Playback changes can be pushed through setPlaying and setCurrentPlayUrl. A receiver
 * registered in the constructor also updates isPlaying from player-state broadcasts. getView
 * compares currentUrl and isPlaying with each audio row to pick the now-playing icon, the plain
 * icon or a progress bar, and the owner must call unregisterReceiver when finished, because
 * registration happens as soon as the adapter is built.
 */
package com.telnezo.jp.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnezo.jp.callbacks.ItemListCallback;
import com.telnezo.jp.media.AudioPlayerIntentActions;
import com.telnezo.jp.models.LessonDetails;
import com.telnezo.jp.models.LessonDetailsAudio;
import com.telnezo.jp.models.LessonDetailsItem;
import com.telnezo.jp.models.LessonDetailsPDF;
import com.telnezo.jp.utils.SwipeTouchListener;
import com.obvefen.obvefen101.R;

import java.util.ArrayList;

public class LessonDetailsAdapter extends ArrayAdapter<LessonDetails> {

    /**
     * Rows shown by this adapter; null until initLessonDetailsAdapter runs, so getCount and
     * getView must not be reached before then.
     */
    private ArrayList<LessonDetailsItem> lessonDetails = null;
    private Context context;
    /**
     * URL of the audio the player is on; compared with each audio row's URL to pick which row gets
     * playback feedback.
     */
    private String currentUrl = "";
    private ItemListCallback<LessonDetailsAudio> audioCallback;
    private ItemListCallback<String> videoCallback;
    private ItemListCallback<String> lineByLineCallback;
    private ItemListCallback<String> vocabularyCallback;
    private ItemListCallback<String> expansionCallback;
    private ItemListCallback<LessonDetailsPDF> pdfCallback;
    private ItemListCallback<String> reportProblemCallback;
    private SwipeTouchListener swipeCallback;
    private AudioPlayerIntentActions actions;

    private LessonDetails currentLessonDetails;
    private BroadcastReceiver broadcastReceiver;

    /**
     * False while the current audio is selected but not yet started, which makes its row show a
     * progress bar instead of an icon.
     */
    private boolean isPlaying = false;
    /**
     * Set only in the constructor; when true, player-state broadcasts update isPlaying without
     * refreshing the list.
     */
    private boolean isScreenActive = false;

    /**
     * Registers the player-state receiver at once, so every adapter built here needs a later
     * unregisterReceiver call on the same context.
     */
    public LessonDetailsAdapter(Context context, int resource, String currentPlayUrl, boolean isPlaying, final AudioPlayerIntentActions currentActions, boolean isActive) {
        super(context, resource);
        this.context = context;
        this.actions = currentActions;
        this.currentUrl = currentPlayUrl;
        this.isPlaying = isPlaying;
        this.isScreenActive = isActive;

        context.registerReceiver(
                getBroadcastReceiver(),
                new IntentFilter("com.telnezo.media.get_all_player_state"));
    }

    /**
     * Clearing the field makes repeated calls, and the later finalize, skip a second unregister,
     * which Android rejects with an exception for a receiver that is no longer registered.
     */
    public void unregisterReceiver() {
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /**
     * Runs the same guarded unregister if the owner never called unregisterReceiver; the null
     * check keeps the receiver from being unregistered twice.
     */
    @Override
    public void finalize() {
        if (broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    /**
     * Creates the receiver once and reuses it; the action check matches the filter, and a missing
     * extra reads as not playing.
     */
    private BroadcastReceiver getBroadcastReceiver() {
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    String action = intent.getAction();

                    if (action.equals("com.telnezo.media.get_all_player_state")) {
                        isPlaying = intent.getBooleanExtra("com.telnezo.media.isPlaying", false);
                        if (!isScreenActive)
                            notifyDataSetChanged();
                    }
                }
            };
        }

        return broadcastReceiver;
    }

    /**
     * Must run before the list view asks for rows, since getCount and getView read the list stored
     * here.
     */
    public void initLessonDetailsAdapter(LessonDetails currentLessonDetails, ArrayList<LessonDetailsItem> lessonDetails) {
        this.currentLessonDetails = currentLessonDetails;
        this.lessonDetails = lessonDetails;
    }

    public LessonDetails getCurrentLessonDetails() {
        return this.currentLessonDetails;
    }

    public void setAudioOnClickListener(ItemListCallback<LessonDetailsAudio> audioCallback) {
        this.audioCallback = audioCallback;
    }

    public void setVideoOnClickListener(ItemListCallback<String> videoCallback) {
        this.videoCallback = videoCallback;
    }

    public void setLineByLineCallback(ItemListCallback<String> callback) {
        this.lineByLineCallback = callback;
    }

    public void setVocabularyCallbackListener(ItemListCallback<String> callback) {
        this.vocabularyCallback = callback;
    }

    public void setExpansionCallbackListener(ItemListCallback<String> callback) {
        this.expansionCallback = callback;
    }

    public void setPdfCallback(ItemListCallback<LessonDetailsPDF> callback) {
        this.pdfCallback = callback;
    }

    public void setReportProblemCallbackListener(ItemListCallback<String> callback) {
        this.reportProblemCallback = callback;
    }

    public void setSwipeCallbackListener(SwipeTouchListener callback) {
        this.swipeCallback = callback;
    }

    /**
     * Every part of the row is set again on each call because views are recycled: lock badge,
     * enabled state, text colour, icon, click listener and icon or progress visibility all come
     * from the current item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lesson_item, null);
        }

        final LessonDetailsItem item = lessonDetails.get(position);

        ImageView lableImage = (ImageView) view.findViewById(R.id.lessonsLableimage);
        TextView lableName = (TextView) view.findViewById(R.id.lessonName);

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.audio_progress_bar);

        boolean audioPlay = false;

        // Locked rows are disabled and greyed; unlocked rows are enabled again since a recycled
        // view may have been locked before.
        if (item.isLocked()) {
            view.findViewById(R.id.lessonLocked).setVisibility(View.VISIBLE);
            view.setEnabled(false);
            lableName.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
        } else {
            view.findViewById(R.id.lessonLocked).setVisibility(View.INVISIBLE);
            view.setEnabled(true);
            lableName.setTextColor(context.getResources().getColor(android.R.color.black));
        }

        lableName.setText(item.getText());

        // The type code picks the icon pair (normal and disabled) and which callback a click
        // reaches; a locked row gets only the disabled icon and no listener is set for it here.
        switch (item.getType()) {
            case 1001:
                if (item.isLocked()) {
                    lableImage.setImageResource(R.drawable.notplaying_disabled);

                } else {

                    // Example: right after a click on this row, currentUrl equals its URL and
                    // isPlaying is false, so the row shows the progress bar until isPlaying turns
                    // true through setPlaying or the broadcast and the row is drawn again.
                    if (currentUrl.equals(item.getUrl())) {
                        if (isPlaying) {
                            lableImage.setImageResource(R.drawable.icon_nowplaying_blue);
                        } else {
                            // selected but not playing yet: show the progress bar instead of the icon
                            audioPlay = true;
                        }
                    } else {
                        lableImage.setImageResource(R.drawable.notplaying);
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the tapped URL and clears isPlaying before the callback, so
                            // the next redraw puts this row in its loading state; the item text
                            // travels as the audio's type.
                            currentUrl = item.getUrl();
                            isPlaying = false;
                            LessonDetailsAudio audio = new LessonDetailsAudio();
                            audio.setUrl(item.getUrl());
                            audio.setType(item.getText());
                            audioCallback.onClick(audio);
                        }
                    });
                }
                break;
            case 1002:
                if (item.isLocked()) {
                    lableImage.setImageResource(R.drawable.video_disabled);
                } else {
                    lableImage.setImageResource(R.drawable.video);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            videoCallback.onClick(item.getUrl());
                        }
                    });
                }
                break;

            case 1003:
                if (item.isLocked()) {
                    lableImage.setImageResource(R.drawable.pdf_disabled);

                } else {
                    lableImage.setImageResource(R.drawable.pdf);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LessonDetailsPDF pdf = new LessonDetailsPDF();
                            pdf.setUrl(item.getUrl());
                            pdf.setType(item.getText());
                            pdfCallback.onClick(pdf);
                        }
                    });
                }
                break;


            case 1004:
                if (item.isLocked()) {
                    lableImage.setImageResource(R.drawable.vocabpng_disabled);

                } else {
                    lableImage.setImageResource(R.drawable.vocabpng);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // These three callbacks receive an empty string rather than the item's
                            // URL or text.
                            vocabularyCallback.onClick("");
                        }
                    });
                }
                break;

            case 1005:
                if (item.isLocked()) {
                    lableImage.setImageResource(R.drawable.linebyline_disabled);

                } else {
                    lableImage.setImageResource(R.drawable.linebyline);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lineByLineCallback.onClick("");
                        }
                    });
                }
                break;

            case 1006:
                if (item.isLocked()) {
                    lableImage.setImageResource(R.drawable.expansion_disabled);

                } else {
                    lableImage.setImageResource(R.drawable.expansion);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            expansionCallback.onClick("");

                        }
                    });
                }
                break;

            // Report rows ignore the lock flag: they always show the same icon and always take
            // clicks.
            case 1007:
                lableImage.setImageResource(R.drawable.report);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportProblemCallback.onClick("");
                    }
                });
                break;
        }

        // Exactly one of icon and progress bar is visible; INVISIBLE keeps the hidden one's space
        // so the row layout does not shift.
        if (audioPlay) {
            lableImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            lableImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        // Attached to every row, locked or not; it is null if setSwipeCallbackListener was never
        // called.
        view.setOnTouchListener(swipeCallback);

        return view;
    }


    /**
     * Neither setter refreshes the list; rows show the new state only after the adapter is told to
     * redraw.
     */
    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setCurrentPlayUrl(String currentPlayUrl) {
        this.currentUrl = currentPlayUrl;
    }

    @Override
    public int getCount() {
        return lessonDetails.size();
    }
}
