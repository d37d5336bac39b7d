/*
 * Shows the host app's own launcher icon in a shapeable image view when
 * ViewStateChecks.isEmptyText() returns true, and otherwise hides the view with GONE so it takes
 * no layout space. The choice is made once, at construction.
 */
package com.tz.abs.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.google.android.material.imageview.ShapeableImageView

import app.sdk.helper.ViewStateChecks

/**
 * App图标
 */
class IconImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {
    init {

        if (ViewStateChecks.isEmptyText()) {
            visibility = View.VISIBLE
            val appIcon = getAppIcon()
            if (appIcon != null) {
                setImageDrawable(appIcon)
            }
        } else {
            visibility = View.GONE
        }
    }


    /**
     * 获取宿主的应用程序小图标
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        try {
            val pm = context.packageManager
            // Looks up this app's own package with no flags. Any exception here is caught below
            // and gives null, so the image is simply left unset.
            val ai = pm.getApplicationInfo(context.packageName, 0)
            return ai.loadIcon(pm)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

}
