/*
 * Supplies the Room database behind FeedDB for three tables: feedtbl, pageTbl and pagprotbl.
 * createOpenHelper wraps a RoomOpenHelper whose delegate builds the schema on first creation,
 * drops it when asked, and checks it after a migration. On each open, the delegate hands the
 * opened database to the base class and starts invalidation tracking before running user
 * callbacks. The same identity hash is written into room_master_table at creation and passed to
 * RoomOpenHelper, which compares the two when the database opens. The three DAO accessors each
 * build their implementation lazily, once per database object, and all of them share this
 * instance.
 */
package com.telsaro.cbollyoowd.FeedData;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.telsaro.feedtemp.FeedData.feedDAO;
import com.telsaro.feedtemp.FeedData.feedDAO_Impl;
import com.telsaro.feedtemp.FeedData.pageDao;
import com.telsaro.feedtemp.FeedData.pageDao_Impl;
import com.telsaro.feedtemp.FeedData.pageProprtyDAO;
import com.telsaro.feedtemp.FeedData.pageProprtyDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class FeedDB_Impl extends FeedDB {
  /**
   * These three fields cache the DAOs built by the accessors below and stay null until the first
   * call. They are volatile so a thread that reads one outside the lock sees a fully constructed
   * object.
   */
  private volatile feedDAO _feedDAO;

  private volatile pageDao _pageDao;

  private volatile pageProprtyDAO _pageProprtyDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version given to the SQLite open helper. A fresh file leads to
    // createAllTables and then onCreate, while a stored lower version leads to migration followed
    // by validateMigration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // link is the only NOT NULL column besides the key. The unique index created next lets
        // each link appear at most once, which is what makes feedDAO.addFeed's IGNORE strategy
        // drop a repeated link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedtbl` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedid` TEXT, `title` TEXT, `description` TEXT, `link` TEXT NOT NULL, `pubDate` TEXT, `enclosureUrl` TEXT, `enclosureType` TEXT, `enclosureLength` TEXT, `thumbnail` TEXT, `feedpage` TEXT, `adid` TEXT, `visits` TEXT, `mediaThumbnail` TEXT, `ytChannelId` TEXT, `postSource` TEXT, `useWaitpage` TEXT, `userid` TEXT, `likes` TEXT, `comments` TEXT, `inWeb` TEXT, `favrorit` TEXT, `read` TEXT)");
        // The index name and its unique flag must match the Index rebuilt in validateMigration, or
        // validation after a migration fails.
        _db.execSQL("CREATE UNIQUE INDEX `index_feedtbl_link` ON `feedtbl` (`link`)");
        // pageTbl and pagprotbl are keyed on a TEXT _id, so their keys come from the inserted
        // object rather than from AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pageTbl` (`_id` TEXT NOT NULL, `pageid` TEXT, `name` TEXT, `title` TEXT, `description` TEXT, `addtime` TEXT, `type` TEXT, `active` TEXT, `visits` TEXT, `userid` TEXT, `token` TEXT, `page_count_feeds` TEXT, `appid` TEXT, `likes` TEXT, `photo` TEXT, `in_web` TEXT, `LFE` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pagprotbl` (`_id` TEXT NOT NULL, `isHome` TEXT, PRIMARY KEY(`_id`))");
        // INSERT OR REPLACE at a fixed id keeps a single row, so creating the tables again after
        // dropAllTables overwrites the hash instead of adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2598ec205cadc31684a7e2086a33651c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `feedtbl`");
        _db.execSQL("DROP TABLE IF EXISTS `pageTbl`");
        _db.execSQL("DROP TABLE IF EXISTS `pagprotbl`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. The callbacks run only after
        // createAllTables has built every table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback can already work through this database and have its writes tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected feedtbl schema and compares it with what TableInfo.read finds on
        // disk. Each Column gives name, declared type, NOT NULL flag and primary-key position,
        // with 0 meaning not part of the key. For example, _id is INTEGER, NOT NULL and the first
        // key column, while link is TEXT and NOT NULL. The map capacity of 23 equals the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsFeedtbl = new HashMap<String, TableInfo.Column>(23);
        _columnsFeedtbl.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsFeedtbl.put("feedid", new TableInfo.Column("feedid", "TEXT", false, 0));
        _columnsFeedtbl.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFeedtbl.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsFeedtbl.put("link", new TableInfo.Column("link", "TEXT", true, 0));
        _columnsFeedtbl.put("pubDate", new TableInfo.Column("pubDate", "TEXT", false, 0));
        _columnsFeedtbl.put("enclosureUrl", new TableInfo.Column("enclosureUrl", "TEXT", false, 0));
        _columnsFeedtbl.put("enclosureType", new TableInfo.Column("enclosureType", "TEXT", false, 0));
        _columnsFeedtbl.put("enclosureLength", new TableInfo.Column("enclosureLength", "TEXT", false, 0));
        _columnsFeedtbl.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsFeedtbl.put("feedpage", new TableInfo.Column("feedpage", "TEXT", false, 0));
        _columnsFeedtbl.put("adid", new TableInfo.Column("adid", "TEXT", false, 0));
        _columnsFeedtbl.put("visits", new TableInfo.Column("visits", "TEXT", false, 0));
        _columnsFeedtbl.put("mediaThumbnail", new TableInfo.Column("mediaThumbnail", "TEXT", false, 0));
        _columnsFeedtbl.put("ytChannelId", new TableInfo.Column("ytChannelId", "TEXT", false, 0));
        _columnsFeedtbl.put("postSource", new TableInfo.Column("postSource", "TEXT", false, 0));
        _columnsFeedtbl.put("useWaitpage", new TableInfo.Column("useWaitpage", "TEXT", false, 0));
        _columnsFeedtbl.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
        _columnsFeedtbl.put("likes", new TableInfo.Column("likes", "TEXT", false, 0));
        _columnsFeedtbl.put("comments", new TableInfo.Column("comments", "TEXT", false, 0));
        _columnsFeedtbl.put("inWeb", new TableInfo.Column("inWeb", "TEXT", false, 0));
        _columnsFeedtbl.put("favrorit", new TableInfo.Column("favrorit", "TEXT", false, 0));
        _columnsFeedtbl.put("read", new TableInfo.Column("read", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedtbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedtbl = new HashSet<TableInfo.Index>(1);
        // The unique flag and the one-column list must agree with the CREATE UNIQUE INDEX
        // statement in createAllTables.
        _indicesFeedtbl.add(new TableInfo.Index("index_feedtbl_link", true, Arrays.asList("link")));
        final TableInfo _infoFeedtbl = new TableInfo("feedtbl", _columnsFeedtbl, _foreignKeysFeedtbl, _indicesFeedtbl);
        final TableInfo _existingFeedtbl = TableInfo.read(_db, "feedtbl");
        // Any difference in columns, foreign keys or indices stops the open with both schemas in
        // the message, so DAO queries never run against a mismatched table.
        if (! _infoFeedtbl.equals(_existingFeedtbl)) {
          throw new IllegalStateException("Migration didn't properly handle feedtbl(com.telsaro.cbollyoowd.Data).\n"
                  + " Expected:\n" + _infoFeedtbl + "\n"
                  + " Found:\n" + _existingFeedtbl);
        }
        // The same check for pageTbl: 17 columns, only the TEXT _id is NOT NULL and it is key
        // position 1, and there are no indices.
        final HashMap<String, TableInfo.Column> _columnsPageTbl = new HashMap<String, TableInfo.Column>(17);
        _columnsPageTbl.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsPageTbl.put("pageid", new TableInfo.Column("pageid", "TEXT", false, 0));
        _columnsPageTbl.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPageTbl.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPageTbl.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPageTbl.put("addtime", new TableInfo.Column("addtime", "TEXT", false, 0));
        _columnsPageTbl.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPageTbl.put("active", new TableInfo.Column("active", "TEXT", false, 0));
        _columnsPageTbl.put("visits", new TableInfo.Column("visits", "TEXT", false, 0));
        _columnsPageTbl.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
        _columnsPageTbl.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsPageTbl.put("page_count_feeds", new TableInfo.Column("page_count_feeds", "TEXT", false, 0));
        _columnsPageTbl.put("appid", new TableInfo.Column("appid", "TEXT", false, 0));
        _columnsPageTbl.put("likes", new TableInfo.Column("likes", "TEXT", false, 0));
        _columnsPageTbl.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        _columnsPageTbl.put("in_web", new TableInfo.Column("in_web", "TEXT", false, 0));
        _columnsPageTbl.put("LFE", new TableInfo.Column("LFE", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageTbl = new TableInfo("pageTbl", _columnsPageTbl, _foreignKeysPageTbl, _indicesPageTbl);
        final TableInfo _existingPageTbl = TableInfo.read(_db, "pageTbl");
        if (! _infoPageTbl.equals(_existingPageTbl)) {
          throw new IllegalStateException("Migration didn't properly handle pageTbl(com.telsaro.cbollyoowd.FeedPage).\n"
                  + " Expected:\n" + _infoPageTbl + "\n"
                  + " Found:\n" + _existingPageTbl);
        }
        // pagprotbl holds just its TEXT key and isHome, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsPagprotbl = new HashMap<String, TableInfo.Column>(2);
        _columnsPagprotbl.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsPagprotbl.put("isHome", new TableInfo.Column("isHome", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPagprotbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPagprotbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPagprotbl = new TableInfo("pagprotbl", _columnsPagprotbl, _foreignKeysPagprotbl, _indicesPagprotbl);
        final TableInfo _existingPagprotbl = TableInfo.read(_db, "pagprotbl");
        if (! _infoPagprotbl.equals(_existingPagprotbl)) {
          throw new IllegalStateException("Migration didn't properly handle pagprotbl(com.telsaro.cbollyoowd.PageProperty).\n"
                  + " Expected:\n" + _infoPagprotbl + "\n"
                  + " Found:\n" + _existingPagprotbl);
        }
      }
    }, "2598ec205cadc31684a7e2086a33651c");
    // The factory builds the helper with the RoomOpenHelper as its callback, so the delegate
    // methods above run as the file is created, upgraded or opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to these three tables reach invalidation observers, and the names must match
    // the CREATE TABLE statements exactly.
    return new InvalidationTracker(this, "feedtbl","pageTbl","pagprotbl");
  }

  @Override
  public feedDAO feedDAO() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two threads from each building a feedDAO_Impl.
    if (_feedDAO != null) {
      return _feedDAO;
    } else {
      synchronized(this) {
        if(_feedDAO == null) {
          _feedDAO = new feedDAO_Impl(this);
        }
        return _feedDAO;
      }
    }
  }

  @Override
  public pageDao pageDao() {
    // Same double-checked locking as feedDAO(), locked on this database object.
    if (_pageDao != null) {
      return _pageDao;
    } else {
      synchronized(this) {
        if(_pageDao == null) {
          _pageDao = new pageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  @Override
  public pageProprtyDAO pageProprtyDAO() {
    // Same double-checked locking as feedDAO(), locked on this database object.
    if (_pageProprtyDAO != null) {
      return _pageProprtyDAO;
    } else {
      synchronized(this) {
        if(_pageProprtyDAO == null) {
          _pageProprtyDAO = new pageProprtyDAO_Impl(this);
        }
        return _pageProprtyDAO;
      }
    }
  }
}
