/*
 * Holds typed references to the identity selection screen's views: two image views, ivFuwu and
 * ivKefu, and the text view tvSelect, under a LinearLayoutCompat root. inflate builds the layout
 * detached, adds it to the parent only on request and passes it to bind. bind finds the three
 * children by id in order and throws a NullPointerException naming the first missing one.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

public final class ActivitySelectIdentityBinding implements ViewBinding {
  /**
   * Returned by getRoot; a root of another type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivFuwu;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final TextView tvSelect;

  private ActivitySelectIdentityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivFuwu, @NonNull ImageView ivKefu, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.ivFuwu = ivFuwu;
    this.ivKefu = ivKefu;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only provides layout params, and
    // attaching happens below so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_select_identity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectIdentityBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, breaking out of the labelled block leaves the id
    // of the first view that was not found.
    missingId: {
      id = R.id.iv_fuwu;
      ImageView ivFuwu = ViewBindings.findChildViewById(rootView, id);
      if (ivFuwu == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new ActivitySelectIdentityBinding((LinearLayoutCompat) rootView, ivFuwu, ivKefu,
          tvSelect);
    }
    // Example: with iv_kefu absent the lookup loop stops there and the message carries that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
