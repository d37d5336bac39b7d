/*
 * Stores the app-wide text scale factor as an observable float and converts between three integer
 * levels and three scale values. Views observe scaleLiveData through sharedInstance, and
 * setScaleLevel pushes a new factor to them. Each FontScale() has its own observable, so only
 * changes on the shared instance reach those observers.
 */
package app.ui.fontscale

import viewType.state.ObservableValue
import org.intellij.lang.annotations.MagicConstant

class FontScale {
    /**
     * It starts at the NORMAL factor, 1.2.
     */
    internal val scaleLiveData: ObservableValue<Float> = ObservableValue(
        levelToScale(
            FontScale.level.NORMAL
        )
    )

    fun setScaleLevel(@level level: Int) {
        val scale = levelToScale(level)
        scaleLiveData.setValue(scale)
    }

    val scale: Float
        get() = scaleLiveData.value ?: 1.2f

    @get:level
    val scaleLevel: Int
        get() = scaleToLevel(scale)

    @level
    fun scaleToLevel(scale: Float): Int {
        @level val level: Int
        // These are exact float comparisons. A factor that matches none of the three, such as
        // 1.25f, maps to NORMAL.
        level = if (scale == SCALE_LARGE) {
            FontScale.level.LARGE
        } else if (scale == SCALE_NORMAL) {
            FontScale.level.NORMAL
        } else if (scale == SCALE_SMALL) {
            FontScale.level.SMALL
        } else {
            FontScale.level.NORMAL
        }
        return level
    }

    fun levelToScale(@level level: Int): Float {
        return if (level == FontScale.level.SMALL) {
            SCALE_SMALL
        } else if (level == FontScale.level.NORMAL) {
            SCALE_NORMAL
        } else if (level == FontScale.level.LARGE) {
            // Any other integer, such as 5, falls back to 1.2f.
            SCALE_LARGE
        } else SCALE_NORMAL
    }

    @Target(
        AnnotationTarget.TYPE,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.LOCAL_VARIABLE
    )
    /**
     * SOURCE retention means the annotation exists only for IDE checks of allowed values and
     * leaves no trace at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @MagicConstant(intValues = [level.SMALL.toLong(), level.NORMAL.toLong(), level.LARGE.toLong()])
    annotation class level {
        companion object {
            const val SMALL = 0;
            const val NORMAL = 1;
            const val LARGE = 2;
        }

    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so only one instance is created even if
         * several threads ask for it at once.
         */
        val instance :FontScale by lazy{ FontScale() }
        val sharedInstance :FontScale
        get() = instance

        /**
         * 字体缩放至 1.0
         */
        val SCALE_SMALL = 1f

        /**
         * 字体缩放至 1.2
         */
        val SCALE_NORMAL = 1.2f

        /**
         * 字体放大至 1.3
         */
        val SCALE_LARGE = 1.3f
    }
}
