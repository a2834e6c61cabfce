/*
 * Declares a Room database at version 1 with one table of DownloadTaskEntity rows, read and
 * written through downloadTaskDao().
 */
package com.example.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.example.data.local.dao.video.DownloadTaskDao
import com.example.data.model.local.video.DownloadTaskEntity

@Database(entities = [DownloadTaskEntity::class], version = 1)
abstract class VideoDownloadDatabase : RoomDatabase() {
    abstract fun downloadTaskDao(): DownloadTaskDao
}
