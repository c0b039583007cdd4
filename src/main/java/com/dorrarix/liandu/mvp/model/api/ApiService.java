/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit builds an implementation
 * whose methods each return an RxJava Observable, and no request is sent until that Observable is
 * subscribed. Almost every call decodes the reply into a BaseJson envelope, typed with its payload
 * or left raw when no payload class is declared. Listing endpoints page with page and pageNum,
 * while refresh endpoints take maxTime and return a bare list of the same element type that the
 * paged call wraps. Paths have no leading slash, so they resolve under the base URL's path.
 */
package com.dorrarix.liandu.mvp.model.api;

import com.dorrarix.liandu.mvp.model.entity.Account;
import com.dorrarix.liandu.mvp.model.entity.BaseJson;
import com.dorrarix.liandu.mvp.model.entity.Carousel;
import com.dorrarix.liandu.mvp.model.entity.Categorie;
import com.dorrarix.liandu.mvp.model.entity.Collect;
import com.dorrarix.liandu.mvp.model.entity.CollectResult;
import com.dorrarix.liandu.mvp.model.entity.Comment;
import com.dorrarix.liandu.mvp.model.entity.Events;
import com.dorrarix.liandu.mvp.model.entity.EventsCommon;
import com.dorrarix.liandu.mvp.model.entity.EventsInfo;
import com.dorrarix.liandu.mvp.model.entity.EventsShare;
import com.dorrarix.liandu.mvp.model.entity.Fresh;
import com.dorrarix.liandu.mvp.model.entity.GradeComments;
import com.dorrarix.liandu.mvp.model.entity.MediaDetails;
import com.dorrarix.liandu.mvp.model.entity.MoreNews;
import com.dorrarix.liandu.mvp.model.entity.MyFans;
import com.dorrarix.liandu.mvp.model.entity.MyGradeComments;
import com.dorrarix.liandu.mvp.model.entity.MyNews;
import com.dorrarix.liandu.mvp.model.entity.MySubscribe;
import com.dorrarix.liandu.mvp.model.entity.NewInfo;
import com.dorrarix.liandu.mvp.model.entity.Project;
import com.dorrarix.liandu.mvp.model.entity.ProjectDetail;
import com.dorrarix.liandu.mvp.model.entity.QiNiuToken;
import com.dorrarix.liandu.mvp.model.entity.Search;
import com.dorrarix.liandu.mvp.model.entity.SubscriptionResult;
import com.dorrarix.liandu.mvp.model.entity.UserDetails;
import com.dorrarix.liandu.mvp.model.entity.UserDetailsByNew;
import com.dorrarix.liandu.mvp.model.entity.UserNum;
import com.dorrarix.liandu.mvp.model.entity.Version;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The email and password travel in the form body, not the URL, because this is a form-encoded
     * POST; the reply carries an Account payload.
     */
    @FormUrlEncoded
    @POST("v1/user/login")
    Observable<BaseJson<Account>> login(@Field("email") String email,
                                         @Field("password") String password);

    /**
     * Integer type is sent as its decimal string and is also a field of verifyEmail; no range of
     * values is checked on this side.
     */
    @FormUrlEncoded
    @POST("v1/user/get_email_code")
    Observable<BaseJson> getEmailCode(@Field("email") String email,
                                      @Field("type") Integer type);

    /**
     * Sends the emailed code as vcode; the raw BaseJson reply declares no payload, so the outcome
     * is read from the envelope alone.
     */
    @FormUrlEncoded
    @POST("v1/user/verify_email")
    Observable<BaseJson> verifyEmail(@Field("email") String email,
                                     @Field("vcode") String vcode,
                                     @Field("type") Integer type);

    /**
     * Sets a new password using the emailed vcode rather than the old password; only the envelope
     * comes back.
     */
    @FormUrlEncoded
    @POST("v1/user/md_pwd")
    Observable<BaseJson> resetPassword(@Field("email") String email,
                                       @Field("vcode") String vcode,
                                       @Field("password") String password);

    /**
     * The passwd argument is sent under the form name password; a null pCode drops that field from
     * the form.
     */
    @FormUrlEncoded
    @POST("v1/user/register")
    Observable<BaseJson> register(@Field("email") String email,
                                  @Field("vcode") String vcode,
                                  @Field("password") String passwd,
                                  @Field("pCode") String pCode);

    /**
     * Posts a comment on activity aid; refreshActivityComments and getActivityComments read
     * comments back for the same aid.
     */
    @FormUrlEncoded
    @POST("v1/activity/comment")
    Observable<BaseJson> postActivityComment(@Field("aid") Integer aid,
                                             @Field("content") String content);

    /**
     * The Version payload is returned for the given alias; a null alias sends the request with no
     * query string.
     */
    @GET("v1/android/get_update_version")
    Observable<BaseJson<Version>> getUpdateVersion(@Query("alias") String alias);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * type is a primitive int, so it can never be omitted and is sent even when 0, while null page
     * or pageNum are dropped.
     */
    @GET("v1/activity/activities")
    Observable<BaseJson<Events>> getActivities(@Query("page") Integer page,
                                               @Query("pageNum") Integer pageNum,
                                               @Query("type") int type);

    /**
     * Takes no parameters and returns the carousel list directly as the payload; this is the only
     * fixed path here without the v1/ prefix.
     */
    @GET("carousel")
    Observable<BaseJson<List<Carousel>>> getCarousel();

    /**
     * Reports collection state for mediaId; collectMedia and deleteUserCollect change it, the
     * latter keyed by a field named mid.
     */
    @GET("v1/user/media/is_collect")
    Observable<BaseJson<CollectResult>> isMediaCollected(@Query("mediaId") Integer mediaId);

    /**
     * Pages through media for id; the element type of its nested list,
     * NewInfo.MediasBean.ListBean, is what refreshMediaIndex returns bare.
     */
    @GET("v1/media/index")
    Observable<BaseJson<NewInfo>> getMediaIndex(@Query("id") Integer id,
                                                @Query("page") Integer page,
                                                @Query("pageNum") Integer pageNum);

    /**
     * maxTime is a Long, sent as its decimal digits; the reply is a plain list, not a paged
     * NewInfo.
     */
    @GET("v1/media/refresh/index")
    Observable<BaseJson<List<NewInfo.MediasBean.ListBean>>> refreshMediaIndex(@Query("id") Integer id,
                                                                              @Query("maxTime") Long maxTime);

    /**
     * Here maxTime is a String, sent exactly as given, whereas refreshNews takes it as a Long;
     * null omits it.
     */
    @GET("v1/news")
    Observable<BaseJson<Fresh>> getNews(@Query("page") Integer page,
                                        @Query("pageNum") Integer pageNum,
                                        @Query("maxTime") String maxTime);

    /**
     * id is a primitive int, so it is always sent; agreeNews and opposeNews share one form shape
     * and differ only in path.
     */
    @FormUrlEncoded
    @POST("v1/news/agree")
    Observable<BaseJson> agreeNews(@Field("id") int id);

    @FormUrlEncoded
    @POST("v1/news/oppose")
    Observable<BaseJson> opposeNews(@Field("id") int id);

    /**
     * Returns one Events.ListBean, the same element type that getActivities lists and
     * refreshActivities returns.
     */
    @GET("v1/activity/get_activity")
    Observable<BaseJson<Events.ListBean>> getActivity(@Query("aid") Integer aid);

    /**
     * A bare list of Comment.ListBean for aid and a Long maxTime, the element type that
     * getActivityComments pages.
     */
    @GET("v1/activity/refresh_comment")
    Observable<BaseJson<List<Comment.ListBean>>> refreshActivityComments(@Query("aid") Integer aid,
                                                                         @Query("maxTime") Long maxTime);

    @GET("v1/activity/refresh")
    Observable<BaseJson<List<Events.ListBean>>> refreshActivities(@Query("type") Integer type,
                                                                  @Query("maxTime") Long maxTime);

    @GET("v1/activity/comments")
    Observable<BaseJson<Comment>> getActivityComments(@Query("aid") Integer aid,
                                                      @Query("page") Integer page,
                                                      @Query("pageNum") Integer pageNum);

    /**
     * Returns Fresh.ListBean items, the elements of the Fresh page from getNews; here maxTime is a
     * Long.
     */
    @GET("v1/news/refresh")
    Observable<BaseJson<List<Fresh.ListBean>>> refreshNews(@Query("maxTime") Long maxTime);

    /**
     * Submits a name and a contact string to the project fallback path; only the envelope comes
     * back.
     */
    @FormUrlEncoded
    @POST("v1/project/fallback")
    Observable<BaseJson> submitProjectFallback(@Field("name") String name,
                                               @Field("contact") String contact);

    /**
     * Combines a keyword with paging and a String maxTime; Retrofit URL-encodes the keyword, so
     * spaces and non-ASCII text can be passed as they are.
     */
    @GET("v1/search/get_medias")
    Observable<BaseJson<Search>> searchMedias(@Query("keyword") String keyword,
                                              @Query("page") Integer page,
                                              @Query("pageNum") Integer pageNum,
                                              @Query("maxTime") String maxTime);

    /**
     * The payload is a plain list of strings, each usable as the keyword of searchMedias.
     */
    @GET("v1/search/get_hot_keywords")
    Observable<BaseJson<List<String>>> getHotKeywords();

    /**
     * Returns the same BaseJson<Account> as login, built from an access token and two ids posted
     * as form fields.
     */
    @FormUrlEncoded
    @POST("v1/user/wxlogin")
    Observable<BaseJson<Account>> wxLogin(@Field("access_token") String accessToken,
                                           @Field("openid") String openId,
                                           @Field("unionid") String unionId);

    /**
     * Posts all four profile fields together; a null one is left out of the form, and what the
     * server does with an omitted field is not set here.
     */
    @FormUrlEncoded
    @POST("v1/user/update_profile")
    Observable<BaseJson> updateProfile(@Field("headimage") String headimage,
                                        @Field("nickname") String nickname,
                                        @Field("selfIntro") String selfIntro,
                                        @Field("company") String company);

    /**
     * Returns a bare Comment.ListBean list for mediaId and a Long maxTime; getMediaCommentList
     * pages the same element type for a media item.
     */
    @GET("v1/user/refresh/comment_media")
    Observable<BaseJson<List<Comment.ListBean>>> refreshUserCommentList(@Query("mediaId") Integer mediaId,
                                                                   @Query("maxTime") Long maxTime);

    /**
     * Posts a comment on mediaId, which refreshUserCommentList and getMediaCommentList read back.
     */
    @FormUrlEncoded
    @POST("v1/user/comment_media")
    Observable<BaseJson> postUserComment(@Field("mediaId") Integer mediaId,
                                          @Field("content") String content);

    @GET("v1/media/categories")
    Observable<BaseJson<List<Categorie>>> getCategories();

    @GET("v1/media/get_media")
    Observable<BaseJson<MediaDetails>> getMediaDetail(@Query("mediaId") Integer mediaId);

    /**
     * Pages the user's own media and sends no user id, unlike getAuthorSubscribedNews, which takes
     * userId.
     */
    @GET("v1/user/get_medias")
    Observable<BaseJson<MyNews>> getMyNews(@Query("page") Integer page,
                                           @Query("pageNum") Integer pageNum);

    /**
     * Returns the same Comment page type as getActivityComments and getMediaCommentList, but with
     * no target id.
     */
    @GET("v1/user/get_comments")
    Observable<BaseJson<Comment>> getUserCommentList(@Query("page") Integer page,
                                                         @Query("pageNum") Integer pageNum);

    //v1/project/get_projects

    @GET("v1/project/get_projects")
    Observable<BaseJson<Project>> getProjects(@Query("page") Integer page,
                                              @Query("pageNum") Integer pageNum);

    /**
     * Refresh counterpart of getProjects: a bare list of Project.ListBean for a Long maxTime.
     */
    @GET("v1/project/refresh")
    Observable<BaseJson<List<Project.ListBean>>> refreshProjects(@Query("maxTime") Long maxTime);

    @GET("v1/project/get_detail")
    Observable<BaseJson<ProjectDetail>> getProjectDetail(@Query("projectId") Integer projectId);

    //v1/project/get_more_pnews
    @GET("v1/project/get_more_pnews")
    Observable<BaseJson<MoreNews>> getProjectMoreNews(@Query("projectId") Integer projectId,
                                                      @Query("page") Integer page,
                                                      @Query("pageNum") Integer pageNum);

    //v1/project/get_comments
    @GET("v1/project/get_comments")
    Observable<BaseJson<GradeComments>> getProjectCommentList(@Query("projectId") Integer projectId,
                                                              @Query("page") Integer page,
                                                              @Query("pageNum") Integer pageNum);

    //v1/project/isfocus
    @GET("v1/project/isfocus")
    Observable<BaseJson<Boolean>> isProjectFocus(@Query("projectId") Integer projectId);

    //v1/project/focus_project
    @FormUrlEncoded
    @POST("v1/project/focus_project")
    Observable<BaseJson> focusProject(@Field("projectId") Integer projectId);

    //v1/project/cancel_focus
    @FormUrlEncoded
    @POST("v1/project/cancel_focus")
    Observable<BaseJson> cancelFocusProject(@Field("projectId") Integer projectId);

    /**
     * Sends one text review with six Double scores and a Boolean; each score is written with
     * Double.toString, so 4.0 goes as "4.0", and any null score or flag is dropped from the form.
     * focusProject is posted as "true" or "false", apart from the separate focusProject and
     * cancelFocusProject calls.
     */
    @FormUrlEncoded
    @POST("v1/project/rate")
    Observable<BaseJson> rateProject(@Field("projectId") Integer projectId,
                                             @Field("content") String content,
                                             @Field("groupScore") Double groupScore,
                                             @Field("wpScore") Double wpScore,
                                             @Field("busScore") Double busScore,
                                             @Field("powerScore") Double powerScore,
                                             @Field("techScore") Double techScore,
                                             @Field("mediaScore") Double mediaScore,
                                             @Field("focusProject") Boolean focusProject);

    /**
     * Pages the user's collected media; single entries are removed with deleteUserCollect.
     */
    @GET("v1/user/get_collects")
    Observable<BaseJson<Collect>> getUserCollects(@Query("page") Integer page,
                                                  @Query("pageNum") Integer pageNum);

    @GET("v1/media/get_comments")
    Observable<BaseJson<Comment>> getMediaCommentList(@Query("mediaId") Integer mediaId,
                                                      @Query("page") Integer page,
                                                      @Query("pageNum") Integer pageNum);

    /**
     * Reuses the Project page type of getProjects for the get_focus path, so one list binding can
     * show both.
     */
    @GET("v1/project/get_focus")
    Observable<BaseJson<Project>> getFocusProjects(@Query("page") Integer page,
                                                   @Query("pageNum") Integer pageNum);

    /**
     * Takes no parameters; it is the only endorsement call here that needs no eid.
     */
    @GET("v1/endorsement/get_activity")
    Observable<BaseJson<EventsCommon>> getCommonEvents();

    /**
     * A POST to generate_poster: profile fields and eid go in the form body, and the reply has the
     * same EventsInfo type as getEvents, which reads by eid with a GET.
     */
    @FormUrlEncoded
    @POST("v1/endorsement/generate_poster")
    Observable<BaseJson<EventsInfo>> getEvent(@Field("headImage") String headImage,
                                               @Field("nickname") String nickName,
                                               @Field("comment") String comment,
                                               @Field("selfIntro") String selfIntro,
                                               @Field("eid") Integer eid);

    /**
     * A GET with only eid in the query and no body; only the envelope returns.
     */
    @GET("v1/endorsement/share")
    Observable<BaseJson> shareEvent(@Query("eid") Integer eid);

    /**
     * Takes the author's userId with paging and returns UserDetails, while isAuthorSubscribed
     * returns UserDetailsByNew keyed by a media id instead.
     */
    @GET("v1/user/get_author_medias_id")
    Observable<BaseJson<UserDetails>> getAuthorSubscribedNews(@Query("userId") Integer userId,
                                                      @Query("page") Integer page,
                                                      @Query("pageNum") Integer pageNum);

    @GET("v1/media/is_author_sub")
    Observable<BaseJson<UserDetailsByNew>> isAuthorSubscribed(@Query("mediaId") Integer mediaId);

    /**
     * Returns only the nested Account.UserBean, not the full Account that login returns.
     */
    @GET("v1/user/profile")
    Observable<BaseJson<Account.UserBean>> getProfile();
    //v1/endorsement/detail
    @GET("v1/endorsement/detail")
    Observable<BaseJson<EventsShare>> getEventShare(@Query("eid") Integer eid,
                                                     @Query("page") Integer page,
                                                     @Query("pageNum") Integer pageNum,
                                                    @Query("maxTime") String maxTime);
    //v1/user/logout
    @FormUrlEncoded
    @POST("v1/user/logout")
    Observable<BaseJson> logout(@Field("timestamp") String timestamp);

    //v1/user/get_subscribers
    @GET("v1/user/get_subscribers")
    Observable<BaseJson<MyFans>> getMyFans(@Query("page") Integer page,
                                           @Query("pageNum") Integer pageNum);

    //v1/user/get_idols
    @GET("v1/user/get_idols")
    Observable<BaseJson<MySubscribe>> getMySubscribe(@Query("page") Integer page,
                                                     @Query("pageNum") Integer pageNum);
    //v1/user/get_fans_num
    @GET("v1/user/get_fans_num")
    Observable<BaseJson<UserNum>> getUserFansNum();

    //v1/user/delete_comment
    @FormUrlEncoded
    @POST("v1/user/delete_comment")
    Observable<BaseJson> deleteUserComment(@Field("commentId") Integer commentId);

    /**
     * The id is posted under the field name mid here, while collectMedia posts it as mediaId.
     */
    @FormUrlEncoded
    @POST("v1/user/delete_collect")
    Observable<BaseJson> deleteUserCollect(@Field("mid") Integer mid);

    //v1/media/user_subscribe
    @FormUrlEncoded
    @POST("v1/media/user_subscribe")
    Observable<BaseJson<SubscriptionResult>> subscribe(@Field("authorId") Integer authorId);

    //v1/media/unsubscribe
    @FormUrlEncoded
    @POST("v1/media/unsubscribe")
    Observable<BaseJson> unsubscribe(@Field("authorId") Integer authorId);

    //v1/user/collect_media
    @FormUrlEncoded
    @POST("v1/user/collect_media")
    Observable<BaseJson> collectMedia(@Field("mediaId") Integer mediaId);

    //v1/author/recomend
    @GET("v1/author/recomend")
    Observable<BaseJson<List<NewInfo.MediasBean.ListBean.Author>>> getAuthors();

    //v1/media/click_carousel
    @FormUrlEncoded
    @POST("v1/media/click_carousel")
    Observable<BaseJson> clickCarousel(@Field("id") String id);

    //v1/project/get_rates
    @GET("v1/project/get_rates")
    Observable<BaseJson<MyGradeComments>> getMyGradeComments(@Query("page") Integer page,
                                                             @Query("pageNum") Integer pageNum);

    //v1/qiniu/auth
    @GET("v1/qiniu/auth")
    Observable<BaseJson<QiNiuToken>> getQiNiuToken(@Query("imageType") String imageType);

    /*
    v1/endorsement/comment?eid=
     */
    @GET("v1/endorsement/comment")
    Observable<BaseJson<EventsInfo>> getEvents(@Query("eid") Integer eid);

}
