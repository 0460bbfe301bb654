/*
 * View binding for activity_update_pass, with two password fields, their two warning texts, a
 * confirm button and an included title bar. inflate builds the view tree and hands it to bind.
 * bind finds the six required views in a fixed order and throws with the resource name of the
 * first one missing. The title bar is wrapped in its own ComTitleBarBinding as soon as it is
 * found. An instance is built only after all six lookups succeed.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

/**
 * Binds activity_update_pass. The included title bar is exposed as its own nested binding rather
 * than as a raw view.
 */
public final class ActivityUpdatePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etPass1;

  @NonNull
  public final EditText etPass2;

  /**
   * This is the nested binding for the included layout, so the title bar's inner views are reached
   * through this object and not through fields of this class.
   */
  @NonNull
  public final ComTitleBarBinding titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPass1Warn;

  @NonNull
  public final TextView tvPass2Warn;

  private ActivityUpdatePassBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etPass1,
      @NonNull EditText etPass2, @NonNull ComTitleBarBinding titleBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvPass1Warn, @NonNull TextView tvPass2Warn) {
    this.rootView = rootView;
    this.etPass1 = etPass1;
    this.etPass2 = etPass2;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvPass1Warn = tvPass1Warn;
    this.tvPass2Warn = tvPass2Warn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. If attachToParent is
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order of the lookups decides which id is reported when more than one view is missing:
    // et_pass1 comes first and tv_pass2_warn comes last.
    missingId: {
      id = R.id.et_pass1;
      EditText etPass1 = ViewBindings.findChildViewById(rootView, id);
      if (etPass1 == null) {
        break missingId;
      }

      id = R.id.et_pass2;
      EditText etPass2 = ViewBindings.findChildViewById(rootView, id);
      if (etPass2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is looked up as a plain View, because the include's id is found on the
      // included layout's root, whose type this class does not fix.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups run, so a missing tv_confirm is reported
      // only after the title bar binding has been created.
      ComTitleBarBinding binding_titleBar = ComTitleBarBinding.bind(titleBar);

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pass1_warn;
      TextView tvPass1Warn = ViewBindings.findChildViewById(rootView, id);
      if (tvPass1Warn == null) {
        break missingId;
      }

      id = R.id.tv_pass2_warn;
      TextView tvPass2Warn = ViewBindings.findChildViewById(rootView, id);
      if (tvPass2Warn == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityUpdatePassBinding((LinearLayoutCompat) rootView, etPass1, etPass2,
          binding_titleBar, tvConfirm, tvPass1Warn, tvPass2Warn);
    }
    // id still holds the value it was last assigned, which is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
