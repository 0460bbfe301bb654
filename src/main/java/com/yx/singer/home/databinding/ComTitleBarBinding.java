/*
 * Binds the com_title_bar layout, a navigation bar with back and menu controls (each an icon and a
 * text) plus a title inside a FrameLayout. It can be inflated on its own or bound onto an already
 * inflated view found by id, as ActivityUpdatePassSuccessBinding does. bind reuses the root as
 * layoutBarTab and then looks up six children in a fixed order. The first one missing aborts with
 * a NullPointerException naming its id.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

public final class ComTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBarTab;

  @NonNull
  public final FrameLayout navigationBar;

  @NonNull
  public final ImageView navigationBarBackIcon;

  @NonNull
  public final TextView navigationBarBackText;

  @NonNull
  public final ImageView navigationBarMenuIcon;

  @NonNull
  public final TextView navigationBarMenuText;

  @NonNull
  public final TextView navigationBarTitle;

  private ComTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBarTab, @NonNull FrameLayout navigationBar,
      @NonNull ImageView navigationBarBackIcon, @NonNull TextView navigationBarBackText,
      @NonNull ImageView navigationBarMenuIcon, @NonNull TextView navigationBarMenuText,
      @NonNull TextView navigationBarTitle) {
    this.rootView = rootView;
    this.layoutBarTab = layoutBarTab;
    this.navigationBar = navigationBar;
    this.navigationBarBackIcon = navigationBarBackIcon;
    this.navigationBarBackText = navigationBarBackText;
    this.navigationBarMenuIcon = navigationBarMenuIcon;
    this.navigationBarMenuText = navigationBarMenuText;
    this.navigationBarTitle = navigationBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.com_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here, so this field can never send bind to the error path; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutBarTab = (LinearLayout) rootView;

      id = R.id.navigation_bar;
      // Each lookup updates id first, so that on a null result the message below names exactly the
      // absent view. For example, it names navigation_bar_back_text when the back icon was found
      // but the text was not.
      FrameLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigation_bar_back_icon;
      ImageView navigationBarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackIcon == null) {
        break missingId;
      }

      id = R.id.navigation_bar_back_text;
      TextView navigationBarBackText = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarBackText == null) {
        break missingId;
      }

      id = R.id.navigation_bar_menu_icon;
      ImageView navigationBarMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarMenuIcon == null) {
        break missingId;
      }

      id = R.id.navigation_bar_menu_text;
      TextView navigationBarMenuText = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarMenuText == null) {
        break missingId;
      }

      id = R.id.navigation_bar_title;
      TextView navigationBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarTitle == null) {
        break missingId;
      }

      return new ComTitleBarBinding((LinearLayout) rootView, layoutBarTab, navigationBar,
          navigationBarBackIcon, navigationBarBackText, navigationBarMenuIcon,
          navigationBarMenuText, navigationBarTitle);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
