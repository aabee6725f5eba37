/*
 * Gathers the four Buttons and five TextViews of the fragment_about layout behind typed final
 * fields, all under a NestedScrollView root. The inflate overloads build the view tree and pass it
 * to bind; bind alone constructs the object, checking each of the nine ids in turn and throwing at
 * the first absent one. Callers can therefore use every public field without null checks once they
 * hold an instance.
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

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btAboutExportData;

  @NonNull
  public final Button btAboutIntroduction;

  @NonNull
  public final Button btAboutPaidVersion;

  @NonNull
  public final Button btAboutPrivacyPolice;

  @NonNull
  public final TextView tvAboutNamesInfo;

  @NonNull
  public final TextView tvAboutSuggestion;

  @NonNull
  public final TextView tvAboutThanks;

  @NonNull
  public final TextView tvAboutTrademarkInfo;

  @NonNull
  public final TextView tvAboutVersion;

  /**
   * Takes the nine found views by position, in the same order bind looks them up; swapping two
   * arguments of the same type, such as two Buttons, would still compile, so the order must match
   * the field names.
   */
  private FragmentAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btAboutExportData, @NonNull Button btAboutIntroduction,
      @NonNull Button btAboutPaidVersion, @NonNull Button btAboutPrivacyPolice,
      @NonNull TextView tvAboutNamesInfo, @NonNull TextView tvAboutSuggestion,
      @NonNull TextView tvAboutThanks, @NonNull TextView tvAboutTrademarkInfo,
      @NonNull TextView tvAboutVersion) {
    this.rootView = rootView;
    this.btAboutExportData = btAboutExportData;
    this.btAboutIntroduction = btAboutIntroduction;
    this.btAboutPaidVersion = btAboutPaidVersion;
    this.btAboutPrivacyPolice = btAboutPrivacyPolice;
    this.tvAboutNamesInfo = tvAboutNamesInfo;
    this.tvAboutSuggestion = tvAboutSuggestion;
    this.tvAboutThanks = tvAboutThanks;
    this.tvAboutTrademarkInfo = tvAboutTrademarkInfo;
    this.tvAboutVersion = tvAboutVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no parent is at hand: no layout params are taken from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so root is always the
    // inflated NestedScrollView, not parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // With nine lookups, a miss at the fourth, btAboutPrivacyPolice, leaves id at that view's id,
    // skips the five TextView lookups and reports only that one name, even if later views are
    // missing too.
    missingId: {
      id = R.id.btAboutExportData;
      Button btAboutExportData = ViewBindings.findChildViewById(rootView, id);
      if (btAboutExportData == null) {
        break missingId;
      }

      id = R.id.btAboutIntroduction;
      Button btAboutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (btAboutIntroduction == null) {
        break missingId;
      }

      id = R.id.btAboutPaidVersion;
      Button btAboutPaidVersion = ViewBindings.findChildViewById(rootView, id);
      if (btAboutPaidVersion == null) {
        break missingId;
      }

      id = R.id.btAboutPrivacyPolice;
      Button btAboutPrivacyPolice = ViewBindings.findChildViewById(rootView, id);
      if (btAboutPrivacyPolice == null) {
        break missingId;
      }

      id = R.id.tvAboutNamesInfo;
      TextView tvAboutNamesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutNamesInfo == null) {
        break missingId;
      }

      id = R.id.tvAboutSuggestion;
      TextView tvAboutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutSuggestion == null) {
        break missingId;
      }

      id = R.id.tvAboutThanks;
      TextView tvAboutThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThanks == null) {
        break missingId;
      }

      id = R.id.tvAboutTrademarkInfo;
      TextView tvAboutTrademarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTrademarkInfo == null) {
        break missingId;
      }

      id = R.id.tvAboutVersion;
      TextView tvAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView; getRoot later returns
      // this same object.
      return new FragmentAboutBinding((NestedScrollView) rootView, btAboutExportData,
          btAboutIntroduction, btAboutPaidVersion, btAboutPrivacyPolice, tvAboutNamesInfo,
          tvAboutSuggestion, tvAboutThanks, tvAboutTrademarkInfo, tvAboutVersion);
    }
    // Runs only after a break, when id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
