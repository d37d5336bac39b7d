/*
 * Lazy initializer for the history screen; each call builds a new ItemRepository.
 */
package com.mc.cpyr.walk_run.module_signin.view

import app.repo.source.ItemRepository

internal object HistoryViewModelFactory : () -> ItemRepository {

    override fun invoke(): ItemRepository {
        return ItemRepository()
    }
}
