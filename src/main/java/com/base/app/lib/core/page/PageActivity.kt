/*
 * Activity base that calls initViews right after the superclass onCreate. checkState returns
 * readState, which is true unless overridden. onInvalidState finishes the page, and nothing here
 * calls it.
 */
package com.base.app.lib.core.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Page base: sets up its views on create; a page whose state does not read as valid closes. */
open class PageActivity : AppCompatActivity() {
    open fun initViews() {
    }

    open fun readState(): Boolean = true

    fun checkState(): Boolean = readState()

    open fun onInvalidState() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }
}
