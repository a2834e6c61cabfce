/*
 * Wraps network calls, one-shot database work and streaming database queries so that callers get
 * result objects instead of exceptions. Each suspend helper runs its lambda on the given context,
 * which defaults to IO, and turns a failure into an error with a code. The flow helper runs on IO,
 * emits Loading first, then one result for each upstream item.
 */
package com.example.data.base

import android.database.sqlite.SQLiteException
import com.example.domain.utils.ApiResult
import com.example.domain.utils.Resource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseRepository {
    suspend fun <R> safeApiCall(
        context: CoroutineContext = Dispatchers.IO,
        request: suspend CoroutineScope.() -> R
    ): ApiResult<R> = withContext(context) {
        try {
            ApiResult.Success(request())
        } catch (e: HttpException) {
            // This is null when there is no response or no error body; the code and message come
            // from the HTTP status.
            val errorBody = e.response()?.errorBody()?.string()
            ApiResult.Error(e.code(), e.message(), errorBody)
        } catch (e: Exception) {
            // Other failures carry no HTTP status, so the code is null.
            ApiResult.Error(null, e.message)
        }
    }

    suspend fun <R> safeDbCall(
        context: CoroutineContext = Dispatchers.IO,
        action: suspend CoroutineScope.() -> R
    ): Resource<R> = withContext(context) {
        try {
            Resource.Success(action())
        } catch (e: SQLiteException) {
            e.printStackTrace()
            // SQLite failures get code -1 and any other exception gets -2, so callers can tell
            // them apart.
            Resource.DataError(-1, e.localizedMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            Resource.DataError(-2, e.message)
        }
    }

    fun <T, R> safeFlowDbCall(
        dbFlow: () -> Flow<T>,
        mapper: (T) -> R
    ): Flow<Resource<R>> = flow {
        emit(Resource.Loading())
        dbFlow().collect { rawData ->
            // A failing mapper only turns this item into an error; the flow keeps going
            try {
                emit(Resource.Success(mapper(rawData)))
            } catch (e: Exception) {
                emit(Resource.DataError(-3, "Mapping error: ${e.message}"))
            }
        }
    }.catch { e ->
        e.printStackTrace()
        // A failure from dbFlow itself ends the stream with code -1, unlike mapping failures,
        // which get -3 and let it continue.
        emit(Resource.DataError(-1, e.message))
    }.flowOn(Dispatchers.IO)
}
