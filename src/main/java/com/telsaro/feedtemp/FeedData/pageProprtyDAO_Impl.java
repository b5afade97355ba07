/*
 * Reads and writes pagprotbl, which pairs a page _id with an isHome flag, through a RoomDatabase.
 * insertPage writes a PageProperty inside a transaction using INSERT OR IGNORE, so a row that
 * clashes with a uniqueness constraint keeps its stored values. Both reads build a
 * RoomSQLiteQuery, look only at the first cursor row, and close the cursor and release the query
 * in finally so neither is left open on failure.
 */
package com.telsaro.feedtemp.FeedData;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.telsaro.feedtemp.PageProperty;

@SuppressWarnings("unchecked")
public class pageProprtyDAO_Impl implements pageProprtyDAO {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfPageProperty;

  public pageProprtyDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPageProperty = new EntityInsertionAdapter<PageProperty>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `pagprotbl`(`_id`,`isHome`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PageProperty value) {
        // Positions 1 and 2 follow the column order in createQuery; a null pagid or home flag is
        // stored as NULL.
        if (value.getPagid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPagid());
        }
        if (value.getAsHome() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAsHome());
        }
      }
    };
  }

  @Override
  public void insertPage(PageProperty pageProperty) {
    db.beginTransaction();
    try {
      // With OR IGNORE, a conflicting row raises no error; the insert simply does nothing.
      __insertionAdapterOfPageProperty.insert(pageProperty);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public PageProperty getIdHomePage() {
    final String _sql = "select _id from pagprotbl where isHome = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Throws if the result has no _id column, which would only happen if the SELECT above
      // changed.
      final int _cursorIndexOfPagid = _cursor.getColumnIndexOrThrow("_id");
      final PageProperty _result;
      // Without ORDER BY, if several rows have isHome = 1, which one comes first is not fixed.
      // Only pagid is filled in, because isHome is not selected.
      if(_cursor.moveToFirst()) {
        _result = new PageProperty();
        final String _tmpPagid;
        _tmpPagid = _cursor.getString(_cursorIndexOfPagid);
        _result.setPagid(_tmpPagid);
      } else {
        // Callers get null rather than an empty object when no page is flagged as home.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPageProprty(String pageId) {
    final String _sql = "select COUNT(_id) from pagprotbl where _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
      // COUNT always gives one row: 1 when a row matches, 0 when none does or pageId is null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
