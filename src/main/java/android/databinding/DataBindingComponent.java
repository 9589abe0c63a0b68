package android.databinding;

/**
 * The binding component that the generated bindings take and pass on. This app has no binding
 * adapters of its own instance, so the component has no members.
 */
public interface DataBindingComponent {
}
