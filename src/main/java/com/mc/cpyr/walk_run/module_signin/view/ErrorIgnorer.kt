/*
 * RxJava error consumer that discards every Throwable, so failures never surface.
 */
package com.mc.cpyr.walk_run.module_signin.view

import io.reactivex.rxjava3.functions.Consumer

// 忽略加载错误
internal object ErrorIgnorer : Consumer<Throwable> {

    override fun accept(t: Throwable) { }
}
