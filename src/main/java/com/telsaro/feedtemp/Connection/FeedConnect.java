/*
 * Fetches a feed list and a page record over HTTP with Retrofit and Gson, and returns holder
 * objects at once that the asynchronous callbacks fill in later. syncFeeds writes into the shared
 * feeds field and getMnuDetails writes into the feedPage field, and on success each then calls the
 * refreshData hook, which is empty here. A caller therefore has to wait for that hook, or read the
 * objects later, to see any data. Error responses and network failures in syncFeeds show a Toast
 * through mContext and leave the list as it was.
 */
package com.telsaro.feedtemp.Connection;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.telsaro.feedtemp.Feed;
import com.telsaro.feedtemp.FeedPage;
import com.telsaro.cbollyoowd.MnuItems;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeedConnect {
    public Context mContext;
    public ArrayList<Feed> feeds = new ArrayList<>();
    public MnuItems mnuItems;
    public FeedPage feedPage;
    public FeedConnect(Context context) {
        mContext = context;

    }



    /**
     * Returns the feeds list, which the callback fills in place with this call's result, so read
     * it after the callback runs.
     */
    public ArrayList<Feed> syncFeeds(String url) {
        // A new Retrofit client is built on every call, and the url argument is resolved against
        // the base URL, so a full URL passed in replaces the base entirely.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://feeds.example/").addConverterFactory(GsonConverterFactory.create()).build();
        feedApi api = retrofit.create(feedApi.class);
        Call<ArrayList<Feed>> call = api.getFeeds(url);
        // enqueue sends the request on a background thread, so the return statement below runs
        // before either callback.
        call.enqueue(new Callback<ArrayList<Feed>>() {
            @Override
            public void onResponse(Call<ArrayList<Feed>> call, Response<ArrayList<Feed>> response) {
                if (response.isSuccessful()) {
                    // A null body leaves the list empty.
                    feeds.clear();
                    if (response.body() != null) {
                        feeds.addAll(response.body());
                    }
                    refreshData();
                    Log.v("Feed Sucsess", String.valueOf(feeds.size()));
                } else {
                    Log.v("ResponsIs Not Sucssess", String.valueOf(response.code()));
                    // Code and message are joined with no spacing, so a 404 with message "Not
                    // Found" shows as "...Connection404:Not Found".
                    Toast.makeText(mContext, "Error With Connection" + response.code() + ":" + response.message(), Toast.LENGTH_LONG).show();
                    // This only reads the list and changes nothing.
                    feeds.isEmpty();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Feed>> call, Throwable t) {
                Log.v("Error Connection", String.valueOf(t.getMessage()));
                Toast.makeText(mContext, "Error With Connectio" + t.getMessage(), Toast.LENGTH_LONG).show();
                feeds.isEmpty();

            }
        });


        return feeds;
    }

    /**
     * Hook called after each successful update of feeds or feedPage; it does nothing in this
     * class.
     */
    public void refreshData() {

    }
    /**
     * Returns a new empty FeedPage straight away, which the callback later fills with the server's
     * page.
     */
    public FeedPage getMnuDetails(String url){
        // The callback reads this field when it runs, not a local copy, so a second call made
        // before the first response arrives makes that first response fill the newer page.
        feedPage=new FeedPage();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://feeds.example/").addConverterFactory(GsonConverterFactory.create()).build();
        feedApi api = retrofit.create(feedApi.class);
        Call<MnuItems> call=api.getItems(url);
        call.enqueue(new Callback<MnuItems>() {
            @Override
            public void onResponse(Call<MnuItems> call, Response<MnuItems> response) {
                if (response.isSuccessful()) {

                    // Keeps the whole last body, which is null when the response has no body.
                    mnuItems=response.body();
                    if (mnuItems != null) {
                        feedPage.copyFrom(mnuItems.getFeedPage());
                    }
                    refreshData();
                }

            }

            // Failures, like unsuccessful codes above, leave the returned page empty and show no
            // message.
            @Override
            public void onFailure(Call<MnuItems> call, Throwable t) {

            }
        });

        return feedPage;
    }

}
