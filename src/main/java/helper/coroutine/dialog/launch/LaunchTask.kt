package helper.coroutine.dialog.launch

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Runs [block] with each state a shown dialog reports (-1: the dialog is up, start the work it
 * stands for).
 */
fun Observable<Int>.launchTask(block: (Int) -> Unit): Disposable = subscribe { block(it) }
