// Stand-in for androidx.fragment's DialogFragment (not served as a jar): the platform's
// DialogFragment, shown through the FragmentManager stand-in.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        super.show(manager.getPlatform(), tag);
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("DialogFragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("DialogFragment " + this + " not attached to a context.");
        }
        return context;
    }
}
