/*
 * Groups FileVideoRepository operations behind one class, with each method delegating directly to
 * the repository and keeping no state of its own. The video list comes back as a Flow that callers
 * collect, while writes are suspend calls that mostly return Resource results.
 */
package com.example.domain.usecase.file

import com.example.domain.entities.FileVideoEntity
import com.example.domain.repository.FileVideoRepository
import com.example.domain.utils.Resource
import kotlinx.coroutines.flow.Flow

class FileVideoUseCase(
    private val repository: FileVideoRepository
) {
    fun getAllFileVideo(): Flow<Resource<List<FileVideoEntity>>> {
        return repository.getAllVideoFiles()
    }

    suspend fun insertFileVideo(fileVideoEntity: FileVideoEntity): Resource<Long> {
        return repository.insertVideoFile(fileVideoEntity)
    }

    suspend fun updateFileVideo(fileVideoEntity: FileVideoEntity): Resource<Unit> {
        return repository.updateVideoFile(fileVideoEntity)
    }

    suspend fun deleteFileVideoById(id: Long): Resource<Unit> {
        return repository.deleteVideoFileById(id)
    }

    suspend fun updateFileVideoPrivateStatus(id: Long, isPrivate: Boolean): Resource<Unit> {
        return repository.updateVideoFilePrivateStatus(id, isPrivate)
    }

    /**
     * Returns a bare Boolean instead of a Resource; name and exceptId are passed by name to the
     * repository's isNameExists.
     */
    suspend fun isNameExists(name: String, exceptId: Long): Boolean{
        return repository.isNameExists(name = name, exceptId = exceptId)
    }
    /**
     * Sends the whole id list in one repository call rather than deleting the ids one at a time.
     */
    suspend fun deleteFileByListId(ids: List<Long>): Resource<Unit>{
        return repository.deleteFileVideosByListId(ids=ids)
    }
    /**
     * Returns nothing: any result from repository.deleteAll is discarded, so callers get no
     * Resource to check.
     */
    suspend fun deleteAll(){
        repository.deleteAll()
    }
}
