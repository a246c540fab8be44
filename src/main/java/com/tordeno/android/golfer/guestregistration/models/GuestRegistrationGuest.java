/*
 * Observable guest model shared by the add/edit form and the guest row. Each setter stores its
 * value and fires its own property id. The name setters also fire guestName, because getGuestName
 * is derived from both names; without that, views bound only to guestName, like the row's name,
 * would not refresh.
 */
package com.tordeno.android.golfer.guestregistration.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tordeno.android.golfer.BR;

/**
 * A member's guest. startsAt and endsAt are epoch seconds, 0 when unset; guestId 0 means not saved
 * yet. Setters notify the bindings observing the guest.
 */
public class GuestRegistrationGuest extends BaseObservable {

    private String firstName;
    private String lastName;
    private boolean company;
    private String companyName;
    private boolean permanent;
    private int startsAt;
    private int endsAt;
    /**
     * note and guestId are plain public fields: writing them fires no notification, so bound views
     * keep their old value until they are rebound.
     */
    public String note;
    public int guestId;

    /**
     * The guest whose name the screen shows: this one.
     */
    @Bindable
    public GuestRegistrationGuest getGuest() {
        // No setter here fires BR.guest, so this property is not refreshed by individual field
        // changes.
        return this;
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(BR.firstName);
        notifyPropertyChanged(BR.guestName);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(BR.lastName);
        notifyPropertyChanged(BR.guestName);
    }

    /**
     * First and last name joined by a space, leaving out an empty part.
     */
    @Bindable
    public String getGuestName() {
        // Both parts are trimmed: first " A " with last null gives "A", first null with last "B"
        // gives "B" without a leading space, and both null give an empty string.
        StringBuilder name = new StringBuilder(firstName != null ? firstName.trim() : "");
        if (lastName != null && !lastName.trim().isEmpty()) {
            name.append(name.length() > 0 ? " " : "").append(lastName.trim());
        }
        return name.toString();
    }

    @Bindable
    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
        notifyPropertyChanged(BR.company);
    }

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        notifyPropertyChanged(BR.companyName);
    }

    @Bindable
    public boolean isPermanent() {
        return permanent;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
        notifyPropertyChanged(BR.permanent);
    }

    @Bindable
    public int getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(int startsAt) {
        // 0 keeps its meaning of unset; guestAccessDate shows it as empty text.
        this.startsAt = startsAt;
        notifyPropertyChanged(BR.startsAt);
    }

    @Bindable
    public int getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(int endsAt) {
        this.endsAt = endsAt;
        notifyPropertyChanged(BR.endsAt);
    }
}
