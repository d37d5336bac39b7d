// Stand-in for the AndroidX data-binding runtime (not served by the package registry): only the members this project calls.
package androidx.databinding;

/**
 * Marker type for the per-app component that supplies instance binding adapters. The project
 * only passes it through (bindings, mappers, DataBindingUtil), so it declares no methods.
 */
public interface DataBindingComponent {
}
