package com.didi.drn.download.pkg.model

/**
 * 下载链上传递的请求
 */
open class ChainRequest
