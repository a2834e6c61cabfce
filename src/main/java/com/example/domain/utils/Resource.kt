/*
 * Tags data with a success, error or loading state. Only errors carry a code, which defaults to 0,
 * and toString reports the state with its data or code.
 */
package com.example.domain.utils

sealed class Resource<T>(
    var data: T? = null,
    val errorCode: Int? = null
) {
    class Success<T>(data: T) : Resource<T>(data)
    class DataError<T>(
        errorCode: Int = 0,
        mess:String? = null
    ) : Resource<T>(data = null, errorCode)
    class Loading<T>(data: T? = null) : Resource<T>(data)

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is DataError -> "Error[exception=$errorCode]"
            is Loading -> "Loading"
        }
    }
}
