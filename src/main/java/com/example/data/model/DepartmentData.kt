/*
 * Room entity for the department table, with every column nullable.
 */
package com.example.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets Room generate one on insert.
 */
@Entity(tableName = "department")
data class DepartmentData(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val name: String?,
    val image: String?,
    val code: String?
)
