package androidx.databinding;

/**
 * Holds the instances that non-static binding adapters are called on. Every adapter used here
 * (TextViewBindingAdapter and DataBindingAdapter) is static, so there is nothing to provide.
 */
public interface DataBindingComponent {
}
