/*
 * Exposes the root of the second splash layout as a single ConstraintLayout field and provides the
 * usual static inflate and bind entry points. The overloads without a component supply the default
 * one and forward to the deprecated variants. Those variants end in ViewDataBinding calls carrying
 * the second splash layout id.
 */
package com.valletia.subsidymonitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valletia.subsidymonitoring.R;

public abstract class SplashScreen2Binding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout parent;

    /**
     * The only view handed up is the root, which a subclass passes in as parent.
     */
    protected SplashScreen2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout parent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
    }

    @NonNull
    public static SplashScreen2Binding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated without a parent and returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashScreen2Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashScreen2Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // Shared endpoint with a parent; the cast relies on the second splash layout resolving to
        // this type.
        return (SplashScreen2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.splash_screen2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SplashScreen2Binding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // The no-parent form of the call above.
        return (SplashScreen2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.splash_screen2, null, false, component);
    }

    public static SplashScreen2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashScreen2Binding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a tree inflated from the second splash layout.
        return (SplashScreen2Binding) ViewDataBinding.bind(component, view, R.layout.splash_screen2);
    }
}
