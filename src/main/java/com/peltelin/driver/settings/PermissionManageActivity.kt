/*
 * Shows a settings screen that lists the app's permissions, each with a name, a description and a
 * status label, and opens a settings page when the status is tapped. The permissions list is built
 * at construction, and onCreate inflates one row for each item in list order. Each onStart then
 * walks the same list by index to refresh each row's opened or closed label. This works only
 * because row i in permissionItemsLayout belongs to item i. Clicks are tracked on a thread pool,
 * then routed by item kind to the float window service, the notification settings or a
 * per-permission handler.
 */
package com.peltelin.driver.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.FloatWindowService
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationUtils
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.utils.DelayedRunner
import com.didi.sdk.tools.utils.ThreadPool
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.util.PermissionTracker

class PermissionManageActivity : BaseRawActivity() {
    /**
     * Order here decides both the rows' display order and the child index used to find each row's
     * status view when refreshing.
     */
    private val permissions: ArrayList<PermissionItem>

    init {
        permissions = arrayListOf(
            PermissionItem(
                "android.permission.ACCESS_FINE_LOCATION",
                ResUtils.getString(R.string.kf_permission_foreground_loc),
                ResUtils.getString(R.string.kf_permission_foreground_loc_desc)
            ),
            PermissionItem(
                "android.permission.RECORD_AUDIO",
                ResUtils.getString(R.string.kf_permission_mic),
                ResUtils.getString(R.string.kf_permission_mic_desc)
            ),
            PermissionItem(
                "android.permission.CAMERA",
                ResUtils.getString(R.string.kf_permission_camera),
                ResUtils.getString(R.string.kf_permission_camera_desc)
            ),
            PermissionItem(
                KF_PERMISSION_FLOAT_WINDOW,
                ResUtils.getString(R.string.kf_permission_float_window),
                ResUtils.getString(R.string.kf_permission_float_window_desc),
                true
            ),
            PermissionItem(
                KF_PERMISSION_NOTIFICATION,
                ResUtils.getString(R.string.kf_permission_notification),
                ResUtils.getString(R.string.kf_permission_notification_desc),
                true
            )
        )
        // Background location is a separate permission from Android 10 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Inserting at index 1 places background location right after fine location. That
            // gives six rows on Android 10 and later and five below it, with no gaps in the
            // indices.
            permissions.add(
                1,
                PermissionItem(
                    "android.permission.ACCESS_BACKGROUND_LOCATION",
                    ResUtils.getString(R.string.kf_permission_background_loc),
                    ResUtils.getString(R.string.kf_permission_background_loc_desc)
                )
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        
        titleBarConfig = BaseRawActivity.TitleBarConfig.Builder().setShowTitleBar(true).build()

        setContentView(R.layout.activity_permission_manage)

        titleBar.setTitleHasBack(getString(R.string.permission_manage), View.OnClickListener { finish() })

        // The double-bang throws if AppInfoService returns null, so the version name must be
        // available before this screen opens.
        findViewById<KfTextView>(R.id.tipsTv).text = getString(R.string.kf_permission_manager_tips, AppInfoService.getInstance()!!.getVersionName())
        for (permissionItem in permissions) {
            
            // The parent is passed with attachToRoot false, so the row is not added here. The
            // addView at the end of the loop attaches it, keeping rows in the same order as the
            // list.
            val inflate = layoutInflater.inflate(
                R.layout.layout_settings_permission_item,
                this@PermissionManageActivity.findViewById(R.id.permissionItemsLayout),
                false
            )
            
            inflate.findViewById<KfTextView>(com.peltelin.qinhan.driver.R.id.titleView)?.text = permissionItem.name

            inflate.findViewById<KfTextView>(com.peltelin.qinhan.driver.R.id.descView)?.text = permissionItem.desc
            
            // The tapped label's current text, the opened or closed string set during refresh, is
            // tracked before routing. The click therefore records the state the user saw.
            inflate.findViewById<KfTextView>(com.peltelin.qinhan.driver.R.id.statusView)?.setOnClickListener {
                trackClick(permissionItem.name, (it as TextView).text.toString())
                goToTargetSettingsPage(permissionItem)
            }
            
            this@PermissionManageActivity.findViewById<LinearLayout>(R.id.permissionItemsLayout)
                .addView(inflate, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Both conditions are needed: an item counts as a float window or notification entry only if
     * it is marked as a toggle and carries the matching pseudo-id. Every other item, including any
     * real permission string, takes the last branch.
     */
    private fun goToTargetSettingsPage(permission: PermissionItem) {
        if (permission.isToggle && KF_PERMISSION_FLOAT_WINDOW == permission.permission) {
            goToFloatWindowSettingsPage()
        } else if (permission.isToggle && KF_PERMISSION_NOTIFICATION == permission.permission) {
            goToNotificationSettingsPage()
        } else {
            goToSystemPermissionSettingsPage(permission)
        }
    }

    private fun goToFloatWindowSettingsPage() {
        FloatWindowService.getInstance().openPermissionPage(null)
    }

    private fun goToNotificationSettingsPage() {
        NotificationUtils.goToSettings(this) {
            ToastHelper.getInstance().show("跳转失败，请前往设置开启通知开关")
        }
    }

    private fun goToSystemPermissionSettingsPage(permission: PermissionItem) {
        DelayedRunner.post(this, Runnable { ToastHelper.getInstance().show(permission.name) })
    }

    /**
     * permission holds either an Android permission string or one of the companion's pseudo-ids.
     * isToggle marks the pseudo-id entries, and it defaults to false for real permissions.
     */
    private class PermissionItem(
        val permission: String,
        val name: String,
        val desc: String,
        val isToggle: Boolean = false
    )

    override fun onStart() {
        super.onStart()
        /**
         * Refreshing in onStart rather than onCreate updates the labels each time the user comes
         * back from a settings page.
         */
        refreshPermissionGrantState()
    }

    private fun refreshPermissionGrantState() {
        // The index from withIndex is used as the child position in permissionItemsLayout, relying
        // on onCreate having added exactly one row per item in the same order.
        for ((i, permissionItem) in permissions.withIndex()) {
            val statusView = findViewById<LinearLayout>(R.id.permissionItemsLayout).getChildAt(i)
                .findViewById<TextView>(com.peltelin.qinhan.driver.R.id.statusView)
            val isPermissionGranted: Boolean
            if (permissionItem.isToggle && KF_PERMISSION_FLOAT_WINDOW == permissionItem.permission) {
                isPermissionGranted = FloatWindowService.getInstance().hasPermission()
                if (!isPermissionGranted) {
                    // When the float window permission is missing, each refresh also calls
                    // requestPermission, so this runs again on every onStart until it is granted.
                    FloatWindowService.getInstance().requestPermission()
                }
            } else if (permissionItem.isToggle && KF_PERMISSION_NOTIFICATION == permissionItem.permission) {
                isPermissionGranted = NotificationUtils.isEnabled()
            } else {
                // Any result but PERMISSION_GRANTED is shown as closed.
                isPermissionGranted = ContextCompat.checkSelfPermission(this, permissionItem.permission) == PackageManager.PERMISSION_GRANTED
            }
            statusView.text =
                 ResUtils.getString(if (isPermissionGranted) R.string.opened_already else R.string.closed_already)
            // Status is tracked on every refresh, so one screen visit with six rows records six
            // status events. Returning from settings records them again.
            PermissionTracker.trackStatus(permissionItem.name, statusView.text.toString())
        }
    }

    companion object {
        /**
         * These are pseudo-ids, not Android permissions. Items using them are marked as toggles,
         * so they never reach checkSelfPermission.
         */
        private const val KF_PERMISSION_FLOAT_WINDOW = "kf.permission.FLOAT_WINDOW"
        private const val KF_PERMISSION_NOTIFICATION = "kf.permission.NOTIFICATION"

        @JvmStatic
        fun actionStart(context: Context?) {
            // A null context falls back to the application context, and the double-bang throws if
            // that is also unavailable. The application context is not an Activity, so this path
            // always gets the new-task flag below.
            var context2 = context
            if (context2 == null) {
                context2 =
                    ContextProviderService.getInstance().appContext!!
            }
            val intent = Intent(context2, PermissionManageActivity::class.java)
            if (context2 !is Activity) {
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context2.startActivity(intent)
        }

        private fun trackClick(itemName: String, statusText: String?) {
            // Tracking runs on ThreadPool rather than inline in the click listener, so the click
            // handler does not wait for it before routing.
            ThreadPool.execute { PermissionTracker.trackClick(itemName, statusText) }
        }
    }
}
