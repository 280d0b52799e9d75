/*
 * Passes only the password-free cancel event on to MonthPayImpl.cancelSign; success and failure do
 * nothing.
 */
package com.didi.payment.sign.sdk.sign.monthpay

import com.xiaojukeji.finance.hebe.IHebeCallBack

class MonthPayFreePwdCallBack(private val monthPay: MonthPayImpl) : IHebeCallBack.FreePwdCallBack {
    override fun onSuccess() {
    }

    override fun onCancel() {
        monthPay.cancelSign()
    }

    override fun onFailure() {
    }
}
