/*
 * Declares Room access to the department table: REPLACE inserts, updates matched by primary key, a
 * read of all rows and a delete of every row.
 */
package com.example.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.data.model.DepartmentData

@Dao
interface DepartmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: DepartmentData)

    @Update
    suspend fun update(data: DepartmentData)

    @Query("SELECT * FROM department")
    suspend fun getAllData(): List<DepartmentData>


    @Query("DELETE FROM department")
    suspend fun clearDatabase()
}
