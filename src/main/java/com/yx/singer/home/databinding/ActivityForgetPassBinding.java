/*
 * Binds the activity_forget_pass layout. inflate builds the tree, and bind finds three views under
 * its root: a phone input, a title bar and a next button. The title bar view is wrapped in its own
 * ComTitleBarBinding, so its children are reached through titleBar rather than through fields
 * here.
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

public final class ActivityForgetPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etPhone;

  /**
   * A nested binding made in bind from the view with id title_bar, not that view itself.
   */
  @NonNull
  public final ComTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNext;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private ActivityForgetPassBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etPhone,
      @NonNull ComTitleBarBinding titleBar, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root and not the parent.
    // Attaching happens on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The check order is et_phone, title_bar, tv_next. If et_phone is absent, the title bar is
    // never bound and et_phone is the id named in the exception.
    missingId: {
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
      // Runs only after title_bar was found, so the nested bind never receives null. Its result,
      // not the raw view, goes into the constructor.
      ComTitleBarBinding binding_titleBar = ComTitleBarBinding.bind(titleBar);

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityForgetPassBinding((LinearLayoutCompat) rootView, etPhone,
          binding_titleBar, tvNext);
    }
    // id is the last value assigned before the break, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
