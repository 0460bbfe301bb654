/*
 * Gives typed fields for the eight child views of activity_call_service under a LinearLayout root.
 * inflate builds the layout and passes the root to bind. bind looks the children up in field
 * order: btn_push, et_area, et_phone, iv_add, iv_location, iv_sub, tv_num, tv_service_type. The
 * first id not found ends the lookup with a NullPointerException naming it. When all are found,
 * the private constructor stores them, and nothing reassigns them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

/**
 * Binds activity_call_service, the form that posts a service order: type, area, number of people
 * and phone.
 */
public final class ActivityCallServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass placed at btn_push in the layout binds here.
   */
  @NonNull
  public final TextView btnPush;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvServiceType;

  /**
   * Private: bind is the only caller and passes every view it found.
   */
  private ActivityCallServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPush,
      @NonNull EditText etArea, @NonNull EditText etPhone, @NonNull ImageView ivAdd,
      @NonNull ImageView ivLocation, @NonNull ImageView ivSub, @NonNull TextView tvNum,
      @NonNull TextView tvServiceType) {
    this.rootView = rootView;
    this.btnPush = btnPush;
    this.etArea = etArea;
    this.etPhone = etPhone;
    this.ivAdd = ivAdd;
    this.ivLocation = ivLocation;
    this.ivSub = ivSub;
    this.tvNum = tvNum;
    this.tvServiceType = tvServiceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view to show or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCallServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater so the returned view is the root itself, which
    // bind needs; attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_call_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the absent view.
      id = R.id.btn_push;
      TextView btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      // Casting the root assumes activity_call_service has a LinearLayout at the top.
      return new ActivityCallServiceBinding((LinearLayout) rootView, btnPush, etArea, etPhone,
          ivAdd, ivLocation, ivSub, tvNum, tvServiceType);
    }
    // Maps the absent view's id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
