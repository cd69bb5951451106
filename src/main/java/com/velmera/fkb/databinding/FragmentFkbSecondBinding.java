/*
 * Binds the fragment_fkb_second layout, a LinearLayout root with twelve required children, among
 * them a CalendarView, a plain ListView beside a ChildListView, an inner ScrollView and a Switch.
 * bind checks each child in a fixed order and either returns a binding in which every field is set
 * or throws naming the first absent ID.
 */
package com.velmera.fkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;
import com.velmera.fkb.R;
import com.velmera.fkb.utils.ChildListView;

public final class FragmentFkbSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ChildListView childListview;

  @NonNull
  public final TextView dailyTest;

  @NonNull
  public final TextView dayOne;

  @NonNull
  public final TextView dayTwo;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTopType;

  /**
   * This ScrollView is a child found by ID, not the root, so getRoot returns the enclosing
   * LinearLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch slideSwitch;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightTop;

  /**
   * Reached only from bind after all twelve lookups succeed. The argument order has to match the
   * field order, because several parameters share the TextView and LinearLayout types and a swap
   * would still compile.
   */
  private FragmentFkbSecondBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ChildListView childListview,
      @NonNull TextView dailyTest, @NonNull TextView dayOne, @NonNull TextView dayTwo,
      @NonNull ListView listview, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTopType,
      @NonNull ScrollView scrollView, @NonNull Switch slideSwitch, @NonNull TextView tvRight,
      @NonNull TextView tvRightTop) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.childListview = childListview;
    this.dailyTest = dailyTest;
    this.dayOne = dayOne;
    this.dayTwo = dayTwo;
    this.listview = listview;
    this.llBottom = llBottom;
    this.llTopType = llTopType;
    this.scrollView = scrollView;
    this.slideSwitch = slideSwitch;
    this.tvRight = tvRight;
    this.tvRightTop = tvRightTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFkbSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFkbSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fkb_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFkbSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendarView;
      // The lookup casts to the declared type, so a view that has this ID but another class throws
      // ClassCastException rather than returning null.
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.childListview;
      ChildListView childListview = rootView.findViewById(id);
      if (childListview == null) {
        break missingId;
      }

      id = R.id.dailyTest;
      TextView dailyTest = rootView.findViewById(id);
      if (dailyTest == null) {
        break missingId;
      }

      id = R.id.dayOne;
      TextView dayOne = rootView.findViewById(id);
      if (dayOne == null) {
        break missingId;
      }

      id = R.id.dayTwo;
      TextView dayTwo = rootView.findViewById(id);
      if (dayTwo == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTopType;
      LinearLayout llTopType = rootView.findViewById(id);
      if (llTopType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slideSwitch;
      Switch slideSwitch = rootView.findViewById(id);
      if (slideSwitch == null) {
        break missingId;
      }

      // The layout IDs use underscores (tv_right, tv_rightTop) while the fields are camel case, so
      // renaming an ID in the layout means changing the R.id reference here as well.
      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_rightTop;
      TextView tvRightTop = rootView.findViewById(id);
      if (tvRightTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new FragmentFkbSecondBinding((LinearLayout) rootView, calendarView, childListview,
          dailyTest, dayOne, dayTwo, listview, llBottom, llTopType, scrollView, slideSwitch,
          tvRight, tvRightTop);
    }
    // Example: if only slideSwitch is absent, the nine earlier lookups pass, id holds
    // R.id.slideSwitch, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
