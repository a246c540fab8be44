/*
 * Holds just the root view of the add-guest row; UnboundLayoutBinding does the tagging and a
 * single binding pass that sets nothing.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for guest_registration_add_guest_item.
 */
public class GuestRegistrationAddGuestItemBindingImpl extends UnboundLayoutBinding {

    public GuestRegistrationAddGuestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
