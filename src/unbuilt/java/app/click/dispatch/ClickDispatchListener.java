/*
 * One click listener class shared by several screens. The type code chosen at construction selects
 * which static handler onClick calls, and the three Object fields are cast to that handler's
 * parameter types. Each handler receives the captured objects plus the clicked view. The caller
 * must pass objects of the classes that type expects, or the cast throws ClassCastException at
 * click time rather than at construction.
 */
package app.click.dispatch;

import android.app.AlertDialog;
import android.view.View;

import com.telnezo.jp.common_views.dialogs.Dialogs;
import com.telnezo.jp.domain.models.library.newest.NewestLesson;
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo;
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson;
import com.telnezo.jp.domain.services.EmailVerificator;
import com.telnezo.jp.presentation.screens.browse.adapter.NewestLessonHolder;
import com.telnezo.jp.presentation.screens.dashboard.pathways.edit.EditPathwaysFragment;
import com.telnezo.jp.presentation.screens.dashboard.pathways.edit.MyEditablePathway;
import com.telnezo.jp.presentation.screens.dashboard.view.AccountOnHoldBar;
import com.telnezo.jp.presentation.screens.dashboard.view.VerifyEmailBar;
import com.telnezo.jp.presentation.screens.download.DownloadHolder;
import com.telnezo.jp.presentation.screens.download.DownloadsItemsRecyclerAdapter;
import com.telnezo.jp.presentation.screens.pathway.LessonViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickDispatchListener(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 through 4 go to the newest-lesson, delete-pathway-and-dismiss-dialog,
        // account-on-hold bar, verify-email bar and download-item handlers in that order. Any
        // other value, including negative ones, falls to the default case.
        switch (this.type) {
            case 0:
                NewestLessonHolder.bindLessonClick((NewestLesson) this.first, (NewestLessonHolder) this.second, (Function1) this.third, view);
                return;
            case 1:
                EditPathwaysFragment.deleteAndDismiss((EditPathwaysFragment) this.first, (MyEditablePathway) this.second, (AlertDialog) this.third, view);
                return;
            case 2:
                AccountOnHoldBar.onBarClick((AccountOnHoldBar) this.first, (String) this.second, (Dialogs) this.third, view);
                return;
            case 3:
                VerifyEmailBar.onBarClick((VerifyEmailBar) this.first, (EmailVerificator) this.second, (Dialogs) this.third, view);
                return;
            case 4:
                DownloadHolder.handleItemClick((DownloadingLesson) this.first, (DownloadHolder) this.second, (DownloadsItemsRecyclerAdapter.OnSelectedItemListener) this.third, view);
                return;
            default:
                // For example, type 7 with a Function2 as first, a LessonViewHolder as second and
                // a LessonShortInfo as third runs this lesson handler.
                LessonViewHolder.invokeLessonClick((Function2) this.first, (LessonViewHolder) this.second, (LessonShortInfo) this.third, view);
                return;
        }
    }
}
