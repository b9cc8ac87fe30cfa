/*
 * Implements AppToggleValueDao by running each query on a Room-managed SQLiteConnection through
 * performBlocking. Every method prepares its SQL, binds arguments by one-based position, steps the
 * statement and closes it in a finally block, so the statement is released even when binding or
 * reading throws. Writes call performBlocking with read-only false and in-transaction true, while
 * reads pass read-only true and open no transaction of their own. Query results are read by
 * zero-based column index in the order of the SELECT list.
 */
package com.vk.toggle.internal.storage.database.toggle.app

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.vk.toggle.internal.storage.database.toggle.ToggleValue
import kotlin.reflect.KClass

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
internal class AppToggleValueDao_Impl(
  `__db`: RoomDatabase,
) : AppToggleValueDao {
  /**
   * The database whose connections every method borrows; it is set once, from the constructor.
   */
  private val __db: RoomDatabase
  init {
    this.__db = `__db`
  }

  public override fun insert(
    name: String,
    `value`: String,
    storageName: String,
  ) {
    // The three placeholders match the bind positions 1, 2 and 3 below.
    val _sql: String = "INSERT OR REPLACE INTO app_values(name, value, storage_name) VALUES(?, ?, ?)"
    return performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, value)
        _argIndex = 3
        _stmt.bindText(_argIndex, storageName)
        // One step runs the whole insert, since the statement returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun readAllValues(): List<ToggleValue> {
    val _sql: String = "SELECT name, value, storage_name FROM app_values"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ToggleValue> = mutableListOf()
        // step returns true while a row is available, so an empty table ends with an empty list
        // rather than null.
        while (_stmt.step()) {
          val _item: ToggleValue
          val _tmpName: String
          // Columns 0, 1 and 2 follow the SELECT order name, value, storage_name, which is also
          // the ToggleValue constructor order.
          _tmpName = _stmt.getText(0)
          val _tmpValue: String
          _tmpValue = _stmt.getText(1)
          val _tmpStorageNameValue: String
          _tmpStorageNameValue = _stmt.getText(2)
          _item = ToggleValue(_tmpName,_tmpValue,_tmpStorageNameValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun readValues(storageName: String): List<ToggleValue> {
    val _sql: String = "SELECT name, value, storage_name FROM app_values WHERE storage_name = ?"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only rows whose storage_name equals this argument are read, so an unknown storage yields
        // an empty list.
        _stmt.bindText(_argIndex, storageName)
        val _result: MutableList<ToggleValue> = mutableListOf()
        while (_stmt.step()) {
          val _item: ToggleValue
          val _tmpName: String
          _tmpName = _stmt.getText(0)
          val _tmpValue: String
          _tmpValue = _stmt.getText(1)
          val _tmpStorageNameValue: String
          _tmpStorageNameValue = _stmt.getText(2)
          _item = ToggleValue(_tmpName,_tmpValue,_tmpStorageNameValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun readValue(name: String, storageName: String): String? {
    val _sql: String = "SELECT value FROM app_values WHERE name = ? AND storage_name = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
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

  public override fun clear(name: String, storageName: String) {
    val _sql: String = "DELETE FROM app_values WHERE name = ? AND storage_name = ?"
    return performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, storageName)
        // Deleting a missing row is not an error; the step simply changes nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clear(storageName: String) {
    val _sql: String = "DELETE FROM app_values WHERE storage_name = ?"
    return performBlocking(__db, false, true) { _connection: SQLiteConnection ->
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

  public companion object {
    /**
     * This DAO binds and reads only strings, so it needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
