/*
 * Binds the activity_login layout. inflate builds it, and bind looks up four children under a
 * FrameLayout root: one image view and three text views. bind then wraps them in a binding with
 * final fields. If any lookup finds nothing, bind throws a NullPointerException that carries that
 * view's resource name.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the LinearLayoutCompat roots of the other login bindings in
   * this package.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvLoginByPass;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvCodeLogin, @NonNull TextView tvLoginByPass, @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvCodeLogin = tvCodeLogin;
    this.tvLoginByPass = tvLoginByPass;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. With attachToParent true, the parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order is iv, tv_code_login, tv_login_by_pass, tv_wx_login. For example, if both
    // tv_code_login and tv_wx_login are missing, the message names tv_code_login.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_by_pass;
      TextView tvLoginByPass = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPass == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, iv, tvCodeLogin, tvLoginByPass,
          tvWxLogin);
    }
    // id was set just before the lookup that broke out, so it is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
