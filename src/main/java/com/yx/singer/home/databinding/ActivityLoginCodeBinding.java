/*
 * Binds the activity_login_code layout. inflate builds the tree, and bind resolves six children
 * under a LinearLayoutCompat root: a checkbox, a phone input, a title bar and three text views.
 * The title bar view is wrapped in a ComTitleBarBinding. The others are kept as typed views. If a
 * lookup returns null, bind stops and throws a NullPointerException with that id's resource name.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the platform CheckBox, whereas ActivityLoginByPassBinding declares its cb_agree as
   * AppCompatCheckBox.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds the nested binding for the title_bar view rather than the view itself.
   */
  @NonNull
  public final ComTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPassLogin;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Private, and reached only after bind has checked all six views.
   */
  private ActivityLoginCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox cbAgree, @NonNull EditText etPhone, @NonNull ComTitleBarBinding titleBar,
      @NonNull TextView tvNext, @NonNull TextView tvPassLogin, @NonNull TextView tvWxLogin) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
    this.tvPassLogin = tvPassLogin;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attaching, so the root has no container layout params
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root for bind. Attaching is done on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order is cb_agree, et_phone, title_bar, tv_next, tv_pass_login, tv_wx_login. The first
    // absent view ends the search and is the one named.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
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
      // Only reached with a found title_bar view, so the nested bind receives a non-null view.
      ComTitleBarBinding binding_titleBar = ComTitleBarBinding.bind(titleBar);

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pass_login;
      TextView tvPassLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLogin == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      TextView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a LinearLayoutCompat.
      return new ActivityLoginCodeBinding((LinearLayoutCompat) rootView, cbAgree, etPhone,
          binding_titleBar, tvNext, tvPassLogin, tvWxLogin);
    }
    // Reached only via a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
