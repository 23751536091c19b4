/*
 * Click listener for assignment actions. The type given at construction picks which
 * AssignmentHolder handler runs, and each handler receives the same action callback, assignment
 * and clicked view.
 */
package app.myteacher.assignment;

import android.view.View;

import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.AssignmentHolder;
import com.telnezo.jp.services.myTeacher.models.Assignment;

import kotlin.jvm.functions.Function2;

public final class AssignmentClickListener implements View.OnClickListener {
    public final int type;
    public final Assignment assignment;
    public final Function2 action;

    /**
     * Type is the last argument here, unlike in the sibling dispatch listeners, which take their
     * captured objects in a different order.
     */
    public AssignmentClickListener(Function2 action, Assignment assignment, int type) {
        this.type = type;
        this.action = action;
        this.assignment = assignment;
    }

    @Override
    public final void onClick(View view) {
        // 0 runs the rejected action, 1 the dismissed action and 2 the confirmed action; any other
        // value runs the accepted action.
        switch (this.type) {
            case 0:
                AssignmentHolder.runRejectedAction(this.action, this.assignment, view);
                return;
            case 1:
                AssignmentHolder.runDismissedAction(this.action, this.assignment, view);
                return;
            case 2:
                AssignmentHolder.runConfirmedAction(this.action, this.assignment, view);
                return;
            default:
                AssignmentHolder.runAcceptedAction(this.action, this.assignment, view);
                return;
        }
    }
}
