// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here).
// The generated component carries instances of non-static binding adapters; the program's layouts use
// only static adapters, so it declares no members.
package androidx.databinding;

public interface DataBindingComponent {
}
