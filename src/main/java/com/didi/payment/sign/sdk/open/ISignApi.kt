package com.didi.payment.sign.sdk.open

/**
 * The sign SDK's open API, as SignApiProvider hands it out.
 */
interface ISignApi
