/*
 * Holds a dialog base that reports one result per showing as an Rx stream. enter makes a fresh
 * subject, resets the code and shows the dialog. While the dialog is open, the subclass calls
 * setResultCode. onDismiss then emits that code once and completes the stream. onStart applies the
 * window size, gravity, background and animation that the subclass overrides.
 */
package app.base.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.shared.lib.core.channel.GateApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object BaseDialog {

    /**
     * A dialog whose content is a binding that the subclass makes. The window takes [width],
     * [height], [gravity] (-1 keeps the default), [backgroundDrawable] and [animStyle] (a window
     * animation style, or -1/0 for none). Entered through [enter], it reports the code set with
     * [setResultCode] (0 when none was set) when it is dismissed.
     */
    abstract class BaseDialogFragment : DialogFragment(), GateApi {
        private var resultCode = 0
        /**
         * Non-null only between enter and the dismissal. A dialog shown through show() alone has
         * no subject and reports nothing.
         */
        private var results: PublishSubject<Int>? = null

        open val width: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT
        open val height: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT
        open val gravity: Int get() = -1
        open val animStyle: Int get() = -1
        open val backgroundDrawable: Drawable? get() = null

        /** An id of this kind of dialog; 0 when it has none. */
        open fun getDialogId(): Int = 0

        abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

        fun setResultCode(code: Int) {
            resultCode = code
        }

        override fun enter(host: FragmentManager, tag: String): Observable<Int> {
            val subject = PublishSubject.create<Int>()
            results = subject
            // Resets the code so a value from an earlier showing is not reported again.
            resultCode = 0
            show(host, tag)
            // Nothing is emitted before dismissal. A PublishSubject does not replay, so the caller
            // must subscribe before the dialog is dismissed.
            return subject
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val binding = createContentView(inflater, container)
            // Uses the view's lifecycle, so LiveData bound in the layout stops updating once the
            // view is destroyed.
            binding.setLifecycleOwner(viewLifecycleOwner)
            return binding.root
        }

        override fun onStart() {
            super.onStart()
            val window = dialog?.window ?: return
            window.setLayout(width, height)
            if (gravity != -1) window.setGravity(gravity)
            backgroundDrawable?.let { window.setBackgroundDrawable(it) }
            if (animStyle > 0) window.setWindowAnimations(animStyle)
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            val subject = results ?: return
            // Cleared before emitting, so a second onDismiss finds null and reports nothing.
            results = null
            // For example, setResultCode(2) followed by a dismiss emits 2 and completes; a dismiss
            // without a set code emits 0.
            subject.onNext(resultCode)
            subject.onComplete()
        }
    }
}
