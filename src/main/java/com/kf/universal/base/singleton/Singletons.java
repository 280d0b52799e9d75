/*
 * Keeps one lazily created instance per class, built by reflection through its no-argument
 * constructor, and lets callers drop cached instances so that a later request builds a new one.
 */
package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 单例工具类
 */

public class Singletons {

    private static final ConcurrentHashMap<Class<?>, Object> instances =
            new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> clz) {
        // Fast path without locking once the instance is cached.
        Object instance = instances.get(clz);
        if (instance != null) {
            return (T) instance;
        }
        // Locking on the class object serialises creation per class; the second lookup stops two
        // threads that both missed above from each building an instance.
        synchronized (clz) {
            instance = instances.get(clz);
            if (instance != null) {
                return (T) instance;
            }
            try {
                // The class must declare a no-argument constructor; setAccessible lets a private
                // one be used.
                Constructor<T> constructor = clz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                instances.put(clz, instance);
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + clz.getName(), e);
            }
            // A failed construction is thrown with its cause. Nothing is cached, so the next call
            // retries.
            return (T) instance;
        }
    }

    /**
     * Instances already handed out stay in use by their holders, and the next getInstance creates
     * a fresh one.
     */
    public static void remove(Class<?> clz) {
        instances.remove(clz);
    }

    /**
     * Works like remove, but for every class at once.
     */
    public static void clear() {
        instances.clear();
    }
}
