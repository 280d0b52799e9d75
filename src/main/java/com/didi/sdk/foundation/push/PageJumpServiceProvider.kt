/*
 * pageJumpService has no backing field, so each read calls PageJumpService.getInstance() again.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

internal class PageJumpServiceProvider {
    companion object {
        val pageJumpService: PageJumpService
            get() = PageJumpService.getInstance()
    }
}
