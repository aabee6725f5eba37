/*
 * Binds the fragment_export_import layout: two Buttons and two TextViews inside a
 * NestedScrollView. Inflating goes through bind, which finds the four views in order and throws on
 * the first absent one, so an instance always carries all four.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class FragmentExportImportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btExport;

  @NonNull
  public final Button btImport;

  @NonNull
  public final TextView tvExportInfo;

  @NonNull
  public final TextView tvImportInfo;

  /**
   * Both Buttons and both TextViews share a type, so only argument order ties each view to its
   * field; bind passes them in field order.
   */
  private FragmentExportImportBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btExport, @NonNull Button btImport, @NonNull TextView tvExportInfo,
      @NonNull TextView tvImportInfo) {
    this.rootView = rootView;
    this.btExport = btExport;
    this.btImport = btImport;
    this.tvExportInfo = tvExportInfo;
    this.tvImportInfo = tvImportInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportImportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is built without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_export_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportImportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If btExport is found and btImport is not, id still equals R.id.btImport when the block is
    // left, so the exception names btImport and the two TextView lookups are skipped.
    missingId: {
      id = R.id.btExport;
      Button btExport = ViewBindings.findChildViewById(rootView, id);
      if (btExport == null) {
        break missingId;
      }

      id = R.id.btImport;
      Button btImport = ViewBindings.findChildViewById(rootView, id);
      if (btImport == null) {
        break missingId;
      }

      id = R.id.tvExportInfo;
      TextView tvExportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExportInfo == null) {
        break missingId;
      }

      id = R.id.tvImportInfo;
      TextView tvImportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImportInfo == null) {
        break missingId;
      }

      // The top view of the layout must be a NestedScrollView or this cast fails.
      return new FragmentExportImportBinding((NestedScrollView) rootView, btExport, btImport,
          tvExportInfo, tvImportInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
