/*
 * Binds the fragment_home_2qi layout, a LinearLayout root with twenty-two required children: a
 * Banner, eight RelativeLayouts, an ImageView, a ChildListView, a SmartRefreshLayout, a
 * CustomScrollView and eleven TextViews. Both inflate overloads end in bind, which looks up each
 * child in a fixed order. It returns a binding only when every lookup is non-null, and otherwise
 * throws with the resource name of the first one missing. The public fields are final, so the
 * references never change after construction.
 */
package com.velmera.fkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmera.fkb.R;
import com.velmera.fkb.customview.CustomScrollView;
import com.velmera.fkb.utils.ChildListView;
import com.youth.banner.Banner;

public final class FragmentHome2qiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout butA;

  @NonNull
  public final RelativeLayout butAA;

  @NonNull
  public final RelativeLayout butB;

  @NonNull
  public final RelativeLayout butBB;

  @NonNull
  public final RelativeLayout butC;

  @NonNull
  public final RelativeLayout butCC;

  @NonNull
  public final RelativeLayout butD;

  @NonNull
  public final RelativeLayout butDD;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ChildListView listview;

  @NonNull
  public final TextView llReport;

  @NonNull
  public final TextView noticePoint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final TextView tvHomeXGJC;

  @NonNull
  public final TextView tvHomeXLSX;

  @NonNull
  public final TextView tvHomeXLTZ;

  @NonNull
  public final TextView tvHomeZLFX;

  @NonNull
  public final TextView tvRg;

  @NonNull
  public final TextView tvTj;

  @NonNull
  public final TextView tvTz;

  /**
   * Private, so every instance has passed bind's checks. The eight RelativeLayout and eleven
   * TextView parameters each sit in runs of the same type, so the order here must match the field
   * order exactly, because a swap would compile and bind the wrong view.
   */
  private FragmentHome2qiBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout butA, @NonNull RelativeLayout butAA, @NonNull RelativeLayout butB,
      @NonNull RelativeLayout butBB, @NonNull RelativeLayout butC, @NonNull RelativeLayout butCC,
      @NonNull RelativeLayout butD, @NonNull RelativeLayout butDD, @NonNull ImageView imgNotice,
      @NonNull ChildListView listview, @NonNull TextView llReport, @NonNull TextView noticePoint,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomScrollView scrollView,
      @NonNull TextView tvHomeXGJC, @NonNull TextView tvHomeXLSX, @NonNull TextView tvHomeXLTZ,
      @NonNull TextView tvHomeZLFX, @NonNull TextView tvRg, @NonNull TextView tvTj,
      @NonNull TextView tvTz) {
    this.rootView = rootView;
    this.banner = banner;
    this.butA = butA;
    this.butAA = butAA;
    this.butB = butB;
    this.butBB = butBB;
    this.butC = butC;
    this.butCC = butCC;
    this.butD = butD;
    this.butDD = butDD;
    this.imgNotice = imgNotice;
    this.listview = listview;
    this.llReport = llReport;
    this.noticePoint = noticePoint;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvHomeXGJC = tvHomeXGJC;
    this.tvHomeXLSX = tvHomeXLSX;
    this.tvHomeXLTZ = tvHomeXLTZ;
    this.tvHomeZLFX = tvHomeZLFX;
    this.tvRg = tvRg;
    this.tvTj = tvTj;
    this.tvTz = tvTz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout, a covariant override of ViewBinding.getRoot, so callers can
    // use LinearLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentHome2qiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2qiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that, so attachToParent true needs a
    // non-null parent, and a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_2qi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2qiBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The IDs for the eight RelativeLayouts carry underscores (but_A to but_DD) that the field
      // names drop. Each single-letter and double-letter pair, such as butA and butAA, is a
      // separate view with its own ID.
      id = R.id.but_A;
      RelativeLayout butA = rootView.findViewById(id);
      if (butA == null) {
        break missingId;
      }

      id = R.id.but_AA;
      RelativeLayout butAA = rootView.findViewById(id);
      if (butAA == null) {
        break missingId;
      }

      id = R.id.but_B;
      RelativeLayout butB = rootView.findViewById(id);
      if (butB == null) {
        break missingId;
      }

      id = R.id.but_BB;
      RelativeLayout butBB = rootView.findViewById(id);
      if (butBB == null) {
        break missingId;
      }

      id = R.id.but_C;
      RelativeLayout butC = rootView.findViewById(id);
      if (butC == null) {
        break missingId;
      }

      id = R.id.but_CC;
      RelativeLayout butCC = rootView.findViewById(id);
      if (butCC == null) {
        break missingId;
      }

      id = R.id.but_D;
      RelativeLayout butD = rootView.findViewById(id);
      if (butD == null) {
        break missingId;
      }

      id = R.id.but_DD;
      RelativeLayout butDD = rootView.findViewById(id);
      if (butDD == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = rootView.findViewById(id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.listview;
      ChildListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_report;
      // The field prefix does not decide the type: ll_report is looked up and cast as a TextView,
      // so a view of another class at that ID throws ClassCastException here.
      TextView llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.notice_point;
      TextView noticePoint = rootView.findViewById(id);
      if (noticePoint == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The SmartRefreshLayout and the CustomScrollView below are both required like every other
      // child, so a layout variant without pull-to-refresh cannot be bound by this class.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHomeXGJC;
      TextView tvHomeXGJC = rootView.findViewById(id);
      if (tvHomeXGJC == null) {
        break missingId;
      }

      id = R.id.tvHomeXLSX;
      TextView tvHomeXLSX = rootView.findViewById(id);
      if (tvHomeXLSX == null) {
        break missingId;
      }

      id = R.id.tvHomeXLTZ;
      TextView tvHomeXLTZ = rootView.findViewById(id);
      if (tvHomeXLTZ == null) {
        break missingId;
      }

      id = R.id.tvHomeZLFX;
      TextView tvHomeZLFX = rootView.findViewById(id);
      if (tvHomeZLFX == null) {
        break missingId;
      }

      id = R.id.tv_rg;
      TextView tvRg = rootView.findViewById(id);
      if (tvRg == null) {
        break missingId;
      }

      id = R.id.tv_tj;
      TextView tvTj = rootView.findViewById(id);
      if (tvTj == null) {
        break missingId;
      }

      id = R.id.tv_tz;
      TextView tvTz = rootView.findViewById(id);
      if (tvTz == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root class throws
      // ClassCastException.
      return new FragmentHome2qiBinding((LinearLayout) rootView, banner, butA, butAA, butB, butBB,
          butC, butCC, butD, butDD, imgNotice, listview, llReport, noticePoint, refreshLayout,
          scrollView, tvHomeXGJC, tvHomeXLSX, tvHomeXLTZ, tvHomeZLFX, tvRg, tvTj, tvTz);
    }
    // Example: if only tv_tz is absent, the first twenty-one lookups pass, id is left as
    // R.id.tv_tz, and getResourceName gives the package:type/entry string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
