// Stand-in for the config-toggle SDK's entry under the name its callers use; hands on to Apollo.
package com.didichuxing.apollo.sdk;

public final class eightythreewqlplrqkm_2 {
    private eightythreewqlplrqkm_2() {
    }

    public static eightythreekaxnct eightythreewqlplrqkm(String name) {
        return new eightythreekaxnct(Apollo.getToggle(name));
    }
}
