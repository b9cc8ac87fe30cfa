// Stand-in for the maker's core Room helper (com.vk.core.store.room.vkRoomDatabaseBuilder): a Room builder for the named database file.
package com.vk.core.store.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

fun <T : RoomDatabase> vkRoomDatabaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
    Room.databaseBuilder(context.applicationContext, klass, name)
