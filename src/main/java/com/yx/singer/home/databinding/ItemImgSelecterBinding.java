/*
 * Holds references for the item_img_selecter layout: a FrameLayout root with three required
 * ImageFilterView children. inflate always inflates unattached, and bind then resolves the three
 * children by id. bind throws a NullPointerException naming the first missing one. The root
 * FrameLayout is stored twice, as rootView and as layoutSelect.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

public final class ItemImgSelecterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivAdd;

  @NonNull
  public final ImageFilterView ivDel;

  @NonNull
  public final ImageFilterView ivShow;

  @NonNull
  public final FrameLayout layoutSelect;

  private ItemImgSelecterBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView ivAdd,
      @NonNull ImageFilterView ivDel, @NonNull ImageFilterView ivShow,
      @NonNull FrameLayout layoutSelect) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivShow = ivShow;
    this.layoutSelect = layoutSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root, which bind needs; the
    // optional addView then attaches it.
    View root = inflater.inflate(R.layout.item_img_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgSelecterBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the failure message names the view that was actually
    // absent. For example, it names iv_del when iv_add was found but iv_del was not.
    missingId: {
      id = R.id.iv_add;
      ImageFilterView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageFilterView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageFilterView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      // layoutSelect is the root itself, so no lookup is done, and the same object fills both root
      // and layoutSelect.
      FrameLayout layoutSelect = (FrameLayout) rootView;

      return new ItemImgSelecterBinding((FrameLayout) rootView, ivAdd, ivDel, ivShow, layoutSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
