/*
 * Wraps the http_debug_text layout, whose only view is a DragTextView that is also the root, so
 * getRoot and debugTv return the same object.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsato.smallutils.text.DragTextView;
import com.yx.singer.home.R;

public final class HttpDebugTextBinding implements ViewBinding {
  @NonNull
  private final DragTextView rootView;

  @NonNull
  public final DragTextView debugTv;

  private HttpDebugTextBinding(@NonNull DragTextView rootView, @NonNull DragTextView debugTv) {
    this.rootView = rootView;
    this.debugTv = debugTv;
  }

  @Override
  @NonNull
  public DragTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HttpDebugTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HttpDebugTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.http_debug_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HttpDebugTextBinding bind(@NonNull View rootView) {
    // rootView is annotated non-null but still checked, so a null argument fails at once with the
    // parameter name as the message instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root itself is the debug view; a root of any other
    // type fails this cast.
    DragTextView debugTv = (DragTextView) rootView;

    return new HttpDebugTextBinding((DragTextView) rootView, debugTv);
  }
}
