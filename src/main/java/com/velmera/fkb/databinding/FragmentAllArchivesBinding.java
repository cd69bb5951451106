/*
 * Binds the fragment_all_archives layout, a LinearLayout root holding a required NavitationLayout
 * and a required CustomViewPager. Both inflate overloads pass through bind, which throws instead
 * of returning a binding with a null view.
 */
package com.velmera.fkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.fkb.R;
import com.velmera.fkb.customview.CustomViewPager;
import com.velmera.fkb.customview.NavitationLayout;

public final class FragmentAllArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavitationLayout bar;

  @NonNull
  public final CustomViewPager viewpager;

  private FragmentAllArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull NavitationLayout bar, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.bar = bar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from XML cannot be resolved against a
    // container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllArchivesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // bar is checked before viewpager, so if both are absent the exception names bar's ID.
      id = R.id.bar;
      NavitationLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root class throws
      // ClassCastException.
      return new FragmentAllArchivesBinding((LinearLayout) rootView, bar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
