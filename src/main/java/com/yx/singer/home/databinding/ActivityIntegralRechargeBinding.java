/*
 * Binds the activity_integral_recharge layout. inflate builds the tree, and bind fetches four
 * views under a LinearLayoutCompat root: an amount input, a tag container and two text views. It
 * then hands them to the private constructor. A lookup that returns null aborts bind with a
 * NullPointerException that names that view's resource.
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
import com.melsato.smallutils.custom.AutoNewLineLayout;
import com.yx.singer.home.R;

public final class ActivityIntegralRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeEditText etMoney;

  /**
   * Typed as AutoNewLineLayout. The lookup assigns its generic result to that type, so a view of
   * another class under layout_tags throws ClassCastException in bind.
   */
  @NonNull
  public final AutoNewLineLayout layoutTags;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeActiv;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ActivityIntegralRechargeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeEditText etMoney, @NonNull AutoNewLineLayout layoutTags,
      @NonNull TextView tvRecharge, @NonNull TextView tvRechargeActiv) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.layoutTags = layoutTags;
    this.tvRecharge = tvRecharge;
    this.tvRechargeActiv = tvRechargeActiv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityIntegralRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, which is what bind
    // casts and searches.
    View root = inflater.inflate(R.layout.activity_integral_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Fields are looked up in the order et_money, layout_tags, tv_recharge, tv_recharge_activ. The
    // first null stops the search, so later views are never checked.
    missingId: {
      id = R.id.et_money;
      ShapeEditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.layout_tags;
      AutoNewLineLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_activ;
      TextView tvRechargeActiv = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeActiv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayoutCompat, because the cast throws otherwise.
      return new ActivityIntegralRechargeBinding((LinearLayoutCompat) rootView, etMoney, layoutTags,
          tvRecharge, tvRechargeActiv);
    }
    // getResourceName turns the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
