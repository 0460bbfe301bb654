/*
 * Gives typed fields for the views of activity_add_merchant. inflate builds the layout and passes
 * its root to bind, which looks up every required child by id. The first child not found stops the
 * lookup and becomes a NullPointerException naming that id. Only when all sixteen are found does
 * the private constructor store them, so no field is null and none changes afterwards. The root
 * must be a NestedScrollView, since bind casts it to one.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

/**
 * Binds activity_add_merchant, the form a service user fills in to add a merchant.
 * layoutServiceTypes starts empty and receives one item_service_type row per chosen type.
 */
public final class ActivityAddMerchantBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etMaxMoney;

  @NonNull
  public final EditText etMinMoney;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout layoutServiceTypes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so that instances come only from bind, which has already checked every view.
   */
  private ActivityAddMerchantBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etAddress, @NonNull EditText etDesc, @NonNull EditText etMaxMoney,
      @NonNull EditText etMinMoney, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivLocation, @NonNull LinearLayout layoutServiceTypes,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd, @NonNull TextView tvCity,
      @NonNull TextView tvDel, @NonNull TextView tvDistrict, @NonNull TextView tvLocation,
      @NonNull TextView tvNum, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etDesc = etDesc;
    this.etMaxMoney = etMaxMoney;
    this.etMinMoney = etMinMoney;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivLocation = ivLocation;
    this.layoutServiceTypes = layoutServiceTypes;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvCity = tvCity;
    this.tvDel = tvDel;
    this.tvDistrict = tvDistrict;
    this.tvLocation = tvLocation;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout_ attributes are not turned into layout params; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching: the parent only supplies layout
    // params, and adding the view by hand keeps the returned value the inflated root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_add_merchant, parent, false);
    // parent must be non-null when attaching, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMerchantBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.et_address;
      // findChildViewById searches the descendants of the root, so the view may sit at any depth
      // but cannot be the root itself.
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_max_money;
      EditText etMaxMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMaxMoney == null) {
        break missingId;
      }

      id = R.id.et_min_money;
      EditText etMinMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMinMoney == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.layout_service_types;
      LinearLayout layoutServiceTypes = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceTypes == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast fails with ClassCastException if the
      // layout's root is another type.
      return new ActivityAddMerchantBinding((NestedScrollView) rootView, etAddress, etDesc,
          etMaxMoney, etMinMoney, etName, etPhone, ivLocation, layoutServiceTypes, recyclerView,
          tvAdd, tvCity, tvDel, tvDistrict, tvLocation, tvNum, tvSubmit);
    }
    // The numeric id is turned into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, a layout lacking any of these ids cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
