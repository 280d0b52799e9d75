package com.didi.casper.core.network

/**
 * 业务侧下载结果
 */
class CAResponse
