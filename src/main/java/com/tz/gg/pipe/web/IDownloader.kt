/*
 * ARouter download provider contract, plus a result type pairing a code with a message.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

interface IDownloader : IProvider {
    fun download(url: String)

    data class DownloadResult(val code: Int, val message: String)
}
