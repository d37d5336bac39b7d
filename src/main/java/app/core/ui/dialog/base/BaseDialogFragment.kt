package app.core.ui.dialog.base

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

/**
 * A dialog whose content is the binding that the subclass makes in [onCreateView]. Its window
 * takes [getDialogWidth], [getDialogBackground] and the window animation [getThemeResId] (0: none);
 * [getStyle] is the dialog style. Entered through [enter], it reports [resultCode] when dismissed.
 */
abstract class BaseDialogFragment : DialogFragment(), GateApi {

    var resultCode = 0

    private var results: PublishSubject<Int>? = null

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogBackground(): Drawable? = null

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getThemeResId(): Int = 0

    open fun getStyle(): Int = STYLE_NO_TITLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(getStyle(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = onCreateView(inflater, container)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        getDialogBackground()?.let { window.setBackgroundDrawable(it) }
        if (getThemeResId() != 0) window.setWindowAnimations(getThemeResId())
    }

    override fun enter(host: FragmentManager, tag: String): Observable<Int> {
        val subject = PublishSubject.create<Int>()
        results = subject
        resultCode = 0
        show(host, tag)
        return subject
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val subject = results ?: return
        results = null
        subject.onNext(resultCode)
        subject.onComplete()
    }
}
