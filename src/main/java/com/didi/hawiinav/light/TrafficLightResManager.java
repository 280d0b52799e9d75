/*
 * Downloads a traffic-light resource zip for an id, unpacks it and installs its contents into one
 * shared directory under the app's files dir. It records the result in private SharedPreferences.
 * init must be called on the singleton first: it supplies the Context used for every path and the
 * prefs holding the cached flags. Without it, downloads return false and nothing reads as cached.
 * downloadAsync runs the work on TaskExecutor behind a per-id in-progress set, and getResPath
 * later reports where the installed files live.
 */
package com.didi.hawiinav.light;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.log.TaskExecutor;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.FileUtil;
import com.didi.hawaii.utils.IOUtil;
import com.didi.hawaii.utils.ZipUtil;

import java.io.File;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TrafficLightResManager {

    private static final String TAG = "TrafficLightResManager";
    private static final String PREFS_NAME = "didi-map-trafficlight";

    private static final String ZIP_DIR = "/hwcf/trafficlight_zip/";
    // 解压文件的指定位置， 结构为/trafficlight_unzip/{id}_res/
    private static final String UNZIP_DIR = "/hwcf/trafficlight_unzip/";
    private static final String RES_DIR = "/hwcf/trafficlight_res/";
    private static final String ZIP_SUFFIX = ".zip";
    private static final String RES_PATH_KEY = "res_path";

    /**
     * Suffix that buildKey joins to an id, so id 42 gives the prefs key "42_res".
     */
    private final String resKey;
    private SharedPreferences prefs;
    private Context context;

    /**
     * Ids whose download is running: downloadAsync adds an id before calling download and removes
     * it after, so a repeat request for that id while the first runs is logged and dropped.
     */
    private final ConcurrentHashSet<Long> downloading = new ConcurrentHashSet<>();
    private TrafficLightResInfo config;

    private TrafficLightResManager() {
        resKey = "res";
    }

    public void init(Context context, TrafficLightResInfo config) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.config = config;
    }

    /**
     * Set view over a ConcurrentHashMap's keys; contains is inherited and walks the key iterator.
     */
    private static class ConcurrentHashSet<T> extends AbstractSet<T> {

        private final ConcurrentMap<T, Boolean> map = new ConcurrentHashMap<T, Boolean>();

        @Override
        public boolean add(T t) {
            return map.put(t, Boolean.TRUE) == null;
        }

        @Override
        public boolean remove(Object object) {
            return map.remove(object) != null;
        }

        @Override
        public Iterator<T> iterator() {
            return map.keySet().iterator();
        }

        @Override
        public int size() {
            return map.size();
        }
    }

    // 单例模式
    private static TrafficLightResManager instance;

    /**
     * Created lazily on the first call; the private constructor makes this the only way to obtain
     * an instance.
     */
    public static TrafficLightResManager getInstance() {
        if (instance == null) {
            instance = new TrafficLightResManager();
        }
        return instance;
    }

    public boolean isDownloaded(final long id) {
        return isCached(buildKey(id, resKey));
    }

    public void downloadAsync(final long id, final String url) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (downloading.contains(id)) {
                    HWLog.i(TAG, "id=" + id + " is downloading");
                    return;
                }
                downloading.add(id);
                boolean ret = download(id, url);
                downloading.remove(id);
                HWLog.i(TAG, "id=" + id + "_" + resKey + " has downloaded in TrafficLightManager:" + ret);
            }
        });
    }

    private boolean download(long id, String url) {
        String key = buildKey(id, resKey);
        return downloadAndUnzip(key, url);
    }

    private boolean downloadAndUnzip(String key, String url) {
        if (context == null) {
            HWLog.i(TAG, "traffic res context empty");
            return false;
        }
        // A key already flagged in prefs skips the network entirely and counts as success.
        if (isCached(key)) {
            HWLog.i(TAG, key + " has cached return");
            return true;
        }
        String dir = context.getFilesDir().getAbsolutePath() + ZIP_DIR;
        String unzipDir = getUnzipDir(key);

        File zipFile = new File(dir);
        try {
            NetUtil.NetResponse netResponse = NetUtil.doGet(url);
            // Any return before the deletes below leaves the old zip, unzip and resource files
            // untouched.
            if (netResponse == null) {
                return false;
            }

            byte[] response = netResponse.bytResponse;
            if (response == null) {
                return false;
            }
            // The whole zip directory is wiped, not only this key's file, along with this key's
            // earlier unzip directory.
            FileUtil.deleteFile(zipFile);
            FileUtil.deleteFile(new File(unzipDir));

            if (!zipFile.exists() && !zipFile.mkdirs()) {
                return false;
            }
            String file = dir + key + ZIP_SUFFIX;
            File zip = new File(dir);
            if (!zip.exists() && !zip.mkdir()) {
                return false;
            }

            int n = IOUtil.writeBytesToFile(response, file, false);
            HWLog.i(TAG, "download " +  file + ", length=" + n);
            // A write reporting zero bytes skips unzipping and ends in the return false below.
            if (n != 0) {
                boolean res = ZipUtil.unzip(file, unzipDir);
                if (res) {
                    // Every id installs into the same RES_DIR, so the previous id's files are
                    // removed before the copy.
                    String nativeResDir = getNativeResDir();
                    File resDir = new File(nativeResDir);
                    // 删除原来的资源目录
                    FileUtil.deleteFile(resDir);
                    if (!resDir.exists() && !resDir.mkdirs()) {
                        return false;
                    }
                    HWLog.i(TAG, "copy file to res native path:" + nativeResDir);
                    FileUtil.copyFiles(unzipDir, nativeResDir, nativeResDir);
                    // Temporary unzip and zip directories are removed only after the copy call,
                    // and the flag is saved last, so isCached turns true only once the files have
                    // been copied.
                    FileUtil.deleteFile(new File(unzipDir));
                    FileUtil.deleteFile(zip);
                    saveResPath(key, nativeResDir);
                    HWLog.i(TAG, "unzip res suc");
                }
                return res;
            }
        } catch (Exception e) {
            // Any exception from the request, file writes or unzip is logged and turned into
            // false.
            HWLog.i(TAG, "download error = " + e);
        }
        return false;
    }

    private boolean isCached(String key) {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean(key, false);
    }

    private void saveResPath(String key, String resPath) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // One resource directory serves every id, so only the id just saved stays cached.
        editor.clear();
        editor.putBoolean(key, true);
        editor.putString(RES_PATH_KEY, resPath);
        // apply updates the in-memory prefs at once and writes them to disk in the background.
        editor.apply();
    }

    public String getResPath() {
        // Without a config, the last saved path is returned, or an empty string when nothing is
        // saved or init was never called.
        if (config == null) {
            return prefs == null ? "" : prefs.getString(RES_PATH_KEY, "");
        }
        String key = buildKey(config.id, resKey);
        boolean cached = isCached(key);
        // When config.id is cached, the path is rebuilt from the current Context instead of being
        // read from prefs.
        if (cached) {
            return getNativeResDir();
        }
        return prefs == null ? "" : prefs.getString(RES_PATH_KEY, "");
    }

    private String getUnzipDir(String key) {
        if (context == null) {
            return "";
        }
        // Ends with a separator: key 42_res gives <filesDir>/hwcf/trafficlight_unzip/42_res/.
        return context.getFilesDir().getAbsolutePath() + UNZIP_DIR + key + File.separator;
    }

    private String getNativeResDir(){
        if (context == null) {
            return "";
        }
        return context.getFilesDir().getAbsolutePath() + RES_DIR;
    }

    private String buildKey(long id, String key) {
        return id + "_" + key;
    }
}
