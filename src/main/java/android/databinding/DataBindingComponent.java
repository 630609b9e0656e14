package android.databinding;

/**
 * The component that the binding classes and DataBindingUtil pass around. The app has no instance
 * binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
