/*
 * Exposes the views of the OTP screen layout as final, non-null fields and provides static inflate
 * and bind entry points for that layout. Each overload without a component passes the default
 * component to its deprecated twin. Those twins end in a single ViewDataBinding call carrying the
 * OTP layout id. The fields are filled only by the protected constructor, which a concrete
 * subclass calls with views it has already located.
 */
package com.valletia.subsidymonitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.valletia.subsidymonitoring.R;

public abstract class ActivityOtpBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView otpTimer;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final TextView tvbeforetime;

    /**
     * The argument order must match the subclass call: otpTimer and tvbeforetime are both
     * TextView, so swapping them would compile but bind the wrong text.
     */
    protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button btnSubmit, ImageView image, TextView otpTimer,
                                 OtpView otpView, RelativeLayout parent, TextView tvbeforetime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.image = image;
        this.otpTimer = otpTimer;
        this.otpView = otpView;
        this.parent = parent;
        this.tvbeforetime = tvbeforetime;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the result is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        // Shared endpoint for inflation with a parent; the cast relies on the OTP layout resolving
        // to this binding type.
        return (ActivityOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // Same inflation with no parent and no attachment, as used by the single-argument inflate.
        return (ActivityOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp, null, false, component);
    }

    public static ActivityOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a view tree inflated from the OTP layout.
        return (ActivityOtpBinding) ViewDataBinding.bind(component, view, R.layout.activity_otp);
    }
}
