/*
 * onCreate calls the subclass's initContentView right after the platform onCreate, so the content
 * view exists once super.onCreate returns.
 */
package app.host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A page that hosts fragments: it sets its content view when it is created. */
abstract class HostActivity : AppCompatActivity() {
    abstract fun initContentView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }
}
