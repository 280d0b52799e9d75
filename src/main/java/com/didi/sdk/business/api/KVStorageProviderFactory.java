/*
 * Shared instance that forwards getStorage to KVStorageServices' provider, which builds a store
 * for the given name on each call.
 */
package com.didi.sdk.business.api;

/**
 * Hands out the key-value storage service's named stores.
 */
public final class KVStorageProviderFactory {
    private static final KVStorageProviderFactory INSTANCE = new KVStorageProviderFactory();

    private KVStorageProviderFactory() {
    }

    public static KVStorageProviderFactory getInstance() {
        return INSTANCE;
    }

    public KVStorageServiceProvider.Storage getStorage(String name) {
        return KVStorageServices.getProvider().getStorage(name);
    }
}
