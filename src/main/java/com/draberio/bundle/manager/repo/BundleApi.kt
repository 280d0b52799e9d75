/*
 * Declares the Retrofit endpoints for bundle queries: two suspending POST calls that each send a
 * request object as the JSON body and return a nullable DRNResponse holding the batch or single
 * result.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface BundleApi {

    /**
     * Paths start with a slash, so Retrofit resolves them from the host of the base URL, not its
     * path.
     */
    @Headers("Content-Type: application/json")
    @POST("/bundle/api/batch/query")
    suspend fun fetchBundles(
        @Body bundleRequest: BundleRequest
    ): DRNResponse<BatchBundle>?

    @Headers("Content-Type: application/json")
    @POST("/bundle/api/single/query")
    suspend fun fetchSingleBundle(
        @Body singleBundleRequest: SingleBundleRequest
    ): DRNResponse<SingleBundle>?
}
