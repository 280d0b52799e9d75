package com.didi.drn.util.interceptor

import java.io.IOException

/**
 * T is the Response payload type and V the Request payload type. Chain uses the same order.
 */
interface Interceptor<T, V> {

    interface Chain<T, V> {

        /**
         * @return 原始请求
         */
        fun request(): Request<V>

        /**
         * 继续将请求处理
         *
         * @param request 最终请求
         * @return 处理后的请求结果
         * @throws IOException IO异常
         */
        @Throws(IOException::class)
        fun proceed(request: Request<V>): Response<T>
    }

    /**
     * 开始拦截
     *
     * @param chain 拦截链
     * @return 响应结果
     */
    fun intercept(chain: Interceptor.Chain<T, V>): Response<T>
}
