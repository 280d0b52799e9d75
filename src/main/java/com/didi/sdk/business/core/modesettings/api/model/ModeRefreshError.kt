/*
 * A source-only annotation whose companion lists the error codes for a failed online or offline
 * mode refresh. convertToMsg turns a code into a Chinese message.
 */
package com.didi.sdk.business.core.modesettings.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 上下线错误
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER,
	AnnotationTarget.FIELD,
	AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ModeRefreshError {
	companion object {
		/**
		 * 未获取到定位信息
		 */
		const val NO_LOCATION = 0x0001

		/**
		 * 网络请求异常
		 */
		const val HTTP_ERROR = 0x0002

		/**
		 * 业务接口异常
		 */
		const val BIZ_ERROR = 0x0003

		/**
		 * Any code other than the three constants, such as 0 or a negative value, maps to the
		 * generic other-error message.
		 */
		fun convertToMsg(errno: Int): String {
			return when (errno) {
				NO_LOCATION -> "未获取到定位信息"
				HTTP_ERROR -> "网络请求异常"
				BIZ_ERROR -> "业务接口异常"
				else -> "其他异常"
			}
		}
	}
}
