package androidx.databinding;

/**
 * The component interface the data-binding compiler writes for the app. It is empty: no layout uses
 * an instance binding adapter.
 */
public interface DataBindingComponent {
}
