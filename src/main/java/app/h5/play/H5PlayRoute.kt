/*
 * Registers an H5Play service at ARouter path /h5/play whose init does nothing.
 */
package app.h5.play

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play

@Route(path = "/h5/play")
class H5PlayRoute : H5Play {
    override fun init(context: Context?) {}

    companion object
}
