/*
 * Checks that ServingRecordCacheModel's two update methods return true only when the order's
 * finished state or the prolonged duration really changes, while still storing each new value.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The serving record cache reports when the order's finished state or the duration changes. */
class ServingRecordCacheModelTest {

	/**
	 * Builds an order from a status and a record flag, the only two fields this model's checks
	 * need.
	 */
	private fun order(status: Int, flag: Int) =
		NOrderInfo().apply { mStatus = status; mRecordInfo = NOrderInfo.RecordInfo().apply { this.flag = flag } }

	@Test
	fun updatesReportFinishedStateAndDurationChanges() {
		val model = ServingRecordCacheModel(order(1, 0), 10L)
		// The order stays unfinished, so the result is false, yet the new flag 1 is stored anyway.
		assertFalse(model.updateRecordOrderInfo(order(2, 1)))
		assertEquals(1, model.orderInfo.mRecordInfo?.flag)
		// Moving to STATUS_FINISHED changes the finished state, so the result is true.
		assertTrue(model.updateRecordOrderInfo(order(NOrderInfo.STATUS_FINISHED, 1)))
		assertTrue(model.orderInfo.isFinished())
		// The same duration 10 gives false; 20 differs, so it gives true and is stored.
		assertFalse(model.updateDuration(10L))
		assertTrue(model.updateDuration(20L))
		assertEquals(20L, model.prolongedDuration)
	}
}
