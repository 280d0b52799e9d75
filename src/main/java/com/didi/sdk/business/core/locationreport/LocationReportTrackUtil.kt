/*
 * Counts consecutive location-upload failures and sends one tracking event each time the count
 * reaches a limit read from a remote toggle, then starts counting again. The companion's init
 * block reads the toggle and passes the companion itself as the change listener, so
 * onToggleChanged can recompute the limit later. A limit of zero turns monitoring off. Callers
 * report each failure through trackLocReportErr and can clear the running count with
 * resetLocReportErrCount.
 */
package com.didi.sdk.business.core.locationreport

import com.didi.sdk.business.api.LogManager
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.TrackManager
import com.didichuxing.apollo.sdk.IToggle
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmStatic

class LocationReportTrackUtil {
	companion object : ToggleServiceProvider.OnToggleChangedListener {
		private const val TAG = "HhLocationReportTrackUtil -> "

		/** 坐标流上传异常次数  */
		private var locUploadErrCount = 0

		/**
		 * 多少次异常后上报，延迟从kapollo获取后才有效
		 */
		private var locUploadErrCountLimit = 0

		/**
		 * 重置定位上传异常次数
		 */
		@JvmStatic
		fun resetLocReportErrCount() {
			locUploadErrCount = 0
		}

		@Retention(AnnotationRetention.RUNTIME)
		annotation class LocReportErrType

		/**
		 * 监控坐标流上报
		 * @param errType 异常类型
		 */
		@JvmStatic
		fun trackLocReportErr(@LocReportErrType errType: Int) {
			// With a limit of zero, the failure is not counted and nothing is logged or tracked.
			if (locUploadErrCountLimit <= 0) {
				return
			}
			// With a limit of 3, the first two failures return below, and the third one logs,
			// tracks and resets.
			locUploadErrCount++
			if (locUploadErrCount < locUploadErrCountLimit) {
				return
			}
			LogManager.getInstance().info("${TAG}坐标流上报异常（已连续失败" + locUploadErrCount + "次）")
			TrackManager.getInstance()
				.track("tech_loc_report_fail", mapOf(
					"err_type" to errType))
			// Resetting means the next event needs another full run of limit failures.
			locUploadErrCount = 0
		}

		/**
		 * 定位坐标为空
		 */
		const val ERR_TYPE_LOC_EMPTY = 1

		/**
		 * 上报异常
		 */
		const val ERR_TYPE_REPORT_EXCEPTION = 2

		/**
		 * 上报失败并且Push是连接的
		 */
		const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3

		/**
		 * 上报失败并且Push是未连接的
		 */
		const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4

		init {
			val loctReportFailMonitorToggle = ToggleManager.getInstance().getToggle("kfdriver_mixing_err_report",
				false, this@Companion)
			refreshLocReportErrCountLimit(loctReportFailMonitorToggle)
		}

		override fun onToggleChanged(toggle: IToggle) {
			refreshLocReportErrCountLimit(toggle)
		}

		/**
		 * 刷新多少次异常以后才进行上报.
		 * 为0则为不上报
		 */
		private fun refreshLocReportErrCountLimit(toggle: IToggle) {
			// If the toggle is allowed but has no experiment or no such param, the limit falls
			// back to 0, which disables monitoring.
			if (toggle.allow()) {
				locUploadErrCountLimit = toggle.experiment()
					?.getParam(
						"loc_report_err_count_down", 0) ?: 0
			} else {
				locUploadErrCountLimit = 0
			}
			if (locUploadErrCountLimit > 0) {
				LogManager.getInstance().info(TAG + "坐标流上传异常监控已开启，每出错"
								+ locUploadErrCountLimit + "次上报一次埋点")
			} else {
				LogManager.getInstance().info(TAG + "坐标流上传异常监控已禁用")
			}
		}
	}
}
