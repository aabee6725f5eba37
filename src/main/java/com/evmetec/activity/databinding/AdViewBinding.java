/*
 * Wraps a layout whose root is itself the ad view, giving callers a typed handle to it; bind
 * checks for null, casts the root and stores it.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmetec.activity.R;
import com.google.android.gms.ads.AdView;

public final class AdViewBinding implements ViewBinding {
  @NonNull
  private final AdView rootView;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final AdView adView;

  private AdViewBinding(@NonNull AdView rootView, @NonNull AdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public AdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdViewBinding bind(@NonNull View rootView) {
    // There is no id lookup here, so this explicit check covers only a null root. A root that is
    // not an AdView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdView adView = (AdView) rootView;
    return new AdViewBinding((AdView) rootView, adView);
  }
}
