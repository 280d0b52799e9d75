/*
 * Declares the download capability the business side supplies for dynamic deployment. Only request
 * has no default, so it is the one method implementers must write. Both deprecated download
 * overloads just return success with an empty CAResponse.
 */
package com.didi.casper.core.network.protocol

import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse

/**
 * 动态部署中由业务侧实现下载的能力
 */
interface CACasperHttpHandlerProtocol {
    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    /**
     * The two download overloads differ only by parameter type, CARequest here and String below,
     * and neither sends any request.
     */
    suspend fun download(req: CARequest): Result<CAResponse> {
        return Result.success(CAResponse())
    }
    /**
     * 下载请求, 需要返回 Result<T>.onSuccess(CAResponse)
     */
    suspend fun request(req: CARequest): Result<CAResponse>

    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    suspend fun download(url: String): Result<CAResponse> {
        return Result.success(CAResponse())
    }
}
