/*
 * Binds the fragment_fkb_home layout, whose root is a ScrollView, and exposes twenty required
 * children: a Banner, a CircleBarView, three LinearLayouts, three RelativeLayouts and twelve
 * TextViews. Inflation always goes through bind, which looks each view up in a fixed order and
 * stops at the first one it cannot find. A binding is therefore either complete, with every field
 * non-null, or never created.
 */
package com.velmera.fkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmera.fkb.R;
import com.velmera.fkb.view.CircleBarView;
import com.youth.banner.Banner;

public final class FragmentFkbHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView centertv1;

  @NonNull
  public final CircleBarView circleProgress;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlWater;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvCenterDesc;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvCurrentVolume;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTargetVolume;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so every instance passes through bind's null checks. The argument order must match
   * the field order, because most parameters share the TextView type and swapping two of them
   * would still compile while wiring the wrong views.
   */
  private FragmentFkbHomeBinding(@NonNull ScrollView rootView, @NonNull Banner banner,
      @NonNull TextView centertv1, @NonNull CircleBarView circleProgress,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlWater,
      @NonNull RelativeLayout rlWeight, @NonNull TextView tv1, @NonNull TextView tv4,
      @NonNull TextView tv6, @NonNull TextView tvCenterDesc, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvCurrentVolume, @NonNull TextView tvJia, @NonNull TextView tvJian,
      @NonNull TextView tvStart, @NonNull TextView tvTargetVolume, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.banner = banner;
    this.centertv1 = centertv1;
    this.circleProgress = circleProgress;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.rlCenter = rlCenter;
    this.rlWater = rlWater;
    this.rlWeight = rlWeight;
    this.tv1 = tv1;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tvCenterDesc = tvCenterDesc;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCurrentVolume = tvCurrentVolume;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvStart = tvStart;
    this.tvTargetVolume = tvTargetVolume;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns ScrollView rather than View, a covariant override of ViewBinding.getRoot, so callers
   * can use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFkbHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFkbHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, so attachToParent true needs a non-null
    // parent, and a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_fkb_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFkbHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and its descendants and casts to the assigned type, so a
      // view that has this ID but a different class throws ClassCastException instead of reaching
      // the null check.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.centertv1;
      TextView centertv1 = rootView.findViewById(id);
      if (centertv1 == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircleBarView circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rlWater;
      RelativeLayout rlWater = rootView.findViewById(id);
      if (rlWater == null) {
        break missingId;
      }

      id = R.id.rlWeight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tvCenterDesc;
      TextView tvCenterDesc = rootView.findViewById(id);
      if (tvCenterDesc == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentVolume;
      TextView tvCurrentVolume = rootView.findViewById(id);
      if (tvCurrentVolume == null) {
        break missingId;
      }

      id = R.id.tvJia;
      TextView tvJia = rootView.findViewById(id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tvJian;
      TextView tvJian = rootView.findViewById(id);
      if (tvJian == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTargetVolume;
      TextView tvTargetVolume = rootView.findViewById(id);
      if (tvTargetVolume == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView, matching the getRoot type; any
      // other root class throws ClassCastException.
      return new FragmentFkbHomeBinding((ScrollView) rootView, banner, centertv1, circleProgress,
          ll1, ll2, ll3, rlCenter, rlWater, rlWeight, tv1, tv4, tv6, tvCenterDesc, tvCenterTitle,
          tvCurrentVolume, tvJia, tvJian, tvStart, tvTargetVolume, tvWeight);
    }
    // Example: if only tvWeight is missing, the first nineteen lookups succeed, id ends as
    // R.id.tvWeight, and getResourceName turns it into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
