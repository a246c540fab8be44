/*
 * Binding without variables or observed fields: the constructor defers entirely to
 * UnboundLayoutBinding, which tags the root and clears its dirty bit once.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for guest_registration_filter_view.
 */
public class GuestRegistrationFilterViewBindingImpl extends UnboundLayoutBinding {

    public GuestRegistrationFilterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
