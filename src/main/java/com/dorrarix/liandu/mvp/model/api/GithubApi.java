/*
 * Retrofit interface for one GitHub REST call; the leading slash in /users resolves against the
 * base URL's host, dropping any base path.
 */
package com.dorrarix.liandu.mvp.model.api;

import com.dorrarix.liandu.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface GithubApi {

  @Headers("Accept: application/vnd.github.v3+json")
  @GET("/users") Observable<List<User>> listUsers(@Query("since") int lastId, @Query("per_page") int perPage);

}
