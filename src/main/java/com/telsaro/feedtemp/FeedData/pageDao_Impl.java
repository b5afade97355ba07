/*
 * Stores and reads FeedPage rows in pageTbl through a RoomDatabase. The constructor builds two
 * reusable statements: an insert adapter that binds all seventeen FeedPage getters in column
 * order, and an update statement for the page_count_feeds column. The two write methods each wrap
 * their statement in a transaction on db, which rolls back if an exception escapes before
 * setTransactionSuccessful. getPageCount reads one integer and closes its own cursor, while
 * getAllMnuItems and getPageById return open Cursors that they never close, so the caller owns
 * them.
 */
package com.telsaro.feedtemp.FeedData;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telsaro.feedtemp.FeedPage;

@SuppressWarnings("unchecked")
public class pageDao_Impl implements pageDao {
  private final RoomDatabase db;

  /**
   * Binds a FeedPage to the INSERT OR REPLACE statement below; InsertMnuItem is its only user
   * here.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFeedPage;

  /**
   * Shared UPDATE statement that updatefeedCount acquires and releases on every call, so it is
   * reused rather than rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatefeedCount;

  public pageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFeedPage = new EntityInsertionAdapter<FeedPage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with a uniqueness constraint on pageTbl is replaced
        // rather than making the insert fail.
        return "INSERT OR REPLACE INTO `pageTbl`(`_id`,`pageid`,`name`,`title`,`description`,`addtime`,`type`,`active`,`visits`,`userid`,`token`,`page_count_feeds`,`appid`,`likes`,`photo`,`in_web`,`LFE`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedPage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPageid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPageid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getAddtime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddtime());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getActive() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActive());
        }
        if (value.getVisits() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVisits());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserid());
        }
        if (value.getToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToken());
        }
        if (value.getPageCountFeeds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPageCountFeeds());
        }
        if (value.getAppid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppid());
        }
        if (value.getLikes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLikes());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhoto());
        }
        if (value.getInWeb() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInWeb());
        }
        if (value.getLFE() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLFE());
        }
      }
    };
    this.__preparedStmtOfUpdatefeedCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both values are bound as strings, so the count is written as text, for example "12"
        // rather than 12.
        final String _query = "UPDATE pageTbl SET page_count_feeds = ? WHERE _id =? ";
        return _query;
      }
    };
  }

  @Override
  public long InsertMnuItem(FeedPage feedPage) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached; an
    // exception from the insert rolls it back.
    db.beginTransaction();
    long _result=0;
    try {
      _result = __insertionAdapterOfFeedPage.insertAndReturnId(feedPage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return _result;
  }

  @Override
  public int updatefeedCount(String amount, String id) {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatefeedCount.acquire();
    db.beginTransaction();
    int _result = 0;
    try {
      int _argIndex = 1;
      if (amount == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, amount);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // Gives the number of rows changed. That is 0 when no row has this _id, and also when id is
      // null, because "_id = NULL" never matches.
      _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdatefeedCount.release(_stmt);
    }
    return _result;
  }

  @Override
  public Cursor getAllMnuItems() {
    final String _sql = "select * from pageTbl order by pageid ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is returned open and the query is not released here; closing the cursor is left
    // to the caller.
    final Cursor _tmpResult = db.query(_statement);
    return _tmpResult;
  }

  @Override
  public int getPageCount() {
    final String _sql = "select COUNT(_id) from pageTbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
      // COUNT always yields one row, so an empty table gives 0 through getInt, and the else branch
      // is only a fallback.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getPageById(String pagid) {
    final String _sql = "select * from pageTbl WHERE _id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pagid binds NULL, which matches no row, so the caller gets an empty open cursor.
    if (pagid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pagid);
    }
    final Cursor _tmpResult = db.query(_statement);
    return _tmpResult;
  }
}
