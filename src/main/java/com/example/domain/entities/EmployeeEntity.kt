/*
 * Holds an employee's nullable id, name, image and department code as a value type compared field
 * by field.
 */
package com.example.domain.entities

data class EmployeeEntity(
    val id: Int?,
    val name: String?,
    val image: String?,
    val departmentCode: String?
)
