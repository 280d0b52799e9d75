// Stand-in for the SafetyGod security recorder SDK's callback: the URLs it asks the app to open and its results.
package com.didi.safety.god;

import org.json.JSONObject;

public interface SafetyGodCallback {
    void onUrl(String url);

    void onResult(JSONObject jsonObject);
}
