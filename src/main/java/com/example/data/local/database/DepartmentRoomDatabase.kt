/*
 * Declares a Room database at version 1 whose only table holds DepartmentData rows, read and
 * written through dao().
 */
package com.example.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.example.data.local.dao.DepartmentDao
import com.example.data.model.DepartmentData

@Database(entities = [DepartmentData::class], version = 1)
abstract class DepartmentRoomDatabase : RoomDatabase() {
    abstract fun dao(): DepartmentDao
}
