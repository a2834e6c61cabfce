/*
 * Implements DepartmentRoomDatabase on Room with a single `department` table. Room calls
 * createOpenDelegate to get the callbacks that create, drop and check that table, and to start
 * change tracking when the database opens. The one DAO is built lazily, receives this database and
 * is shared by every caller of dao(). The table name appears in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so they must be changed
 * together.
 */
package com.example.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.example.data.local.dao.DepartmentDao
import com.example.data.local.dao.DepartmentDao_Impl

import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("UnsafeCallOnNullableType", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class DepartmentRoomDatabase_Impl : DepartmentRoomDatabase() {
  /**
   * Created on the first dao() call; Kotlin's default lazy is synchronized, so every caller gets
   * this same instance.
   */
  private val _departmentDao: Lazy<DepartmentDao> = lazy {
    DepartmentDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first identity string must match the one createAllTables writes into room_master_table,
    // since Room compares them on later opens.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "de43709b81474c53d9ac79f628df9252", "b5f5e480d8ee45e0941de926052f9445") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // No column is declared NOT NULL, not even id, so name, image and code may all be stored
        // as null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `department` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `image` TEXT, `code` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de43709b81474c53d9ac79f628df9252')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `department`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsDepartment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // notNull is false for id as well, matching the CREATE statement, with primary-key
        // position 1; marking id NOT NULL in only one place makes validation fail.
        _columnsDepartment.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartment.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartment.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDepartment.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDepartment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDepartment: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDepartment: TableInfo = TableInfo("department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment)
        val _existingDepartment: TableInfo = read(connection, "department")
        // On mismatch, returns a failure that names the table and its entity class and prints the
        // expected and found schemas.
        if (!_infoDepartment.equals(_existingDepartment)) {
          return ValidationResult(false, "department(com.example.data.model.DepartmentData).\n" +
              " Expected:\n" + _infoDepartment + "\n" +
              " Found:\n" + _existingDepartment)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Tracks only `department`, with no FTS shadow tables and no views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "department")
  }

  public override fun clearAllTables() {
    // false says there are no foreign keys to handle, which matches the empty foreign-key set in
    // onValidateSchema.
    super.performClear(false, "department")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DepartmentDao::class, DepartmentDao_Impl.getRequiredConverters())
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

  public override fun dao(): DepartmentDao = _departmentDao.value
}
