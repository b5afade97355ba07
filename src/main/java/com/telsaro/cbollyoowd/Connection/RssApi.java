/*
 * Retrofit endpoint that GETs the URL given per call and parses the body as a Feed list.
 */
package com.telsaro.cbollyoowd.Connection;

import com.telsaro.feedtemp.Feed;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RssApi {
    @GET
    Call<ArrayList<Feed>> getRssFeed(@Url String Url);
}
