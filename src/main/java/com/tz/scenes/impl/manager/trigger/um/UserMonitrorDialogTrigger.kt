/*
 * Links session timeout events to popup scene 25: refresh subscribes a throttled observer that
 * hands each message to handleSelfEvent, and checkTrigger suspends on that scene's show, returning
 * true only when the scene exists and shows.
 */
package com.tz.scenes.impl.manager.trigger.um

import app.util.text.codec.strings.StringDecoder
import app.route.builder.PageRouter
import com.tz.scenes.impl.common.TriggerEnum
import app.risk.guard.ScenesBootstrap
import app.scene.base.BaseScene
import app.scene.um.UmScene
import app.background.modules.SessionTimer
import app.scene.trigger.manager.AbsTrigger
import app.popup.scenes.manager.PopupScenesManager
import app.util3.ThrottledObserver

/**
 * 用户监控（UM）弹窗触发器
 *
 * 订阅 SessionTimer 的事件，触发后等待 UM 弹窗场景（Scene 25）的展示结果。
 */
class UserMonitrorDialogTrigger : AbsTrigger() {

    // 收到事件时交给 handleSelfEvent 处理
    private val consumer = object : ThrottledObserver<String>() {
        override fun emit(msg: String) = handleSelfEvent(msg)
    }

    override val type: String
        get() = TriggerEnum.UM.type

    override fun refresh() {
        // Until this runs, no timeout events reach the trigger.
        SessionTimer.timeoutEvents.subscribe(consumer)
    }

    /**
     * 查找并等待 UM 弹窗场景展示
     * @return 展示成功返回 true，未找到场景或展示失败返回 false
     */
    override suspend fun checkTrigger(data: Any?): Boolean {
        ScenesBootstrap.getInstance().checkAll()

        // 从弹窗场景管理器获取 Scene 25（UM 弹窗）
        PopupScenesManager.instance.getScene(25)?.let {
            // 挂起等待弹窗展示结果
            if (!it.awaitShow(data)) {
                logger.log(StringDecoder.decode(byteArrayOf(), 155))
                // A failed show is logged and reported as a refused trigger.
                return false
            }
            // Reached only after a successful show; the scene itself is appended to the logged
            // message.
            PageRouter.instance.route()
                .info(StringDecoder.decode(byteArrayOf(), 26) + it)
        } ?: run {
            // Scene 25 未配置
            PageRouter.instance.route().warn(StringDecoder.decode(byteArrayOf(), 109))
            // getScene returned null, so there is nothing to show.
            return false
        }

        return true
    }

    /**
     * 获取当前触发器配置（UM 弹窗场景）
     *
     * @return UmScene 实例
     */
    override fun getConfig(): BaseScene {
        return UmScene()
    }

    /**
     * Nothing is torn down here, including the subscription made in refresh.
     */
    override fun release() = Unit
}
