// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel is not served): a holder kept by a ViewModelStore.
package androidx.lifecycle;

public abstract class ViewModel {
    /** Called when the store that holds this model is cleared. */
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
