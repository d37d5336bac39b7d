/*
 * Defines the events that lifecycle animators post to observers, each fixing which of the running,
 * paused and finished flags is true. Start and end events carry the Animator that fired them,
 * while NamedEvent carries only a text label.
 */
package app.animation.lifecycle

import android.animation.Animator

// Animation lifecycle events delivered to observers
abstract class AnimationEvent(
    val label: String? = null,
    val animator: android.animation.Animator? = null
) {
    /**
     * Subclasses that override a flag with var make it writable, while val overrides such as
     * isRunning on StartEvent stay fixed.
     */
    abstract val isRunning: Boolean
    abstract val isPaused: Boolean
    abstract val isFinished: Boolean

    class IdleEvent : AnimationEvent() {
        override var isRunning: Boolean = false
        override var isPaused: Boolean = false
        override var isFinished: Boolean = false
    }

    class BlankEvent : AnimationEvent() {
        override var isRunning: Boolean = false
        override var isPaused: Boolean = false
        override var isFinished: Boolean = false
    }

    class StartEvent(
        animation: Animator?
    ) : AnimationEvent(animator = animation) {
        override val isRunning: Boolean = true
        override var isPaused: Boolean = false
        override var isFinished: Boolean = false
    }

    class EndEvent(
        animation: Animator?
    ) : AnimationEvent(animator = animation) {
        override var isRunning: Boolean = false
        /**
         * Observers see isFinished true only on NamedEvent; an end event sets isPaused instead.
         */
        override val isPaused: Boolean = true
        override var isFinished: Boolean = false
    }

    class NamedEvent(animationLabel: String) : AnimationEvent(label = animationLabel) {
        override var isRunning: Boolean = false
        override var isPaused: Boolean = false
        override val isFinished: Boolean = true
    }
}
