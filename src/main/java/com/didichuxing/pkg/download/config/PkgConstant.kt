/*
 * Holds the shared constants for the offline package download code. These cover the cache
 * directory and file names, the host for each environment and the API paths, the poll interval in
 * seconds, and the error reporting values. Errors are given as negative integer codes and as
 * string tags.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {
    //缓存根目录名字
    const val CACHE_DIR ="pkgdownload"
    //临时缓存目录名字
    const val TEMP_CACHE_DIR ="pkgsdownload_temp"
    const val LOG_NAME = "pkgdownload"
    //debug环境http域名
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.company.example"
    //预发环境http域名
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.intra.corp.example"
    //正式环境http域名
    const val UPDATE_HOST = "https://offline-pkg.company.example"
    /**
     * This is a path only, with no host, so it has to be appended to one of the hosts above.
     */
    const val DEBUG_API_URL = "/debug"
    //更新配置API
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    //包名
    const val H5 = "h5"

    //每几秒检测一次 单位秒
    const val INTERVAL = 60

    //配置文件缓存名字
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    //zip包缓存名字
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    //ERROR CODE

    const val ERROR_NOT_INIT_CODE = -39978
    const val ERROR_SDK_INIT_CODE = -79971

    /**
     * Every numeric error code in this object is negative, and no two of them share a value.
     */
    const val ERROR_MERGE_ZIP_CODE = -39977
    const val ERROR_IO_ZIP_CODE = -39980
    const val HTTP_ERROR_CODE = -9977
    const val ERROR_HIT_MAGIC_EXCEPTION = -19977
    const val ERROR_HIT_ZIP = -29977
    const val ERROR_UNZIP = -49977

    const val ERROR_HIT_ZIP_NO_LATEST = -39979
    const val ERROR_HIT_ZIP_NO_EXISTS = -59977
    const val ERROR_LOCAL_UNMAPPED = -69977
    const val ERROR_DELETE_ZIP = -79972

    const val ERROR_MERGE_ZIP = "error_merge_zip"
    const val ERROR_IO_ZIP = "error_io_zip"

}
