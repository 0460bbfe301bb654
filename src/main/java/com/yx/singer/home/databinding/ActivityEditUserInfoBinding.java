/*
 * Binds the activity_edit_user_info layout to typed fields. inflate builds the view tree from that
 * layout, and bind looks up eight child views by id under its root. bind then passes those views
 * and the root to the private constructor. Each field is final and set once, so an instance holds
 * exactly the views of the tree it was made from. A failed lookup stops bind with a
 * NullPointerException that names the missing resource, so no field is left null.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.yx.singer.home.R;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnUpdatePass;

  @NonNull
  public final ShapeEditText etDesc;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityEditUserInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnUpdatePass, @NonNull ShapeEditText etDesc,
      @NonNull ImageFilterView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneNum, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.btnUpdatePass = btnUpdatePass;
    this.etDesc = etDesc;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_* attributes take effect only once it is attached somewhere.
   */
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent, which
    // bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    // Attaching is done by hand after inflating. With attachToParent true, a null parent fails at
    // addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, btn_update_pass first and tv_wx last. When several views are
    // missing, the earliest one in this order is the one reported.
    missingId: {
      id = R.id.btn_update_pass;
      TextView btnUpdatePass = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePass == null) {
        break missingId;
      }

      id = R.id.et_desc;
      ShapeEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here.
      return new ActivityEditUserInfoBinding((LinearLayoutCompat) rootView, btnUpdatePass, etDesc,
          ivAvatar, tvName, tvNum, tvPhone, tvPhoneNum, tvWx);
    }
    // Reached only through a break. id still holds the one lookup that failed; for example, it is
    // R.id.tv_wx if the seven views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
