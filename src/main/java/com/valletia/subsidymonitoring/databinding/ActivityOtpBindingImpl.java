/*
 * Builds the OTP binding by locating its views once through mapBindings and passing them, cast by
 * slot index, to the abstract parent. The static id table and the constructor's indices must
 * agree, because each slot is read back with a fixed cast. With no variables, the rebind cycle
 * only sets and clears one dirty bit.
 */
package com.valletia.subsidymonitoring.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valletia.subsidymonitoring.R;

public class ActivityOtpBindingImpl extends ActivityOtpBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and each id here must match a constructor index; for example,
        // otp_view is slot 2 and is read as bindings[2] into otpView.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.otp_view, 2);
        sViewsWithIds.put(R.id.btnSubmit, 3);
        sViewsWithIds.put(R.id.tvbeforetime, 4);
        sViewsWithIds.put(R.id.otpTimer, 5);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root at index 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (com.mukesh.OtpView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the root's tag before setRootTag records this binding on the root.
        parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because there are no variables; the lock is released
                // before requestRebind.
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
            // Accepts any id and stores nothing, since there are no variables.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a pass is clearing the flags, which ends hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int dirtyFlagId) {
        // No fields are observed, so a change is never reported.
        return false;
    }

}
