// Stand-in for the Hummer foundation's registration callback.
package com.didi.ph.foundation.hummer.callback;

public interface RegisterCallback {
}
