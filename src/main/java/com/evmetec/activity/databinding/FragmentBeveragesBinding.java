/*
 * Binds the fragment_beverages layout: a RecyclerView, a TextView and an included ad banner under
 * a LinearLayout root. bind looks the three ids up in order and throws at the first one absent.
 * The banner view is further wrapped in its own AdViewBinding, so callers reach it through
 * adBanner rather than as a plain View.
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

public final class FragmentBeveragesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdViewBinding adBanner;

  @NonNull
  public final RecyclerView rvBeverages;

  @NonNull
  public final TextView tvBeveragesEmpty;

  private FragmentBeveragesBinding(@NonNull LinearLayout rootView, @NonNull AdViewBinding adBanner,
      @NonNull RecyclerView rvBeverages, @NonNull TextView tvBeveragesEmpty) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.rvBeverages = rvBeverages;
    this.tvBeveragesEmpty = tvBeveragesEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeveragesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeveragesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_beverages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeveragesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.adBanner;
      // The banner is fetched as a plain View and null-checked before it is handed to
      // AdViewBinding.bind.
      View adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }
      // This nested bind runs before rvBeverages is looked up, so if it throws, the later lookups
      // never run.
      AdViewBinding binding_adBanner = AdViewBinding.bind(adBanner);

      id = R.id.rvBeverages;
      RecyclerView rvBeverages = ViewBindings.findChildViewById(rootView, id);
      if (rvBeverages == null) {
        break missingId;
      }

      id = R.id.tvBeveragesEmpty;
      TextView tvBeveragesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeveragesEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentBeveragesBinding((LinearLayout) rootView, binding_adBanner, rvBeverages,
          tvBeveragesEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
