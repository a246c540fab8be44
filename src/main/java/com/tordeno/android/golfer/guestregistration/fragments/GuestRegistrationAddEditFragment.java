/*
 * Builds the form from its arguments and hands the binding the fragment, the host listener, the
 * mode, the guest and the preview path. It then copies user input back into that guest, the single
 * model the layout reads and the save path sends. Date buttons, the date picker and the contact
 * picker all write through the guest's setters, so the bound views refresh by notification rather
 * than being set here.
 */
package com.tordeno.android.golfer.guestregistration.fragments;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditBinding;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.widget.ToolbarView;

import java.util.Calendar;

/**
 * Adds or edits one guest. Arguments: ARG_GUEST (the guest as JSON; a new guest when absent),
 * ARG_MODE (a GuestRegistrationAddEditMode name) and ARG_PREVIEW_BACKGROUND_IMAGE_PATH. Save goes
 * to the host activity, which implements GuestRegistrationAddEditListener.
 */
public class GuestRegistrationAddEditFragment extends Fragment implements ToolbarView.ToolbarViewListener {

    public static final String ARG_GUEST = "guest";
    public static final String ARG_MODE = "mode";
    public static final String ARG_PREVIEW_BACKGROUND_IMAGE_PATH = "preview_background_image_path";

    /**
     * 86400; a day's end is its start plus 86399, its last second.
     */
    private static final int SECONDS_PER_DAY = 24 * 60 * 60;

    public interface GuestRegistrationAddEditListener {
        void saveGuest(GuestRegistrationGuest guest);
    }

    public enum GuestRegistrationAddEditMode {
        ADD,
        EDIT,
        REINVITE
    }

    private FragmentGuestRegistrationAddEditBinding mBinding;
    private GuestRegistrationGuest mGuest;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; registering later, for example in a click handler, throws.
     */
    private final ActivityResultLauncher<Void> mPickContact =
            registerForActivityResult(new ActivityResultContracts.PickContact(), this::onContactPicked);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing arguments bundle is read as empty, which gives a new guest and ADD mode.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        String guestJson = arguments.getString(ARG_GUEST);
        // Gson sets the fields directly without calling the setters, so nothing is notified until
        // the guest is bound below.
        mGuest = guestJson != null ? new Gson().fromJson(guestJson, GuestRegistrationGuest.class) : new GuestRegistrationGuest();
        String mode = arguments.getString(ARG_MODE);

