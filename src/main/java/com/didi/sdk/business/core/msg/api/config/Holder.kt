package com.didi.sdk.business.core.msg.api.config

import android.view.View

/**
 * 卡片抽象类: a message-center card around its view.
 */
abstract class Holder(val itemView: View)
