/*
 * Carries one experience between screens as a Parcelable. writeToParcel writes the eight strings
 * in field order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Any field may be null, because readString and writeString pass null through.
 */
package com.tordeno.android.golfer.experiencepicker.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One club experience the member can switch to. prodSettings and testSettings are JSON text.
 */
public class Experience implements Parcelable {

    public String experienceName;
    public String experienceDescription;
    public String experienceImage;
    public String organizationCode;
    public String organizationPhone;
    public String organizationAddress;
    public String prodSettings;
    public String testSettings;

    public Experience() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; adding or reordering a field on one
     * side only shifts every later string into the wrong field.
     */
    protected Experience(Parcel in) {
        experienceName = in.readString();
        experienceDescription = in.readString();
        experienceImage = in.readString();
        organizationCode = in.readString();
        organizationPhone = in.readString();
        organizationAddress = in.readString();
        prodSettings = in.readString();
        testSettings = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(experienceName);
        dest.writeString(experienceDescription);
        dest.writeString(experienceImage);
        dest.writeString(organizationCode);
        dest.writeString(organizationPhone);
        dest.writeString(organizationAddress);
        dest.writeString(prodSettings);
        dest.writeString(testSettings);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable requires a public static CREATOR, which the platform reads to rebuild single
     * objects and arrays.
     */
    public static final Creator<Experience> CREATOR = new Creator<Experience>() {
        @Override
        public Experience createFromParcel(Parcel in) {
            return new Experience(in);
        }

        @Override
        public Experience[] newArray(int size) {
            return new Experience[size];
        }
    };
}
