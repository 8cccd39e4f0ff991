/*
 * Declares a binding for the first splash layout that exposes no view fields, so callers reach the
 * inflated tree only through the base class root. Its static overloads mirror those of the other
 * bindings: the forms without a component supply the default one, and all of them end in
 * ViewDataBinding calls carrying the splash layout id.
 */
package com.valletia.subsidymonitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valletia.subsidymonitoring.R;

public abstract class SplashScreenBinding extends ViewDataBinding {
    /**
     * Unlike the other bindings in this package, it takes no views, so a subclass passes only the
     * component, the root and the field count.
     */
    protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached tree, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        // Shared endpoint with a parent; the cast relies on the splash layout resolving to this
        // type.
        return (SplashScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.splash_screen, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // The no-parent form of the call above.
        return (SplashScreenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.splash_screen, null, false, component);
    }

    public static SplashScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a tree inflated from the splash layout.
        return (SplashScreenBinding) ViewDataBinding.bind(component, view, R.layout.splash_screen);
    }
}
