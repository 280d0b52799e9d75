package com.didi.drn.util.interceptor

/**
 * 拦截链上的响应，T 为响应内容类型
 */
class Response<T>(val body: T)
