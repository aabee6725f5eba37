/*
 * Holds typed references to the views of one custom beverage list item, looked up once when the
 * layout is inflated or bound. Both inflate overloads end in bind, which finds eight child views
 * by id in a fixed order, stops at the first one that is absent and throws with that view's
 * resource name. Only bind calls the private constructor, so an instance exists only when every
 * view was found, and each public field then stays non-null. getRoot returns the top-level
 * LinearLayout that the lookups started from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class CustomBeverageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCustomBeverageItemCapsule1;

  @NonNull
  public final ImageView ivCustomBeverageItemCapsule2;

  @NonNull
  public final LinearLayout llCustomBeverageItem;

  @NonNull
  public final TextView tvCustomBeverageItemCapsule1;

  @NonNull
  public final TextView tvCustomBeverageItemCapsule2;

  @NonNull
  public final TextView tvCustomBeverageItemName;

  @NonNull
  public final View vBeverageItemDivider;

  @NonNull
  public final View vCustomBeverageItemColor;

  /**
   * Private so that bind is the sole way in; it stores the references as given, with no checks of
   * its own.
   */
  private CustomBeverageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCustomBeverageItemCapsule1,
      @NonNull ImageView ivCustomBeverageItemCapsule2, @NonNull LinearLayout llCustomBeverageItem,
      @NonNull TextView tvCustomBeverageItemCapsule1,
      @NonNull TextView tvCustomBeverageItemCapsule2, @NonNull TextView tvCustomBeverageItemName,
      @NonNull View vBeverageItemDivider, @NonNull View vCustomBeverageItemColor) {
    this.rootView = rootView;
    this.ivCustomBeverageItemCapsule1 = ivCustomBeverageItemCapsule1;
    this.ivCustomBeverageItemCapsule2 = ivCustomBeverageItemCapsule2;
    this.llCustomBeverageItem = llCustomBeverageItem;
    this.tvCustomBeverageItemCapsule1 = tvCustomBeverageItemCapsule1;
    this.tvCustomBeverageItemCapsule2 = tvCustomBeverageItemCapsule2;
    this.tvCustomBeverageItemName = tvCustomBeverageItemName;
    this.vBeverageItemDivider = vBeverageItemDivider;
    this.vCustomBeverageItemColor = vCustomBeverageItemColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBeverageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBeverageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root rather than
    // parent, while parent still supplies layout params; the addView below does the attaching, and
    // with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.custom_beverage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBeverageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, and only a full run reaches
    // the return. For example, if both capsule image views are found but llCustomBeverageItem is
    // not, id still holds R.id.llCustomBeverageItem at the break, the five later lookups are
    // skipped, and the message names that view.
    missingId: {
      id = R.id.ivCustomBeverageItemCapsule1;
      ImageView ivCustomBeverageItemCapsule1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomBeverageItemCapsule1 == null) {
        break missingId;
      }

      id = R.id.ivCustomBeverageItemCapsule2;
      ImageView ivCustomBeverageItemCapsule2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomBeverageItemCapsule2 == null) {
        break missingId;
      }

      id = R.id.llCustomBeverageItem;
      LinearLayout llCustomBeverageItem = ViewBindings.findChildViewById(rootView, id);
      if (llCustomBeverageItem == null) {
        break missingId;
      }

      id = R.id.tvCustomBeverageItemCapsule1;
      TextView tvCustomBeverageItemCapsule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBeverageItemCapsule1 == null) {
        break missingId;
      }

      id = R.id.tvCustomBeverageItemCapsule2;
      TextView tvCustomBeverageItemCapsule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBeverageItemCapsule2 == null) {
        break missingId;
      }

      id = R.id.tvCustomBeverageItemName;
      TextView tvCustomBeverageItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBeverageItemName == null) {
        break missingId;
      }

      id = R.id.vBeverageItemDivider;
      View vBeverageItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBeverageItemDivider == null) {
        break missingId;
      }

      id = R.id.vCustomBeverageItemColor;
      View vCustomBeverageItemColor = ViewBindings.findChildViewById(rootView, id);
      if (vCustomBeverageItemColor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type would fail here
      // with a ClassCastException instead of the missing-view exception.
      return new CustomBeverageItemBinding((LinearLayout) rootView, ivCustomBeverageItemCapsule1,
          ivCustomBeverageItemCapsule2, llCustomBeverageItem, tvCustomBeverageItemCapsule1,
          tvCustomBeverageItemCapsule2, tvCustomBeverageItemName, vBeverageItemDivider,
          vCustomBeverageItemColor);
    }
    // The String may share the label's name because Java keeps labels in a separate namespace;
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
