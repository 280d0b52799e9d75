/*
 * Downloads a script URL by marking a CARequest as a download, converting it to an OkHttp request
 * and executing it on one shared client. Any exception from building, executing or converting the
 * call becomes a failed Result, and the start, success and failure are each logged.
 */
package com.didi.casper.core.network.protocol

import com.didi.casper.core.base.protocol.CaLogger
import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.RequestConverter
import com.didi.casper.core.network.ResponseConverter
import okhttp3.OkHttpClient

/**
 * A mutable top-level var that is read on every call, so reassigning it changes the client used by
 * all later downloads.
 */
var caCasperOkHttpClient = OkHttpClient();

fun casperDownloadJS(url: String) : Result<CAResponse> {
    val r = runCatching {
        CaLogger.log("casperDownloadJS::download:: 开始下载 url: $url")
        val caRequest = CARequest()
        caRequest.download(url)
        val req = RequestConverter.convert(caRequest)

        // execute() blocks the calling thread until the response arrives.
        ResponseConverter.convert(caCasperOkHttpClient.newCall(req).execute())
    }

    r.onSuccess {
        CaLogger.log("casperDownloadJS::download:: 完成下载 url: $url")
    }

    r.onFailure {
        CaLogger.log("casperDownloadJS::download:: 下载失败 url: $url")
    }

    return r
}
