package androidx.databinding;

/**
 * The component the data-binding compiler generates for the app. No binding adapter here is an
 * instance method, so it declares no getters; the bindings pass it through to their included layouts.
 */
public interface DataBindingComponent {
}
