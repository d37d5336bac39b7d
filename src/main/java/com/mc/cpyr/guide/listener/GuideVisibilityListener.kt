/*
 * SpotlightGuide calls onShown after adding its layer and onDismiss after removing it.
 */
package com.mc.cpyr.guide.listener

interface GuideVisibilityListener {
    fun onShown()

    fun onDismiss()
}
