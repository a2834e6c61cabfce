/*
 * Defines the Room database that stores download tasks in the single table `tbl_download_tasks`,
 * and lazily builds the DAO that reads and writes it. Room drives the open delegate: on a new file
 * it calls `createAllTables`, on each open it checks the live table against the expected columns
 * in `onValidateSchema` and then starts change tracking in `onOpen`. The invalidation tracker and
 * `clearAllTables` both name that one table. No auto-migrations or migration specs are declared,
 * so schema changes must come from migrations given elsewhere.
 */
package com.example.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

import com.example.data.local.dao.video.DownloadTaskDao
import com.example.data.local.dao.video.DownloadTaskDao_Impl

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class VideoDownloadDatabase_Impl : VideoDownloadDatabase() {
  /**
   * Built only on the first `downloadTaskDao()` call and then reused, so every caller shares one
   * DAO bound to this database instance.
   */
  private val _downloadTaskDao: Lazy<DownloadTaskDao> = lazy {
    DownloadTaskDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is schema version 1. The first hash is the same value written into
    // `room_master_table` by `createAllTables`.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "990217259529618870565c8c84b72249", "855c43c27069857e5d26d9e39bcdaf45") {
      public override fun createAllTables(connection: SQLiteConnection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tbl_download_tasks` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `videoInfoJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id 42 combined with `INSERT OR REPLACE` keeps exactly one identity row, so
        // running this again overwrites that row instead of adding another.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '990217259529618870565c8c84b72249')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the entity table is dropped. `room_master_table` is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tbl_download_tasks`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Attaches the invalidation tracker to this connection so that writes to
        // `tbl_download_tasks` reach observers of that table.
        internalInitInvalidationTracker(connection)
      }

      // Removes Room's FTS content-sync triggers before a migration runs. This schema declares no
      // FTS tables.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTblDownloadTasks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, SQL type, not-null, primary-key position and default value. Here
        // `id` is the only key column, at position 1, and the other columns use 0 to mean "not
        // part of the key".
        _columnsTblDownloadTasks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblDownloadTasks.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblDownloadTasks.put("videoInfoJson", TableInfo.Column("videoInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblDownloadTasks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTblDownloadTasks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTblDownloadTasks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTblDownloadTasks: TableInfo = TableInfo("tbl_download_tasks", _columnsTblDownloadTasks, _foreignKeysTblDownloadTasks, _indicesTblDownloadTasks)
        // Reads the columns, foreign keys and indices that actually exist in the opened file, for
        // comparison with the expected description above.
        val _existingTblDownloadTasks: TableInfo = read(connection, "tbl_download_tasks")
        // Any difference, such as a missing column or a changed type, produces a failed result
        // whose message shows the expected and found descriptions, so opening stops instead of
        // using a table with a different shape.
        if (!_infoTblDownloadTasks.equals(_existingTblDownloadTasks)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tbl_download_tasks(com.example.data.model.local.video.DownloadTaskEntity).
              | Expected:
              |""".trimMargin() + _infoTblDownloadTasks + """
              |
              | Found:
              |""".trimMargin() + _existingTblDownloadTasks)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // There are no shadow tables and no views, so only direct writes to `tbl_download_tasks`
    // trigger notifications.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_download_tasks")
  }

  public override fun clearAllTables() {
    // `false` means no foreign keys need handling while clearing, which matches the empty
    // foreign-key set used in validation.
    super.performClear(false, "tbl_download_tasks")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers the converters the DAO needs under the DAO's class, so Room can check that they
    // were supplied when the database was built.
    _typeConvertersMap.put(DownloadTaskDao::class, DownloadTaskDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same lazily created instance.
   */
  public override fun downloadTaskDao(): DownloadTaskDao = _downloadTaskDao.value
}
