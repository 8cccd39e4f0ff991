// Stand-in for androidx.databinding.ViewDataBinding (not served here): the members that the project's
// generated bindings call (inflateInternal, bind, mapBindings, setRootTag, requestRebind) and the abstract
// executeBindings and onFieldChange that each binding implements.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** Layouts included in a binding's layout; the project's bindings have none. */
    public static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object variable);

    /** Runs the pending bindings. */
    protected abstract void executeBindings();

    /** Called when an observed local field changes. */
    protected abstract boolean onFieldChange(int localFieldId, Object variable, int dirtyFlagId);

    /** Requests a rebind: with no observed fields the bindings run at once. */
    protected void requestRebind() {
        executeBindings();
    }

    /** Tags the root with its binding. */
    protected void setRootTag(View root) {
        root.setTag(this);
    }

    /** Inflates a layout and returns its binding. */
    protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                     boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /** Binds a view already inflated from the layout. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /** Fills the bindings array: slot 0 is the root, the views with ids take the slots that the map gives. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViewsWithIds(root, bindings, viewsWithIds);
        bindings[0] = root;
        return bindings;
    }

    private static void mapViewsWithIds(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViewsWithIds(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
