package com.didi.casper.core.network

/**
 * 业务侧下载请求
 */
class CARequest
