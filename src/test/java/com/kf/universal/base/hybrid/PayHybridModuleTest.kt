/*
 * Calls each bridge method of PayHybridModule directly with a JSON argument and a null callback,
 * then reads the result the module set on a live Activity through its shadow. The container is a
 * lambda that hands back that activity.
 */
package com.kf.universal.base.hybrid

import android.app.Activity
import com.didi.onehybrid.container.HybridableContainer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The pay H5 bridge module (PayHybridModule) finishes its container's activity with
// RESULT_OK and the extras of each bridge call.
@RunWith(RobolectricTestRunner::class)
class PayHybridModuleTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val module = PayHybridModule(HybridableContainer { activity })

    /**
     * On each read, checks that the result code is RESULT_OK and the activity is finishing, then
     * returns the result intent for its extras.
     */
    private fun result() = shadowOf(activity).resultIntent.also {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun couponChoiceAndCancelFinishWithTheCoupon() {
        module.selectedCoupon(JSONObject("""{"coupon_id":"c-7","select_best_combination":1}"""), null)
        assertEquals("c-7", result().getStringExtra("para_coupons_select"))
        // select_best_combination 1 in the JSON comes back as the int extra.
        assertEquals(1, result().getIntExtra("para_select_best_combination", -1))

        module.cancelSelectedCoupon(JSONObject(), null)
        // Cancelling reports an empty coupon id, while the best-combination extra still reads 1.
        assertEquals("", result().getStringExtra("para_coupons_select"))
        assertEquals(1, result().getIntExtra("para_select_best_combination", -1))
    }

    @Test
    fun deductionAndRefreshFinishWithTheirExtras() {
        val deduction = JSONObject("""{"type":2}""")
        module.selectDeduction(deduction, null)
        // The deduction JSON is passed on whole, in its string form.
        assertEquals(deduction.toString(), result().getStringExtra("param_change_dachejin"))

        module.refreshPayInfo(JSONObject(), null)
        assertTrue(result().getBooleanExtra("param_refresh_payinfo", false))
    }
}
