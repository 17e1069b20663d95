/*
 * Reads and writes Contact rows through Room. Inserts go through an insertion adapter whose
 * statement replaces a row on key conflict. The bulk delete is a suspending call that borrows a
 * shared prepared statement inside a transaction. Three blocking lookups bind the number, and
 * where given the countryId, then build Contact objects from columns found by name. Each pooled
 * statement and cursor is released in a finally block, so a failed query still returns its
 * resources.
 */
package com.torronia.preferences;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torronia.room.entities.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed access to the `Contact` table, the local copy of the user's saved contacts.
 */
public final class ContactDao_Impl implements ContactDao {
  /**
   * Every insert, delete and query below runs against this database, and all of them use its
   * transaction methods.
   */
  private final RoomDatabase __db;

  /**
   * The adapter compiles its INSERT once and reuses it for each call to insertContact.
   */
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  /**
   * A single compiled DELETE is lent out by acquire and must be handed back with release. A second
   * caller that acquires it while it is lent out gets a fresh statement instead.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContactData;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that collides with an existing key or unique value delete the
        // stored row and write the new one, so a second insert of the same contact updates it
        // rather than throwing.
        return "INSERT OR REPLACE INTO `Contact` (`id`,`number`,`name`,`countryId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        // All four columns are NOT NULL, matching the entity's non-null properties.
        stmt.bindString(1, value.getId());
        // Placeholder indexes start at 1 and follow the column list in createQuery: id is ?1,
        // number ?2, name ?3, countryId ?4. Reordering one side without the other stores values in
        // the wrong columns.
        stmt.bindString(2, value.getNumber());
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getCountryId());
      }
    };
    this.__preparedStmtOfDeleteContactData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Contact";
      }
    };
  }

  @Override
  public void insertContact(final Contact contact) {
    // Fails at once if a suspending Room transaction is open on this thread, so a blocking
    // transaction is never nested inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contact);
      // Reached only if the insert did not throw. endTransaction then commits, and on an exception
      // it rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspends until the delete has run on Room's query executor.
   */
  @Override
  public Object deleteContactData(final Continuation<? super Unit> $completion) {
    // Passing true as the second argument makes CoroutinesRoom run the callable on Room's
    // transaction dispatcher. The return value follows the Kotlin suspend convention: either the
    // result or a marker that the call has suspended.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally releases the statement even when the transaction throws, so the shared
        // statement is never left checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactData.acquire();
        try {
          __db.beginTransaction();
          try {
            // Has no WHERE clause, so every contact row is removed whatever its countryId.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteContactData.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Contact getContact(final String phoneNumber) {
    // LIMIT 1 with no ORDER BY means that when several rows share a number, the row returned is
    // whichever SQLite yields first.
    final String _sql = "SELECT * FROM Contact WHERE number = ? LIMIT 1";
    // Borrows a pooled query sized for one argument. The release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, phoneNumber);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is rather than a copy, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * still maps correctly if the column order
      // changes. A missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final Contact _result;
      // moveToFirst is false on an empty result, and that is the only way this method returns
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
        _result = new Contact(_tmpId,_tmpNumber,_tmpName,_tmpCountryId);
      } else {
        // No row for this number.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before its statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Contact searchContactByPhoneNumber(final String phoneNumber, final String countryId) {
    // Both values must match exactly. The same number saved under another countryId gives null.
    final String _sql = "SELECT * FROM Contact WHERE number = ? AND countryId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, phoneNumber);
    _argIndex = 2;
    _statement.bindString(_argIndex, countryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final Contact _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
        _result = new Contact(_tmpId,_tmpNumber,_tmpName,_tmpCountryId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Contact> searchContactList(final String phoneNumber, final String countryId) {
    // The pattern is built as '%' || number || '%'. For example, "555" becomes '%555%' and matches
    // "+15551234". An empty string becomes '%%' and returns every contact with that countryId. Any
    // % or _ in the input acts as a wildcard.
    final String _sql = "SELECT * FROM Contact WHERE number LIKE '%' || ? || '%' AND countryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, phoneNumber);
    _argIndex = 2;
    _statement.bindString(_argIndex, countryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      // No match gives an empty list, never null.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, each one added
      // once.
      while(_cursor.moveToNext()) {
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        final String _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
        _result.add(new Contact(_tmpId,_tmpNumber,_tmpName,_tmpCountryId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means no type converters are needed; all four columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
