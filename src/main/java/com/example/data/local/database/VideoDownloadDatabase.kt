package com.example.data.local.database

import androidx.room.RoomDatabase

import com.example.data.local.dao.video.DownloadTaskDao

/**
 * Database exposing one DAO for video download tasks.
 */
abstract class VideoDownloadDatabase : RoomDatabase() {
    abstract fun downloadTaskDao(): DownloadTaskDao
}
