/*
 * Binds the onboarding screen's layout, exposing its next button, its indicator row and its pager
 * as typed fields. Either inflate overload builds the tree and hands it to bind, and bind can also
 * be called on a tree inflated elsewhere. Lookups run in a fixed order, and the first one that
 * comes back null ends binding with an exception naming that id.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evmetec.activity.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btOnBoardingItemNext;

  @NonNull
  public final LinearLayout llOnBoardingItemIndicator;

  @NonNull
  public final ViewPager2 vpOnBoardingItem;

  /**
   * Private, so every instance comes through bind, after all three views have been found.
   */
  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btOnBoardingItemNext,
      @NonNull LinearLayout llOnBoardingItemIndicator, @NonNull ViewPager2 vpOnBoardingItem) {
    this.rootView = rootView;
    this.btOnBoardingItemNext = btOnBoardingItemNext;
    this.llOnBoardingItemIndicator = llOnBoardingItemIndicator;
    this.vpOnBoardingItem = vpOnBoardingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is decided by the flag
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error path report the right view. If only
      // the pager were missing, id would hold R.id.vpOnBoardingItem at the break.
      id = R.id.btOnBoardingItemNext;
      MaterialButton btOnBoardingItemNext = ViewBindings.findChildViewById(rootView, id);
      if (btOnBoardingItemNext == null) {
        break missingId;
      }

      id = R.id.llOnBoardingItemIndicator;
      LinearLayout llOnBoardingItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llOnBoardingItemIndicator == null) {
        break missingId;
      }

      id = R.id.vpOnBoardingItem;
      ViewPager2 vpOnBoardingItem = ViewBindings.findChildViewById(rootView, id);
      if (vpOnBoardingItem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout; this failure
      // is separate from the missing-view path.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, btOnBoardingItemNext,
          llOnBoardingItemIndicator, vpOnBoardingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
