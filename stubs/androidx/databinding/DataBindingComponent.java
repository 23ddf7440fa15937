// Stand-in for androidx.databinding.DataBindingComponent: the data-binding compiler generates this
// interface in the app's own build (no served artifact holds it). The app's layouts use no custom
// binding adapters, so it declares no members.
package androidx.databinding;

public interface DataBindingComponent {
}
