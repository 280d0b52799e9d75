/*
 * A plain bean: the reward and each of its three fields are nullable and start as null.
 */
package com.didi.payment.sign.server.bean

/**
 * The server's answer for the popup shown after a successful sign: the reward it offers.
 */
class SignSucDialogResponse {
    var reward: Reward? = null

    class Reward {
        var title: String? = null
        var buttonText: String? = null
        var link: String? = null
    }
}
