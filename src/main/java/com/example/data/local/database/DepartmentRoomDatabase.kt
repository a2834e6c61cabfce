package com.example.data.local.database

import androidx.room.RoomDatabase

import com.example.data.local.dao.DepartmentDao

/**
 * Database exposing a single DAO for department records.
 */
abstract class DepartmentRoomDatabase : RoomDatabase() {
    abstract fun dao(): DepartmentDao
}
