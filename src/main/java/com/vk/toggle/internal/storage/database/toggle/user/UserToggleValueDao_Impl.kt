/*
 * Carries out the user_values queries, and each call prepares, binds, steps and closes its own
 * statement on a connection from performBlocking. The reads use read-only connections without
 * transactions, and insert and both clear methods use writable transactional ones. Result rows
 * become ToggleValue objects by column position, and single lookups yield null when nothing is
 * found. The database given at construction is the only shared state.
 */
package com.vk.toggle.internal.storage.database.toggle.user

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
internal class UserToggleValueDao_Impl(
  __db: RoomDatabase,
) : UserToggleValueDao {
  /**
   * This is assigned once in init, and every query method reads it.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun readAllValues(): List<ToggleValue> {
    val _sql: String = "SELECT name, value, storage_name FROM user_values"
    // The arguments mean read-only and no transaction, because the method only selects rows.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The indexes mirror the SELECT column order, so changing either the SQL or the
        // ToggleValue argument order requires changing the other.
        val _cursorIndexOfName: Int = 0
        val _cursorIndexOfValue: Int = 1
        val _cursorIndexOfStorageName: Int = 2
        val _result: MutableList<ToggleValue> = mutableListOf()
        // The loop ends when step returns false, so zero matching rows gives an empty list.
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
    val _sql: String =
        "SELECT name, value, storage_name FROM user_values WHERE storage_name = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are bound from position 1 in the order they appear in the SQL.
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
    val _sql: String =
        "INSERT OR REPLACE INTO user_values(name, value, storage_name) VALUES(?, ?, ?)"
    // Writes run in a transaction. On a name and storage_name conflict, SQLite deletes the old row
    // and inserts this one under a new id.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, value)
        _argIndex = 3
        _stmt.bindText(_argIndex, storageName)
        // Stepping once executes the insert, and nothing is read back.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clear(name: String, storageName: String) {
    // This deletes at most one row, because name and storage_name are unique together. No match is
    // not an error.
    val _sql: String = "DELETE FROM user_values WHERE name = ? AND storage_name = ?"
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
    // This clears all values stored under the given storage name.
    val _sql: String = "DELETE FROM user_values WHERE storage_name = ?"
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
        "SELECT value FROM user_values WHERE name = ? AND storage_name = ? LIMIT 1"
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
