/*
 * Stores and reads Country rows in a Room database through one shared RoomDatabase handle. The
 * constructor builds an insertion adapter that binds a Country's seven fields to an INSERT OR
 * REPLACE statement. insertCountryList runs that adapter over a whole list inside one transaction.
 * getCountryList reads every row back and rebuilds a Country from each one. The nullable Boolean
 * selected flag is stored as INTEGER 1, 0 or NULL and converted in both directions.
 */
package com.torronia.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torronia.room.entities.Country;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CountryDao_Impl implements CountryDao {
  /**
   * Both methods run their statements and the transaction through this handle.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertCountryList call.
   */
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // On a key or unique-constraint conflict, OR REPLACE overwrites the old row instead of
        // failing the insert. The column order here fixes the 1-based positions that bind uses, so
        // a new column must be added in both places.
        return "INSERT OR REPLACE INTO `Country` (`sid`,`ALPHA_CODE`,`DIALING_CODE`,`FLAG_URL`,`COUNTRY_ID`,`COUNTRY_NAME`,`COUNTRY_SELECTED`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // Each nullable string is bound as SQL NULL when absent. Positions 1 to 6 follow the
        // column list in createQuery.
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getAlphaCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlphaCode());
        }
        if (value.getDialingCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDialingCode());
        }
        if (value.getFlagUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFlagUrl());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // The Boolean is stored as an integer. For example, TRUE binds 1 at position 7, FALSE
        // binds 0, and null binds NULL.
        final Integer _tmp;
        if (value.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
  }

  @Override
  public void insertCountryList(final List<Country> countries) {
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the insert all-or-nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      // Binds and executes the statement once per element. An empty list writes nothing and
      // commits an empty transaction.
      __insertionAdapterOfCountry.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Country> getCountryList() {
    // There is no WHERE or ORDER BY, so every stored country comes back in whatever order SQLite
    // yields.
    final String _sql = "SELECT * FROM country";
    // The statement takes zero bind arguments. It is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A renamed or missing column
      // throws here instead of reading the wrong data.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfAlphaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ALPHA_CODE");
      final int _cursorIndexOfDialingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DIALING_CODE");
      final int _cursorIndexOfFlagUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG_URL");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_NAME");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "COUNTRY_SELECTED");
      // Sized to the row count. An empty table gives an empty list, not null.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Country _item;
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpAlphaCode;
        if (_cursor.isNull(_cursorIndexOfAlphaCode)) {
          _tmpAlphaCode = null;
        } else {
          _tmpAlphaCode = _cursor.getString(_cursorIndexOfAlphaCode);
        }
        final String _tmpDialingCode;
        if (_cursor.isNull(_cursorIndexOfDialingCode)) {
          _tmpDialingCode = null;
        } else {
          _tmpDialingCode = _cursor.getString(_cursorIndexOfDialingCode);
        }
        final String _tmpFlagUrl;
        if (_cursor.isNull(_cursorIndexOfFlagUrl)) {
          _tmpFlagUrl = null;
        } else {
          _tmpFlagUrl = _cursor.getString(_cursorIndexOfFlagUrl);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Boolean _tmpIsSelected;
        final Integer _tmp;
        // This reverses the bind conversion: NULL becomes null, 0 becomes false, and any other
        // value, for example 2, becomes true.
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        }
        _tmpIsSelected = _tmp == null ? null : _tmp != 0;
        // The arguments must stay in the order of Country's constructor parameters.
        _item = new Country(_tmpSid,_tmpAlphaCode,_tmpDialingCode,_tmpFlagUrl,_tmpId,_tmpName,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws. After release the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is converted inline as a String or an
   * integer-backed Boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
