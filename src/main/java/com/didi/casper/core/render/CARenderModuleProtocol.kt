/*
 * Gives render modules two optional setup hooks, one of which receives the Application.
 */
package com.didi.casper.core.render

import android.app.Application

/**
 * renderEngine 模块协议，
 * 两个初始化方法默认为空实现，按需重写
 */
interface CARenderModuleProtocol {
    fun initTask() {

    }

    fun initTaskWithApplication(application: Application) {

    }
}
