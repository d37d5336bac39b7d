/*
 * Room database type that exposes the entry DAO; its companion's init makes one StringDecoder call
 * and discards the result.
 */
package com.mc.cpyr.rgp.model.source.local.db

import androidx.room.RoomDatabase
import app.util.text.codec.strings.StringDecoder
import app.data.dao.page.EntryDao as GroupChatDao

abstract class AppDataBase : RoomDatabase() {

	abstract fun groupChatDao(): GroupChatDao

	companion object {
		init {
			StringDecoder.decode(byteArrayOf(), 36)
		}
	}
}
