/*
 * Runs each meta table query through Room's performBlocking, preparing one SQLite statement per
 * call and closing it in a finally block even when stepping throws. The three read methods request
 * a read-only connection without a transaction, and insert and both clear methods request a
 * writable one inside a transaction. Rows are read by fixed column position into ToggleValue
 * objects. The only state is the database passed in at construction.
 */
package com.vk.toggle.internal.storage.database.toggle.meta

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.vk.toggle.internal.storage.database.toggle.ToggleValue
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
)
internal class MetaToggleDao_Impl(
  __db: RoomDatabase,
) : MetaToggleDao {
  /**
   * Every method borrows its connection from this database, which is assigned once in init.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun readAllValues(): List<ToggleValue> {
    val _sql: String = "SELECT name, value, storage_name FROM meta"
    // The flags ask for a read-only connection and no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These positions follow the SELECT order name, value, storage_name and match the
        // ToggleValue constructor order, so reordering the SQL means updating both.
        val _cursorIndexOfName: Int = 0
        val _cursorIndexOfValue: Int = 1
        val _cursorIndexOfStorageName: Int = 2
        val _result: MutableList<ToggleValue> = mutableListOf()
        // The step call returns false once the rows run out, so an empty table gives an empty
        // list, not null.
        while (_stmt.step()) {
          val _item: ToggleValue
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_cursorIndexOfValue)
          val _tmpStorageName: String
          _tmpStorageName = _stmt.getText(_cursorIndexOfStorageName)
          _item = ToggleValue(_tmpName,_tmpValue,_tmpStorageName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun readValues(storageName: String): List<ToggleValue> {
    val _sql: String = "SELECT name, value, storage_name FROM meta WHERE storage_name = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions count from 1, while column positions count from 0.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storageName)
        val _cursorIndexOfName: Int = 0
        val _cursorIndexOfValue: Int = 1
        val _cursorIndexOfStorageName: Int = 2
        val _result: MutableList<ToggleValue> = mutableListOf()
        while (_stmt.step()) {
          val _item: ToggleValue
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_cursorIndexOfValue)
          val _tmpStorageName: String
          _tmpStorageName = _stmt.getText(_cursorIndexOfStorageName)
          _item = ToggleValue(_tmpName,_tmpValue,_tmpStorageName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insert(
    name: String,
    `value`: String,
    storageName: String,
  ) {
    val _sql: String = "INSERT OR REPLACE INTO meta(name, value, storage_name) VALUES(?, ?, ?)"
    // With the unique index on name and storage_name, a conflicting row is deleted and a new one
    // is inserted with a fresh id rather than updated in place.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, value)
        _argIndex = 3
        _stmt.bindText(_argIndex, storageName)
        // One step runs the statement, and no rows are returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clear(name: String, storageName: String) {
    val _sql: String = "DELETE FROM meta WHERE name = ? AND storage_name = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, storageName)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clear(storageName: String) {
    // This removes every row of the storage, and a storage with no rows is left as it is without
    // error.
    val _sql: String = "DELETE FROM meta WHERE storage_name = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, storageName)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun readValue(name: String, storageName: String): String? {
    val _sql: String =
        "SELECT value FROM meta WHERE name = ? AND storage_name = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, storageName)
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
