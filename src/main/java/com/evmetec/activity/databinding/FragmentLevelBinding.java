/*
 * Binds the fragment_level layout, whose ConstraintLayout root holds an ArcProgress, two
 * ImageButtons, an ImageView, a RelativeLayout, a TextView and two included layouts. bind resolves
 * the eight ids in field order and throws, naming the first one absent. The two includes, adBanner
 * and timer, are found as plain Views and wrapped in their own AdViewBinding and TimerBinding.
 * Only bind constructs the object, so each field is set once the call returns.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public final class FragmentLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built from the included banner during bind.
   */
  @NonNull
  public final AdViewBinding adBanner;

  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final ImageButton ibLevelNext;

  @NonNull
  public final ImageButton ibLevelPrevious;

  @NonNull
  public final ImageView ivCapsuleLevel;

  @NonNull
  public final RelativeLayout rlLevelIndicator;

  /**
   * Like adBanner, a nested binding whose inner views are reached through TimerBinding.
   */
  @NonNull
  public final TimerBinding timer;

  @NonNull
  public final TextView tvLevelTitle;

  private FragmentLevelBinding(@NonNull ConstraintLayout rootView, @NonNull AdViewBinding adBanner,
      @NonNull ArcProgress arcProgress, @NonNull ImageButton ibLevelNext,
      @NonNull ImageButton ibLevelPrevious, @NonNull ImageView ivCapsuleLevel,
      @NonNull RelativeLayout rlLevelIndicator, @NonNull TimerBinding timer,
      @NonNull TextView tvLevelTitle) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.arcProgress = arcProgress;
    this.ibLevelNext = ibLevelNext;
    this.ibLevelPrevious = ibLevelPrevious;
    this.ivCapsuleLevel = ivCapsuleLevel;
    this.rlLevelIndicator = rlLevelIndicator;
    this.timer = timer;
    this.tvLevelTitle = tvLevelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the ConstraintLayout itself; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A miss anywhere stops the sequence at once; for example, if rlLevelIndicator is absent, id
    // holds R.id.rlLevelIndicator, and neither the timer lookup, nor TimerBinding.bind, nor the
    // title lookup runs.
    missingId: {
      id = R.id.adBanner;
      View adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }
      AdViewBinding binding_adBanner = AdViewBinding.bind(adBanner);

      id = R.id.arcProgress;
      ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.ibLevelNext;
      ImageButton ibLevelNext = ViewBindings.findChildViewById(rootView, id);
      if (ibLevelNext == null) {
        break missingId;
      }

      id = R.id.ibLevelPrevious;
      ImageButton ibLevelPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ibLevelPrevious == null) {
        break missingId;
      }

      id = R.id.ivCapsuleLevel;
      ImageView ivCapsuleLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCapsuleLevel == null) {
        break missingId;
      }

      id = R.id.rlLevelIndicator;
      RelativeLayout rlLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlLevelIndicator == null) {
        break missingId;
      }

      id = R.id.timer;
      View timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }
      // Runs only after the null check above, so TimerBinding.bind always receives a found view;
      // it comes after five earlier lookups and before the title lookup.
      TimerBinding binding_timer = TimerBinding.bind(timer);

      id = R.id.tvLevelTitle;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      // The two nested bindings take the positions of their includes in the argument list, so the
      // constructor order mirrors the lookup order.
      return new FragmentLevelBinding((ConstraintLayout) rootView, binding_adBanner, arcProgress,
          ibLevelNext, ibLevelPrevious, ivCapsuleLevel, rlLevelIndicator, binding_timer,
          tvLevelTitle);
    }
    // Reached only by a break, when id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
