/*
 * Holds a department's nullable id, name, image and code as a value type compared field by field.
 */
package com.example.domain.entities

data class DepartmentEntity(
    val id: Int?,
    val name: String?,
    val image: String?,
    val code: String?
)
