/*
 * A Room database singleton that is built lazily on first access to database or createDatabase().
 * It is prepopulated from a packaged asset, recreated when no migration exists, and allows queries
 * on the main thread.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.dao.Repository
import app.fragment.router.AppContext
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

abstract class PhraseDatabase : RoomDatabase() {
    abstract fun phraseDao(): Repository

    companion object {
        /**
         * lazy is synchronized by default, so the database is built only once, even with
         * concurrent first access.
         */
        private val instance = lazy {
            buildDatabase()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 212)
        }

        fun createDatabase() = PhraseDatabase.database
        private fun buildDatabase() = Room.databaseBuilder(
            AppContext.application.applicationContext, PhraseDatabase::class.java, StringDecoder2.decode(byteArrayOf(), 98)
        ).run {
            createFromAsset(StringDecoder2.decode(byteArrayOf(), 24))
            // A schema version change without a migration wipes the stored data.
            fallbackToDestructiveMigration()
            allowMainThreadQueries()
            build()
        }
        val database: PhraseDatabase by instance
    }
}
