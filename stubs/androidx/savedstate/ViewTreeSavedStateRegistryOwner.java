// Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner (not served as a jar): the owner set
// on a view, found from the view itself or its nearest ancestor that has one.
package androidx.savedstate;

import android.view.View;
import android.view.ViewParent;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewTreeSavedStateRegistryOwner {
    private static final Map<View, SavedStateRegistryOwner> OWNERS = new WeakHashMap<>();

    private ViewTreeSavedStateRegistryOwner() {
    }

    public static void set(View view, SavedStateRegistryOwner owner) {
        OWNERS.put(view, owner);
    }

    public static SavedStateRegistryOwner get(View view) {
        Object current = view;
        while (current instanceof View) {
            SavedStateRegistryOwner owner = OWNERS.get(current);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }
}
