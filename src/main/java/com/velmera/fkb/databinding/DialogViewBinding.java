/*
 * Wraps the dialog_view layout as a typed holder for its LinearLayout root and four required child
 * views, so callers use fields instead of repeated lookups. Both inflate overloads end in bind,
 * which does every lookup and check, so an instance exists only when all four views were found.
 */
package com.velmera.fkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weigan.loopview.LoopView;
import com.velmera.fkb.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set only in the private constructor, so the reference
   * stays fixed for the life of the binding.
   */
  @NonNull
  public final TextView guanbi;

  @NonNull
  public final LoopView loopView;

  @NonNull
  public final TextView queren;

  @NonNull
  public final TextView tvTitle;

  private DialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView guanbi,
      @NonNull LoopView loopView, @NonNull TextView queren, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guanbi = guanbi;
    this.loopView = loopView;
    this.queren = queren;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching instead, so
    // passing true needs a non-null parent. A non-null parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guanbi;
      TextView guanbi = rootView.findViewById(id);
      if (guanbi == null) {
        break missingId;
      }

      id = R.id.loopView;
      LoopView loopView = rootView.findViewById(id);
      if (loopView == null) {
        break missingId;
      }

      id = R.id.queren;
      TextView queren = rootView.findViewById(id);
      if (queren == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogViewBinding((LinearLayout) rootView, guanbi, loopView, queren, tvTitle);
    }
    // Example: if only loopView is absent, the guanbi check passes, id becomes R.id.loopView, its
    // lookup returns null, and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
