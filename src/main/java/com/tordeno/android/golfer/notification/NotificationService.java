/*
 * Retrofit interface whose methods each return a Call that does nothing until executed or
 * enqueued. The path values are substituted into these relative URLs, which resolve against the
 * Retrofit instance's base URL.
 */
package com.tordeno.android.golfer.notification;

import com.tordeno.android.golfer.notification.models.Notification;
import com.tordeno.android.golfer.notification.models.NotificationSocialEvent;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The club API's notification calls.
 */
public interface NotificationService {

    @GET("members/{memberId}/notifications")
    Call<ArrayList<Notification>> getNotifications(@Path("memberId") String memberId);

    /**
     * id is a survey's golferSurveyId or a notificationId.
     */
    @DELETE("members/{memberId}/notifications/{id}")
    Call<ResponseBody> deleteNotification(@Path("memberId") String memberId, @Path("id") String id);

    /**
     * Retrofit's converter writes the reply object as the request body; it reuses the model that
     * describes an event payload.
     */
    @POST("members/{memberId}/events/{eventId}/rsvp")
    Call<ResponseBody> sendInviteResponse(@Path("memberId") String memberId, @Path("eventId") String eventId, @Body NotificationSocialEvent response);
}
