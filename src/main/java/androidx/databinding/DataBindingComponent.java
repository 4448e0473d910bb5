package androidx.databinding;

/**
 * The component handed to bindings for layouts that use instance binding adapters. The binding
 * compiler writes this interface with one getter per such adapter; this app's layouts use none.
 */
public interface DataBindingComponent {
}
