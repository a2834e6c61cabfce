/*
 * Declares Room queries over the files table: inserts and updates that report row ids and counts,
 * a newest-first live list, lookups by name and path, and several ways of deleting rows.
 */
package com.example.data.local.dao.file

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.data.model.local.file.FileData
import kotlinx.coroutines.flow.Flow

@Dao
interface FileDao {
    /**
     * REPLACE removes a row that clashes on a unique key before inserting; the Long is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFileVideo(data: FileData): Long

    @Update
    suspend fun updateFileVideo(data: FileData): Int

    @Query("SELECT * FROM files ORDER BY createAt DESC")
    fun getAllFileVideos(): Flow<List<FileData>>

    /**
     * The row with exceptId is left out, so renaming file 5 to its own name gives false, while
     * another row with that name gives true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM files WHERE name = :name AND id != :exceptId)")
    suspend fun isNameExists(name: String, exceptId: Long): Boolean

    @Query("SELECT * FROM files WHERE path = :path LIMIT 1")
    suspend fun getFileByPath(path: String): FileData?

    @Delete
    suspend fun deleteFileVideo(data: FileData): Int

    @Query("DELETE FROM files")
    suspend fun deleteAllFileVideo(): Int

    @Query("DELETE FROM files WHERE id = :id")
    suspend fun deleteFileVideoById(id: Long): Int

    @Query("UPDATE files SET isPrivate = :isPrivate WHERE id = :id")
    suspend fun updateFileVideoPrivateStatus(id: Long, isPrivate: Boolean): Int

    @Query("DELETE FROM files WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Query("DELETE FROM files")
    suspend fun deleteAll()
}
