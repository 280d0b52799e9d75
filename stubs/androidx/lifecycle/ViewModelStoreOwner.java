// Stand-in for androidx.lifecycle.ViewModelStoreOwner (lifecycle-viewmodel is not served).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
