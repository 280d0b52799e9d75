/*
 * Creates an object from a class name, preferring the result of the class's static getInstance()
 * and otherwise calling its no-arg constructor, even a private one, through setAccessible. It
 * returns null when the class is missing, is not assignable to interfaceCls, or neither route
 * yields an object.
 */
package com.didi.sdk.store.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * desc:实例化管理
 */
public class InstanceFactory {

    public static Object createInstance(ClassLoader classLoader, String clsPath, Class interfaceCls) {
        Class instanceCls;
        try {
            if (classLoader == null) {
                instanceCls = Class.forName(clsPath);
            } else {
                instanceCls = classLoader.loadClass(clsPath);
            }

            if (interfaceCls != null && !interfaceCls.isAssignableFrom(instanceCls)) {
                return null;
            }

            try {
                // getDeclaredMethod finds only a getInstance declared on this class itself, not
                // one inherited from a superclass. A non-static method or a null result falls
                // through to the constructor.
                Method method = instanceCls.getDeclaredMethod("getInstance");
                if (Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    Object obj = method.invoke(null);
                    if (obj != null) {
                        return obj;
                    }
                }
            } catch (Exception e) {
                // no usable getInstance(), fall back to the no-arg constructor
            }

            try {
                Constructor constructor = instanceCls.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception e) {
                return null;
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
