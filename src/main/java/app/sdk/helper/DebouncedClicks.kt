package app.sdk.helper

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

object DebouncedClicks {
// Only the first click in each 500 ms window reaches the listener.
fun setOnDebouncedClickListener(v: View, onClickListener: View.OnClickListener) {
    v.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe { onClickListener.onClick(v) }
}

fun setOnDebouncedInvokeListener(v: View, onClickListener: (View) -> Unit) {
    v.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe { onClickListener.invoke(v) }
}
}
