/*
 * List adapter that turns LessonDetailsItem rows into views, choosing each row's icon, colors,
 * lock marker and click action by item type and lock state. The owner supplies rows through
 * setLessonDetails, registers one callback per row type, and pushes playback state with
 * setCurrentKey and setPlaying, which getView reads each time a row is drawn. Tapping an unlocked
 * row hands its content id, or a built AudioFile or PdfFile, to the matching callback; a locked
 * row opens the upgrade screen.
 */
package com.telnezo.jp.presentation.screens.lesson;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnezo.jp.domain.callbacks.ItemListCallback;
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile;
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails;
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile;
import com.telnezo.jp.presentation.screens.UpgradeAccountActivity;
import com.telnezo.jp.presentation.views.SwipeTouchListener;
import com.telnezo.jp.services.fonts.FontsManagerImpl;
import com.obvefen.obvefen101.R;
import com.obvefen.obvefen101.databinding.LessonItemBinding;

import java.util.List;

public class LessonDetailsAdapter extends ArrayAdapter<LessonDetails> {
  private final Context context;
  private final FontsManagerImpl fontsManager;
  /**
   * Stays null until setLessonDetails is called, and getCount and getView dereference it, so the
   * list must not be shown before then.
   */
  private List<LessonDetailsItem> items = null;
  private ItemListCallback<AudioFile> audioFileCallback;
  private ItemListCallback<String> transcriptCallback;
  private ItemListCallback<String> vocabCallback;
  private ItemListCallback<String> reportCallback;
  private ItemListCallback<String> unitCallback;
  private ItemListCallback<String> notesCallback;
  private LessonDetails lessonDetails;
  private ItemListCallback<PdfFile> pdfCallback;
  /**
   * currentKey and isPlaying describe the audio item being played; every getView call reads them
   * and the audio click handler writes them.
   */
  private String currentKey;
  private boolean isPlaying;
  private SwipeTouchListener swipeListener;

  public LessonDetailsAdapter(@NonNull Context context, int resource, String currentKey,
                              boolean isPlaying, FontsManagerImpl fontsManager) {
    super(context, resource);
    this.context = context;
    this.currentKey = currentKey;
    this.isPlaying = isPlaying;
    this.fontsManager = fontsManager;
  }

  /**
   * The count comes from items, not from ArrayAdapter's own backing list, so objects added through
   * the superclass do not become rows.
   */
  @Override
  public int getCount() {
    return items.size();
  }

