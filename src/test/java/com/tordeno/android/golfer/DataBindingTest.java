/*
 * Robolectric tests for the generated data binding code. They check that each layout inflates to
 * its own binding class, that a view whose layout tag is wrong or absent is refused, and that both
 * the golfer and brand mappers convert BR ids and layout tags in both directions. The last test
 * binds a guest to the add/edit form and checks that later changes to the guest reach the form
 * once the main looper runs.
 */
package com.tordeno.android.golfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditBinding;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationBottomSheetViewBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationReInviteBottomSheetBindingImpl;
import com.tordeno.android.golfer.databinding.GenericMessageItemBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationAddGuestItemBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationFilterViewBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBindingImpl;
import com.tordeno.android.golfer.databinding.MemberAtLocationListItemBindingImpl;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Inflates against the test application, so layouts resolve with the app's resources and
     * binding mapper.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachLayoutInflatesToItsBindingThroughTheAppMapper() {
        // Maps each layout resource to the binding implementation class that DataBindingUtil is
        // expected to return for it.
        Map<Integer, Class<?>> layouts = Map.of(
                R.layout.fragment_guest_registration_add_edit, FragmentGuestRegistrationAddEditBindingImpl.class,
                R.layout.fragment_guest_registration_bottom_sheet_view, FragmentGuestRegistrationBottomSheetViewBindingImpl.class,
                R.layout.fragment_guest_registration_re_invite_bottom_sheet, FragmentGuestRegistrationReInviteBottomSheetBindingImpl.class,
                R.layout.generic_message_item, GenericMessageItemBindingImpl.class,
                R.layout.guest_registration_add_guest_item, GuestRegistrationAddGuestItemBindingImpl.class,
                R.layout.guest_registration_filter_view, GuestRegistrationFilterViewBindingImpl.class,
                R.layout.guest_registration_guest_item, GuestRegistrationGuestItemBindingImpl.class,
                R.layout.member_at_location_list_item, MemberAtLocationListItemBindingImpl.class);
        layouts.forEach((layout, bindingClass) -> {
            // Inflated with no parent and not attached, since only the class of the returned
            // binding is checked.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertEquals(bindingClass, binding.getClass());
        });
    }

    @Test
    public void aViewWithTheWrongTagOrNoneIsRefused() {
        View wrong = new View(RuntimeEnvironment.getApplication());
        // The tag names a different layout from the one passed to bind, so the mapper rejects it
        // with the message asserted below.
        wrong.setTag("layout/generic_message_item_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> DataBindingUtil.bind(null, wrong, R.layout.member_at_location_list_item));
        assertEquals("The tag for member_at_location_list_item is invalid. Received: layout/generic_message_item_0", e.getMessage());
        View untagged = new View(RuntimeEnvironment.getApplication());
        // With no tag the mapper has nothing to match; only the exception type is checked here,
        // not its message.
        assertThrows(RuntimeException.class, () -> DataBindingUtil.bind(null, untagged, R.layout.generic_message_item));
    }

    @Test
    public void brIdsAndLayoutTagsRoundTripInBothMappers() throws Exception {
        DataBinderMapper golfer = new com.tordeno.android.golfer.DataBinderMapperImpl();
        DataBinderMapper brand = new com.tordeno.android.golfer.brand.DataBinderMapperImpl();
        // Every public BR field must come back as its own name from the golfer mapper, and the
        // brand BR field of the same name must come back as that name too, even if its int
        // differs.
        for (Field field : BR.class.getFields()) {
            assertEquals(field.getName(), golfer.convertBrIdToString(field.getInt(null)));
            assertEquals(field.getName(), brand.convertBrIdToString(com.tordeno.android.golfer.brand.BR.class.getField(field.getName()).getInt(null)));
        }
        // The golfer mapper is expected to name no BR field for 23.
        assertEquals(null, golfer.convertBrIdToString(23));
        assertEquals(R.layout.guest_registration_guest_item, golfer.getLayoutId("layout/guest_registration_guest_item_0"));
        // Tags take the form layout/<name>_0, and an unknown name gives 0.
        assertEquals(0, golfer.getLayoutId("layout/unknown_0"));
        // The brand mapper does not know the golfer's layouts, so it also gives 0.
        assertEquals(0, brand.getLayoutId("layout/guest_registration_guest_item_0"));
    }

    @Test
    public void addEditBindingShowsTheGuestAndFollowsItsChanges() throws Exception {
        FragmentGuestRegistrationAddEditBinding binding = FragmentGuestRegistrationAddEditBinding.inflate(inflater);
        // Every final public field, which holds a view of the binding, must have been found in the
        // inflated layout.
        for (Field field : FragmentGuestRegistrationAddEditBinding.class.getFields()) {
            if (Modifier.isFinal(field.getModifiers())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
        GuestRegistrationGuest guest = new GuestRegistrationGuest();
        guest.setFirstName("Ada");
        guest.setLastName("Lovelace");
        guest.note = "Brings clubs";
        binding.setGuest(guest);
        // Runs the pending bindings at once, so the form shows the guest before the asserts.
        binding.executePendingBindings();
        assertEquals("Ada", binding.grAeFirstNameEdittext.getText().toString());
        assertEquals("Lovelace", binding.grAeLastNameEdittext.getText().toString());
        assertEquals("Brings clubs", binding.grAeNoteEdittext.getText().toString());
        // The preview's name is the first and last name joined by a space.
        assertEquals("Ada Lovelace", binding.grAePreviewView.grGuestItemName.getText().toString());
        assertEquals(View.VISIBLE, binding.grAePreviewView.getRoot().getVisibility());

        guest.setLastName("Byron");
        guest.setCompany(true);
        // The binding observes the guest and schedules its rebind on the main looper, and idling
        // the looper runs it, after which the new last name shows in the form and the preview.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Byron", binding.grAeLastNameEdittext.getText().toString());
        assertEquals("Ada Byron", binding.grAePreviewView.grGuestItemName.getText().toString());
        assertEquals(View.VISIBLE, binding.grAeCompanyNameEdittext.getVisibility());
        // Setting the company flag shows the company name field and hides the container.
        assertEquals(View.GONE, binding.grAeContainer.getVisibility());
    }
}
