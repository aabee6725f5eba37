/*
 * Binds a capsule selector layout whose root is a RadioGroup holding four RadioButtons. inflate
 * creates the layout and calls bind, which looks up the black, brown, silver and white buttons in
 * that order. It throws with the first missing button's resource name. The group needs no lookup
 * because it is the root, so it fills both rootView and rgCapsule, and anything done through
 * rgCapsule acts on the same view getRoot returns.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class RadioGroupCapsulesBinding implements ViewBinding {

    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioButton rbCapsuleBlack;

    @NonNull
    public final RadioButton rbCapsuleBrown;

    @NonNull
    public final RadioButton rbCapsuleSilver;

    @NonNull
    public final RadioButton rbCapsuleWhite;

    /**
     * Refers to the same object as rootView, exposed as a public field typed as RadioGroup.
     */
    @NonNull
    public final RadioGroup rgCapsule;

    private RadioGroupCapsulesBinding(
            @NonNull RadioGroup rootView,
            @NonNull RadioButton rbCapsuleBlack,
            @NonNull RadioButton rbCapsuleBrown,
            @NonNull RadioButton rbCapsuleSilver,
            @NonNull RadioButton rbCapsuleWhite,
            @NonNull RadioGroup rgCapsule
    ) {
        this.rootView = rootView;
        this.rbCapsuleBlack = rbCapsuleBlack;
        this.rbCapsuleBrown = rbCapsuleBrown;
        this.rbCapsuleSilver = rbCapsuleSilver;
        this.rbCapsuleWhite = rbCapsuleWhite;
        this.rgCapsule = rgCapsule;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupCapsulesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioGroupCapsulesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false leaves the RadioGroup root as the returned view, which bind casts. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.radio_group_capsules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioGroupCapsulesBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the button being looked up, so falling out of this block leaves it at the
        // first missing one. For instance, a missing silver button leaves R.id.rbCapsuleSilver,
        // and the white button is never looked up.
        missingId:
        {
            id = R.id.rbCapsuleBlack;
            RadioButton rbCapsuleBlack = ViewBindings.findChildViewById(rootView, id);
            if (rbCapsuleBlack != null) {
                id = R.id.rbCapsuleBrown;
                RadioButton rbCapsuleBrown = ViewBindings.findChildViewById(rootView, id);
                if (rbCapsuleBrown != null) {
                    id = R.id.rbCapsuleSilver;
                    RadioButton rbCapsuleSilver = ViewBindings.findChildViewById(rootView, id);
                    if (rbCapsuleSilver != null) {
                        id = R.id.rbCapsuleWhite;
                        RadioButton rbCapsuleWhite = ViewBindings.findChildViewById(rootView, id);
                        if (rbCapsuleWhite != null) {
                            // The group is not looked up: the root is cast directly, and a root
                            // that is not a RadioGroup throws ClassCastException here.
                            RadioGroup rgCapsule = (RadioGroup) rootView;
                            return new RadioGroupCapsulesBinding(
                                    rgCapsule,
                                    rbCapsuleBlack,
                                    rbCapsuleBrown,
                                    rbCapsuleSilver,
                                    rbCapsuleWhite,
                                    rgCapsule
                            );
                        }
                    }
                }
            }
        }
        // Only reached when a button lookup returned null. The resource name identifies which one.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
