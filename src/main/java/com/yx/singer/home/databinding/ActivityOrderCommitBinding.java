/*
 * Holds typed references to the views of the order commit screen: a rounded root layout, a submit
 * button, a text input, an image, a rating bar and three text views. Both inflate overloads
 * inflate the layout detached, add it to the parent only when asked, and hand the root to bind.
 * bind looks up each child by id in a fixed order and builds the instance only when every view is
 * found. Otherwise it turns the first missing id into its resource name and throws a
 * NullPointerException with that name.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.yx.singer.home.R;

public final class ActivityOrderCommitBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ShapeLinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSumit;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageFilterView iv;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ActivityOrderCommitBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatButton btnSumit, @NonNull EditText etDesc, @NonNull ImageFilterView iv,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull TextView tvMerchant,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSumit = btnSumit;
    this.etDesc = etDesc;
    this.iv = iv;
    this.scaleRatingBar = scaleRatingBar;
    this.tvMerchant = tvMerchant;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is used only to build layout
    // params, and attaching is done by hand below so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_order_commit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCommitBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of the labelled block on the
    // first null leaves id naming the view that was not found.
    missingId: {
      id = R.id.btn_sumit;
      AppCompatButton btnSumit = ViewBindings.findChildViewById(rootView, id);
      if (btnSumit == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageFilterView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.scale_rating_bar;
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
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

      // Reached only after all seven lookups succeed.
      return new ActivityOrderCommitBinding((ShapeLinearLayout) rootView, btnSumit, etDesc, iv,
          scaleRatingBar, tvMerchant, tvName, tvNum);
    }
    // Example: if et_desc is absent, id still holds R.id.et_desc and the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
