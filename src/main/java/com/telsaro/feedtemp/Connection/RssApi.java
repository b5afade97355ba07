/*
 * Retrofit interface that GETs a URL given at call time and parses the body as a Feed list.
 */
package com.telsaro.feedtemp.Connection;

import com.telsaro.feedtemp.Feed;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RssApi {
    @GET
    Call<ArrayList<Feed>> getRssFeed(@Url String url);
}
