package androidx.databinding;

/**
 * The component the data-binding runtime hands to bindings. The app registers no binding adapters
 * of its own, so it is empty.
 */
public interface DataBindingComponent {
}
