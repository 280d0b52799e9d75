package com.didi.sdk.tools.config;

/**
 * Common numeric constants.
 */
public interface ConfigConstants {

    // 时间相关常量
    
    /** 一天的小时数 */
    int HOURS_PER_DAY = 24;
    
    /** 分钟毫秒数 */
    long MILLIS_PER_MINUTE = 60 * 1000L;
    
    /**
     * Tied to HOURS_PER_DAY, so it is 24 and follows any change to that constant.
     */
    int DEFAULT_HOURS_LIMIT = HOURS_PER_DAY;

    /** 1兆 (1024^2) */
    int MEGABYTE = 1024 * 1024;
    
    /** Long类型的字节数 */
    int BYTES_PER_LONG = 8;

    int DEFAULT_POOL_SIZE = 32;
    
    // 几何相关常量
    
    /** 直角 (90度) */
    int RIGHT_ANGLE = 90;
    
    /** 平角 (180度) */
    int STRAIGHT_ANGLE = 180;
    
    /** 周角 (360度) */
    int FULL_ANGLE = 360;

    /** 1千兆 (1024^3) */
    long GIGABYTE = 1024 * 1024 * 1024;
    
    /** 1太字节 (1024^4) */
    long TERABYTE = 1024 * 1024 * 1024 * 1024L;

    /** 毫秒到秒的转换因子 */
    int MILLIS_TO_SECONDS_DIVISOR = 1000;

    // 一般数学常量
    
    /** 分钟中的秒数 */
    int SECONDS_PER_MINUTE = 60;
    
    /** 小时中的分钟数 */
    int MINUTES_PER_HOUR = 60;
    
    /** 小时毫秒数 */
    long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * MINUTES_PER_HOUR;
    
    /** 天毫秒数 */
    long MILLIS_PER_DAY = MILLIS_PER_HOUR * HOURS_PER_DAY;
    
    /** 秒毫秒数 */
    long MILLIS_PER_SECOND = 1000L;
    
    /** 千 */
    int THOUSAND = 1000;
    
    /** 十六进制 */
    int HEX_RADIX = 16;

    /** 四分之三周角 (270度) */
    int THREE_QUARTER_TURN = 270;
    
    /** 千字节 (1024) */
    int KILOBYTE = 1024;
}
