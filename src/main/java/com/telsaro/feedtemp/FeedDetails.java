/*
 * Shows one stored feed item, looked up by the numeric id at the end of the launching intent's
 * data URI, and lets the user open, share or favourite it. onCreate reads the item and its page
 * from FeedDB, fills the views, wires the open and share buttons, adds a banner and sets an
 * activity result carrying the URI and page id. The open button picks a screen from the page's
 * type and the end of the link's path: an audio player, video player, YouTube player or web view.
 * The favourite menu flips toglIcon and writes the new flag straight back to the database.
 */
package com.telsaro.feedtemp;

import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telsaro.cbollyoowd.YoutubePlayerActivity;
import com.telsaro.feedtemp.FeedData.FeedContract.feedEntry;
import com.telsaro.feedtemp.FeedData.FeedDB;
import com.squareup.picasso.Picasso;

public class FeedDetails extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    public static String pageType;
    public static AdView adView;
    public int LOADER_ID;
    public TextView titelTv, desTv, dateTv;
    public ImageView thumpImag;
    public Button visitSitBtn;
    public AdsClass adClass;
    public Cursor feedCr, pageCr;
    public FeedDB db;
    public Uri currentURI;
    public String feedID, feedImagUrl, feedLink, pagId;
    public int feedFav;
    String pageTitle;
    boolean toglIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme comes from MainActivity's static value and has to be set before setContentView
        // for the inflated views to use it.
        setTheme(MainActivity.currenTheme);
        setContentView(R.layout.feed_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titelTv = findViewById(R.id.feed_detail_Titl);
        desTv = findViewById(R.id.feed_detail_desc);
        dateTv = findViewById(R.id.feed_detail_date);
        thumpImag = findViewById(R.id.feed_detail_imag);
        visitSitBtn = findViewById(R.id.feed_detail_button);

        Intent intent = getIntent();
        currentURI = intent.getData();

        db = FeedDB.getInstance(this);

        // Without a URI the views stay empty and pagId stays null, yet the banner and the activity
        // result below still run.
        if (currentURI == null) {
            setTitle("No Page");
        } else {

            // parseId reads the last path segment as a number, e.g. a URI ending in /42 gives
            // feedID "42".
            feedID = String.valueOf(ContentUris.parseId(currentURI));
            feedCr = db.feedDAO().getFeedByID(feedID);
            // Only the first row of each cursor is read.
            feedCr.moveToPosition(0);

            Log.i("Data In Uri", String.valueOf(feedCr.getColumnIndex("title")));

            String feedTitl = feedCr.getString(feedCr.getColumnIndex("title"));
            String feedDes = feedCr.getString(feedCr.getColumnIndex("description"));
            String feedDate = feedCr.getString(feedCr.getColumnIndex("pubDate"));
            feedImagUrl = feedCr.getString(feedCr.getColumnIndex("thumbnail"));
            pagId = feedCr.getString(feedCr.getColumnIndex("feedpage"));
            // The item's feedpage column links it to its page row, whose title and type drive the
            // screen title and the open-button routing.
            pageCr = db.pageDao().getPageById(feedCr.getString(feedCr.getColumnIndex("feedpage")));
            pageCr.moveToPosition(0);
            pageTitle = pageCr.getString(pageCr.getColumnIndex("title"));
            setTitle(pageTitle);

            titelTv.setText(feedTitl);
            pageType = pageCr.getString(pageCr.getColumnIndex("type"));
            feedLink = feedCr.getString(feedCr.getColumnIndex("link"));

            // toglIcon starts as whether the stored flag equals FAVORET_TRUE;
            // onOptionsItemSelected flips it from here on.
            feedFav = feedCr.getInt(feedCr.getColumnIndex("favrorit"));
            if (feedFav == feedEntry.FAVORET_TRUE)
                toglIcon = true;
            else
                toglIcon = false;
            // Both cursors are closed only after every column needed later has been copied into
            // fields or locals.
            feedCr.close();
            pageCr.close();


            visitSitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Audio links go to the player, video links to the video player,
                    // YouTube links to the YouTube player, anything else to the web view.
                    // Media extensions are matched at the end of the link's path.
                    String path = String.valueOf(Uri.parse(feedLink).getPath());
                    // Java matches switch cases by value, so default, though written before "ts",
                    // runs only for types other than fb, so, ts and outrss; fb, ts and default all
                    // open the web view.
                    switch (pageType) {

                        case "fb":
                            openWebView(feedLink, feedTitl);
                            break;
                        case "so":
                            // The .mp3 test comes first, then the video extensions, then YouTube.
                            if (path.endsWith(".mp3"))
                                openPlayer(feedLink, feedTitl, feedImagUrl);
                            else {
                                // endsWith is case sensitive, so only the listed spellings match,
                                // e.g. ".mp4" and ".MP4" do but ".Mp4" falls through to the
                                // YouTube and web view checks; any link containing appyet.video:
                                // also counts as video.
                                if (
                                        path.endsWith(".mp4") ||
                                                path.endsWith(".3gp") ||
                                                path.endsWith(".MP4") ||
                                                path.endsWith(".m3u8") ||
                                                path.endsWith(".ogv") ||
                                                path.endsWith(".ts") ||
                                                path.endsWith(".TS") ||
                                                feedLink.contains("appyet.video:")
                                        ) {
                                    if (feedLink.contains("appyet.video:")) {
                                        // This rewrites the feedLink field itself, so a later
                                        // share or a second tap uses the link without the
                                        // appyet.video: prefix.
                                        feedLink = feedLink.replace("appyet.video:", "");
                                    }

                                    Intent intent = new Intent(FeedDetails.this, VideoPlayerActivity.class);
                                    intent.setData(Uri.parse(feedLink));
                                    startActivity(intent);
                                } else if (feedLink.contains("youtube"))
                                    openPlayerTube(feedLink, feedTitl);
                                else
                                    openWebView(feedLink, feedTitl);
                            }
                            break;
                        default:
                            openWebView(feedLink, feedTitl);
                            break;
                        case "ts":
                            openWebView(feedLink, feedTitl);
                            break;

                        // Same routing as the so case: .mp3 first, then a video ending or the
                        // appyet.video: prefix, then any link containing youtube, else the web
                        // view.
                        case "outrss":
                            if (path.endsWith(".mp3"))
                                openPlayer(feedLink, feedTitl, feedImagUrl);
                            else {
                                if (
                                        path.endsWith(".mp4") ||
                                                path.endsWith(".3gp") ||
                                                path.endsWith(".MP4") ||
                                                path.endsWith(".m3u8") ||
                                                path.endsWith(".ogv") ||
                                                path.endsWith(".ts") ||
                                                path.endsWith(".TS") ||
                                                feedLink.contains("appyet.video:")
                                        ) {
                                    if (feedLink.contains("appyet.video:")) {
                                        feedLink = feedLink.replace("appyet.video:", "");
                                    }

                                    Intent intent = new Intent(FeedDetails.this, VideoPlayerActivity.class);
                                    intent.setData(Uri.parse(feedLink));
                                    startActivity(intent);
                                } else if (feedLink.contains("youtube"))
                                    openPlayerTube(feedLink, feedTitl);
                                else
                                    openWebView(feedLink, feedTitl);
                            }
                            break;


                    }

                }
            });


            FloatingActionButton fabShare = findViewById(R.id.fab_share);
            fabShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareUrl(feedLink, feedTitl);
                }
            });


            // Images embedded in the HTML description are fetched through Picasso by
            // PicassoImageGetter and drawn into desTv.
            Html.ImageGetter imageGetter = new PicassoImageGetter(desTv, getResources(), Picasso.with(this));
            desTv.setText(Html.fromHtml(feedDes, imageGetter, null));
            dateTv.setText(pageTitle + " / " + feedDate);
            dateTv.setTextColor(getResources().getColor(R.color.material_blue_600));

            // A null or empty thumbnail URL shows the noimage icon directly; otherwise noimage is
            // the placeholder while Picasso loads.
            if (TextUtils.isEmpty(feedImagUrl))
                thumpImag.setImageResource(R.mipmap.noimage);
            else
                Picasso.with(this).load(feedImagUrl).placeholder(R.mipmap.noimage).into(thumpImag);

            // Asks the adapter held in MainActivity's static field to redraw, so that field must
            // already be set when this screen opens.
            MainActivity.mnuAdabter.notifyDataSetChanged();

        }


        LinearLayout layout = findViewById(R.id.banner_container);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);

        // At 3 or more the shared counter selects the alternate banner unit and restarts at 0;
        // this screen never increments it. E.g. a counter of 3 gives the alternate unit and
        // becomes 0, so the next opening uses BannerAdID.
        if (MainActivity.showBannerAdsWhen >= 3) {
            mAdView.setAdUnitId("YOUR_ALT_BANNER_AD_UNIT_ID");
            MainActivity.showBannerAdsWhen = 0;
        } else {
            mAdView.setAdUnitId(getString(R.string.BannerAdID));
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The banner is built in code and added to banner_container at full width and wrap-content
        // height before it loads.
        layout.addView(mAdView, params);
        mAdView.loadAd(adRequest);

        // The caller receives RESULT_OK with the same item URI and the page id in the pagId extra;
        // both are null when no URI came in.
        Intent resultIntent = new Intent();
        resultIntent.setData(currentURI);
        resultIntent.putExtra("pagId", pagId);
        setResult(RESULT_OK, resultIntent);


    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Sends the title as subject and the link as text through a chooser; the flag has the chosen
     * activity cleared when the task is reset.
     */
    private void shareUrl(String postLink, String postTitle) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, postTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, postLink);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_post_to)));
    }

    /**
     * Launches the FeedWebView of the cbollyoowd package, passing the link as url and the title as
     * windowTitl.
     */
    public void openWebView(String PostUrl, String windowTitl) {
        Intent intent = new Intent(FeedDetails.this, com.telsaro.cbollyoowd.FeedWebView.class);
        intent.putExtra("url", PostUrl);
        intent.putExtra("windowTitl", windowTitl);
        startActivity(intent);
    }

    public void openPlayerTube(String videoUrl, String windowTitl) {
        Intent intent = new Intent(this, YoutubePlayerActivity.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("windowTitl", windowTitl);
        startActivity(intent);
    }



    /**
     * Passes the thumbnail URL as feedthump along with url and windowTitl to PlayerActivty.
     */
    public void openPlayer(String vediUrl, String windowTitl, String feedThump) {

        Intent intent = new Intent(FeedDetails.this, PlayerActivty.class);
        intent.putExtra("url", vediUrl);
        intent.putExtra("windowTitl", windowTitl);
        intent.putExtra("feedthump", feedThump);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        Log.v("FeedDetailsIs : ", "Pause");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.v("FeedDetailsIs : ", "Resumed");
        super.onResume();
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fev_menu, menu);

        // The first menu item's icon comes from feedFav as read in onCreate: the outline icon for
        // FAVORET_FALSE, the filled icon for anything else.
        if (feedFav == feedEntry.FAVORET_FALSE)
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.baseline_favorite_border_white_36));
        else
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.baseline_favorite_white_36));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_isFav) {

            // Flipping first makes the icon, the toast and the stored value all follow the new
            // state; e.g. starting unfavourited, a tap sets toglIcon true and shows the filled
            // icon and mark_as_fav, then FAVORET_TRUE is stored for feedID.
            toglIcon = !toglIcon;
            item.setIcon(
                    toglIcon ?
                            getResources().getDrawable(R.drawable.baseline_favorite_white_36) :
                            getResources().getDrawable(R.drawable.baseline_favorite_border_white_36)
            );

            Toast.makeText(this, toglIcon ? getString(R.string.mark_as_fav) : getString(R.string.mark_as_un_fav), Toast.LENGTH_LONG).show();
            db.feedDAO().setFeedIsFav(!toglIcon ? feedEntry.FAVORET_FALSE : feedEntry.FAVORET_TRUE,feedID);

        }

        // The super call runs for every item, the favourite item included.
        return super.onOptionsItemSelected(item);
    }

}
