// Stand-in for androidx.databinding (not served here): the component type that the bindings hand on.
package androidx.databinding;

public interface DataBindingComponent {
}
