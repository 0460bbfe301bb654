/*
 * Binds the activity_location_map layout to typed fields. inflate builds the tree, and bind finds
 * four views under a LinearLayout root: a search input, a POI container, a map view and a
 * RecyclerView. The views are stored as they are found. The binding itself configures none of
 * them.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.hjq.shape.view.ShapeEditText;
import com.yx.singer.home.R;

public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etSearch;

  /**
   * Looked up by id layout_pois and typed as a plain LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutPois;

  /**
   * Typed as the map library's MapView. A view of another class under map_view fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, and called only once every lookup in bind has returned a view.
   */
  private ActivityLocationMapBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etSearch, @NonNull LinearLayout layoutPois,
      @NonNull MapView mapView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutPois = layoutPois;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as this layout's root. Attaching, when asked, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in the order et_search, layout_pois, map_view, recycler_view. The first missing
    // one ends the block with id left at its value.
    missingId: {
      id = R.id.et_search;
      ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_pois;
      LinearLayout layoutPois = ViewBindings.findChildViewById(rootView, id);
      if (layoutPois == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root here is cast to LinearLayout, so the layout's outermost element must be one.
      return new ActivityLocationMapBinding((LinearLayout) rootView, etSearch, layoutPois, mapView,
          recyclerView);
    }
    // Only reached by a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
