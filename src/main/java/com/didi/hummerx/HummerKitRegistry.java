/*
 * Registers the Hummer components with the given context by delegating entirely to
 * HummerComponents.
 */
package com.didi.hummerx;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.register.HummerComponents;

public class HummerKitRegistry {

    public static void register(HummerContext context){
        HummerComponents.registerComponents(context);
    }
}
