/*
 * Implements DepartmentDao on a Room database by preparing SQLite statements directly. Two
 * adapters, built once in init, hold the INSERT and UPDATE text and copy an entity's four fields
 * into numbered placeholders, binding NULL for each null field. Every method passes its work to
 * performSuspending, which supplies a connection. Writes run in a transaction on a writable
 * connection, and the read uses a read-only connection without a transaction. Reads map each row
 * back to DepartmentData by column name.
 */
package com.example.data.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.example.data.model.DepartmentData
import kotlin.reflect.KClass

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
)
class DepartmentDao_Impl(
    __db: RoomDatabase,
) : DepartmentDao {
  /**
   * Database that the adapters and queries run against; it is set once in init from the
   * constructor argument.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfDepartmentData: EntityInsertAdapter<DepartmentData>

  private val __updateAdapterOfDepartmentData: EntityDeleteOrUpdateAdapter<DepartmentData>

  init {
    this.__db = __db
    // Slots 1 to 4 follow the column list order id, name, image, code; with OR REPLACE, a row that
    // clashes on a unique key is removed before the new one is written.
    this.__insertAdapterOfDepartmentData = object : EntityInsertAdapter<DepartmentData>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `department` (`id`,`name`,`image`,`code`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DepartmentData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImage)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCode)
        }
      }
    }
    this.__updateAdapterOfDepartmentData = object : EntityDeleteOrUpdateAdapter<DepartmentData>() {
      // id appears in both SET and WHERE, so the row is found by the entity's own id and that id
      // is rewritten with the same value; OR ABORT makes a constraint clash fail the statement and
      // undo its changes.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `department` SET `id` = ?,`name` = ?,`image` = ?,`code` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DepartmentData) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpImage: String? = entity.image
        if (_tmpImage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImage)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCode)
        }
        // Slot 5 is the WHERE key; a null id binds NULL, and id = NULL matches no row, so nothing
        // is updated.
        val _tmpId_1: Int? = entity.id
        if (_tmpId_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpId_1.toLong())
        }
      }
    }
  }

  /**
   * Read-only false and in-transaction true, so the insert runs on a writer connection inside a
   * transaction.
   */
  public override suspend fun insert(data: DepartmentData): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfDepartmentData.insert(_connection, data)
  }

  public override suspend fun update(data: DepartmentData): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfDepartmentData.handle(_connection, data)
  }

  public override suspend fun getAllData(): List<DepartmentData> {
    val _sql: String = "SELECT * FROM department"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * gives no fixed column order, so each index is looked up by name; a missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _result: MutableList<DepartmentData> = mutableListOf()
        // step returns false once the rows run out, so an empty table yields an empty list rather
        // than null.
        while (_stmt.step()) {
          val _item: DepartmentData
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // toInt keeps only the low 32 bits, so a stored 4294967297 would come back as 1.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          _item = DepartmentData(_tmpId,_tmpName,_tmpImage,_tmpCode)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even if reading a column throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun clearDatabase(): Unit {
    val _sql: String = "DELETE FROM department"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column is an Int or a String that binds directly, with no type converter
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
