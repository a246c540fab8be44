/*
 * Keeps the guest row in step with its guest through a dirty-bit mask: 0x1 for a new guest, 0x2
 * for name, 0x4 for start, 0x8 for end, and 0x10 for invalidate-all. setGuest and the guest's
 * property notifications only set bits and request a rebind. executeBindings later takes the mask
 * and refreshes only the views whose bits are set. A null guest gives a null name and zero dates,
 * which show as empty text.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;

/**
 * Binds one guest's name and access dates into guest_registration_guest_item.
 */
@SuppressWarnings("unchecked")
public class GuestRegistrationGuestItemBindingImpl extends GuestRegistrationGuestItemBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GuestRegistrationGuestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tagged views into an array of 4: index 0 is the root
        // layout, then the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private GuestRegistrationGuestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, for the guest; array index 3 is the end view, 1 the name
        // and 2 the start.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags now that the views are captured, so these views are not mapped a
        // second time.
        this.grGuestItemEnd.setTag(null);
        this.grGuestItemName.setTag(null);
        this.grGuestItemStart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the all-bit so the first pass fills every view even before a guest is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone already selects all three view updates in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.guest is accepted; any other id returns false and the value is ignored.
        if (BR.guest == variableId) {
            setGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuest(@Nullable com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest) {
        // Moves observation to the new guest in slot 0 and drops the old one, so only the current
        // guest's notifications reach onChangeGuest.
        updateRegistration(0, Guest);
        this.mGuest = Guest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guest);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuest(com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest, int fieldId) {
        // Maps the guest's notification to a bit; returning true makes ViewDataBinding request a
        // rebind, false ignores properties this row does not show, such as companyName.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.guestName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.startsAt) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.endsAt) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask under the lock, so a change arriving during this pass sets a
        // fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guest = mGuest;
        java.lang.String guestGuestName = null;
        int guestStartsAt = 0;
        int guestEndsAt = 0;

        // 0x13 is guest (0x1), name (0x2) or all (0x10); for example, a lastName change fires
        // guestName, sets 0x2 and refreshes only this view.
        if ((dirtyFlags & 0x13L) != 0) {
            if (guest != null) {
                guestGuestName = guest.getGuestName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grGuestItemName, guestGuestName);
        }
        // 0x15 covers guest, startsAt (0x4) and all; a startsAt of 0 shows an empty text.
        if ((dirtyFlags & 0x15L) != 0) {
            if (guest != null) {
                guestStartsAt = guest.getStartsAt();
            }
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.guestAccessDate(this.grGuestItemStart, guestStartsAt, "MMM d, yyyy");
        }
        // 0x19 covers guest, endsAt (0x8) and all, with the same date pattern as the start.
        if ((dirtyFlags & 0x19L) != 0) {
            if (guest != null) {
                guestEndsAt = guest.getEndsAt();
            }
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.guestAccessDate(this.grGuestItemEnd, guestEndsAt, "MMM d, yyyy");
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
