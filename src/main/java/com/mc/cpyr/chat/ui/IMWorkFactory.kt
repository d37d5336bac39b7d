/*
 * Singleton supplier that returns a new IMWork on each call.
 */
package com.mc.cpyr.chat.ui

import com.mc.cpyr.chat.work.IMWork

object IMWorkFactory : Function0<IMWork> {
    override fun invoke(): IMWork = IMWork()
}
