/*
 * Declares storage for saved video files. Insert returns the new Long id, which
 * deleteVideoFileById, the batch delete and the private-status update then take, and all files are
 * read as a Flow.
 */
package com.example.domain.repository

import com.example.domain.entities.FileVideoEntity
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

interface FileVideoRepository {
    suspend fun insertVideoFile(fileVideoEntity: FileVideoEntity): Resource<Long>
    suspend fun updateVideoFile(fileVideoEntity: FileVideoEntity): Resource<Unit>
    suspend fun isNameExists(name: String, exceptId: Long): Boolean
    /**
     * Returns nothing rather than a Resource, unlike the other deletes.
     */
    suspend fun deleteAll()
    suspend fun deleteVideoFileById(id: Long): Resource<Unit>
    fun getAllVideoFiles(): Flow<Resource<List<FileVideoEntity>>>
    suspend fun deleteFileVideosByListId(ids: List<Long>): Resource<Unit>
    suspend fun updateVideoFilePrivateStatus(id: Long, isPrivate: Boolean): Resource<Unit>
}
