/*
 * Room database over three entity types, handed out as one shared instance per process. The first
 * getInstance call builds it and then seeds a placeholder page row if the page table is empty, so
 * the page list has at least one row to show.
 */
package com.telsaro.cbollyoowd.FeedData;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.telsaro.feedtemp.Data;
import com.telsaro.feedtemp.FeedData.feedDAO;
import com.telsaro.feedtemp.FeedData.pageDao;
import com.telsaro.feedtemp.FeedData.pageProprtyDAO;
import com.telsaro.feedtemp.FeedPage;
import com.telsaro.feedtemp.PageProperty;

@Database(entities = {Data.class,FeedPage.class,PageProperty.class},version=3)
public abstract class FeedDB extends RoomDatabase {

    public abstract feedDAO feedDAO();
    public abstract pageDao pageDao();
    public abstract pageProprtyDAO pageProprtyDAO();


    private static FeedDB sInstance;
    // Synchronized so two threads cannot both see a null instance and build two databases;
    // fallbackToDestructiveMigration drops and recreates the tables when the stored version
    // differs from 3 and no migration is given.
    public static synchronized  FeedDB getInstance(Context context) {

        if (sInstance == null) {
            sInstance=Room.databaseBuilder(context.getApplicationContext(),
                    FeedDB.class, "FeedDataBase")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
            sInstance.populateInitialData();//to initialise the DB first time you run the app
        }
        return sInstance;
    }

    private void populateInitialData() {

        // Runs on the calling thread, which allowMainThreadQueries permits even on the UI thread;
        // a non-empty table, for example after an earlier launch, skips the insert.
        if ( pageDao().getPageCount()== 0) { //check if already populated
            FeedPage mMnu=new FeedPage();
            beginTransaction();
            try {
                mMnu.setTitle("Cant Get Pages");
                pageDao().InsertMnuItem(mMnu);
            } catch (Exception exception) {
            } finally {
                // Marked successful in finally, so endTransaction commits whether or not the
                // insert threw.
                setTransactionSuccessful();
            }
            endTransaction();
        }

    }
}
