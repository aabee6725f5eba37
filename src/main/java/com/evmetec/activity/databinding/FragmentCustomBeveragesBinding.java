/*
 * Binds the fragment_custom_beverages layout: an included ad banner, a FloatingActionButton, a
 * RecyclerView and a TextView under a LinearLayout root. bind checks the four ids in order, wraps
 * the banner in AdViewBinding, and returns a binding only when every view was found. Otherwise it
 * throws, naming the first missing id.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentCustomBeveragesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the banner's own binding, not its View, built during bind from the found banner view.
   */
  @NonNull
  public final AdViewBinding adBanner;

  @NonNull
  public final FloatingActionButton fabNewCustomBeverage;

  @NonNull
  public final RecyclerView rvBeverages;

  @NonNull
  public final TextView tvCustomBeveragesEmpty;

  private FragmentCustomBeveragesBinding(@NonNull LinearLayout rootView,
      @NonNull AdViewBinding adBanner, @NonNull FloatingActionButton fabNewCustomBeverage,
      @NonNull RecyclerView rvBeverages, @NonNull TextView tvCustomBeveragesEmpty) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.fabNewCustomBeverage = fabNewCustomBeverage;
    this.rvBeverages = rvBeverages;
    this.tvCustomBeveragesEmpty = tvCustomBeveragesEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomBeveragesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomBeveragesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means root is the layout's own LinearLayout; addView below
    // attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_custom_beverages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomBeveragesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is adBanner, fabNewCustomBeverage, rvBeverages, tvCustomBeveragesEmpty; if the
    // button is missing, id holds R.id.fabNewCustomBeverage at the break and the message names it,
    // although the banner had already been bound.
    missingId: {
      id = R.id.adBanner;
      View adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }
      AdViewBinding binding_adBanner = AdViewBinding.bind(adBanner);

      id = R.id.fabNewCustomBeverage;
      FloatingActionButton fabNewCustomBeverage = ViewBindings.findChildViewById(rootView, id);
      if (fabNewCustomBeverage == null) {
        break missingId;
      }

      id = R.id.rvBeverages;
      RecyclerView rvBeverages = ViewBindings.findChildViewById(rootView, id);
      if (rvBeverages == null) {
        break missingId;
      }

      id = R.id.tvCustomBeveragesEmpty;
      TextView tvCustomBeveragesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBeveragesEmpty == null) {
        break missingId;
      }

      // Views are passed in lookup order, matching the constructor's parameters.
      return new FragmentCustomBeveragesBinding((LinearLayout) rootView, binding_adBanner,
          fabNewCustomBeverage, rvBeverages, tvCustomBeveragesEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
