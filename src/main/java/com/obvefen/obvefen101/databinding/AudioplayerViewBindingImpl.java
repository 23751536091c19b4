/*
 * Implements the audioplayer view binding by finding every view once and handing each one to the
 * parent constructor. A static table maps each view ID to a slot in the array that mapBindings
 * fills from the root view, and slot 0 holds the root LinearLayout. The binding has no variables
 * and no observed fields, so setVariable, onFieldChange and executeBindings change no views. The
 * dirty flags only record whether a rebind is pending: invalidateAll sets them and executeBindings
 * clears them, both under the object's lock.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obvefen.obvefen101.R;

public class AudioplayerViewBindingImpl extends AudioplayerViewBinding  {

    /**
     * No included layouts are mapped, so mapBindings handles only the views in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view ID maps to its index in the bindings array, and indexes 1 to 20 must match the
        // positions the private constructor reads; index 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoPlayButton, 1);
        sViewsWithIds.put(R.id.playerAllTime, 2);
        sViewsWithIds.put(R.id.playerAudioName, 3);
        sViewsWithIds.put(R.id.playerBackwardButton, 4);
        sViewsWithIds.put(R.id.playerBottomBar, 5);
        sViewsWithIds.put(R.id.playerCurrentTime, 6);
        sViewsWithIds.put(R.id.playerForwardButton, 7);
        sViewsWithIds.put(R.id.playerLessonName, 8);
        sViewsWithIds.put(R.id.playerNextButton, 9);
        sViewsWithIds.put(R.id.playerNowPlaying, 10);
        sViewsWithIds.put(R.id.playerPlayButton, 11);
        sViewsWithIds.put(R.id.playerPlayButtonImage, 12);
        sViewsWithIds.put(R.id.playerPlayButtonWait, 13);
        sViewsWithIds.put(R.id.playerPreviousButton, 14);
        sViewsWithIds.put(R.id.playerProgressBar, 15);
        sViewsWithIds.put(R.id.playerRepeatButton, 16);
        sViewsWithIds.put(R.id.playerRepeatButtonText, 17);
        sViewsWithIds.put(R.id.playerSpeedButton, 18);
        sViewsWithIds.put(R.id.playerSpeedButtonText, 19);
        sViewsWithIds.put(R.id.playerTopBar, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AudioplayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 21 slots, one for the root plus one for
        // each of the 20 IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AudioplayerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed, then each array slot cast
        // to the type the parent expects; a view of another class at that ID would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[12]
            , (ProgressBar) bindings[13]
            , (ImageView) bindings[14]
            , (SeekBar) bindings[15]
            , (FrameLayout) bindings[16]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[18]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[20]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's view tag so that setRootTag can then attach this binding to root,
        // which lets a later bind or lookup on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag this binding defines, and schedules a rebind; assigning instead of
     * OR-ing is enough because no other bit exists.
     */
    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so a reset there cannot interleave with
        // this write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, where the flags start with every bit set, or from any
     * invalidateAll, until executeBindings resets mDirtyFlags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding declares no variables, so the ID and the value are not stored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change or mark the binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending flags and resets them to 0 under the lock, after which
        // hasPendingBindings returns false; no view is updated because the layout has no
        // expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
