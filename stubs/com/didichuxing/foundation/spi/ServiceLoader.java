// Stand-in for the service-loader framework: finds the providers of an interface listed in
// META-INF/services (the platform's java.util.ServiceLoader), in the order they are listed.
package com.didichuxing.foundation.spi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ServiceLoader<S> implements Iterable<S> {
    private final List<S> providers = new ArrayList<>();

    private ServiceLoader(Class<S> service) {
        this(service, null);
    }

    /** Reads the providers through the given class loader, or the service's own when it is null. */
    public ServiceLoader(Class<S> service, ClassLoader loader) {
        for (S provider : java.util.ServiceLoader.load(service, loader != null ? loader : service.getClassLoader())) {
            providers.add(provider);
        }
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    /** The first provider, or null when there is none. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }
}
