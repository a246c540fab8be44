/*
 * Layout binding with no variables: the constructor only passes the inflater's root to
 * UnboundLayoutBinding, which clears the root tag and schedules one empty binding pass.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_guest_registration_bottom_sheet_view.
 */
public class FragmentGuestRegistrationBottomSheetViewBindingImpl extends UnboundLayoutBinding {

    public FragmentGuestRegistrationBottomSheetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
