// Stand-in for androidx.savedstate's SavedStateRegistryOwner (not served as a jar): the owner a view tree is given.
package androidx.savedstate;

public interface SavedStateRegistryOwner {
}
