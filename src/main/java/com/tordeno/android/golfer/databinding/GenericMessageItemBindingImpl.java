/*
 * Binds no data: the constructor hands the root to UnboundLayoutBinding, whose only state is one
 * dirty bit cleared on first execution.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for generic_message_item.
 */
public class GenericMessageItemBindingImpl extends UnboundLayoutBinding {

    public GenericMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
