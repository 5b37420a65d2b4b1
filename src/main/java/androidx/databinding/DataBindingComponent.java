package androidx.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so it has no
 * members; the runtime only passes it through to the bindings.
 */
public interface DataBindingComponent {
}
