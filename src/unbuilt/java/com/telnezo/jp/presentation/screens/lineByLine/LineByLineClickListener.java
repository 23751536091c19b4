/*
 * Shares one View.OnClickListener class among a line-by-line tab strip, a teacher rating bar and a
 * help list adapter. Each instance fixes a target, the kind that picks its handler, and an int
 * index captured at creation; onClick passes that index and the clicked view on.
 */
package com.telnezo.jp.presentation.screens.lineByLine;

import android.view.View;

import com.telnezo.jp.presentation.screens.myTeacher.about.MyTeacherRatingBar;
import com.telnezo.jp.presentation.screens.myTeacher.help.MyTeacherHelpAdapter;

/**
 * Click listener that forwards the click, together with a stored index, to a static handler
 * chosen by {@code kind}: the line-by-line fragment, the rating bar or the help adapter.
 */
public final class LineByLineClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Arguments run index, kind, target, unlike the field order; swapping index and kind still
     * compiles but calls a different handler.
     */
    public LineByLineClickListener(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                final LineByLineFragment fragment = (LineByLineFragment) target;
                // For the fragment the index is a transcription type; for the other two kinds it
                // is a position.
                final int transcriptionType = index;
                LineByLineFragment.onTabClicked(fragment, transcriptionType, view);
                break;
            }
            case 1: {
                final MyTeacherRatingBar bar = (MyTeacherRatingBar) target;
                final int position = index;
                MyTeacherRatingBar.onStarClick(bar, position, view);
                break;
            }
            // Any kind other than 0 or 1 lands here, so target must then be a
            // MyTeacherHelpAdapter.
            default: {
                final MyTeacherHelpAdapter adapter = (MyTeacherHelpAdapter) target;
                final int position = index;
                MyTeacherHelpAdapter.handleItemClick(adapter, position, view);
                break;
            }
        }
    }
}
