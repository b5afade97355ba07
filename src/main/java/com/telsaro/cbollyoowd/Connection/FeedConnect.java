/*
 * Fetches a feed list and page details over HTTP with Retrofit and Gson, returning a container at
 * once that the response callback fills in later. syncFeeds reuses the single feeds list on every
 * call, so all callers share one list that each successful response empties and refills before
 * refreshData runs. getMnuDetails makes a fresh FeedPage per call and copies the parsed page into
 * it on arrival. Callers must read the returned objects after the callbacks have run.
 */
package com.telsaro.cbollyoowd.Connection;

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
    public  MnuItems mnuItems;
    public FeedPage feedPage;

    public FeedConnect(Context context) {

        mContext=context;

    }

    /**
     * The request is asynchronous: the returned list is filled in place when the response arrives.
     */
    public ArrayList<Feed> syncFeeds(String Url) {


        // Each call builds its own client; a relative Url given to getFeeds resolves against this
        // base, while an absolute one replaces it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://feeds.example/").
                addConverterFactory(GsonConverterFactory.create())
                .build();

        feedApi api = retrofit.create(feedApi.class);

        Call<ArrayList<Feed>> call=api.getFeeds(Url);


        // Retrofit on Android delivers these callbacks on the main thread, which is what lets them
        // show a Toast with mContext.
        call.enqueue(new Callback<ArrayList<Feed>>() {
            @Override
            public void onResponse(Call<ArrayList<Feed>> call, Response<ArrayList<Feed>> response) {
                if (response.isSuccessful()){
                    // Clearing only on success means an HTTP error or network failure leaves the
                    // list holding the previous response's items.
                    feeds.clear();
                    if (response.body() != null) {
                        feeds.addAll(response.body());
                    }
                    // Runs after the list is refilled, so an override in a subclass sees the new
                    // items.
                    refreshData();
                    Log.v("Feed Sucsess", String.valueOf(feeds.size()));
                } else {
                    Log.v("ResponsIs Not Sucssess", String.valueOf(response.code()));

                    Toast.makeText(mContext, "Error With Connection"+ response.code() + ":" + response.message()
                            ,Toast.LENGTH_LONG).show();
                    feeds.isEmpty();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<Feed>> call, Throwable t) {
                Log.v("Error Connection", String.valueOf(t.getMessage()));

                Toast.makeText(mContext, "Error With Connectio"+t.getMessage(), Toast.LENGTH_LONG).show();
                feeds.isEmpty();
            }
        });

        return feeds;
    }

    /**
     * Returns the fresh empty FeedPage immediately; the parsed page fills it later.
     */
    public FeedPage getMnuDetails(String Url) {
        feedPage = new FeedPage();

        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://feeds.example/").
                addConverterFactory(GsonConverterFactory.create())
                .build();

        feedApi api = retrofit.create(feedApi.class);

        Call<MnuItems> call=api.getItems(Url);


        // The callback reads the feedPage field when the response arrives, so if this method is
        // called again before then, the earlier response fills the newer page.
        call.enqueue(new Callback<MnuItems>() {
            @Override
            public void onResponse(Call<MnuItems> call, Response<MnuItems> response) {
                if (response.isSuccessful()){
                    mnuItems =response.body();
                    if (mnuItems != null) {
                        feedPage.copyFrom(mnuItems.getFeedPage());
                    }


                }
            }
            @Override
            public void onFailure(Call<MnuItems> call, Throwable t) {

            }
        });

        return feedPage;
    }

    public void refreshData(){

    }
}
