package com.telsaro.feedtemp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telsaro.feedtemp.FeedData.FeedDB;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Starts the app as a person would: MainActivity against a feed server (MockWebServer) that the
 * feed_server setting points at, serving page 1 "News" (type fb) and page 2 "Media" (type so).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final Map<String, String> ANSWERS = new HashMap<>();

    static {
        answer("/page/1", "{'data':{'_id':'1','pageid':'1','title':'News','type':'fb'},'today_counts':2}");
        answer("/feeds/1", "[" + feed("Town hall", "http://news.test/hall.html", "2026-12-02", "<p>Hall <img src=hall.png></p>", "1")
                + "," + feed("Market", "http://news.test/market.html", "2026-12-01", "Saturday", "1") + "]");
        answer("/page/2", "{'data':{'_id':'2','pageid':'2','title':'Media','type':'so'},'today_counts':4}");
        answer("/feeds/2", "[" + feed("Talk", "http://media.test/talk.mp3", "2026-12-04", "Audio", "2")
                + "," + feed("Clip", "appyet.video:http://media.test/clip.mp4", "2026-12-03", "Video", "2")
                + "," + feed("Bridge", "https://www.youtube.com/watch?v=bRiDgE1", "2026-12-02", "YouTube", "2")
                + "," + feed("Programme", "http://www.tsn.test/programme.html", "2026-12-01", "Page", "2") + "]");
    }

    final MockWebServer server = new MockWebServer();
    MainActivity main;
    Intent lastStarted;

    static void answer(String path, String json) {
        ANSWERS.put(path, json.replace('\'', '"'));
    }

    static String feed(String title, String link, String date, String description, String page) {
        return "{'title':'" + title + "','link':'" + link + "','pubDate':'" + date + "','description':'"
                + description + "','feedpage':'" + page + "'}";
    }

    /** Starts MainActivity against the feed server and waits until both pages and their feeds are in. */
    MainActivity startMain() throws Exception {
        startMain(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String json = ANSWERS.get(request.getPath());
                return json == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(json);
            }
        });
        final FeedDB db = FeedDB.getInstance(main);
        waitFor(() -> main.pages.size() == 3
                && db.feedDAO().getFeedCountInPage("1") == 2 && db.feedDAO().getFeedCountInPage("2") == 4);
        return main;
    }

    MainActivity startMain(Dispatcher dispatcher) throws Exception {
        server.setDispatcher(dispatcher);
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("feedTempsetting", Context.MODE_PRIVATE)
                .edit().putString("feed_server", server.url("/").toString()).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    static TextView feedTitle(RecyclerView list, int position) {
        return row(list, position).itemView.findViewById(R.id.txt_feed_title);
    }

    /** Picks the page in the menu, then the feed with this title in the list, as a person would. */
    FeedDetails openFeed(int page, String title) {
        row((RecyclerView) main.findViewById(R.id.mnu_list), page).itemView.performClick();
        RecyclerView feeds = main.findViewById(R.id.feed_list);
        int position = 0;
        while (!feedTitle(feeds, position).getText().toString().equals(title)) {
            position++;
        }
        row(feeds, position).itemView.performClick();
        return startedForResult(FeedDetails.class);
    }

    /** The screen that MainActivity last started for a result, built from the intent that it fired. */
    <T extends Activity> T startedForResult(Class<T> screen) {
        lastStarted = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(screen, lastStarted).setup().get();
    }

    /** Hands the screen's result back to MainActivity, as leaving that screen does. */
    void returnToMain(Activity screen) {
        shadowOf(main).receiveResult(lastStarted, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** The next screen that this one started, built from the intent that it fired. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        for (Class<?> database : new Class<?>[]{FeedDB.class, com.telsaro.cbollyoowd.FeedData.FeedDB.class}) {
            Field instance = database.getDeclaredField("sInstance");
            instance.setAccessible(true);
            if (instance.get(null) != null) {
                ((RoomDatabase) instance.get(null)).close();
                instance.set(null, null);
            }
        }
        MainActivity.currenTheme = R.style.AppTheme_Blue;
        MainActivity.showAdsWhen = MainActivity.showBannerAdsWhen = MainActivity.showShareInterstitialAd = 0;
    }
}
