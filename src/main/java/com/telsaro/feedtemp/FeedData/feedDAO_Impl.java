/*
 * Runs feedDAO's SQL against feedtbl through a RoomDatabase. The constructor builds one insertion
 * adapter and two update statements once; every later call borrows them by acquire and returns
 * them by release. Writes run inside a transaction that commits only when setTransactionSuccessful
 * is reached. Count queries read the first column and then close their cursor and release their
 * query object. Cursor-returning queries hand the open cursor to the caller, who must close it.
 */
package com.telsaro.feedtemp.FeedData;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telsaro.feedtemp.Data;

@SuppressWarnings({"unchecked", "deprecation"})
public class feedDAO_Impl implements feedDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfData;

  private final SharedSQLiteStatement __preparedStmtOfSetFeedIsRead;

  private final SharedSQLiteStatement __preparedStmtOfSetFeedIsFav;

  public feedDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfData = new EntityInsertionAdapter<Data>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Data whose id was left at 0 is inserted with
        // NULL for _id while any other id is inserted as given. Under OR IGNORE, a row that breaks
        // a constraint is skipped.
        return "INSERT OR IGNORE INTO `feedtbl`(`_id`,`feedid`,`title`,`description`,`link`,`pubDate`,`enclosureUrl`,`enclosureType`,`enclosureLength`,`thumbnail`,`feedpage`,`adid`,`visits`,`mediaThumbnail`,`ytChannelId`,`postSource`,`useWaitpage`,`userid`,`likes`,`comments`,`inWeb`,`favrorit`,`read`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Data value) {
        // Parameter positions follow the column list above, so the order matters: getImage binds
        // position 10 (thumbnail), getPageId binds 11 (feedpage), getIsFavoret binds 22 (favrorit)
        // and getIsRead binds 23 (read).
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable field is bound as SQL NULL instead.
        if (value.getFeedid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeedid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getPubDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPubDate());
        }
        if (value.getEnclosureUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnclosureUrl());
        }
        if (value.getEnclosureType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnclosureType());
        }
        if (value.getEnclosureLength() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEnclosureLength());
        }
        if (value.getImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage());
        }
        if (value.getPageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPageId());
        }
        if (value.getAdid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdid());
        }
        if (value.getVisits() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVisits());
        }
        if (value.getMediaThumbnail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediaThumbnail());
        }
        if (value.getYtChannelId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getYtChannelId());
        }
        if (value.getPostSource() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPostSource());
        }
        if (value.getUseWaitpage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUseWaitpage());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserid());
        }
        if (value.getLikes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLikes());
        }
        if (value.getComments() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getComments());
        }
        if (value.getInWeb() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInWeb());
        }
        if (value.getIsFavoret() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsFavoret());
        }
        if (value.getIsRead() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIsRead());
        }
      }
    };
    // A SharedSQLiteStatement hands out one compiled statement per acquire and takes it back on
    // release, so the SQL is not rebuilt on each call.
    this.__preparedStmtOfSetFeedIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE feedtbl SET read = 1 WHERE _id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetFeedIsFav = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE feedtbl SET favrorit =?  WHERE _id =? ";
        return _query;
      }
    };
  }

  @Override
  public long addFeed(Data data) {
    // If the insert throws, endTransaction runs in finally without the success mark and the
    // transaction rolls back. Otherwise the result is the new row id, or -1 when OR IGNORE skipped
    // the row.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setFeedIsRead(String id) {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it goes back for reuse even if binding or execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFeedIsRead.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // executeUpdateDelete gives the number of changed rows, e.g. 0 when no row has that _id and
      // 1 when one does.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFeedIsRead.release(_stmt);
    }
  }

  @Override
  public void setFeedIsFav(int favValu, String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFeedIsFav.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Arguments are bound in the order of the placeholders: favValu first as a long, then the
      // row id.
      _stmt.bindLong(_argIndex, favValu);
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // The changed-row count is discarded, matching the void return.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFeedIsFav.release(_stmt);
    }
  }

  @Override
  public int getFeedCount() {
    final String _sql = "select COUNT(_id) from feedtbl";
    // The second argument is the number of placeholders to bind, here none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A COUNT query always yields one row; the 0 fallback only covers a cursor with no rows.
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

  @Override
  public Cursor getAllFeeds() {
    final String _sql = "select * from feedtbl order by pubDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is returned open, so the caller must close it.
    final  Cursor _tmpResult =  __db.query(_statement);
    return _tmpResult;
  }

  @Override
  public Cursor getFeedInPge(String page_Id) {
    final String _sql = "select * from feedtbl WHERE feedpage = ? order by pubDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null page id binds NULL, and feedpage = NULL is never true, so the cursor comes back
    // empty.
    if (page_Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page_Id);
    }
    final  Cursor _tmpResult =  __db.query(_statement);
    return _tmpResult;
  }

  @Override
  public Cursor getFeedIsFav(String isFav) {
    final String _sql = "select * from feedtbl WHERE favrorit = ? order by pubDate DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (isFav == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isFav);
    }
    final  Cursor _tmpResult =  __db.query(_statement);
    return _tmpResult;
  }

  @Override
  public int getFeedCountInPage(String selection, String page_Id) {
    // The column name is a bound value too: CASE picks the column it names.
    final String _sql = "select COUNT(_id) from feedtbl WHERE CASE ? WHEN 'feedpage' THEN feedpage WHEN 'favrorit' THEN favrorit WHEN 'read' THEN read END = ? ";
    // Two bindings: first the column name, then the value it must equal. For example ("feedpage",
    // "3") counts feeds on page 3, and ("read", "0") counts unread feeds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 2;
    if (page_Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page_Id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  @Override
  public Cursor getFeedByID(String id) {
    final String _sql = "select * from feedtbl WHERE _id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final  Cursor _tmpResult =  __db.query(_statement);
    return _tmpResult;
  }

  @Override
  public int getFeedCountInPage(String pageid) {
    // Counts only unread feeds of one page: a page holding 5 feeds, 2 of them with read = 1, gives
    // 3.
    final String _sql = "select COUNT(_id) from feedtbl where feedpage = ? and read =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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
