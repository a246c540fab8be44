/*
 * Declares the guest row's three text views and its guest variable. The generated subclass passes
 * the views in from its mapped bindings array and implements setGuest. getGuest returns the last
 * guest set, which is null before the first call.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;

/**
 * Binding base class for guest_registration_guest_item: one guest's name and access dates.
 */
public abstract class GuestRegistrationGuestItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView grGuestItemEnd;

  @NonNull
  public final TextView grGuestItemName;

  @NonNull
  public final TextView grGuestItemStart;

  @Bindable
  protected GuestRegistrationGuest mGuest;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding reserves; the Impl passes
   * 1, for the guest it watches.
   */
  protected GuestRegistrationGuestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView grGuestItemEnd, TextView grGuestItemName, TextView grGuestItemStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grGuestItemEnd = grGuestItemEnd;
    this.grGuestItemName = grGuestItemName;
    this.grGuestItemStart = grGuestItemStart;
  }

  public abstract void setGuest(@Nullable GuestRegistrationGuest guest);

  @Nullable
  public GuestRegistrationGuest getGuest() {
    return mGuest;
  }
}
