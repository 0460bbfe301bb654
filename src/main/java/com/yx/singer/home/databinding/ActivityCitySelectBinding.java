/*
 * Gives typed fields for the views of activity_city_select under a LinearLayout root, including
 * indexBar, a view class from this app's weight package. bind finds the six children in field
 * order and stops at the first missing one, reporting its id by name in a NullPointerException.
 * Otherwise the private constructor stores them all. inflate builds the layout and always passes
 * the root view, never the parent, to bind.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;
import com.yx.singer.home.weight.IndexBar;

/**
 * Binds activity_city_select, shared by the city and the district picker. The district picker
 * hides the location tag and row.
 */
public final class ActivityCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as IndexBar, so the layout must declare that class or a subclass of it at index_bar.
   */
  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationReset;

  @NonNull
  public final TextView tvLocationTag;

  /**
   * Called only from bind, with views already found.
   */
  private ActivityCitySelectBinding(@NonNull LinearLayout rootView, @NonNull IndexBar indexBar,
      @NonNull LinearLayout layoutLocation, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationReset,
      @NonNull TextView tvLocationTag) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.layoutLocation = layoutLocation;
    this.recyclerView = recyclerView;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationReset = tvLocationReset;
    this.tvLocationTag = tvLocationTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top LinearLayout, which has all six bound views below it.
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the inflated root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id tracks the view being looked up, so a break leaves the failing one.
      id = R.id.index_bar;
      // findChildViewById returns null when no descendant has the id, which triggers the break.
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_reset;
      TextView tvLocationReset = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationReset == null) {
        break missingId;
      }

      id = R.id.tv_location_tag;
      TextView tvLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTag == null) {
        break missingId;
      }

      // Root cast to LinearLayout; any other root type throws ClassCastException.
      return new ActivityCitySelectBinding((LinearLayout) rootView, indexBar, layoutLocation,
          recyclerView, tvLocationAddress, tvLocationReset, tvLocationTag);
    }
    // Resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
