/*
 * Room database over three entity tables at schema version 8, exposed as a single shared instance
 * whose first creation adds one page row if the page table is empty. Because the builder uses
 * destructive fallback, a version change with no migration drops and recreates every table, losing
 * stored rows.
 */
package com.telsaro.feedtemp.FeedData;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.telsaro.feedtemp.Data;
import com.telsaro.feedtemp.FeedPage;
import com.telsaro.feedtemp.PageProperty;

@Database(entities = {Data.class, FeedPage.class, PageProperty.class}, version = 8)
public abstract class FeedDB extends RoomDatabase {
    // Each abstract DAO getter is implemented by FeedDB_Impl, which builds the DAO once and then
    // reuses it.
    public abstract feedDAO feedDAO();

    private static FeedDB sInstance;

    public abstract pageDao pageDao();
    public abstract pageProprtyDAO pageProprtyDAO();

    // synchronized keeps two threads from building two instances, and the application context
    // keeps the database from holding on to an Activity.
    public static synchronized FeedDB getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), FeedDB.class, "FeedDataBase")
                    .allowMainThreadQueries()

                    .fallbackToDestructiveMigration()
                    .build();
            // Runs while the class lock is still held, so the first caller waits for the count
            // query and any insert.
            sInstance.populateInitialData();

        }
        return sInstance;
    }

    // Seeds a placeholder page when the page table is empty.
    private void populateInitialData() {
        if (pageDao().getPageCount() == 0) {
             FeedPage  mFeedPage =new FeedPage();
            // The insert is wrapped in a transaction opened here and closed by endTransaction
            // after the finally block.
            beginTransaction();
            try {
                mFeedPage.setTitle("Cant Get Pages");

                pageDao().InsertMnuItem(mFeedPage);
            } catch (Exception e) {
            } finally {
                setTransactionSuccessful();

            }
            endTransaction();
        }
    }

}
