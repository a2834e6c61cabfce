package com.example.data.repository

import com.example.data.base.BaseRepository
import com.example.data.local.dao.file.FileDao
import com.example.data.mapper.toData
import com.example.data.mapper.toDomain
import com.example.domain.entities.FileVideoEntity
import com.example.domain.repository.FileVideoRepository
import com.example.domain.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FileVideoRepositoryImpl @Inject constructor(
    private val fileDao: FileDao
) : BaseRepository(), FileVideoRepository {

    /**
     * The first lambda supplies the DAO's flow and the second maps each emitted list to domain
     * entities, so the flow emits Resource-wrapped lists.
     */
    override fun getAllVideoFiles(): Flow<Resource<List<FileVideoEntity>>> = safeFlowDbCall(
        { fileDao.getAllFileVideos() },
        { listEntity -> listEntity.toDomain() }
    )

    /**
     * The Long produced by the DAO insert is returned inside Resource.
     */
    override suspend fun insertVideoFile(fileVideoEntity: FileVideoEntity): Resource<Long> = safeDbCall {
        fileDao.insertFileVideo(fileVideoEntity.toData())
    }

    override suspend fun updateVideoFile(fileVideoEntity: FileVideoEntity): Resource<Unit> = safeDbCall {
        fileDao.updateFileVideo(fileVideoEntity.toData())
    }

    override suspend fun deleteVideoFileById(id: Long): Resource<Unit> = safeDbCall {
        fileDao.deleteFileVideoById(id)
    }

    override suspend fun updateVideoFilePrivateStatus(
        id: Long,
        isPrivate: Boolean
    ): Resource<Unit> = safeDbCall {
        fileDao.updateFileVideoPrivateStatus(id, isPrivate)
    }

    /**
     * Calls the DAO directly without safeDbCall, so the Boolean is not wrapped in Resource and any
     * exception from the DAO reaches the caller.
     */
    override suspend fun isNameExists(name: String, exceptId: Long): Boolean {
        return fileDao.isNameExists(name, exceptId)
    }

    override suspend fun deleteFileVideosByListId(ids: List<Long>): Resource<Unit> = safeDbCall {
        fileDao.deleteByIds(ids)
    }

    /**
     * Like isNameExists, this calls the DAO directly and returns no Resource.
     */
    override suspend fun deleteAll() {
        fileDao.deleteAll()
    }
}
