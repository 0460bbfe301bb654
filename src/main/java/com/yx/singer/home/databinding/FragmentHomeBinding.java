/*
 * Binds the fragment_home layout: a banner, a start-order image button, a top image, user and
 * waiter sections, a RecyclerView and a SwipeRefreshLayout, and location and more labels.
 * Inflation builds the tree and passes its root to bind. bind fetches nine children by id in a
 * fixed order, takes layoutRoot from the root itself, and builds the instance through the private
 * constructor. The first id not found ends binding with a NullPointerException naming it, so
 * removing or renaming any of these ids in the layout breaks this class at runtime.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.yx.singer.home.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageButton btnStartOrder;

  @NonNull
  public final ImageView ivTopTxt;

  /**
   * Refers to the same view as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final LinearLayoutCompat layoutUser;

  @NonNull
  public final LinearLayoutCompat layoutWaiter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMore;

  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner,
      @NonNull AppCompatImageButton btnStartOrder, @NonNull ImageView ivTopTxt,
      @NonNull LinearLayoutCompat layoutRoot, @NonNull LinearLayoutCompat layoutUser,
      @NonNull LinearLayoutCompat layoutWaiter, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvLocation,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnStartOrder = btnStartOrder;
    this.ivTopTxt = ivTopTxt;
    this.layoutRoot = layoutRoot;
    this.layoutUser = layoutUser;
    this.layoutWaiter = layoutWaiter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic over the target type, so a view of another class under this
      // id fails with ClassCastException at this assignment rather than returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_start_order;
      AppCompatImageButton btnStartOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnStartOrder == null) {
        break missingId;
      }

      id = R.id.iv_top_txt;
      ImageView ivTopTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTxt == null) {
        break missingId;
      }

      // Taken from the root by cast, without a lookup, so id is left unchanged and this line
      // cannot reach the error path.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      id = R.id.layout_user;
      LinearLayoutCompat layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.layout_waiter;
      LinearLayoutCompat layoutWaiter = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiter == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // rootView goes in both as the root and, through layoutRoot above, as a field, so both
      // fields share one object.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, banner, btnStartOrder,
          ivTopTxt, layoutRoot, layoutUser, layoutWaiter, recyclerView, refreshLayout, tvLocation,
          tvMore);
    }
    // Reports the id of the first failed lookup, for example tv_location when everything before it
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
