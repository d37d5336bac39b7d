/*
 * Buffers a result and publishes it when the owning fragment's lifecycle reaches ON_DESTROY. The
 * subject is a ReplaySubject, so a subscriber that arrives after the dismissal still gets the
 * result and the completion.
 */
package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject

/**
 * The result of a dialog fragment as an Observable: the value set last is emitted once, when the
 * fragment is destroyed (dismissed), and the stream then completes. With no value set,
 * [defaultValue] is emitted instead, or nothing if it is null.
 */
open class ReactiveFragmentResultObserver<T>(fragment: Fragment, private val defaultValue: T? = null) {
    private val subject = ReplaySubject.create<T>()
    private var value: T? = null
    private var hasValue = false

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) deliver()
        })
    }

    fun setValue(result: T) {
        value = result
        hasValue = true
    }

    fun observe(): Observable<T> = subject.hide()

    private fun deliver() {
        if (subject.hasComplete()) return
        @Suppress("UNCHECKED_CAST")
        val result = if (hasValue) value as T else defaultValue
        if (result != null) subject.onNext(result)
        subject.onComplete()
    }
}
