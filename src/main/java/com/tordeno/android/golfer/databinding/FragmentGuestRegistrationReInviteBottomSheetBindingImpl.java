/*
 * Variable-free binding for the re-invite sheet: all work happens in UnboundLayoutBinding, which
 * takes the root view, tags it and runs a single no-op binding.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_guest_registration_re_invite_bottom_sheet.
 */
public class FragmentGuestRegistrationReInviteBottomSheetBindingImpl extends UnboundLayoutBinding {

    public FragmentGuestRegistrationReInviteBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
