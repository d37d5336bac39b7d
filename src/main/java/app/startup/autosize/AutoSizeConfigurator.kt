/*
 * Sets up screen adaptation through the shared AutoSizeConfig singleton. setup installs the adapt
 * listener first, then cancels adaptation for each class resolved from the name list. Before each
 * activity adapts, the listener stores the current screen size and a design size that swaps its
 * axes with orientation.
 */
package app.startup.autosize

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

/** Configures AutoSize: picks the design size by orientation and excludes listed activities from adaptation. */
object AutoSizeConfigurator {

    /**
     * Each read returns a fresh empty list, so the lookup below finds classes only for names this
     * getter itself returns.
     */
    val activityClassNames: MutableList<String>
        /** Simple class-name list. You can add entries here when needed. */
        get() = mutableListOf()

    val activityClasses: List<Class<*>?>
        get() = activityClassNames.map {
            // A name that fails to load maps to null instead of aborting the map, and the loop
            // below skips those nulls.
            try {
                Class.forName(it)
            } catch (ignored: Exception) {
                // Classes not found at runtime map to null
                null
            }
        }

    fun excludeActivitiesFromAdapt() {
        for (clazz in activityClasses) {
            if (clazz != null) {
                AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(clazz)
            }
        }
    }

    fun setup() {
        installAdaptListener()
        excludeActivitiesFromAdapt()
    }

    fun installAdaptListener() {
        AutoSizeConfig.getInstance()
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any?, activity: Activity) {
                    // Index 0 of the screen size is the width and index 1 is the height.
                    AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
                    AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
                    // For example, landscape sets a 640 by 360 dp design and portrait sets 360 by
                    // 640.
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
                    } else {
                        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
                    }
                }

                override fun onAdaptAfter(target: Any?, activity: Activity) {
                    // No-op
                }
            })
    }
}
