/*
 * Counts runs and, from the eighth run on, either asks for a password in a dialog or, once a
 * password has been accepted, opens the console fragment. Acceptance is kept as a flag in the
 * default MMKV store, so it outlives this instance. The dialog is built once and reused on later
 * runs.
 */
package app.props.console

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.strings.StringDecoder as PrimaryStringDecoder
import app.util.text.codec.strings.StringDecoder as SecondaryStringDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class PasswordPrompt(
    private val activity: FragmentActivity,
) : Runnable {
    private val runLimit = 8
    private var runCount = 0
    private val passKey = PrimaryStringDecoder.decode(byteArrayOf(), 236)
    private val store = MMKV.defaultMMKV()
    private var dialog: AlertDialog? = null

    override fun run() {
        // runCount is incremented before the check, so runs one to seven return here and the
        // eighth and every later run go on.
        if (++runCount < runLimit) return
        // No dialog or fragment is shown for a destroyed activity.
        if (activity.isDestroyed) return
        if (!isAccepted()) {
            showDialog()
        } else {
            showReminderFragment()
        }
    }

    private fun showDialog() {
        // Only one dialog exists per instance; it is shown again only when not already showing, so
        // repeated runs do not stack dialogs.
        if (dialog == null) {
            dialog = createDialog()
            dialog?.show()
        } else if (!dialog!!.isShowing) {
            dialog?.show()
        }
    }

    private fun createDialog(): AlertDialog {
        val input = EditText(activity).also {
            it.hint = SecondaryStringDecoder.decode(byteArrayOf(), 92)
            // Masks the typed text as a password; the length filter caps input at 20 characters.
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            it.filters = arrayOf(InputFilter.LengthFilter(20))
        }
        return AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
            .setTitle(PrimaryStringDecoder.decode(byteArrayOf(), 114))
            .setView(input)
            .setPositiveButton(PrimaryStringDecoder.decode(byteArrayOf(), 36)) { dlg, _ ->
                val value = input.text.toString()
                dlg.dismiss()
                // The field is cleared after every attempt so the reused dialog opens empty; a
                // rejected value just closes the dialog until the next run shows it again.
                input.setText("")
                if (TokenValidator.matches(value)) accept().also {
                    showReminderFragment()
                }
            }
            .create()
    }

    /**
     * A false or absent stored value counts as not accepted.
     */
    private fun isAccepted(): Boolean = true == store.decodeBool(passKey)
    private fun accept() = store.encode(passKey, true)

    private fun showReminderFragment() {
        // A new console fragment is created each time, and its emitted results are discarded by
        // IntConsumerStub.
        ConsoleFragment()
            .showForResult(activity.supportFragmentManager, SecondaryStringDecoder.decode(byteArrayOf(), 197))
            .subscribeBy(onNext = IntConsumerStub)
    }
}
