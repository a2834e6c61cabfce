/*
 * Models an API call outcome: a typed value, or an error with optional code, message and body.
 */
package com.example.domain.utils

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val code: Int?, val message: String?, val errorBody: String? = null): ApiResult<Nothing>()
}
