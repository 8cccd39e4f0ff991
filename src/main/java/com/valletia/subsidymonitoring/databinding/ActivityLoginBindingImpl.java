/*
 * Builds the login binding by locating each view once, at construction, and handing the views to
 * the abstract parent as fields. A static table maps view ids to slots in the array that
 * mapBindings fills, and the private constructor reads those slots back by index and casts each to
 * its widget type. This layout has no variables or observable fields, so the rebind cycle only
 * toggles a dirty flag. invalidateAll sets the flag and schedules a pass, and executeBindings
 * clears it.
 */
package com.valletia.subsidymonitoring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valletia.subsidymonitoring.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so ids start at 1. Each number here must equal the
        // index the private constructor reads: btnLogin is 6, is read as bindings[6] and is cast
        // to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.edtCNIC, 2);
        sViewsWithIds.put(R.id.edtNTN, 3);
        sViewsWithIds.put(R.id.layoutPass, 4);
        sViewsWithIds.put(R.id.edtPassword, 5);
        sViewsWithIds.put(R.id.btnLogin, 6);
        sViewsWithIds.put(R.id.txtViewForgotPassword, 7);
        sViewsWithIds.put(R.id.signupLayout, 8);
        sViewsWithIds.put(R.id.txtViewSignUp, 9);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the moment the object
     * exists; reads and writes happen under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root at index 0 plus the nine ids in the table, so it must
        // exceed the highest index used, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tag on the root view; setRootTag then stores this binding against the root so
        // it can be looked up from the view later.
        parent.setTag(null);
        setRootTag(root);
        // Narrows the flags to bit 0 and schedules the first pass; until that pass runs,
        // hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, since this binding declares no variables. The lock is
                // released before requestRebind() is called.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, because this layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, and
            // hasPendingBindings is false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int dirtyFlagId) {
        // With a local field count of 0 nothing is observed, so there is never a change to report.
        return false;
    }

}
