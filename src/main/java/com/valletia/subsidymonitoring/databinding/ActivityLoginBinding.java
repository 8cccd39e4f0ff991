/*
 * Exposes the views of the login layout as typed, non-null fields and offers static entry points
 * that either inflate that layout or attach to a view already inflated from it. Every inflate and
 * bind overload ends in one of two ViewDataBinding calls that carry the login layout id. The
 * overloads without a component parameter pass the default binding component instead. A concrete
 * subclass locates the views and hands them to the protected constructor, which stores each one
 * once in a final field, so the same widget references stay valid for the binding's lifetime.
 */
package com.valletia.subsidymonitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valletia.subsidymonitoring.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final AppCompatEditText edtCNIC;

    @NonNull
    public final AppCompatEditText edtNTN;

    @NonNull
    public final TextInputEditText edtPassword;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextInputLayout layoutPass;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final LinearLayout signupLayout;

    @NonNull
    public final TextView txtViewForgotPassword;

    @NonNull
    public final TextView txtViewSignUp;

    /**
     * Receives views a subclass has already located, and _localFieldCount tells the base class how
     * many observable fields to track. The argument order must match the subclass call exactly:
     * edtCNIC and edtNTN share a type, and so do the two TextViews, so swapping them would still
     * compile but wire the wrong widgets.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button btnLogin, AppCompatEditText edtCNIC, AppCompatEditText edtNTN,
                                   TextInputEditText edtPassword, ImageView image,
                                   TextInputLayout layoutPass, ConstraintLayout parent,
                                   LinearLayout signupLayout, TextView txtViewForgotPassword,
                                   TextView txtViewSignUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.edtCNIC = edtCNIC;
        this.edtNTN = edtNTN;
        this.edtPassword = edtPassword;
        this.image = image;
        this.layoutPass = layoutPass;
        this.parent = parent;
        this.signupLayout = signupLayout;
        this.txtViewForgotPassword = txtViewForgotPassword;
        this.txtViewSignUp = txtViewSignUp;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, which is null unless one was set, and passes no
        // parent, so the inflated tree is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // Every inflation path ends here: the login layout is inflated and a binding is created
        // for its root. The cast holds only because that layout resolves to this binding type.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * For a view tree that something else already inflated from the login layout; the default
     * component is filled in as with inflate.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Both bind overloads end here, and the view passed in is expected to be the root of the
        // login layout.
        return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
    }
}
