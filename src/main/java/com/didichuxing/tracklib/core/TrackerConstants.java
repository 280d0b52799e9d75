package com.didichuxing.tracklib.core;

/**
 * Constants used across the tracklib module, grouped into nested interfaces by concern.
 */
public class TrackerConstants {

    // -------------------- SDK config --------------------
    public static final String CHARSET_UTF_8 = "UTF-8";

    // -------------------- Versions --------------------
    public static final String SDK_VERSION = "CJ-1.0.0";
    /**
     * A string holding -1, not an int, so compare it with string equality.
     */
    public static final String INVALID_VALUE = "-1";

    // -------------------- Common --------------------
    public static final String SP_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String SP_EVENT_PHONE = "SP_EVENT_PHONE";
    public static final String DEVICE_ID = "device_id";
    /**
     * Starts with a dot so it can be appended directly to another string with no separator.
     */
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
    public static final String SP_DRIVER_INFO = "SP_DRIVER_INFO";
    public static final String SP_DRIVER_NAME = "SP_DRIVER_NAME";
    public static final String SP_CALL_RECORD = "SP_CALL_RECORD";
    public static final String SP_KEY_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    public static final String SP_KEY_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    public static final String SP_KEY_LAST_WARN_WARNING_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String SP_KEY_WARN_DATA = "SP_KEY_WARN_DATA";
    public static final String SP_KEY_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    /**
     * Has both a leading and a trailing slash, so it can sit between a base path and a file name
     * such as DEVICE_ID_FILE without extra separators.
     */
    public static final String STORAGE_DIR = "/security_tracker/";
    public static final String DEVICE_ID_FILE = "device_id.txt";

    /**
     * Name of the MMKV store used by the SDK.
     */
    public interface StoreNames {
        String MMKV_NAME = "security_tracker_mmkv";
    }

    /**
     * Database and table names.
     */
    public interface DatabaseNames {
        String DATABASE = "security_tracker_database";
        String TABLE_REQUESTS = "security_tracker_requests";
    }

    /**
     * Retry count, backoff base and limit values.
     */
    public interface RetryLimits {
        int RETRY_COUNT = 3;
        /**
         * In milliseconds: 5000 ms is 5 seconds.
         */
        int BACKOFF_BASE_MS = 5000;
        int GC_LIMIT = 10;
    }

    /**
     * Upload queue priority levels.
     */
    public interface PriorityCodes {
        /**
         * A lower number means higher priority (HIGH = 1, LOW = 3).
         */
        int HIGH = 1;
        int MEDIUM = 2;
        int LOW = 3;
    }

    /**
     * Tracking mode codes.
     */
    public interface ModeCodes {
        int FOREGROUND = 1;
        int BACKGROUND = 2;
    }

    /**
     * Journey lifecycle action codes.
     */
    public interface ActionCodes {
        int NORMAL = 0;
        int MANUAL_START = 2;
        int MANUAL_END = 3;
        /**
         * The automatic codes are negative and the manual ones positive, with 0 for NORMAL. The
         * numbers do not follow lifecycle order, so test them by equality, not by range.
         */
        int AUTO_END = -1;
        int AUTO_START = -2;
        int START_EXEMPT = 1;
        int TOGGLE_EXEMPT = 4;
    }

    /**
     * Phase codes.
     */
    public interface PhaseCodes {
        int NORMAL = 0;
        int BEFORE_COLLISION = 1;
        int AFTER_COLLISION = 2;
        int OTHER = 3;
        int SPECIAL = 4;
        int SMS = 5;
    }

    /**
     * Sensor event type codes.
     */
    public interface SensorCodes {
        int DISABLED = -1;
        int COLLISION = 1;
        int SUSPECTED_COLLISION = 2;
        int ALERT_BUTTON = 3;
        int ALERT_TRIGGER = 4;
    }

    /**
     * Log level codes.
     */
    public interface LevelCodes {
        int VERBOSE = 1;
        int DEBUG = 2;
    }

    /**
     * Connection status codes.
     */
    public interface StatusCodes {
        int TIMEOUT = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int DISCONNECTED = 3;
        int ERROR = 4;
        /**
         * 9 leaves a gap after ERROR = 4, so these codes are not contiguous.
         */
        int REALLY_DISCONNECTED = 9;
    }

    /**
     * API response codes.
     */
    public interface ResponseCodes {
        int BIZ_SUCCESS = 200;
        int SDK_SUCCESS = 100;
        /**
         * Success codes differ per layer (0, 100, 200); each failure code is the negative of the
         * matching success code (-100, -200).
         */
        int HTTP_SUCCESS = 0;
        int SDK_FAILURE = -100;
        int BIZ_FAILURE = -200;
    }

    /**
     * Apollo key strings and related integer values.
     *
     * <p>Key strings must match exactly what is configured in Apollo.
     */
    public interface ConfigKeys {
        // Feature switches
        String KEY_OPEN_CONFIG_MAP = "tracks_open_config_map_android";
        String KEY_BIZ_CONFIG = "tracks_biz_config_android";
        String KEY_SENSOR_MODEL_CONFIG = "tracks_sensor_model_config";
        String KEY_OPEN_EXEMPT_DISTRACTION = "tracks_open_exempt_distraction";

        // Limit map — top-level Apollo key
        String KEY_CONFIG_LIMIT_MAP = "tracks_config_limit_map";

        // Limit map — nested map keys (inside KEY_CONFIG_LIMIT_MAP)
        String KEY_ENABLE_NET_CACHE = "enable_network_cache";
        String KEY_ENABLE_LOG = "enable_log";
        String KEY_OMEGA_LIMIT_HEART_BEAT = "omega_limit_heart_beat";
        String KEY_OMEGA_LIMIT_COMMON = "omega_limit_common";

        // Switch values and bit flags
        int ENABLED = 1;
        /**
         * ENABLED, SWITCH_ON and DEFAULT_ON all hold 1, so they cannot be told apart at runtime.
         */
        int SWITCH_ON = 1;
        int DEFAULT_ON = 1;
        /**
         * Each BIT_n equals 1 << n, e.g. BIT_3 = 1 << 3 = 8. Declaration order is not bit order.
         */
        int BIT_1 = 2;
        int BIT_0 = 1;
        int BIT_3 = 8;
        int BIT_2 = 4;
        int BIT_4 = 16;
        int BIT_5 = 32;
        /**
         * Same value as BIT_5.
         */
        int MASK_32 = 32;
        int BIT_6 = 64;
        int BIT_7 = 128;
        int BIT_8 = 256;
        int BIT_9 = 512;
        int BIT_10 = 1024;
    }

    /**
     * Business-type integer constants.
     */
    public interface BizTypes {
        /**
         * SessionInfo compares this with the context's biz type to choose the "C" role prefix.
         */
        int HITCHHIKING = 259;
    }
}
