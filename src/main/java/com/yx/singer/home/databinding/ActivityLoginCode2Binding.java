/*
 * Binds the activity_login_code2 layout. inflate builds the tree, and bind collects a title bar,
 * three text views and a VerifyCodeView under a LinearLayoutCompat root. The title bar is bound
 * first and wrapped in a ComTitleBarBinding. The other views are stored directly. A lookup that
 * returns null makes bind throw a NullPointerException that names the missing view's resource.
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
import com.yx.singer.home.weight.VerifyCodeView;

public final class ActivityLoginCode2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding over the title_bar view, created in bind before any other lookup.
   */
  @NonNull
  public final ComTitleBarBinding titleBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as the project's VerifyCodeView. A different view class under verify_code_view fails
   * with ClassCastException when bind assigns it.
   */
  @NonNull
  public final VerifyCodeView verifyCodeView;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private ActivityLoginCode2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComTitleBarBinding titleBar, @NonNull TextView tvPhone, @NonNull TextView tvSend,
      @NonNull TextView tvTime, @NonNull VerifyCodeView verifyCodeView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view. If attachToParent is true,
    // the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_login_code2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCode2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Unlike the other bindings here, title_bar is the first lookup. A missing title bar is
    // therefore reported even when other views are also absent.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only with a non-null titleBar, so the nested bind always gets a view.
      ComTitleBarBinding binding_titleBar = ComTitleBarBinding.bind(titleBar);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.verify_code_view;
      VerifyCodeView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root element.
      return new ActivityLoginCode2Binding((LinearLayoutCompat) rootView, binding_titleBar, tvPhone,
          tvSend, tvTime, verifyCodeView);
    }
    // id still holds the last id tried; for example, R.id.verify_code_view if the first four
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
