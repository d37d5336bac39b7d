package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.dao.Repository
import app.platform.android.base.context.holder.AppHolder
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

abstract class PhraseDatabase : RoomDatabase() {
    abstract fun phraseDao(): Repository

    companion object {
        private val instance = lazy {
            buildDatabase()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 212)
        }

        fun createDatabase() = PhraseDatabase.database
        private fun buildDatabase() = Room.databaseBuilder(
            AppHolder.app().applicationContext, PhraseDatabase::class.java, StringDecoder2.decode(byteArrayOf(), 98)
        ).run {
            ooO0Oo0O(StringDecoder2.decode(byteArrayOf(), 24))
            oOoOO00O()
            oOoooO0()
            build()
        }
        val database: PhraseDatabase by instance
    }
}
