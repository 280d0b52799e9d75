/*
 * Service interface through which the host app supplies the download code with its context, token,
 * environment, HTTP adapter and logger. Nullable returns mark the values a host may leave unset.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.service.annotation.ServiceInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceInterface
interface PkgDownloadProvider {
    fun getApplication(): Application
    fun getToken(): String?
    fun getXenv(): String
    fun getCityId(): String?
    fun pollInterval(): Int?
    fun getHttpAdapter(): IHttpAdapter?
    fun getUpdateHost(): String?
    fun getLogger(): Logger
}
