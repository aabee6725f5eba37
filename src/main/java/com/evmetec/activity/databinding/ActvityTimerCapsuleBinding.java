/*
 * Binds the timer screen's layout, exposing its controls, its text and its included sub-layouts as
 * typed fields. inflate builds the tree and passes it to bind, which looks up each required id in
 * a fixed order. Along the way, bind wraps the ad banner, the two capsule includes and the timer
 * include in their own bindings, then returns a complete instance. If any lookup returns null,
 * binding stops and throws with the resource name of that first missing id, so later views are
 * never searched.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActvityTimerCapsuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdViewBinding adBanner;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btTimerRestore;

  /**
   * capsule1 and capsule2 are two TimerCapsuleBinding instances over different included views, so
   * each exposes its own copy of the capsule layout's children.
   */
  @NonNull
  public final TimerCapsuleBinding capsule1;

  @NonNull
  public final TimerCapsuleBinding capsule2;

  @NonNull
  public final ImageButton ibTimerMinus;

  @NonNull
  public final ImageButton ibTimerPlus;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llTimer;

  /**
   * Nested binding for the included timer layout. Its inner views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final TimerBinding timer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTimerBeverageName;

  /**
   * Called only from bind, once every required view and nested binding exists.
   */
  private ActvityTimerCapsuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdViewBinding adBanner, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btTimerRestore, @NonNull TimerCapsuleBinding capsule1,
      @NonNull TimerCapsuleBinding capsule2, @NonNull ImageButton ibTimerMinus,
      @NonNull ImageButton ibTimerPlus, @NonNull LinearLayout llArrow,
      @NonNull LinearLayout llTimer, @NonNull TimerBinding timer, @NonNull Toolbar toolbar,
      @NonNull TextView tvTimerBeverageName) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.appBarLayout = appBarLayout;
    this.btTimerRestore = btTimerRestore;
    this.capsule1 = capsule1;
    this.capsule2 = capsule2;
    this.ibTimerMinus = ibTimerMinus;
    this.ibTimerPlus = ibTimerPlus;
    this.llArrow = llArrow;
    this.llTimer = llTimer;
    this.timer = timer;
    this.toolbar = toolbar;
    this.tvTimerBeverageName = tvTimerBeverageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvityTimerCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvityTimerCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the parent only shapes the root's layout params.
    // The flag below adds the root when true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.actvity_timer_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvityTimerCapsuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Any break carries id to the error path below, and falling through to the return is the only
    // success exit.
    missingId: {
      id = R.id.adBanner;
      View adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }
      AdViewBinding binding_adBanner = AdViewBinding.bind(adBanner);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btTimerRestore;
      Button btTimerRestore = ViewBindings.findChildViewById(rootView, id);
      if (btTimerRestore == null) {
        break missingId;
      }

      id = R.id.capsule1;
      View capsule1 = ViewBindings.findChildViewById(rootView, id);
      if (capsule1 == null) {
        break missingId;
      }
      // Nested binds run in lookup order, so a missing child inside capsule1's layout is reported
      // by TimerCapsuleBinding before capsule2 is even searched.
      TimerCapsuleBinding binding_capsule1 = TimerCapsuleBinding.bind(capsule1);

      id = R.id.capsule2;
      View capsule2 = ViewBindings.findChildViewById(rootView, id);
      if (capsule2 == null) {
        break missingId;
      }
      TimerCapsuleBinding binding_capsule2 = TimerCapsuleBinding.bind(capsule2);

      id = R.id.ibTimerMinus;
      ImageButton ibTimerMinus = ViewBindings.findChildViewById(rootView, id);
      if (ibTimerMinus == null) {
        break missingId;
      }

      id = R.id.ibTimerPlus;
      ImageButton ibTimerPlus = ViewBindings.findChildViewById(rootView, id);
      if (ibTimerPlus == null) {
        break missingId;
      }

      id = R.id.llArrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.timer;
      View timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }
      // Bound right after it is found, like the other includes. toolbar and tvTimerBeverageName
      // are checked only after this succeeds.
      TimerBinding binding_timer = TimerBinding.bind(timer);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTimerBeverageName;
      TextView tvTimerBeverageName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerBeverageName == null) {
        break missingId;
      }

      // All twelve checks have passed by this point, so every constructor argument is non-null.
      return new ActvityTimerCapsuleBinding((ConstraintLayout) rootView, binding_adBanner,
          appBarLayout, btTimerRestore, binding_capsule1, binding_capsule2, ibTimerMinus,
          ibTimerPlus, llArrow, llTimer, binding_timer, toolbar, tvTimerBeverageName);
    }
    // Runs only on the failure path. It turns the int id left by the break into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
