// Stand-in for the Hummer engine's registration interface.
package com.didi.hummer.context;

public interface HummerRegister {
    void register(HummerContext hummerContext);

    String getRegisterName();
}
