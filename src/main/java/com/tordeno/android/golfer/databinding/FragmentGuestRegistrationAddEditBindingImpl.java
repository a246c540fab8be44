/*
 * Connects the guest add/edit screen layout to a guest model, a screen mode, a background image
 * path, and the fragment and listener that take clicks. Each setter and each observed property
 * change ORs one bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, reads only the model values whose bits are set, and pushes them into the
 * matching views. The guest and the nested guest it returns from getGuest are both observed, so
 * property edits mark bits without any setter call. All six click wrappers feed one dispatcher,
 * which forwards by callback id to the fragment or listener that is set when the click arrives.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

/**
 * Implementing the callback Listener lets every click wrapper built with this object and an id
 * call back into _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class FragmentGuestRegistrationAddEditBindingImpl extends FragmentGuestRegistrationAddEditBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener {

    /**
     * Static layout metadata shared by all instances and passed to mapBindings in the public
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in binding slot 2 holds one include, the guest item layout, whose binding lands
        // in slot 28 of the 33-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(2, 
            new String[] {"guest_registration_guest_item"},
            new int[] {28},
            new int[] {R.layout.guest_registration_guest_item});
        // Views that are looked up by id but carry no bound expression get slots 29 to 32, after
        // the bound and included views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gr_ae_scroll_view, 29);
        sViewsWithIds.put(R.id.gr_ae_config_container, 30);
        sViewsWithIds.put(R.id.gr_ae_config_options_spinner, 31);
        sViewsWithIds.put(R.id.gr_ae_date_center_guideline, 32);
    }
    /**
     * Slot 0 is the layout root; slot 18 is a container whose visibility follows the inverse of
     * the guest's permanent flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each callback wrapper keeps its numeric id, and executeBindings attaches it to exactly one
     * view.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings fills a 33-entry array (indices 0 to 32) with the root, the tagged views, the
     * included binding and the id-only views, and the private constructor then casts each slot to
     * its typed field.
     */
    public FragmentGuestRegistrationAddEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentGuestRegistrationAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching ids 0, 1 and 2 handled in
        // onFieldChange; each following argument is a slot from the mapped array in the superclass
        // parameter order.
        super(bindingComponent, root, 3
            , (com.tordeno.android.widget.EditTextField) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Spinner) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.tordeno.android.widget.EditTextField) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.Button) bindings[9]
            , (com.tordeno.android.widget.EditTextField) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.tordeno.android.widget.EditTextField) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Switch) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBinding) bindings[28]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.Button) bindings[27]
            , (android.widget.ScrollView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (com.tordeno.android.widget.ToolbarView) bindings[1]
            );
        // The tags the layout used to locate these views are cleared once the views are held in
        // fields.
        this.grAeCompanyNameEdittext.setTag(null);
        this.grAeCompanyNameHeader.setTag(null);
        this.grAeCompanyRadioButton.setTag(null);
        this.grAeConfigNameHeader.setTag(null);
        this.grAeContainer.setTag(null);
        this.grAeEndEdittext.setTag(null);
        this.grAeEndHeader.setTag(null);
        this.grAeFirstNameEdittext.setTag(null);
        this.grAeFirstNameHeader.setTag(null);
        this.grAeGuestInfoContainer.setTag(null);
        this.grAeGuestRadioButton.setTag(null);
        this.grAeImportContactButton.setTag(null);
        this.grAeLastNameEdittext.setTag(null);
        this.grAeLastNameHeader.setTag(null);
        this.grAeNoteEdittext.setTag(null);
        this.grAeNoteHeader.setTag(null);
        this.grAePermanentSwitch.setTag(null);
        this.grAePreviewBackgroundImage.setTag(null);
        this.grAePreviewContainer.setTag(null);
        // The included preview is registered as a child binding instead of having its tag cleared,
        // so this binding can invalidate, query and execute it.
        setContainedBinding(this.grAePreviewView);
        this.grAeRadioGroup.setTag(null);
        this.grAeSaveButton.setTag(null);
        this.grAeStartEdittext.setTag(null);
        this.grAeStartHeader.setTag(null);
        this.grAeTodayButton.setTag(null);
        this.grAeTommButton.setTag(null);
        this.grAeToolbarView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback6 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 6);
        // Ids map to views as attached in executeBindings: 1 import contact, 2 today, 3 tomorrow,
        // 4 start date, 5 end date, 6 save; the same ids select the cases in
        // _internalCallbackOnClick.
        mCallback2 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 3);
        // Runs after every field is assigned; it replaces the all-ones initial flag value with
        // 0x8000 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is the full-bind bit; every mask tested in executeBindings includes it,
                // so one full pass updates every view, including the typefaces and click listeners
                // that are set only then.
                mDirtyFlags = 0x8000L;
        }
        // The included preview is invalidated as well, so its own values are refreshed on the next
        // pass.
        grAePreviewView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the child is asked only when this
            // binding itself has none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (grAePreviewView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id fails at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener) variable);
        }
        else if (BR.previewBackgroundImagePath == variableId) {
            setPreviewBackgroundImagePath((java.lang.String) variable);
        }
        else if (BR.mode == variableId) {
            setMode((com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode) variable);
        }
        else if (BR.guest == variableId) {
            setGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x8 appears in no mask tested in executeBindings; the click handlers read
            // mFragment at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 likewise selects no view update; the save click reads mListener when it
            // fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setPreviewBackgroundImagePath(@Nullable java.lang.String PreviewBackgroundImagePath) {
        this.mPreviewBackgroundImagePath = PreviewBackgroundImagePath;
        synchronized(this) {
            // Bit 0x20 is tested only by mask 0x8020, which reloads the preview background image.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.previewBackgroundImagePath);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // Bit 0x40 feeds only the REINVITE comparison that shows or hides the guest info
            // container.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }
    @Override
    public void setGuest(@Nullable com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest) {
        // Moves observed slot 2 from the previous guest to this one, so property changes on the
        // new guest reach onChangeGuest and the old guest's changes are no longer tracked.
        updateRegistration(2, Guest);
        this.mGuest = Guest;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.guest);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included preview receives the same lifecycle owner, keeping both bindings tied to
        // the same owner.
        grAePreviewView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match updateRegistration calls: 0 is the nested guest registered in
        // executeBindings, 2 is the guest passed to setGuest; id 1 is routed to the preview
        // handler; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGuestGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) object, fieldId);
            case 1 :
                return onChangeGrAePreviewView((com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBinding) object, fieldId);
            case 2 :
                return onChangeGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1 so every nested-guest value is re-read; guestName sets 0x80,
     * which only refreshes preview visibility; firstName sets 0x100, which only refreshes the
     * first-name field.
     */
    private boolean onChangeGuestGuest(com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest GuestGuest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.guestName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.firstName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGrAePreviewView(com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBinding GrAePreviewView, int fieldId) {
        // Any change reported for the preview binding sets bit 0x2, which no mask in
        // executeBindings tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x4, the same bit as setGuest. A guest property change sets 0x1,
     * so the nested guest is fetched and re-registered, and the other properties each set one bit
     * tested by a single narrow mask.
     */
    private boolean onChangeGuest(com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.guest) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.company) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.lastName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.companyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.permanent) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.startsAt) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.endsAt) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock; a setter that runs after the copy sets its
        // bit again and triggers another pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so a single pass works from one consistent set of
        // inputs even if a setter runs meanwhile.
        com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment fragment = mFragment;
        com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener listener = mListener;
        java.lang.String previewBackgroundImagePath = mPreviewBackgroundImagePath;
        com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode mode = mMode;
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guest1 = mGuest;
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guestGuest = null;
        boolean isNotReInviteMode = false;
        boolean guestIsPermanent = false;
        boolean guestIsNotPermanent = false;
        int guestEndsAt = 0;
        java.lang.String guestNote = null;
        int guestGuestId = 0;
        boolean guestIsNew = false;
        java.lang.String guestLastName = null;
        java.lang.String guestFirstName = null;
        boolean guestGuestNameValid = false;
        boolean guestCompany = false;
        boolean guestNotCompany = false;
        int guestStartsAt = 0;
        java.lang.String guestCompanyName = null;

        // Example: mode REINVITE gives false and hides the guest info container; any other mode,
        // including null, gives true.
        if ((dirtyFlags & 0x8040L) != 0) {
            isNotReInviteMode = (mode != com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode.REINVITE);
        }
        // 0xff85 is the union of every guest-related bit plus full bind; mode, image path,
        // fragment and listener changes alone skip the whole guest read.
        if ((dirtyFlags & 0xff85L) != 0) {

            // With no guest, guestIsPermanent stays false, so the switch is unchecked and the
            // slot-18 container is shown.
            if ((dirtyFlags & 0x9004L) != 0) {
                if (guest1 != null) {
                    guestIsPermanent = guest1.isPermanent();
                }
                guestIsNotPermanent = !guestIsPermanent;
            }
            // Only an endsAt change (0x4000), a new guest or a full bind re-read the end value; 0
            // is used when there is no guest.
            if ((dirtyFlags & 0xc004L) != 0) {
                if (guest1 != null) {
                    guestEndsAt = guest1.getEndsAt();
                }
            }
            // Note and id share one bit set; with no guest, the id stays 0, so guestIsNew is true
            // and the import button and radio group are shown.
            if ((dirtyFlags & 0x8004L) != 0) {
                if (guest1 != null) {
                    guestNote = guest1.note;
                    guestGuestId = guest1.guestId;
                }
                // a guest id of 0 means the guest has not been saved yet
                guestIsNew = guestGuestId == 0;
            }
            // Example: a lastName change sets 0x400, which passes 0xff85 and 0x8404, so only the
            // last-name field is rewritten.
            if ((dirtyFlags & 0x8404L) != 0) {
                if (guest1 != null) {
                    guestLastName = guest1.getLastName();
                }
            }
            // updateRegistration(0, ...) runs even when guestGuest is null; passing null leaves
            // slot 0 observing nothing until a nested guest appears.
            if ((dirtyFlags & 0x8185L) != 0) {
                if (guest1 != null) {
                    guestGuest = guest1.getGuest();
                }
                updateRegistration(0, guestGuest);
                // 0x8105 omits 0x80, so a guestName change alone does not rewrite the first-name
                // field.
                if ((dirtyFlags & 0x8105L) != 0) {
                    if (guestGuest != null) {
                        guestFirstName = guestGuest.getFirstName();
                    }
                }
                // When there is no nested guest, null is what gets validated; the result drives
                // only the preview visibility.
                if ((dirtyFlags & 0x8085L) != 0) {
                    guestGuestNameValid = com.tordeno.android.util.Common.isStringValid(guestGuest != null ? guestGuest.getGuestName() : null);
                }
            }
            // Company and notCompany are always opposites: company shows the company-name header
            // and field and hides grAeContainer.
            if ((dirtyFlags & 0x8204L) != 0) {
                if (guest1 != null) {
                    guestCompany = guest1.isCompany();
                }
                guestNotCompany = !guestCompany;
            }
            // 0x2000 marks a startsAt change; 0 is used when there is no guest.
            if ((dirtyFlags & 0xa004L) != 0) {
                if (guest1 != null) {
                    guestStartsAt = guest1.getStartsAt();
                }
            }
            if ((dirtyFlags & 0x8804L) != 0) {
                if (guest1 != null) {
                    guestCompanyName = guest1.getCompanyName();
                }
            }
        }

        // Each block below repeats a mask from the read section, so a view is written only when
        // the values it shows were re-read.
        if ((dirtyFlags & 0x8804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeCompanyNameEdittext, guestCompanyName);
        }
        if ((dirtyFlags & 0x8204L) != 0) {
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeCompanyNameEdittext, guestCompany);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeCompanyNameHeader, guestCompany);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeContainer, guestNotCompany);
        }
        // Typefaces, save-button colors and click listeners depend on no variable and are applied
        // only on a full bind.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.grAeCompanyNameHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeCompanyRadioButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeConfigNameHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeEndEdittext.setOnClickListener(mCallback5);
            this.grAeEndHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeFirstNameHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeGuestRadioButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeImportContactButton.setOnClickListener(mCallback1);
            this.grAeLastNameHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeNoteHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAePermanentSwitch.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeSaveButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            // The brand section color is turned into a drawable so it can be used as the save
            // button background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.grAeSaveButton, androidx.databinding.adapters.Converters.convertColorToDrawable(com.tordeno.android.util.BrandAttribute.brandSectionColor()));
            this.grAeSaveButton.setTextColor(com.tordeno.android.util.BrandAttribute.brandFontColor());
            this.grAeSaveButton.setOnClickListener(mCallback6);
            this.grAeStartEdittext.setOnClickListener(mCallback4);
            this.grAeStartHeader.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.grAeTodayButton.setOnClickListener(mCallback2);
            this.grAeTommButton.setOnClickListener(mCallback3);
        }
        // Both date fields use the same display pattern; the end field uses mask 0xc004 and the
        // start field uses 0xa004.
        if ((dirtyFlags & 0xc004L) != 0) {
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.guestAccessDate(this.grAeEndEdittext, guestEndsAt, "MMM d, yyyy");
        }
        if ((dirtyFlags & 0x8105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeFirstNameEdittext, guestFirstName);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeGuestInfoContainer, isNotReInviteMode);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            // Import contact and the guest/company radio group appear only while the guest id is
            // 0.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeImportContactButton, guestIsNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeNoteEdittext, guestNote);
            // Hands the same guest to the preview, which executeBindingsOn then binds in this same
            // pass.
            this.grAePreviewView.setGuest(guest1);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAeRadioGroup, guestIsNew);
            // The toolbar title is chosen from the guest id, so the title changes once a saved
            // guest is bound.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.addEditToolbarTitle(this.grAeToolbarView, guestGuestId);
        }
        if ((dirtyFlags & 0x8404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeLastNameEdittext, guestLastName);
        }
        if ((dirtyFlags & 0x9004L) != 0) {
            // The switch and the slot-18 container take opposite values from the permanent flag.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.grAePermanentSwitch, guestIsPermanent);
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.mboundView18, guestIsNotPermanent);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.setPreviewBackgroundImage(this.grAePreviewBackgroundImage, previewBackgroundImagePath);
        }
        if ((dirtyFlags & 0x8085L) != 0) {
            // The preview as a whole is hidden unless the nested guest's name passes the validity
            // check.
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.visible(this.grAePreviewView.getRoot(), guestGuestNameValid);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationBindingAdapter.guestAccessDate(this.grAeStartEdittext, guestStartsAt, "MMM d, yyyy");
        }
        // Runs the child's pending work last, after setGuest and its visibility are applied.
        executeBindingsOn(grAePreviewView);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handlers read mFragment and mListener at click time, so a click before they are set, or
        // after they are cleared, does nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // mListener != null
                boolean mListenerJavaLangObjectNull = false;
                // com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener mListener
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener mListener = this.mListener;
                // mGuest
                com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest mGuest = this.mGuest;



                // The check uses the local copy, so the later call uses the same reference that
                // was checked.
                mListenerJavaLangObjectNull = (mListener) != (null);
                if (mListenerJavaLangObjectNull) {



                    // mGuest is passed as stored and may be null if no guest was set.
                    mListener.saveGuest(mGuest);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mFragment != null
                boolean mFragmentJavaLangObjectNull = false;
                // mFragment
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment mFragment = this.mFragment;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
                if (mFragmentJavaLangObjectNull) {


                    // Ids 2 and 3 both call the same method; the clicked view passed along is the
                    // only thing that tells the two buttons apart.
                    mFragment.onDatesButtonClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // mFragment != null
                boolean mFragmentJavaLangObjectNull = false;
                // mFragment
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment mFragment = this.mFragment;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
                if (mFragmentJavaLangObjectNull) {


                    // false selects the end date; id 4 passes true for the start date.
                    mFragment.onDateClicked(false);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mFragment != null
                boolean mFragmentJavaLangObjectNull = false;
                // mFragment
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment mFragment = this.mFragment;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
                if (mFragmentJavaLangObjectNull) {


                    // Only reachable while the import button is visible, which executeBindings
                    // limits to guests with id 0.
                    mFragment.importContact();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mFragment != null
                boolean mFragmentJavaLangObjectNull = false;
                // mFragment
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment mFragment = this.mFragment;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
                if (mFragmentJavaLangObjectNull) {


                    // true selects the start date, matching the start field that id 4 is attached
                    // to.
                    mFragment.onDateClicked(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mFragment != null
                boolean mFragmentJavaLangObjectNull = false;
                // mFragment
                com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment mFragment = this.mFragment;



                mFragmentJavaLangObjectNull = (mFragment) != (null);
                if (mFragmentJavaLangObjectNull) {


                    // Same call as id 2, but the argument is the tomorrow button's view.
                    mFragment.onDatesButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
