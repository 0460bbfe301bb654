/*
 * Binds the activity_login_by_pass layout. inflate builds the tree, and bind resolves nine
 * children of a LinearLayoutCompat root: a checkbox, two EditTexts, a title bar and five text
 * views. The title bar is wrapped in its own ComTitleBarBinding rather than stored as a raw view.
 * The first lookup that returns null makes bind throw a NullPointerException with that id's
 * resource name. In that case no binding is built.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

public final class ActivityLoginByPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatCheckBox. ActivityLoginCodeBinding types its cb_agree as the platform
   * CheckBox instead, so code shared between the two can only rely on CheckBox.
   */
  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds the nested binding made from the title_bar view, not that view itself.
   */
  @NonNull
  public final ComTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvQita;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Private. bind is the only caller, and it supplies all nine children already checked.
   */
  private ActivityLoginByPassBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbAgree, @NonNull EditText etPass, @NonNull EditText etPhone,
      @NonNull ComTitleBarBinding titleBar, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvForgetPass, @NonNull TextView tvLogin, @NonNull TextView tvQita,
      @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPass = tvForgetPass;
    this.tvLogin = tvLogin;
    this.tvQita = tvQita;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPassBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns this layout's root, which bind then
    // searches. Attaching happens below and only when requested.
    View root = inflater.inflate(R.layout.activity_login_by_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order from cb_agree to tv_wx_login. Any view after a missing one is
    // never looked up.
    missingId: {
      id = R.id.cb_agree;
      AppCompatCheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound only after it was found. Because it comes fourth, a missing
      // cb_agree, et_pass or et_phone stops bind before this nested bind runs.
      ComTitleBarBinding binding_titleBar = ComTitleBarBinding.bind(titleBar);

      id = R.id.tv_code_login;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pass;
      TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_qita;
      TextView tvQita = ViewBindings.findChildViewById(rootView, id);
      if (tvQita == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new ActivityLoginByPassBinding((LinearLayoutCompat) rootView, cbAgree, etPass, etPhone,
          binding_titleBar, tvCodeLogin, tvForgetPass, tvLogin, tvQita, tvWxLogin);
    }
    // id holds the id of the lookup that failed, for example R.id.tv_qita if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
