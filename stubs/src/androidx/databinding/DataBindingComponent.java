// Stand-in for the data-binding runtime library: the component handed to bindings. The app's
// binding adapters are static, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
