/*
 * Contract for storing Boolean, String and Int values by key, with nullable getters for reads.
 */
package com.example.data.utils

interface SharedPreferenceHelper {

    fun setBoolean(key : String, value: Boolean)
    fun setString(key : String, value : String)
    fun setInt(key: String, value: Int)

    fun getBoolean(key : String) : Boolean?
    fun getString(key : String) : String?
    fun getInt(key: String): Int?
}
