/*
 * Field holder for one entry of the notifications list; any field missing from the response stays
 * null.
 */
package com.tordeno.android.golfer.notification.models;

/**
 * One notification. payload is set for an event, survey for a survey; isAttending is "1", "0" or
 * null (no reply yet).
 */
public class Notification {
    public String notificationId;
    public String extraId;
    public String header;
    public String createdAtRelative;
    public String isAttending;
    public NotificationSocialEvent payload;
    public NotificationSurvey survey;
}
