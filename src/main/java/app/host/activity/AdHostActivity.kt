package app.host.activity

import androidx.appcompat.app.AppCompatActivity

/** An activity whose pages may show ad and content-SDK fragments. */
open class AdHostActivity : AppCompatActivity()
