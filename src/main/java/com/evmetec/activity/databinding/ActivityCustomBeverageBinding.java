/*
 * Binds the custom beverage screen's layout to typed view references so callers avoid repeated id
 * lookups. Callers get an instance through either inflate overload, which builds the view tree and
 * hands it to bind, or by calling bind directly on a tree that is already inflated. bind resolves
 * each required view in a fixed order and wraps the ad banner and the two capsule groups in their
 * own bindings. It then either returns a fully populated instance or throws, naming the first id
 * it could not find; every field is final and set once in the private constructor.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public final class ActivityCustomBeverageBinding implements ViewBinding {
  /**
   * The tree's top view. bind casts the root to ConstraintLayout, so a root of another type fails
   * with ClassCastException rather than reaching the missing-view path.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view: the ad layout's children are reached through
   * adBanner's own fields.
   */
  @NonNull
  public final AdViewBinding adBanner;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btCustomBeverageSave;

  @NonNull
  public final ColorSeekBar ckbCustomBeverage;

  /**
   * Each capsule field wraps a different view found under its own id, although both use the same
   * RadioGroupCapsulesBinding type.
   */
  @NonNull
  public final RadioGroupCapsulesBinding customBeverageCapsule1;

  @NonNull
  public final RadioGroupCapsulesBinding customBeverageCapsule2;

  @NonNull
  public final EditText etCustomBeverageCapsule1;

  @NonNull
  public final EditText etCustomBeverageCapsule2;

  @NonNull
  public final EditText etCustomBeverageName;

  @NonNull
  public final ContentLoadingProgressBar pbBeverages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCapsule2Message;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * found.
   */
  private ActivityCustomBeverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdViewBinding adBanner, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btCustomBeverageSave, @NonNull ColorSeekBar ckbCustomBeverage,
      @NonNull RadioGroupCapsulesBinding customBeverageCapsule1,
      @NonNull RadioGroupCapsulesBinding customBeverageCapsule2,
      @NonNull EditText etCustomBeverageCapsule1, @NonNull EditText etCustomBeverageCapsule2,
      @NonNull EditText etCustomBeverageName,
      @NonNull ContentLoadingProgressBar pbBeverages, @NonNull Toolbar toolbar,
      @NonNull TextView tvCapsule2Message) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.appBarLayout = appBarLayout;
    this.btCustomBeverageSave = btCustomBeverageSave;
    this.ckbCustomBeverage = ckbCustomBeverage;
    this.customBeverageCapsule1 = customBeverageCapsule1;
    this.customBeverageCapsule2 = customBeverageCapsule2;
    this.etCustomBeverageCapsule1 = etCustomBeverageCapsule1;
    this.etCustomBeverageCapsule2 = etCustomBeverageCapsule2;
    this.etCustomBeverageName = etCustomBeverageName;
    this.pbBeverages = pbBeverages;
    this.toolbar = toolbar;
    this.tvCapsule2Message = tvCapsule2Message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no container is available to build the root's layout params from.
   */
  @NonNull
  public static ActivityCustomBeverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomBeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the root itself. A parent, when given,
    // is used only to build the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_custom_beverage, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains the required ids, whether it was inflated here or elsewhere;
   * it does not inflate anything itself.
   */
  @NonNull
  public static ActivityCustomBeverageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The labelled block lets each failed lookup jump to the shared error path while id still
    // holds the id it was looking for. The only normal exit is the return at its end.
    missingId: {
      // id is assigned before each lookup, not after, so that a failed lookup leaves id naming
      // that view. For example, if adBanner is found but appBarLayout is not, id holds
      // R.id.appBarLayout at the break.
      id = R.id.adBanner;
      View adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }
      // The included ad layout is bound immediately, so a problem inside it surfaces from
      // AdViewBinding.bind before any later view here is looked up.
      AdViewBinding binding_adBanner = AdViewBinding.bind(adBanner);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btCustomBeverageSave;
      Button btCustomBeverageSave = ViewBindings.findChildViewById(rootView, id);
      if (btCustomBeverageSave == null) {
        break missingId;
      }

      id = R.id.ckbCustomBeverage;
      ColorSeekBar ckbCustomBeverage = ViewBindings.findChildViewById(rootView, id);
      if (ckbCustomBeverage == null) {
        break missingId;
      }

      id = R.id.customBeverageCapsule1;
      View customBeverageCapsule1 = ViewBindings.findChildViewById(rootView, id);
      if (customBeverageCapsule1 == null) {
        break missingId;
      }
      // Each capsule include is bound as soon as it is found, so capsule1's inner binding runs
      // before capsule2 is searched.
      RadioGroupCapsulesBinding binding_customBeverageCapsule1 = RadioGroupCapsulesBinding.bind(customBeverageCapsule1);

      id = R.id.customBeverageCapsule2;
      View customBeverageCapsule2 = ViewBindings.findChildViewById(rootView, id);
      if (customBeverageCapsule2 == null) {
        break missingId;
      }
      RadioGroupCapsulesBinding binding_customBeverageCapsule2 = RadioGroupCapsulesBinding.bind(customBeverageCapsule2);

      id = R.id.etCustomBeverageCapsule1;
      EditText etCustomBeverageCapsule1 = ViewBindings.findChildViewById(rootView, id);
      if (etCustomBeverageCapsule1 == null) {
        break missingId;
      }

      id = R.id.etCustomBeverageCapsule2;
      EditText etCustomBeverageCapsule2 = ViewBindings.findChildViewById(rootView, id);
      if (etCustomBeverageCapsule2 == null) {
        break missingId;
      }

      id = R.id.etCustomBeverageName;
      EditText etCustomBeverageName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomBeverageName == null) {
        break missingId;
      }

      id = R.id.pbBeverages;
      ContentLoadingProgressBar pbBeverages = ViewBindings.findChildViewById(rootView, id);
      if (pbBeverages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCapsule2Message;
      TextView tvCapsule2Message = ViewBindings.findChildViewById(rootView, id);
      if (tvCapsule2Message == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so no field of the result is null.
      return new ActivityCustomBeverageBinding((ConstraintLayout) rootView, binding_adBanner,
          appBarLayout, btCustomBeverageSave, ckbCustomBeverage, binding_customBeverageCapsule1,
          binding_customBeverageCapsule2, etCustomBeverageCapsule1, etCustomBeverageCapsule2,
          etCustomBeverageName, pbBeverages, toolbar, tvCapsule2Message);
    }
    // Runs only on the failure path. It turns the int id left by the break into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
