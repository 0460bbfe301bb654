/*
 * Holds typed references to the views of the activity_update_pass_success layout, so callers need
 * no separate view lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id, wraps the included title bar in its own
 * ComTitleBarBinding, and stores everything in final fields. If a view is missing, binding stops
 * with a NullPointerException naming the first absent id, checked in the order title_bar,
 * tv_confirm, tv_desc, tv_desc_big.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

public final class ActivityUpdatePassSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ComTitleBarBinding titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescBig;

  private ActivityUpdatePassSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComTitleBarBinding titleBar, @NonNull TextView tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvDescBig) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvDescBig = tvDescBig;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePassSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePassSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching; attaching happens below only on request, so attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.activity_update_pass_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePassSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ComTitleBarBinding binding_titleBar = ComTitleBarBinding.bind(titleBar);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_big;
      TextView tvDescBig = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBig == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityUpdatePassSuccessBinding((LinearLayoutCompat) rootView, binding_titleBar,
          tvConfirm, tvDesc, tvDescBig);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
