/*
 * Starts a face-verification intercept for a driver in service and acts on its result. doIntercept
 * logs the intercept type and builds a FaceInterceptModel from the given model. Its callback
 * resumes serving through OrderCacheManager when verification succeeds, or finishes the passed
 * Activity when it fails. The model is then handed to CarStatusApi. The callback keeps a reference
 * to the Activity.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.LogApi
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.FaceInterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/**
 * 服务中司机拦截相关逻辑放这里
 */
class ServingInterceptUtil {

    companion object {
        const val TAG = "ServingInterceptUtil =>"

        /**
         * 拦截开始
         */
        fun doIntercept(context: Activity, model: InterceptModel?) {
            // With a null model nothing is logged and no intercept starts.
            if (model == null) {
                return
            }

            LogApi.getLogger().info(TAG,
                "enter serving intercept, type = " + model.type)

            val builder = FaceInterceptModel.Builder()
            builder.setCallback(object : IDiFaceVerifyResultCallback {
                override fun onResult(success: Boolean) {
                    LogApi.getLogger().info(TAG, "serving intercept-face result：$success")
                    if (success) {
                        // 人脸识别成功让司机继续服务中
                        OrderCacheManager.getInstance().continueServing()
                    } else {
                        // A failed check closes the screen that started the intercept instead of
                        // resuming service.
                        context.finish()
                    }
                }
            })

            val faceModel: FaceInterceptModel = builder.build(model)

            CarStatusApi.getInstance().intercept(faceModel)
        }
    }
}
