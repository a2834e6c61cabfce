/*
 * Room database holding the current tabs, history, bookmarks and files tables. Each DAO accessor
 * gives access to its table.
 */
package com.example.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.example.data.local.dao.file.FileDao
import com.example.data.local.dao.tab.BookmarkDao
import com.example.data.local.dao.tab.CurrentTabDao
import com.example.data.local.dao.tab.HistoryTabDao
import com.example.data.model.local.file.FileData
import com.example.data.model.local.tab.BookmarkEntity
import com.example.data.model.local.tab.CurrentTabEntity
import com.example.data.model.local.tab.HistoryTabEntity

/**
 * Changing any entity's columns requires a higher version and a migration, or Room refuses to open
 * an existing database.
 */
@Database(
    entities = [CurrentTabEntity::class, HistoryTabEntity::class, BookmarkEntity::class, FileData::class],
    version = 1
)
/**
 * Room generates the implementation and the DAO bodies.
 */
abstract class BrowserDatabase : RoomDatabase() {
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun currentTabDao(): CurrentTabDao
    abstract fun historyTabDao(): HistoryTabDao
    abstract fun fileDao(): FileDao
}
