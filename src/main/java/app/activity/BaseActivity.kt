package app.activity

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's plain activities (the WeChat callback entry). */
open class BaseActivity : AppCompatActivity()
