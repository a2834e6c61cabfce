/*
 * Implements BrowserDatabase on Room, defining four tables: current tabs, history tabs, bookmarks
 * and files. When Room opens the database it asks createOpenDelegate for a delegate. On a new file
 * the delegate's createAllTables builds the schema, onValidateSchema compares each table with the
 * live database, and onOpen starts the invalidation tracker. Each DAO is built lazily on first
 * access and receives this database, so all DAOs share its connections and tracker. Every table
 * name is repeated in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables, so a renamed or added table must change in all five.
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

import com.example.data.local.dao.file.FileDao
import com.example.data.local.dao.file.FileDao_Impl
import com.example.data.local.dao.tab.BookmarkDao
import com.example.data.local.dao.tab.BookmarkDao_Impl
import com.example.data.local.dao.tab.CurrentTabDao
import com.example.data.local.dao.tab.CurrentTabDao_Impl
import com.example.data.local.dao.tab.HistoryTabDao
import com.example.data.local.dao.tab.HistoryTabDao_Impl

import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("UnsafeCallOnNullableType", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class BrowserDatabase_Impl : BrowserDatabase() {
  /**
   * Built on the first bookmarkDao() call and reused after that; Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one instance, as do the three DAO fields
   * below.
   */
  private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
    BookmarkDao_Impl(this)
  }

  private val _currentTabDao: Lazy<CurrentTabDao> = lazy {
    CurrentTabDao_Impl(this)
  }

  private val _historyTabDao: Lazy<HistoryTabDao> = lazy {
    HistoryTabDao_Impl(this)
  }

  private val _fileDao: Lazy<FileDao> = lazy {
    FileDao_Impl(this)
  }

  /**
   * The version 1 and the first identity string passed here must match what createAllTables stores
   * in room_master_table, because Room compares the stored identity with this one on later opens
   * to spot a schema change.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "c22f5b561d78d8ff222ee5bc21c8629f", "d0e95f6a96d742e061be9523821ac09c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only thumbnailPath and favIconPath may be null; AUTOINCREMENT stops SQLite from reusing
        // the id of a deleted row, so ids only grow.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_current_tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `thumbnailPath` TEXT, `favIconPath` TEXT, `lastAccessed` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        // Lets filters and sorts on lastAccessed use the index instead of scanning every tab row;
        // the same index is declared for history tabs below.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_current_tabs_lastAccessed` ON `tbl_current_tabs` (`lastAccessed`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_history_tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favIconPath` TEXT, `thumbnailPath` TEXT, `visitCount` INTEGER NOT NULL, `lastAccessed` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_history_tabs_lastAccessed` ON `tbl_history_tabs` (`lastAccessed`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_bookmark_tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favIconPath` TEXT, `thumbnailPath` TEXT, `position` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `lastAccessed` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
        // Unique on url, so a second bookmark row with a URL already present violates the
        // constraint; what then happens depends on the conflict strategy of the DAO call doing the
        // insert.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_bookmark_tabs_url` ON `tbl_bookmark_tabs` (`url`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_bookmark_tabs_createdAt` ON `tbl_bookmark_tabs` (`createdAt`)")
        // Column order matters: folderId comes first, so the index serves lookups by folderId
        // alone and by folderId with createdAt order, but not by createdAt alone, which has its
        // own index above.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_bookmark_tabs_folderId_createdAt` ON `tbl_bookmark_tabs` (`folderId`, `createdAt`)")
        // This table names its timestamp createAt, not createdAt as the tab tables do, and creates
        // no index; onValidateSchema expects exactly this spelling and an empty index set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `path` TEXT, `sizeInBytes` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `durationInMillis` INTEGER NOT NULL, `thumbnailPath` TEXT, `isSelect` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `createAt` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps one row at a fixed id, so running this again overwrites the
        // stored identity instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c22f5b561d78d8ff222ee5bc21c8629f')")
      }

      // Drops only the four entity tables and leaves room_master_table in place; createAllTables
      // can then rebuild them, because every statement there uses IF NOT EXISTS.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tbl_current_tabs`")
        connection.execSQL("DROP TABLE IF EXISTS `tbl_history_tabs`")
        connection.execSQL("DROP TABLE IF EXISTS `tbl_bookmark_tabs`")
        connection.execSQL("DROP TABLE IF EXISTS `files`")
      }

      // Starts change tracking on the opened connection, so writes to the tables listed in
      // createInvalidationTracker reach observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes Room's FTS content-sync triggers before any migration runs.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table in turn and compares it with what read()
      // finds on the connection. The first mismatch returns a failure whose message prints the
      // expected and found schemas, and later tables are not checked. Column arguments are name,
      // type, notNull, primary-key position, default value and origin.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsTblCurrentTabs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the only column with primary-key position 1; the others use 0. A column added to
        // the CREATE statement but not to this map makes the two maps unequal, and validation
        // fails.
        _columnsTblCurrentTabs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblCurrentTabs.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblCurrentTabs.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblCurrentTabs.put("thumbnailPath", TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblCurrentTabs.put("favIconPath", TableInfo.Column("favIconPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblCurrentTabs.put("lastAccessed", TableInfo.Column("lastAccessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblCurrentTabs.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTblCurrentTabs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTblCurrentTabs: MutableSet<TableInfo.Index> = mutableSetOf()
        // Arguments are index name, unique flag, columns and sort orders; each must match the
        // CREATE INDEX statement in createAllTables, name included.
        _indicesTblCurrentTabs.add(TableInfo.Index("index_tbl_current_tabs_lastAccessed", false, listOf("lastAccessed"), listOf("ASC")))
        val _infoTblCurrentTabs: TableInfo = TableInfo("tbl_current_tabs", _columnsTblCurrentTabs, _foreignKeysTblCurrentTabs, _indicesTblCurrentTabs)
        val _existingTblCurrentTabs: TableInfo = read(connection, "tbl_current_tabs")
        if (!_infoTblCurrentTabs.equals(_existingTblCurrentTabs)) {
          return ValidationResult(false, "tbl_current_tabs(com.example.data.model.local.tab.CurrentTabEntity).\n" +
              " Expected:\n" + _infoTblCurrentTabs + "\n" +
              " Found:\n" + _existingTblCurrentTabs)
        }
        val _columnsTblHistoryTabs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTblHistoryTabs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblHistoryTabs.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblHistoryTabs.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblHistoryTabs.put("favIconPath", TableInfo.Column("favIconPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblHistoryTabs.put("thumbnailPath", TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblHistoryTabs.put("visitCount", TableInfo.Column("visitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblHistoryTabs.put("lastAccessed", TableInfo.Column("lastAccessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblHistoryTabs.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTblHistoryTabs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTblHistoryTabs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTblHistoryTabs.add(TableInfo.Index("index_tbl_history_tabs_lastAccessed", false, listOf("lastAccessed"), listOf("ASC")))
        val _infoTblHistoryTabs: TableInfo = TableInfo("tbl_history_tabs", _columnsTblHistoryTabs, _foreignKeysTblHistoryTabs, _indicesTblHistoryTabs)
        val _existingTblHistoryTabs: TableInfo = read(connection, "tbl_history_tabs")
        if (!_infoTblHistoryTabs.equals(_existingTblHistoryTabs)) {
          return ValidationResult(false, "tbl_history_tabs(com.example.data.model.local.tab.HistoryTabEntity).\n" +
              " Expected:\n" + _infoTblHistoryTabs + "\n" +
              " Found:\n" + _existingTblHistoryTabs)
        }
        val _columnsTblBookmarkTabs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTblBookmarkTabs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblBookmarkTabs.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblBookmarkTabs.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblBookmarkTabs.put("favIconPath", TableInfo.Column("favIconPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblBookmarkTabs.put("thumbnailPath", TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblBookmarkTabs.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblBookmarkTabs.put("folderId", TableInfo.Column("folderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblBookmarkTabs.put("lastAccessed", TableInfo.Column("lastAccessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblBookmarkTabs.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTblBookmarkTabs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTblBookmarkTabs: MutableSet<TableInfo.Index> = mutableSetOf()
        // The only index built with unique set to true, matching CREATE UNIQUE INDEX on url; an
        // existing non-unique url index would make validation fail.
        _indicesTblBookmarkTabs.add(TableInfo.Index("index_tbl_bookmark_tabs_url", true, listOf("url"), listOf("ASC")))
        _indicesTblBookmarkTabs.add(TableInfo.Index("index_tbl_bookmark_tabs_createdAt", false, listOf("createdAt"), listOf("ASC")))
        // One ASC per column, in the order folderId then createdAt, which matches the composite
        // index created in createAllTables.
        _indicesTblBookmarkTabs.add(TableInfo.Index("index_tbl_bookmark_tabs_folderId_createdAt", false, listOf("folderId", "createdAt"), listOf("ASC", "ASC")))
        val _infoTblBookmarkTabs: TableInfo = TableInfo("tbl_bookmark_tabs", _columnsTblBookmarkTabs, _foreignKeysTblBookmarkTabs, _indicesTblBookmarkTabs)
        val _existingTblBookmarkTabs: TableInfo = read(connection, "tbl_bookmark_tabs")
        if (!_infoTblBookmarkTabs.equals(_existingTblBookmarkTabs)) {
          return ValidationResult(false, "tbl_bookmark_tabs(com.example.data.model.local.tab.BookmarkEntity).\n" +
              " Expected:\n" + _infoTblBookmarkTabs + "\n" +
              " Found:\n" + _existingTblBookmarkTabs)
        }
        val _columnsFiles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("path", TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("sizeInBytes", TableInfo.Column("sizeInBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("durationInMillis", TableInfo.Column("durationInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("thumbnailPath", TableInfo.Column("thumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("isSelect", TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("isPrivate", TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFiles.put("createAt", TableInfo.Column("createAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFiles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Left empty because createAllTables makes no index on files.
        val _indicesFiles: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFiles: TableInfo = TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles)
        val _existingFiles: TableInfo = read(connection, "files")
        if (!_infoFiles.equals(_existingFiles)) {
          return ValidationResult(false, "files(com.example.data.model.local.file.FileData).\n" +
              " Expected:\n" + _infoFiles + "\n" +
              " Found:\n" + _existingFiles)
        }
        // Reached only after all four tables have matched.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Lists the four tables with no FTS shadow tables and no views; writes to a table left out of
   * this list are not reported to observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_current_tabs", "tbl_history_tabs", "tbl_bookmark_tabs", "files")
  }

  public override fun clearAllTables() {
    // false says there are no foreign keys to handle, which matches the empty foreign-key sets in
    // onValidateSchema.
    super.performClear(false, "tbl_current_tabs", "tbl_history_tabs", "tbl_bookmark_tabs", "files")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * when the database is built that each was supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(BookmarkDao::class, BookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CurrentTabDao::class, CurrentTabDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HistoryTabDao::class, HistoryTabDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FileDao::class, FileDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty: version 1 declares no auto-migration specs, and createAutoMigrations below likewise
   * returns no migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the single lazily built DAO held by its field.
   */
  public override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value

  public override fun currentTabDao(): CurrentTabDao = _currentTabDao.value

  public override fun historyTabDao(): HistoryTabDao = _historyTabDao.value

  public override fun fileDao(): FileDao = _fileDao.value
}
