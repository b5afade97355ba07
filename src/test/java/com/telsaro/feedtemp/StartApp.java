/*
 * A single test that runs the app against a live feed server. It writes the server address into
 * the preferences before MainActivity is built. It then polls until the menu holds more rows than
 * the page_ids resource lists, clicks every row, and walks main.feedCr for each one. A final click
 * on the second row sets up the screen that is drawn to the PNG.
 */
package com.telsaro.feedtemp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README, stubs/feedserver/start.sh), left out of the default test run: starts
 * the app under Robolectric against the feed server at -Dfeed.server, prints the pages of its menu
 * and the feeds that it lists for each, and writes a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Defaults to a local address when the property is unset. commit writes the value
        // synchronously, so MainActivity reads it when it is built.
        String server = System.getProperty("feed.server", "http://127.0.0.1:8080/");
        RuntimeEnvironment.getApplication().getSharedPreferences("feedTempsetting", Context.MODE_PRIVATE)
                .edit().putString("feed_server", server).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.mnu_list);
        // The menu counts as loaded once it has more rows than page_ids entries. Polling stops
        // after 100 tries of 100 ms, then waits one more second for late answers.
        int pageIds = main.getResources().getStringArray(R.array.page_ids).length;
        for (int i = 0; i < 100 && menu.getAdapter().getItemCount() <= pageIds; i++) {
            idle(100);
        }
        idle(1000);
        // More than one row means that at least one page arrived besides the first row.
        assertTrue("no page arrived from " + server, menu.getAdapter().getItemCount() > 1);

        for (int page = 0; page < menu.getAdapter().getItemCount(); page++) {
            // Scrolling first lays out the row, because findViewHolderForAdapterPosition returns
            // null for a row that is not laid out.
            menu.scrollToPosition(page);
            idle(0);
            menu.findViewHolderForAdapterPosition(page).itemView.performClick();
            idle(0);
            System.out.println("Page: " + main.pages.get(page).getTitle());
            // After the click, feedCr holds the clicked page's feeds, and it is walked from the
            // first row until it passes the last.
            for (main.feedCr.moveToFirst(); !main.feedCr.isAfterLast(); main.feedCr.moveToNext()) {
                System.out.println("    " + main.feedCr.getString(main.feedCr.getColumnIndex("title")));
            }
        }

        menu.scrollToPosition(0);
        // The second row, the first one after the top row, is picked for the screenshot.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(0);
        View root = main.getWindow().getDecorView();
        // The decor view is drawn into a bitmap sized to the window. The NATIVE graphics mode
        // makes this draw real pixels.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * The sleep gives background threads time to deliver, and idle then runs every task queued on
     * the main looper. A call with 0 only drains the queue.
     */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
