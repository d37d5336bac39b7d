package com.base.app.lib.core.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A page activity: sets its views up once it is created. */
open class PageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    open fun initViews() {
    }
}