  @NonNull
  @Override
  public View getView(int position, View convertView, @NonNull ViewGroup parent) {
    // Rows are recycled, so each visual property and listener set below may carry over from a
    // previous item unless it is reset for this one.
    if (convertView == null) {
      convertView = LessonItemBinding.inflate(LayoutInflater.from(context)).getRoot();
    }

    final LessonDetailsItem item = items.get(position);

    ImageView imgIcon = (ImageView) convertView.findViewById(R.id.img_icon);
    TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
    txtTitle.setTypeface(fontsManager.getRegularTypeface());

    ProgressBar progress = (ProgressBar) convertView.findViewById(R.id.progress);
    View icLocked = convertView.findViewById(R.id.ic_locked);
    View icChecked = convertView.findViewById(R.id.ic_checked);
    boolean isLoading = false;

    // A locked row gets a handler that opens the upgrade screen; the switch keeps it for locked
    // rows of every type except report, which always installs its own. The handler rechecks the
    // flag at click time because setLocked can change it after drawing.
    if (item.isLocked()) {
      icLocked.setVisibility(View.VISIBLE);
      icChecked.setVisibility(View.INVISIBLE);
      txtTitle.setTextColor(this.context.getResources().getColor(R.color.lightPurple));
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (item.isLocked()) {
            openUpgradeAccount();
          }
        }
      });
    } else {
      icLocked.setVisibility(View.INVISIBLE);
      txtTitle.setTextColor(this.context.getResources().getColor(android.R.color.black));
    }
    txtTitle.setText(item.getTitle());
    switch (item.getType()) {
      // If this item is the current key and unlocked, it shows a spinner while not yet playing or
      // a stop icon once playing, otherwise a play icon; e.g. currentKey "a1", isPlaying false and
      // an unlocked item with id "a1" sets isLoading. currentKey must be non-null or equals
      // throws.
      case LessonDetailsItem.TYPE_AUDIO:
        icChecked.setVisibility(View.INVISIBLE);
        if (currentKey.equals(item.getContentId()) && !item.isLocked()) {
          if (!isPlaying) {
            isLoading = true;
          } else {
            imgIcon.setImageResource(R.drawable.ic_stop);
          }
        } else {
          imgIcon.setImageResource(R.drawable.ic_play);
        }
        if (!item.isLocked()) {
          convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Marking this item current and not playing makes the next redraw show its spinner
              // until the owner calls setPlaying(true); the callback gets a new AudioFile built
              // from the row's title and content id.
              currentKey = item.getContentId();
              isPlaying = false;
              AudioFile audio = new AudioFile(item.getTitle(), item.getContentId(), false, null);
              audioFileCallback.onItem(audio);
            }
          });
        }
        break;
      case LessonDetailsItem.TYPE_UNITS:
        imgIcon.setImageResource(R.drawable.ic_arrow_back_white);
        icChecked.setVisibility(View.INVISIBLE);
        if (!item.isLocked()) {
          convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              unitCallback.onItem(item.getContentId());
            }
          });
        }
        break;
      case LessonDetailsItem.TYPE_VOCAB:
        imgIcon.setImageResource(R.drawable.ic_vocab);
        if (!item.isLocked()) {
          convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              vocabCallback.onItem("");
            }
          });
        }
        break;
      case LessonDetailsItem.TYPE_NOTES:
        imgIcon.setImageResource(R.drawable.ic_notes);
        if (!item.isLocked()) {
          convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              notesCallback.onItem("");
            }
          });
        }
        break;
      case LessonDetailsItem.TYPE_PDF:
        // Only a title exactly equal to "Lesson Notes" gets the lesson-note PDF icon; any other
        // title uses the generic one.
        imgIcon.setImageResource(
            item.getTitle().equals("Lesson Notes") ?
                R.drawable.ic_pdf_lesson_note : R.drawable.ic_pdf
        );
        icChecked.setVisibility(View.INVISIBLE);
        if (!item.isLocked()) {
          convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              PdfFile pdf = new PdfFile(item.getTitle(), false, item.getContentId(), null);
              pdfCallback.onItem(pdf);
            }
          });
        }
        break;
      case LessonDetailsItem.TYPE_REPORT:
        imgIcon.setImageResource(R.drawable.ic_report);
        icChecked.setVisibility(View.INVISIBLE);
        // Report rows get this handler whether locked or not, so a locked report row reaches the
        // report callback instead of the upgrade screen.
        convertView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            reportCallback.onItem("");
          }
        });
        break;
      case LessonDetailsItem.TYPE_TRANSCRIPTS:
        imgIcon.setImageResource(R.drawable.ic_transcript);
        if (!item.isLocked()) {
          convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              transcriptCallback.onItem("");
            }
          });
        }
        break;
    }
    // The tint is cleared explicitly for unlocked rows so a recycled view does not keep the gray
    // from a locked item.
    if (item.isLocked()) {
      imgIcon.setColorFilter(Color.GRAY);
    } else {
      imgIcon.clearColorFilter();
    }

    // Only the current audio row awaiting playback sets isLoading; every other row shows its icon
    // and hides the progress bar.
    if (isLoading) {
      imgIcon.setVisibility(View.INVISIBLE);
      progress.setVisibility(View.VISIBLE);
    } else {
      imgIcon.setVisibility(View.VISIBLE);
      progress.setVisibility(View.INVISIBLE);
    }
    // The same swipe listener goes on every row; before setSwipeListener is called it is null,
    // which removes any touch listener from the view.
    convertView.setOnTouchListener(swipeListener);
    return convertView;
  }

  private void openUpgradeAccount() {
    Intent i = new Intent(context, UpgradeAccountActivity.class);
    context.startActivity(i);
  }

  public LessonDetails getLessonDetails() {
    return lessonDetails;
  }

  /**
   * Replaces the lesson and rows in one step without notifying the list, so the caller has to
   * trigger a refresh for new rows to appear.
   */
  public void setLessonDetails(LessonDetails lessonDetails, List<LessonDetailsItem> items) {
    this.lessonDetails = lessonDetails;
    this.items = items;
  }

  /**
   * Each callback must be set before the user taps a row of that type, since the click handlers
   * call it without a null check.
   */
  public void setAudioFileCallback(ItemListCallback<AudioFile> audioFileCallback) {
    this.audioFileCallback = audioFileCallback;
  }

  /**
   * setCurrentKey and setPlaying only store state; rows change when getView next runs.
   */
  public void setCurrentKey(String currentKey) {
    this.currentKey = currentKey;
  }

  public void setTranscriptCallback(ItemListCallback<String> transcriptCallback) {
    this.transcriptCallback = transcriptCallback;
  }

  public void setVocabCallback(ItemListCallback<String> vocabCallback) {
    this.vocabCallback = vocabCallback;
  }

  public void setPdfCallback(ItemListCallback<PdfFile> pdfCallback) {
    this.pdfCallback = pdfCallback;
  }

  public void setPlaying(boolean playing) {
    isPlaying = playing;
  }

  public void setReportCallback(ItemListCallback<String> reportCallback) {
    this.reportCallback = reportCallback;
  }

  public void setSwipeListener(SwipeTouchListener swipeListener) {
    this.swipeListener = swipeListener;
  }

  public void setUnitCallback(ItemListCallback<String> unitCallback) {
    this.unitCallback = unitCallback;
  }

  public void setNotesCallback(ItemListCallback<String> notesCallback) {
    this.notesCallback = notesCallback;
  }
}
