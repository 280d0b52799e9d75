package com.didi.drn.download.pkg.model

/**
 * 下载链的结果
 */
class BundleDownloadResult