        mBinding = FragmentGuestRegistrationAddEditBinding.inflate(inflater, container, false);
        mBinding.setFragment(this);
        // If the host does not implement the listener, the binding's listener variable is never
        // set.
        if (getActivity() instanceof GuestRegistrationAddEditListener) {
            mBinding.setListener((GuestRegistrationAddEditListener) getActivity());
        }
        // An explicit mode wins, and valueOf throws IllegalArgumentException for any name other
        // than ADD, EDIT or REINVITE; without one, guestId 0 gives ADD and any other id EDIT.
        mBinding.setMode(mode != null ? GuestRegistrationAddEditMode.valueOf(mode)
                : mGuest.guestId == 0 ? GuestRegistrationAddEditMode.ADD : GuestRegistrationAddEditMode.EDIT);
        mBinding.setGuest(mGuest);
        mBinding.setPreviewBackgroundImagePath(arguments.getString(ARG_PREVIEW_BACKGROUND_IMAGE_PATH));
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Binds at once instead of on the next frame, so the guest's text is already in the fields
        // when bindInput attaches its watchers.
        mBinding.executePendingBindings();
        // The toolbar's left and right options report to this fragment.
        mBinding.grAeToolbarView.setToolbarViewListener(this);
        bindInput();
        return mBinding.getRoot();
    }

    /**
     * The layout binds one way only, so what the user types and switches is copied into the guest.
     */
    private void bindInput() {
        onTextChanged(mBinding.grAeFirstNameEdittext, mGuest::setFirstName);
        onTextChanged(mBinding.grAeLastNameEdittext, mGuest::setLastName);
        onTextChanged(mBinding.grAeCompanyNameEdittext, mGuest::setCompanyName);
        // note is a public field with no setter, so typing into it notifies no binding.
        onTextChanged(mBinding.grAeNoteEdittext, note -> mGuest.note = note);
        mBinding.grAePermanentSwitch.setOnCheckedChangeListener((button, checked) -> mGuest.setPermanent(checked));
        // The radio button is checked from the guest before the listener is attached, so this
        // first check does not call setCompany.
        mBinding.grAeRadioGroup.check(mGuest.isCompany() ? R.id.gr_ae_company_radio_button : R.id.gr_ae_guest_radio_button);
        mBinding.grAeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> mGuest.setCompany(checkedId == R.id.gr_ae_company_radio_button));
    }

    private static void onTextChanged(TextView view, Consumer<String> setter) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text the binding sets, and always passes the
                // whole current text, never just the edit.
                setter.accept(s.toString());
            }
        });
    }

    /**
     * Today and tomorrow buttons: the guest may come for that whole day.
     */
    public void onDatesButtonClicked(View view) {
        Calendar day = Calendar.getInstance();
        // Any button other than tomorrow means today; Calendar rolls month and year over, so
        // adding a day to Dec 31 gives Jan 1.
        if (view.getId() == R.id.gr_ae_tomm_button) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        int dayStart = startOfDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        mGuest.setStartsAt(dayStart);
        // A start of S gives an end of S + 86399, so the guest is covered from local midnight to
        // 23:59:59.
        mGuest.setEndsAt(dayStart + SECONDS_PER_DAY - 1);
    }

    /**
     * Picks the start date (start true) or the end date; the end lasts to the end of its day.
     */
    public void onDateClicked(boolean start) {
        int seconds = start ? mGuest.getStartsAt() : mGuest.getEndsAt();
        Calendar current = Calendar.getInstance();
        // An unset date (0) opens the picker at today instead of at the epoch.
        if (seconds > 0) {
            current.setTimeInMillis(seconds * 1000L);
        }
        // The picker's month is zero-based, like Calendar's, so it goes to startOfDay unchanged.
        new DatePickerDialog(requireContext(), (picker, year, month, dayOfMonth) -> {
            int dayStart = startOfDay(year, month, dayOfMonth);
            if (start) {
                mGuest.setStartsAt(dayStart);
            } else {
                mGuest.setEndsAt(dayStart + SECONDS_PER_DAY - 1);
            }
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static int startOfDay(int year, int month, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // clear zeroes the hour, minute, second and millisecond fields, so the result is local
        // midnight of the date.
        day.clear();
        day.set(year, month, dayOfMonth);
        // Milliseconds divided by 1000 give epoch seconds, narrowed to int to match the guest's
        // fields.
        return (int) (day.getTimeInMillis() / 1000);
    }

    public void importContact() {
        // PickContact takes no input, hence null; its result arrives in onContactPicked.
        mPickContact.launch(null);
    }

    /**
     * Fills the names from the picked contact's display name: first word, then the rest.
     */
    private void onContactPicked(Uri contactUri) {
        // A null uri means the user left the picker without choosing a contact.
        if (contactUri == null) {
            return;
        }
        // try-with-resources closes the cursor even if reading throws; query can return null,
        // which the check below handles.
        try (Cursor cursor = requireContext().getContentResolver().query(contactUri,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME_PRIMARY}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                String name = cursor.getString(0).trim();
                // Splits at the first space: "A B C" gives first name A and last name "B C", while
                // a single word leaves the last name empty.
                int space = name.indexOf(' ');
                mGuest.setFirstName(space < 0 ? name : name.substring(0, space));
                mGuest.setLastName(space < 0 ? "" : name.substring(space + 1).trim());
            }
        }
    }

    @Override
    public void leftOptionClicked() {
        // Goes through the back dispatcher, so any registered back callbacks run before the
        // default back handling.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void rightOptionClicked() {
    }
}
