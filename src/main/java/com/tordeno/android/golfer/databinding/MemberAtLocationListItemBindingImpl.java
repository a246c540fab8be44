/*
 * Root-only binding: the constructor gives the view to UnboundLayoutBinding, which tags it and
 * clears one dirty bit when first executed.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for member_at_location_list_item.
 */
public class MemberAtLocationListItemBindingImpl extends UnboundLayoutBinding {

    public MemberAtLocationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
