package com.lib.common.ui.base.page

import androidx.appcompat.app.AppCompatActivity

/** Activity base of the scenes' pages. */
open class BaseActivity : AppCompatActivity()
