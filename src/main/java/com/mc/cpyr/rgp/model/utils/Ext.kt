package com.mc.cpyr.rgp.model.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

// Collects this flow in a coroutine started in [scope], handing each value to [action].
fun <T> Flow<T>.launch(scope: CoroutineScope, action: suspend (T) -> Unit) {
    scope.launch {
        collect { action(it) }
    }
}
