/*
 * One click listener class serves two views of MyTeacherHelpListFragment. Index 0 passes the
 * fragment and the clicked view to initRootBackListenerCallback0. Any other index passes them to
 * initSearchIconCallback0. The listener holds a strong reference to the fragment for as long as a
 * view keeps the listener.
 */
package com.telnezo.jp.presentation.screens.myTeacher.help;

import android.view.View;

// Forwards a click to one of the fragment's click handlers, chosen by index.
public final class MyTeacherHelpClickListener implements View.OnClickListener {
    public final MyTeacherHelpListFragment fragment;
    public final int index;

    public MyTeacherHelpClickListener(MyTeacherHelpListFragment myTeacherHelpListFragment, int i) {
        this.index = i;
        this.fragment = myTeacherHelpListFragment;
    }

    @Override
    public final void onClick(View view) {
        // Read once into a local before the switch; both branches pass this same reference.
        MyTeacherHelpListFragment myTeacherHelpListFragment = this.fragment;
        switch (this.index) {
            case 0:
                MyTeacherHelpListFragment.initRootBackListenerCallback0(myTeacherHelpListFragment, view);
                return;
            default:
                MyTeacherHelpListFragment.initSearchIconCallback0(myTeacherHelpListFragment, view);
                return;
        }
    }
}
