/*
 * Maps an AnimType to a LifecycleAnimator subclass and passes the same holder and observer to
 * each. Because the when is the returned expression, it must cover every AnimType value, so a new
 * type needs a new branch here.
 */
package app.animation.lifecycle

import com.mc.cpyr.lib_common.utils.anim.AnimType
import androidx.lifecycle.MutableLiveData as oOooOO0o
import androidx.lifecycle.LifecycleOwner as oo0oooO_2

class AnimationFactory(
) {
    fun createAnimation(
        holder: oo0oooO_2,
        type: AnimType,
        observer: (oOooOO0o<AnimationEvent>) -> Unit
    ): LifecycleAnimator =
        when (type) {
            AnimType.ROTATION -> PropertyAnimator(holder, observer)
            AnimType.VALUE -> ValueTween(holder, observer)
            AnimType.TRANSLATE -> AccelerateAnimator(holder, observer)
            AnimType.ZOOM -> DecelerateSetAnimator(holder, observer)
        }
}
