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
    public ArrayList<Feed> feeds;
    public  MnuItems mnuItems;
    public FeedPage FeedPage;

    public FeedConnect(Context context) {

        mContext=context;

    }

    /**
     * The request is asynchronous, so the returned list is whatever the previous response left,
     * null on the first call.
     */
    public ArrayList<Feed> syncFeeds(String Url) {


        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://feeds.example/").
                addConverterFactory(GsonConverterFactory.create())
                .build();

        feedApi api = retrofit.create(feedApi.class);

        // Url is used as-is by @Url; a full URL overrides the base, a relative one is resolved
        // against it.
        Call<ArrayList<Feed>> call=api.getFeeds(Url);


        call.enqueue(new Callback<ArrayList<Feed>>() {
            @Override
            public void onResponse(Call<ArrayList<Feed>> call, Response<ArrayList<Feed>> response) {
                if (response.isSuccessful()){
                    feeds=response.body();
                    refreshData();
                    Log.v("Feed Sucsess", String.valueOf(feeds.size()));
                } else {
                    Log.v("ResponsIs Not Sucssess", String.valueOf(response.code()));

                    Toast.makeText(mContext, "Error With Connection"+ response.code() + ":" + response.message()
                            ,Toast.LENGTH_LONG).show();
                    // If no earlier response set feeds, this throws NullPointerException inside
                    // the callback.
                    feeds.isEmpty();
                }
            }
            @Override
            public void onFailure(Call<ArrayList<Feed>> call, Throwable t) {
                Log.v("Error Connection", t.getMessage());

                Toast.makeText(mContext, "Error With Connectio"+t.getMessage(), Toast.LENGTH_LONG).show();
                feeds.isEmpty();
            }
        });

        return feeds;
    }

    /**
     * Returns the fresh empty FeedPage immediately; the parsed page only replaces the field later,
     * and the caller's reference is not updated.
     */
    public FeedPage getMnuDetails(String Url) {
        FeedPage = new FeedPage();

        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://feeds.example/").
                addConverterFactory(GsonConverterFactory.create())
                .build();

        feedApi api = retrofit.create(feedApi.class);

        Call<MnuItems> call=api.getItems(Url);


        call.enqueue(new Callback<MnuItems>() {
            @Override
            public void onResponse(Call<MnuItems> call, Response<MnuItems> response) {
                if (response.isSuccessful()){
                    mnuItems =response.body();
                    // A successful response with an empty body leaves mnuItems null and throws
                    // here.
                    FeedPage = mnuItems.getFeedPage();


                }
            }
            @Override
            public void onFailure(Call<MnuItems> call, Throwable t) {

            }
        });

        return FeedPage;
    }

    public void refreshData(){

    }
}
