/*
 * Gets the marketing view model scoped to the fragment's host activity, so fragments in that
 * activity share one instance.
 */
package com.didi.payment.sign.view.fragment

import androidx.lifecycle.ViewModelProviders
import com.didi.payment.sign.viewmodel.SignMarketingViewModel

class SignMarketingViewModelCreator(private val fragment: SignMarketingInfoFragment) {
    fun createViewModel(): SignMarketingViewModel {
        return ViewModelProviders.of(fragment.requireActivity())
            .get(SignMarketingViewModel::class.java)
    }
}
