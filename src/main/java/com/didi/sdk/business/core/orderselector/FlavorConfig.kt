/*
 * Gives the order selector its tabs: a list built fresh on each read that holds only HH_SELECTOR.
 */
package com.didi.sdk.business.core.orderselector

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class FlavorConfig {

    companion object {

        val tabs: List<OrderTabType>
            get() = listOf(
                OrderTabType.HH_SELECTOR
            )

    }
}
