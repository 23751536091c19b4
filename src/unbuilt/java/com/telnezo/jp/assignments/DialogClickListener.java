/*
 * Routes a dialog button click to one of thirty static handlers across the app, choosing by the
 * integer fixed when the listener is built. onClick passes the dialog and the clicked index
 * through unchanged and returns straight after that one call, so exactly one handler runs per
 * click. The index is final, so an instance always targets the same handler and can be attached to
 * more than one dialog.
 */
package com.telnezo.jp.assignments;

import android.content.DialogInterface;

import com.telnezo.jp.assignments.screens.questions.testing.TestingFragment;
import com.telnezo.jp.common_views.dialogs.InnDialogs;
import com.telnezo.jp.presentation.BaseNavigationActivity;
import com.telnezo.jp.presentation.screens.BaseActivity;
import com.telnezo.jp.presentation.screens.SettingsFragment;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.PdfClickHandler;
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.ReportClickHandler;
import com.telnezo.jp.presentation.screens.login.JoinNowActivity;
import com.telnezo.jp.presentation.screens.login.SignInActivity;
import com.telnezo.jp.presentation.screens.login.SignUpActivity;
import com.telnezo.jp.presentation.screens.main.MainTabsClickHandler;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ImageVideoPickerView;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceRecorderView;
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsFragment;
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment;
import com.telnezo.jp.presentation.screens.pathway.PathwayFragment;

/**
 * The class is final and its single field is final, so an instance cannot be changed after
 * creation; the index alone decides its behaviour.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the handler: 0 to 28 pick the matching case below, and every other value, including
     * negatives and 29 or more, falls to the default.
     */
    public final int handlerIndex;

    /**
     * Any int is accepted without a range check; an out-of-range index is not rejected but routes
     * to PathwayFragment.dismissDeleteDialog.
     */
    public DialogClickListener(int handlerIndex) {
        this.handlerIndex = handlerIndex;
    }

    /**
     * The framework calls this with the dialog and which, the clicked button or item; both are
     * forwarded to the selected handler as they are.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case ends with return, so no case falls through into the next handler.
        switch (handlerIndex) {
            // Indices 0 to 28 map one to one to the cases in order, so inserting a handler in the
            // middle shifts every later index and changes which handler existing listeners call.
            case 0:
                DefaultAssignmentErrorHandler.dismissDialog(dialog, which);
                return;
            case 1:
                TestingFragment.dismissDialog(dialog, which);
                return;
            case 2:
                InnDialogs.onPdfStartCancelClick(dialog, which);
                return;
            case 3:
                InnDialogs.onSignoutCancelClick(dialog, which);
                return;
            case 4:
                InnDialogs.onInternetErrorCancelClick(dialog, which);
                return;
            case 5:
                InnDialogs.onPurchaseWindowCancelClick(dialog, which);
                return;
            case 6:
                InnDialogs.onErrorDismissClick(dialog, which);
                return;
            case 7:
                BaseNavigationActivity.cancelRateDialog(dialog, which);
                return;
            case 8:
                BaseActivity.onSignoutCancelled(dialog, which);
                return;
            case 9:
                SettingsFragment.dismissNotificationDialog(dialog, which);
                return;
            case 10:
                SettingsFragment.dismissHelpDialog(dialog, which);
                return;
            case 11:
                SettingsFragment.dismissSuccessDialog(dialog, which);
                return;
            case 12:
                SettingsFragment.cancelDialog(dialog, which);
                return;
            case 13:
                SettingsFragment.dismissSettingsDialog(dialog, which);
                return;
            case 14:
                SettingsFragment.dismissErrorDialog(dialog, which);
                return;
            case 15:
                SettingsFragment.dismissPasswordDialog(dialog, which);
                return;
            case 16:
                SettingsFragment.dismissChangePasswordDialog(dialog, which);
                return;
            case 17:
                PdfClickHandler.dismissErrorDialog(dialog, which);
                return;
            case 18:
                ReportClickHandler.dismissSendDialog(dialog, which);
                return;
            case 19:
                JoinNowActivity.dismissWrongEmailDialog(dialog, which);
                return;
            case 20:
                SignInActivity.dismissDialog(dialog, which);
                return;
            case 21:
                SignUpActivity.dismissDialog(dialog, which);
                return;
            case 22:
                MainTabsClickHandler.dismissDialog(dialog, which);
                return;
            case 23:
                ImageVideoPickerView.dismissPickerDialog(dialog, which);
                return;
            case 24:
                VoiceRecorderView.onAttachCanceled(dialog, which);
                return;
            case 25:
                VoiceRecorderView.onDeleteCanceled(dialog, which);
                return;
            case 26:
                MyAssignmentsFragment.dismissDialog(dialog, which);
                return;
            case 27:
                OfflineLessonsFragment.onAudioErrorDismissed(dialog, which);
                return;
            case 28:
                PathwayFragment.dismissWarningDialog(dialog, which);
                return;
            // The default branch is the thirtieth handler: with handlerIndex 29, or with -1 or
            // 100, PathwayFragment.dismissDeleteDialog runs.
            default:
                PathwayFragment.dismissDeleteDialog(dialog, which);
                return;
        }
    }
}
