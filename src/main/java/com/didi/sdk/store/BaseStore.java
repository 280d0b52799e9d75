/*
 * Two-level key-value store: values go into an in-memory TimedCache and, as bytes, into a
 * DiskCache that is written on a background thread, and reads check memory before disk. The disk
 * cache is created lazily by the first call that needs it, which is why puts and getEntry take a
 * Context and memory-only calls do not. Longs, strings and Parcelables are turned into byte arrays
 * on the way to disk, but disk reads come back as raw bytes and are never decoded here.
 */
package com.didi.sdk.store;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcelable;

import com.didi.sdk.cache.CacheStorage;
import com.didi.sdk.constant.ConstantHolder;
import com.didi.sdk.constant.ConstantListener;
import com.didi.sdk.event.EventListener;
import com.didi.sdk.event.MemoryCache;
import com.didi.sdk.store.util.LongBytes;
import com.didi.sdk.store.util.ParcelableUtil;

import java.util.Objects;

/**
 * desc:缓存存储管理
 */
public abstract class BaseStore extends MemoryCache {

    private String cacheDirName;
    private volatile DiskCache diskCache;
    private TimedCache memoryCache;

    /**
     * The name is validated before anything is stored, so a rejected name makes the constructor
     * throw and no store is built.
     */
    public BaseStore(String cacheDirName) {
        checkCacheDirName(cacheDirName);
        this.cacheDirName = cacheDirName;
        this.memoryCache = new TimedCache();
    }

    /**
     * One exact name passes without consulting the listener. Any other name must start with one of
     * the listener's business ids: with ids {"abc"}, "abc_cache" is accepted and "x_abc" is
     * rejected. A missing ConstantListener throws NullPointerException.
     */
    private static void checkCacheDirName(String cacheDirName) {
        if (cacheDirName.equals("com.didi.sdk.login.c.j")) {
            return;
        }

        ConstantListener listener = ConstantHolder.getInstance().getConstantListener();
        Objects.requireNonNull(listener, "ConstantListener not set, please call ConstantHolder.getInstance().setConstantListener");
        String[] businessIds = listener.getBusinessIds();
        for (String businessId : businessIds) {
            if (cacheDirName.startsWith(businessId)) {
                return;
            }
        }

        throw new IllegalArgumentException("cacheDirName not start with business id!");
    }

    protected void saveBytes(Context context, final String key, byte[] bytes) {
        final DiskCache.Entry entry = new DiskCache.Entry();
        entry.bytes = bytes;
        saveEntry(context, key, entry);
    }

    /**
     * Double-checked locking: the volatile field is read without the lock, and the lock is
     * BaseStore.class, so creation is serialized across every store. The field is assigned only
     * after init() returns, so no thread sees a half-built cache.
     */
    private void initDiskCache(Context context) {
        if (diskCache != null) {
            return;
        }

        synchronized (BaseStore.class) {
            if (diskCache == null) {
                DiskCache cache = new DiskCache(context, cacheDirName);
                cache.init();
                diskCache = cache;
            }
        }
    }

    /**
     * The write runs later on the shared AsyncTask pool and may finish after this returns.
     * Initializing first ensures the Runnable sees a non-null cache.
     */
    protected void saveEntry(Context context, final String key, final DiskCache.Entry entry) {
        initDiskCache(context);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                diskCache.save(key, entry);
            }
        });
    }

    protected DiskCache.Entry getEntry(Context context, String key) {
        initDiskCache(context);
        if (diskCache == null) {
            return new DiskCache.Entry();
        }

        DiskCache.Entry entry = new DiskCache.Entry();

        // A value still in memory is re-encoded with the same conversions the put methods use, so
        // it is served without touching disk. Values of other types fall through to the disk
        // lookup.
        Object obj = getMemory(key);
        if (obj instanceof Long) {
            entry.bytes = LongBytes.toBytes((Long) obj);
            return entry;
        }
        if (obj instanceof String) {
            entry.bytes = ((String) obj).getBytes();
            return entry;
        }
        if (obj instanceof Parcelable) {
            entry.bytes = ParcelableUtil.toBytes((Parcelable) obj);
            return entry;
        }
        // A missing key leaves entry.bytes null; the method still returns an entry, never null.
        CacheStorage.CacheItem item = diskCache.get(key);
        if (item != null) {
            entry.bytes = item.bytes;
        }
        return entry;
    }

    protected void putMemory(String key, Object value, long ttl) {
        memoryCache.put(key, value, ttl);
    }

    protected void putMemory(String key, Object value) {
        putMemory(key, value, -2L);
    }

    protected void removeMemory(String key) {
        memoryCache.remove(key);
    }

    protected void removeDisk(String key) {
        if (diskCache != null) {
            diskCache.remove(key);
        }
    }

    protected boolean containsMemory(String key) {
        return memoryCache.contains(key);
    }

    protected Object getMemory(String key) {
        return memoryCache.get(key);
    }

    /**
     * The return type depends on where the hit came from: memory gives the stored Long, String or
     * Parcelable, while disk gives the raw byte[]. With no hit in either, the result is null.
     */
    public Object get(Context context, String key) {
        // step 1: get from memory
        Object obj = getMemory(key);
        if (obj != null) {
            return obj;
        }

        // step 2: get from disk
        DiskCache.Entry entry = getEntry(context, key);
        if (entry != null && entry.bytes != null) {
            return entry.bytes;
        }

        return obj;
    }

    public void putLong(Context context, String key, long value) {
        if (key == null) {
            return;
        }

        // Memory is updated synchronously before the disk write is queued, so an immediate get
        // returns the value even if the disk write has not run yet.
        putMemory(key, value);

        final DiskCache.Entry entry = new DiskCache.Entry();
        entry.bytes = LongBytes.toBytes(value);
        saveEntry(context, key, entry);
    }

    public void putString(Context context, final String key, String value) {
        if (key == null || value == null) {
            return;
        }

        putMemory(key, value);

        final DiskCache.Entry entry = new DiskCache.Entry();
        entry.bytes = value.getBytes();
        saveEntry(context, key, entry);
    }

    public void putParcelable(Context context, String key, Parcelable value) {
        if (key == null || value == null) {
            return;
        }

        putMemory(key, value);

        final DiskCache.Entry entry = new DiskCache.Entry();
        entry.bytes = ParcelableUtil.toBytes(value);

        saveEntry(context, key, entry);
    }

    public void removeAll(String key) {
        removeMemory(key);
        // removeDisk does nothing when this store has not created its disk cache yet.
        removeDisk(key);
    }

    public void registerListener(Object obj) {
        register(obj);
    }

    protected void registerEvent(EventListener listener) {
        register(listener);
    }

    public void unregisterListener(Object obj) {
        unregister(obj);
    }
}
