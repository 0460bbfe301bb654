/*
 * Looks up the views of activity_merchant_bind_list by id once and keeps them in final fields for
 * the screen's code. inflate never lets the inflater attach the root; it adds the root to the
 * parent itself when asked, then hands it to bind. bind checks the nine ids one by one in a fixed
 * order. The first view not found stops the search, and its resource name goes into a
 * NullPointerException, so a binding is only returned with every field set.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yx.singer.home.R;

/**
 * Binds activity_merchant_bind_list. layoutArea and layoutSearch share the top row; only one of
 * them is visible at a time.
 */
public final class ActivityMerchantBindListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already checked
   * for null.
   */
  private ActivityMerchantBindListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout layoutArea,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvCity, @NonNull TextView tvDistrict, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutArea = layoutArea;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancelSearch = tvCancelSearch;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantBindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while still letting it build layout
    // parameters from parent when one is given.
    View root = inflater.inflate(R.layout.activity_merchant_bind_list, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantBindListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so on a break the id still names the view that was not
    // found; when two are missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_area;
      LinearLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityMerchantBindListBinding((LinearLayout) rootView, etSearch, layoutArea,
          layoutSearch, recyclerView, refreshLayout, tvCancelSearch, tvCity, tvDistrict, tvSearch);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_city is reported with a
    // name ending in :id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
