/*
 * Builds the register step-one binding. mapBindings collects a thirteen-slot array: the root
 * LinearLayout at 0, the included top bar binding at 1, and eleven views by id at 2 to 12. The top
 * bar is a contained binding in observed field 0, so its refreshes and pending work are folded
 * into this one. A dirty-bit long locked on this tracks work, 0x2 for a full refresh and 0x1 for a
 * top bar change; executeBindings drains it and then runs the top bar's bindings.
 */
package com.obvefen.obvefen101.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.obvefen.obvefen101.R;

public class RegisterStep1ActivityBindingImpl extends RegisterStep1ActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include lives in the root at slot 0, and its top_bar binding takes slot 1.
        sIncludes.setIncludes(0, new String[]{"top_bar"}, new int[]{1}, new int[]{R.layout.top_bar});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because the include takes slot 1.
        sViewsWithIds.put(R.id.emailOk, 2);
        sViewsWithIds.put(R.id.levelSelected, 3);
        sViewsWithIds.put(R.id.password1Ok, 4);
        sViewsWithIds.put(R.id.password2Ok, 5);
        sViewsWithIds.put(R.id.privacyPolicy, 6);
        sViewsWithIds.put(R.id.registerEmail, 7);
        sViewsWithIds.put(R.id.registerLevelSpinner, 8);
        sViewsWithIds.put(R.id.registerNextButton, 9);
        sViewsWithIds.put(R.id.registerPassword1, 10);
        sViewsWithIds.put(R.id.registerPassword2, 11);
        sViewsWithIds.put(R.id.termsOfUse, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RegisterStep1ActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 spans slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RegisterStep1ActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // toolbar is passed last even though it sits in slot 1, because the parent constructor
        // lists it after the views; keep casts and slots matched when editing.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[7]
            , (Spinner) bindings[8]
            , (Button) bindings[9]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (TextView) bindings[12]
            , (TopBarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers toolbar as observed field 0 so its changes reach onFieldChange; setRootTag
        // then links root to this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 folds into the full-refresh bit;
                // toolbar is invalidated as well because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in toolbar counts too, and it is checked outside this binding's lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives toolbar the same lifecycle owner, so both follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((TopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(TopBarBinding toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1. For instance, flags 0x2 become 0x3, and
        // executeBindings later reads 0x3 and resets them to 0.
        if (fieldId == com.obvefen.obvefen101.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock lets changes that arrive during the pass set fresh bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
