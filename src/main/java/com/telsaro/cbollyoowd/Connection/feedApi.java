/*
 * Retrofit endpoints that take the request URL per call and parse the body as either a Feed list
 * or a MnuItems object.
 */
package com.telsaro.cbollyoowd.Connection;

import com.telsaro.feedtemp.Feed;
import com.telsaro.cbollyoowd.MnuItems;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

 public interface feedApi {
     @GET
     Call<ArrayList<Feed>> getFeeds(@Url String Url);

     @GET
     Call<MnuItems> getItems(@Url String Url);
}
