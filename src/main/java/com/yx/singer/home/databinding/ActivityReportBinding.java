/*
 * Holds typed references to the report screen's views: a text view used as the submit control, a
 * rounded text input and a text view for a count. inflate inflates the layout detached, optionally
 * adds it to the parent, and hands it to bind. bind looks up the three children by id in order.
 * The first one not found is reported by resource name through a NullPointerException.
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

import com.hjq.shape.view.ShapeEditText;
import com.yx.singer.home.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnSumit;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final TextView tvNum;

  private ActivityReportBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnSumit,
      @NonNull ShapeEditText etContent, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSumit = btnSumit;
    this.etContent = etContent;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent is used only for layout params, and the view
    // is added by hand below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_sumit;
      TextView btnSumit = ViewBindings.findChildViewById(rootView, id);
      if (btnSumit == null) {
        break missingId;
      }

      id = R.id.et_content;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivityReportBinding((LinearLayoutCompat) rootView, btnSumit, etContent, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
