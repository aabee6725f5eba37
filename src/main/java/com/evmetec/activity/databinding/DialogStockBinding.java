/*
 * Holds typed references to the four views of the dialog_stock layout: a NumberPicker, two
 * TextViews and a divider View. Each inflate routes through bind, which resolves the ids in field
 * order and throws naming the first one it cannot find, so a returned binding has all four fields
 * set. getRoot hands back the ConstraintLayout at the top of the layout.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class DialogStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker npDialogStock;

  @NonNull
  public final TextView tvDialogStockBeverageName;

  @NonNull
  public final TextView tvDialogStockTitle;

  @NonNull
  public final View vDialogStockDivider;

  private DialogStockBinding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker npDialogStock,
      @NonNull TextView tvDialogStockBeverageName, @NonNull TextView tvDialogStockTitle,
      @NonNull View vDialogStockDivider) {
    this.rootView = rootView;
    this.npDialogStock = npDialogStock;
    this.tvDialogStockBeverageName = tvDialogStockBeverageName;
    this.tvDialogStockTitle = tvDialogStockTitle;
    this.vDialogStockDivider = vDialogStockDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, then adding by hand, keeps root pointing at the inflated
    // ConstraintLayout that bind needs, while parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run npDialogStock, tvDialogStockBeverageName, tvDialogStockTitle,
    // vDialogStockDivider; if the picker is found but the beverage name view is absent, the break
    // leaves id at R.id.tvDialogStockBeverageName and the last two lookups never run.
    missingId: {
      id = R.id.npDialogStock;
      NumberPicker npDialogStock = ViewBindings.findChildViewById(rootView, id);
      if (npDialogStock == null) {
        break missingId;
      }

      id = R.id.tvDialogStockBeverageName;
      TextView tvDialogStockBeverageName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStockBeverageName == null) {
        break missingId;
      }

      id = R.id.tvDialogStockTitle;
      TextView tvDialogStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStockTitle == null) {
        break missingId;
      }

      id = R.id.vDialogStockDivider;
      View vDialogStockDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDialogStockDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to hold.
      return new DialogStockBinding((ConstraintLayout) rootView, npDialogStock,
          tvDialogStockBeverageName, tvDialogStockTitle, vDialogStockDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
