/*
 * Every field is a string, so flags such as hasReplied and rsvpRequired travel as text, both when
 * payloads are read and when RSVP bodies are sent.
 */
package com.tordeno.android.golfer.notification.models;

/**
 * A social event: the event's details as a notification's payload, and the member's reply
 * (hasReplied, isAttending, attendees) when sent.
 */
public class NotificationSocialEvent {
    public String hasReplied;
    public String isAttending;
    public String attendees;
    public String rsvpRequired;
    public String eventName;
    public String eventLocation;
    public String eventDescription;
    public String eventDate;
    public String eventDuration;
}
