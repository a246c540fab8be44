/*
 * Plain holder read from a notification's survey; every value, the id included, is text.
 */
package com.tordeno.android.golfer.notification.models;

/**
 * A survey sent to the member; isCompleted is "1" once answered.
 */
public class NotificationSurvey {
    public String golferSurveyId;
    public String isCompleted;
    public String surveyText;
}
