// Stand-in for the SafetyGod security recorder SDK's location provider: the app's live position.
package com.didi.safety.god;

public interface SafetyGodLocationProvider {
    double getLatitude();

    double getLongitude();

    String getExtraInfo();
}
