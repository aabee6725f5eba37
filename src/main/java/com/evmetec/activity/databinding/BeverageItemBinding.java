/*
 * Binds one beverage item layout. It exposes the star icon, the container, the name and stock
 * texts, and two plain views for color and divider as typed fields. Items can be built with
 * inflate, which hands the new tree to bind, or bound from a tree inflated elsewhere. bind
 * searches six ids in a fixed order and throws with the first missing one's resource name, so a
 * returned instance never has a null field.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class BeverageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBeverageItemStar;

  @NonNull
  public final LinearLayout llBeverageItem;

  @NonNull
  public final TextView tvBeverageItemName;

  @NonNull
  public final TextView tvBeverageItemStock;

  /**
   * Typed only as View, so no widget-specific methods are available through this field; the same
   * holds for vBeverageItemDivider.
   */
  @NonNull
  public final View vBeverageItemColor;

  @NonNull
  public final View vBeverageItemDivider;

  private BeverageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBeverageItemStar, @NonNull LinearLayout llBeverageItem,
      @NonNull TextView tvBeverageItemName, @NonNull TextView tvBeverageItemStock,
      @NonNull View vBeverageItemColor, @NonNull View vBeverageItemDivider) {
    this.rootView = rootView;
    this.ivBeverageItemStar = ivBeverageItemStar;
    this.llBeverageItem = llBeverageItem;
    this.tvBeverageItemName = tvBeverageItemName;
    this.tvBeverageItemStock = tvBeverageItemStock;
    this.vBeverageItemColor = vBeverageItemColor;
    this.vBeverageItemDivider = vBeverageItemDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeverageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false lets the inflater build the root's layout params
   * from it without attaching. With true, the parent must be non-null.
   */
  @NonNull
  public static BeverageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.beverage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeverageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. If both the star and
      // the name were missing, only R.id.ivBeverageItemStar would appear in the message.
      id = R.id.ivBeverageItemStar;
      ImageView ivBeverageItemStar = ViewBindings.findChildViewById(rootView, id);
      if (ivBeverageItemStar == null) {
        break missingId;
      }

      id = R.id.llBeverageItem;
      LinearLayout llBeverageItem = ViewBindings.findChildViewById(rootView, id);
      if (llBeverageItem == null) {
        break missingId;
      }

      id = R.id.tvBeverageItemName;
      TextView tvBeverageItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeverageItemName == null) {
        break missingId;
      }

      id = R.id.tvBeverageItemStock;
      TextView tvBeverageItemStock = ViewBindings.findChildViewById(rootView, id);
      if (tvBeverageItemStock == null) {
        break missingId;
      }

      id = R.id.vBeverageItemColor;
      View vBeverageItemColor = ViewBindings.findChildViewById(rootView, id);
      if (vBeverageItemColor == null) {
        break missingId;
      }

      id = R.id.vBeverageItemDivider;
      View vBeverageItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBeverageItemDivider == null) {
        break missingId;
      }

      // Also requires a ConstraintLayout root; any other type fails here with ClassCastException.
      return new BeverageItemBinding((ConstraintLayout) rootView, ivBeverageItemStar,
          llBeverageItem, tvBeverageItemName, tvBeverageItemStock, vBeverageItemColor,
          vBeverageItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
