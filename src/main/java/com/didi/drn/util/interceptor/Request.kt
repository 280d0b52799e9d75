package com.didi.drn.util.interceptor

/**
 * 拦截链上的请求，V 为请求内容类型
 */
class Request<V>(val body: V)
