/*
 * Base type for the binding of the guest registration add/edit layout. Static inflate and bind
 * methods create an instance for R.layout.fragment_guest_registration_add_edit. The constructor
 * stores one final reference per element of that layout. Five @Bindable variables hold the guest,
 * fragment, listener, preview image path and mode. Their setters are abstract, so a concrete
 * subclass must write into the protected m fields for the getters here to return the new values.
 * The element references are fixed at construction, while the variables can change at any time
 * through the setters.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditFragment;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.ToolbarView;

public abstract class FragmentGuestRegistrationAddEditBinding extends ViewDataBinding {
  @NonNull
  public final EditTextField grAeCompanyNameEdittext;

  @NonNull
  public final TextView grAeCompanyNameHeader;

  @NonNull
  public final RadioButton grAeCompanyRadioButton;

  @NonNull
  public final LinearLayout grAeConfigContainer;

  @NonNull
  public final TextView grAeConfigNameHeader;

  @NonNull
  public final Spinner grAeConfigOptionsSpinner;

  @NonNull
  public final LinearLayout grAeContainer;

  @NonNull
  public final Guideline grAeDateCenterGuideline;

  @NonNull
  public final TextView grAeEndEdittext;

  @NonNull
  public final TextView grAeEndHeader;

  @NonNull
  public final EditTextField grAeFirstNameEdittext;

  @NonNull
  public final TextView grAeFirstNameHeader;

  @NonNull
  public final LinearLayout grAeGuestInfoContainer;

  @NonNull
  public final RadioButton grAeGuestRadioButton;

  @NonNull
  public final Button grAeImportContactButton;

  @NonNull
  public final EditTextField grAeLastNameEdittext;

  @NonNull
  public final TextView grAeLastNameHeader;

  @NonNull
  public final EditTextField grAeNoteEdittext;

  @NonNull
  public final TextView grAeNoteHeader;

  @NonNull
  public final Switch grAePermanentSwitch;

  @NonNull
  public final ImageView grAePreviewBackgroundImage;

  @NonNull
  public final ConstraintLayout grAePreviewContainer;

  /**
   * The preview is held as a GuestRegistrationGuestItemBinding rather than as a widget, so code
   * that changes the preview goes through that object.
   */
  @NonNull
  public final GuestRegistrationGuestItemBinding grAePreviewView;

  @NonNull
  public final RadioGroup grAeRadioGroup;

  @NonNull
  public final Button grAeSaveButton;

  @NonNull
  public final ScrollView grAeScrollView;

  @NonNull
  public final TextView grAeStartEdittext;

  @NonNull
  public final TextView grAeStartHeader;

  @NonNull
  public final Button grAeTodayButton;

  @NonNull
  public final Button grAeTommButton;

  @NonNull
  public final ToolbarView grAeToolbarView;

  @Bindable
  protected GuestRegistrationGuest mGuest;

  @Bindable
  protected GuestRegistrationAddEditFragment mFragment;

  @Bindable
  protected GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener mListener;

  @Bindable
  protected String mPreviewBackgroundImagePath;

  @Bindable
  protected GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode mMode;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Several parameters share a type (TextView,
   * Button, EditTextField, LinearLayout), so a call with two of those swapped still compiles but
   * wires the wrong element into a field.
   */
  protected FragmentGuestRegistrationAddEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextField grAeCompanyNameEdittext, TextView grAeCompanyNameHeader,
      RadioButton grAeCompanyRadioButton, LinearLayout grAeConfigContainer, TextView grAeConfigNameHeader,
      Spinner grAeConfigOptionsSpinner, LinearLayout grAeContainer, Guideline grAeDateCenterGuideline,
      TextView grAeEndEdittext, TextView grAeEndHeader, EditTextField grAeFirstNameEdittext,
      TextView grAeFirstNameHeader, LinearLayout grAeGuestInfoContainer, RadioButton grAeGuestRadioButton,
      Button grAeImportContactButton, EditTextField grAeLastNameEdittext, TextView grAeLastNameHeader,
      EditTextField grAeNoteEdittext, TextView grAeNoteHeader, Switch grAePermanentSwitch,
      ImageView grAePreviewBackgroundImage, ConstraintLayout grAePreviewContainer,
      GuestRegistrationGuestItemBinding grAePreviewView, RadioGroup grAeRadioGroup, Button grAeSaveButton,
      ScrollView grAeScrollView, TextView grAeStartEdittext, TextView grAeStartHeader, Button grAeTodayButton,
      Button grAeTommButton, ToolbarView grAeToolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grAeCompanyNameEdittext = grAeCompanyNameEdittext;
    this.grAeCompanyNameHeader = grAeCompanyNameHeader;
    this.grAeCompanyRadioButton = grAeCompanyRadioButton;
    this.grAeConfigContainer = grAeConfigContainer;
    this.grAeConfigNameHeader = grAeConfigNameHeader;
    this.grAeConfigOptionsSpinner = grAeConfigOptionsSpinner;
    this.grAeContainer = grAeContainer;
    this.grAeDateCenterGuideline = grAeDateCenterGuideline;
    this.grAeEndEdittext = grAeEndEdittext;
    this.grAeEndHeader = grAeEndHeader;
    this.grAeFirstNameEdittext = grAeFirstNameEdittext;
    this.grAeFirstNameHeader = grAeFirstNameHeader;
    this.grAeGuestInfoContainer = grAeGuestInfoContainer;
    this.grAeGuestRadioButton = grAeGuestRadioButton;
    this.grAeImportContactButton = grAeImportContactButton;
    this.grAeLastNameEdittext = grAeLastNameEdittext;
    this.grAeLastNameHeader = grAeLastNameHeader;
    this.grAeNoteEdittext = grAeNoteEdittext;
    this.grAeNoteHeader = grAeNoteHeader;
    this.grAePermanentSwitch = grAePermanentSwitch;
    this.grAePreviewBackgroundImage = grAePreviewBackgroundImage;
    this.grAePreviewContainer = grAePreviewContainer;
    this.grAePreviewView = grAePreviewView;
    this.grAeRadioGroup = grAeRadioGroup;
    this.grAeSaveButton = grAeSaveButton;
    this.grAeScrollView = grAeScrollView;
    this.grAeStartEdittext = grAeStartEdittext;
    this.grAeStartHeader = grAeStartHeader;
    this.grAeTodayButton = grAeTodayButton;
    this.grAeTommButton = grAeTommButton;
    this.grAeToolbarView = grAeToolbarView;
  }

  /**
   * An implementation must assign mGuest, or getGuest keeps returning the old value; null is
   * accepted.
   */
  public abstract void setGuest(@Nullable GuestRegistrationGuest guest);

  @Nullable
  public GuestRegistrationGuest getGuest() {
    return mGuest;
  }

  public abstract void setFragment(@Nullable GuestRegistrationAddEditFragment fragment);

  @Nullable
  public GuestRegistrationAddEditFragment getFragment() {
    return mFragment;
  }

  /**
   * As with the other setters, the implementation must store into mListener for getListener to see
   * the change.
   */
  public abstract void setListener(
      @Nullable GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener listener);

  @Nullable
  public GuestRegistrationAddEditFragment.GuestRegistrationAddEditListener getListener() {
    return mListener;
  }

  public abstract void setPreviewBackgroundImagePath(@Nullable String previewBackgroundImagePath);

  @Nullable
  public String getPreviewBackgroundImagePath() {
    return mPreviewBackgroundImagePath;
  }

  public abstract void setMode(@Nullable GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode mode);

  @Nullable
  public GuestRegistrationAddEditFragment.GuestRegistrationAddEditMode getMode() {
    return mMode;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() as the component; root and attachToRoot pass
   * unchanged to inflateInternal.
   */
  @NonNull
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends either here or at the no-root variant below, and both name
    // R.layout.fragment_guest_registration_add_edit.
    return ViewDataBinding.<FragmentGuestRegistrationAddEditBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_add_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, since null and false are passed through, so this call does not
    // attach the result to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestRegistrationAddEditBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_add_edit, null, false, component);
  }

  /**
   * Binds a view that was already inflated instead of inflating a new one, again with the default
   * component.
   */
  @NonNull
  public static FragmentGuestRegistrationAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestRegistrationAddEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type, so a binding of
    // any other class would fail here with ClassCastException.
    return (FragmentGuestRegistrationAddEditBinding)bind(component, view, R.layout.fragment_guest_registration_add_edit);
  }
}
