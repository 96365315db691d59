package androidx.databinding;

/** The app's binding component: the binding adapters are static, so it declares none. */
public interface DataBindingComponent {
}
