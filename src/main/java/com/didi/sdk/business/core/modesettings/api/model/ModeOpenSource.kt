/*
 * A source-only annotation, so it has no runtime effect. Its companion holds the integer codes
 * that name which trigger started an online or offline mode change.
 */
package com.didi.sdk.business.core.modesettings.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 动态上下线来源，用来区分是哪里触发的上下线
 */
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER,
	AnnotationTarget.FIELD,
	AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class ModeOpenSource {
	companion object {
		const val NORMAL = 0x0001 // 一般网络请求

		/**
		 * 当上下线失败提示"尝试重试"时，调用的重试接口
		 */
		const val FAIL_DIALOG = 0x0002 // 提示上下线失败重试

		/**
		 * 其他
		 */
		const val OTHER = 0x0000
	}
}
