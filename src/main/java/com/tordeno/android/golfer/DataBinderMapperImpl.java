/*
 * Chooses which binding class to build for a layout, and converts between layout ids, view tags
 * and property names. getDataBinder first turns an app layout resource id into a local constant
 * from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected tag string and constructs the matching binding. getLayoutId does the reverse, from tag
 * to resource id. convertBrIdToString turns BR ids into names. All lookups read static tables that
 * are filled once, during class initialization.
 */
package com.tordeno.android.golfer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationAddEditBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationBottomSheetViewBindingImpl;
import com.tordeno.android.golfer.databinding.FragmentGuestRegistrationReInviteBottomSheetBindingImpl;
import com.tordeno.android.golfer.databinding.GenericMessageItemBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationAddGuestItemBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationFilterViewBindingImpl;
import com.tordeno.android.golfer.databinding.GuestRegistrationGuestItemBindingImpl;
import com.tordeno.android.golfer.databinding.MemberAtLocationListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. A
   * result of 0 therefore means the layout is not one of these eight.
   */
  private static final int LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDIT = 1;

  private static final int LAYOUT_FRAGMENTGUESTREGISTRATIONBOTTOMSHEETVIEW = 2;

  private static final int LAYOUT_FRAGMENTGUESTREGISTRATIONREINVITEBOTTOMSHEET = 3;

  private static final int LAYOUT_GENERICMESSAGEITEM = 4;

  private static final int LAYOUT_GUESTREGISTRATIONADDGUESTITEM = 5;

  private static final int LAYOUT_GUESTREGISTRATIONFILTERVIEW = 6;

  private static final int LAYOUT_GUESTREGISTRATIONGUESTITEM = 7;

  private static final int LAYOUT_MEMBERATLOCATIONLISTITEM = 8;

  /**
   * Keys are app layout resource ids and values are the LAYOUT_ constants above. The capacity of 8
   * matches the eight layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Adding a layout takes three changes that must agree: an entry here, a case in the first
    // getDataBinder, and its tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_registration_add_edit, LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_registration_bottom_sheet_view, LAYOUT_FRAGMENTGUESTREGISTRATIONBOTTOMSHEETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_registration_re_invite_bottom_sheet, LAYOUT_FRAGMENTGUESTREGISTRATIONREINVITEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_message_item, LAYOUT_GENERICMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_registration_add_guest_item, LAYOUT_GUESTREGISTRATIONADDGUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_registration_filter_view, LAYOUT_GUESTREGISTRATIONFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_registration_guest_item, LAYOUT_GUESTREGISTRATIONGUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_at_location_list_item, LAYOUT_MEMBERATLOCATIONLISTITEM);
  }

  /**
   * Returns a new binding for the view, or null when layoutId is not one of the eight registered
   * layouts. It throws when a registered layout's view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unregistered id the lookup gives 0, so the method skips the tag check and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so every registered layout fails the same way when
      // its root view carries no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGUESTREGISTRATIONADDEDIT: {
          // The tag must match the whole string exactly, including the "_0" suffix. A tag such as
          // "layout/fragment_guest_registration_add_edit_1" reaches the throw below.
          if ("layout/fragment_guest_registration_add_edit_0".equals(tag)) {
            return new FragmentGuestRegistrationAddEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_registration_add_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTREGISTRATIONBOTTOMSHEETVIEW: {
          if ("layout/fragment_guest_registration_bottom_sheet_view_0".equals(tag)) {
            return new FragmentGuestRegistrationBottomSheetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_registration_bottom_sheet_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUESTREGISTRATIONREINVITEBOTTOMSHEET: {
          if ("layout/fragment_guest_registration_re_invite_bottom_sheet_0".equals(tag)) {
            return new FragmentGuestRegistrationReInviteBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_registration_re_invite_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICMESSAGEITEM: {
          if ("layout/generic_message_item_0".equals(tag)) {
            return new GenericMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTREGISTRATIONADDGUESTITEM: {
          if ("layout/guest_registration_add_guest_item_0".equals(tag)) {
            return new GuestRegistrationAddGuestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_registration_add_guest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTREGISTRATIONFILTERVIEW: {
          if ("layout/guest_registration_filter_view_0".equals(tag)) {
            return new GuestRegistrationFilterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_registration_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTREGISTRATIONGUESTITEM: {
          if ("layout/guest_registration_guest_item_0".equals(tag)) {
            return new GuestRegistrationGuestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_registration_guest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERATLOCATIONLISTITEM: {
          if ("layout/member_at_location_list_item_0".equals(tag)) {
            return new MemberAtLocationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_at_location_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Every registered id
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Never builds a binding: every path returns null. For a registered layout it can still throw
   * when the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; the other views in the array are not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag such as "layout/generic_message_item_0" back to R.layout.generic_message_item, and
   * returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal != null ? tmpVal : 0;
  }

  /**
   * Looks the id up in InnerBrLookup. For example 9 gives "firstName", and any id outside 0
   * through 22 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper, the one from the data binding base adapters library, so the list is
   * sized for a single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: Java initializes it on first use, so the table is built only when
   * convertBrIdToString is first called. Its 23 entries must match the BR constants exactly.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "access");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "company");
      sKeys.put(4, "companyName");
      sKeys.put(5, "configName");
      sKeys.put(6, "endDate");
      sKeys.put(7, "endsAt");
      sKeys.put(8, "filter");
      sKeys.put(9, "firstName");
      sKeys.put(10, "fragment");
      sKeys.put(11, "guest");
      sKeys.put(12, "guestName");
      sKeys.put(13, "lastName");
      sKeys.put(14, "listener");
      sKeys.put(15, "member");
      sKeys.put(16, "message");
      sKeys.put(17, "mode");
      sKeys.put(18, "parent");
      sKeys.put(19, "permanent");
      sKeys.put(20, "previewBackgroundImagePath");
      sKeys.put(21, "startDate");
      sKeys.put(22, "startsAt");
    }
  }

  /**
   * The inverse of the tag check in getDataBinder. Each key is the exact tag string accepted
   * there, mapped to the same layout resource id used in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_guest_registration_add_edit_0", R.layout.fragment_guest_registration_add_edit);
      sKeys.put("layout/fragment_guest_registration_bottom_sheet_view_0", R.layout.fragment_guest_registration_bottom_sheet_view);
      sKeys.put("layout/fragment_guest_registration_re_invite_bottom_sheet_0", R.layout.fragment_guest_registration_re_invite_bottom_sheet);
      sKeys.put("layout/generic_message_item_0", R.layout.generic_message_item);
      sKeys.put("layout/guest_registration_add_guest_item_0", R.layout.guest_registration_add_guest_item);
      sKeys.put("layout/guest_registration_filter_view_0", R.layout.guest_registration_filter_view);
      sKeys.put("layout/guest_registration_guest_item_0", R.layout.guest_registration_guest_item);
      sKeys.put("layout/member_at_location_list_item_0", R.layout.member_at_location_list_item);
    }
  }
}
