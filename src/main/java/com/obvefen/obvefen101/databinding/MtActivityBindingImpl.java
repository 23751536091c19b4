/*
 * Binds the chat screen layout, which nests four included layouts, each with its own binding. The
 * static tables place the root at slot 0, the host LinearLayout at slot 10, the included bindings
 * at slots 1 to 4 and plain views at slots 5 to 9. Every lifecycle call fans out from this binding
 * to the four children: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 * Dirty bits 0 to 3 record a whole-binding change in one child each, and bit 4 is this binding's
 * own flag.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import com.obvefen.obvefen101.R;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ImageVideoPickerView;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceRecorderView;
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.messageBar.MessageBar;

public class MtActivityBindingImpl extends MtActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total. Each setIncludes call takes parallel arrays of include tag names,
        // target slots and layout resources for the children of one parent slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root at slot 0 includes navigation_drawer, and its binding goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_drawer"},
            new int[] {3},
            new int[] {R.layout.navigation_drawer});
        // The LinearLayout at slot 10 includes three layouts: mt_toolbar goes to slot 4,
        // mt_edit_panel to slot 2 and bottom_menu_bar to slot 1, which matches the casts in the
        // constructor.
        sIncludes.setIncludes(10, 
            new String[] {"mt_toolbar", "mt_edit_panel", "bottom_menu_bar"},
            new int[] {4, 2, 1},
            new int[] {R.layout.mt_toolbar, R.layout.mt_edit_panel, R.layout.bottom_menu_bar});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 5 to 9, after the include slots; each slot must agree with its
        // cast in the constructor.
        sViewsWithIds.put(R.id.imageVideoPicker, 5);
        sViewsWithIds.put(R.id.loginError, 6);
        sViewsWithIds.put(R.id.loginProgress, 7);
        sViewsWithIds.put(R.id.messageBar, 8);
        sViewsWithIds.put(R.id.voiceRecorder, 9);
    }
    // views
    @NonNull
    private final DrawerLayout mboundView0;
    /**
     * This LinearLayout hosts the toolbar, edit panel and bottom bar includes. It is not in
     * sViewsWithIds, so it is reached only through slot 10.
     */
    @NonNull
    private final LinearLayout mboundView10;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MtActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, four include bindings, five views mapped by id and the host
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MtActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, with ids 0 to 3 standing for bottomBar, editPanel,
        // navigationDrawer and toolbar, the same as the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (BottomMenuBarBinding) bindings[1]
            , (DrawerLayout) bindings[0]
            , (MtEditPanelBinding) bindings[2]
            , (ImageVideoPickerView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[7]
            , (MessageBar) bindings[8]
            , (NavigationDrawerBinding) bindings[3]
            , (MtToolbarBinding) bindings[4]
            , (VoiceRecorderView) bindings[9]
            );
        this.mboundView0 = (DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Each included binding gets this binding as its container, so a rebind request raised in
        // a child goes up through this binding instead of being scheduled alone.
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.editPanel);
        setContainedBinding(this.navigationDrawer);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4, this binding's own flag, is set; the child bits 0 to 3 are left
                // clear, because each child is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated before requestRebind, so the coming pass finds work pending
        // in each of them.
        bottomBar.invalidateAll();
        editPanel.invalidateAll();
        navigationDrawer.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true if this binding or any of the four children has work pending; the children
        // are checked in the order they are rebound.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (editPanel.hasPendingBindings()) {
            return true;
        }
        if (navigationDrawer.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding holds no variable fields, so true is returned for every id and nothing is
        // kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to every included binding, so that each child follows this screen's
        // lifecycle.
        bottomBar.setLifecycleOwner(lifecycleOwner);
        editPanel.setLifecycleOwner(lifecycleOwner);
        navigationDrawer.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 map to the four included bindings; any other id returns false and sets
        // no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((BottomMenuBarBinding) object, fieldId);
            case 1 :
                return onChangeEditPanel((MtEditPanelBinding) object, fieldId);
            case 2 :
                return onChangeNavigationDrawer((NavigationDrawerBinding) object, fieldId);
            case 3 :
                return onChangeToolbar((MtToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(BottomMenuBarBinding bottomBar, int fieldId) {
        // Only a change to the whole child binding, marked by BR._all, sets bit 0 (0x1) and
        // returns true; a notice about a single field returns false and marks nothing dirty.
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditPanel(MtEditPanelBinding editPanel, int fieldId) {
        // As with the bottom bar, only BR._all counts, and it sets bit 1 (0x2).
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationDrawer(NavigationDrawerBinding navigationDrawer, int fieldId) {
        // A whole-binding change in the drawer sets bit 2 (0x4); any other field id is ignored.
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(MtToolbarBinding toolbar, int fieldId) {
        // A whole-binding change in the toolbar sets bit 3 (0x8); any other field id is ignored.
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // All bits, the child bits 0 to 3 included, are cleared at once before the children
            // run.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each included layout within this pass, in the same order
        // that hasPendingBindings checks them, so all four children are up to date when the pass
        // ends.
        executeBindingsOn(bottomBar);
        executeBindingsOn(editPanel);
        executeBindingsOn(navigationDrawer);
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): editPanel
        flag 2 (0x4L): navigationDrawer
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
