/*
 * Room database that stores ItemKey rows at schema version 2 and hands out one shared instance per
 * process. getInstance creates that instance on its first call through buildDatabase.
 * buildDatabase takes the file name from StringDecoder and registers the single migration from
 * version 1 to 2. That migration runs three decoded SQL statements in sequence. Callers reach the
 * table only through the CacheDao returned by getBatteryDao.
 */
package com.tz.scenes.impl.ui.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.ad.dao.CacheDao
import app.ad.dao.ItemKey
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2

@Database(
        entities = [ItemKey::class],
        version = 2,
        exportSchema = false)
abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun getBatteryDao(): CacheDao?

    companion object {
        private var instance: ScenesBatteryDatabase? = null

        // @Synchronized makes the null check and the assignment one step, so concurrent first
        // calls to getInstance build only one database.
        @Synchronized
        fun getInstance(context: Context): ScenesBatteryDatabase {
            if (instance == null) {
                instance = buildDatabase(context)
            }
            return instance!!
        }

        // Each call makes a fresh builder, so calling this directly gives a separate database
        // object rather than the cached one.
        fun buildDatabase(context: Context): ScenesBatteryDatabase {
            return Room.databaseBuilder(context, ScenesBatteryDatabase::class.java, StringDecoder.decode(byteArrayOf(), 103))
                    .addMigrations(getMigration())
                    .build()
        }

        /**
         * 数据库升级脚本
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // The three statements run in the order written, each through its own execSQL call.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder2.decode(byteArrayOf(), 210))
                database.execSQL(StringDecoder2.decode(byteArrayOf(), 140))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 169))
            }
        }

        fun getMigration(): Migration {
            return MIGRATION_1_2
        }

        init {
            // 类加载时解码一次，结果未使用
            StringDecoder2.decode(byteArrayOf(), 112)
        }
    }
}
