/*
 * Binds one onboarding page layout, exposing its icon, title and description views from a
 * ConstraintLayout root. The inflate overloads build the view tree and pass it to bind. bind looks
 * up the three children in order: icon, then description, then title. The first child not found
 * stops the search and makes bind throw with that child's resource name, so a successful result
 * always has all three fields non-null.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class OnBoardingItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOnBoardingIcon;

    @NonNull
    public final TextView tvOnBoardingDescription;

    @NonNull
    public final TextView tvOnBoardingTitle;

    private OnBoardingItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivOnBoardingIcon,
            @NonNull TextView tvOnBoardingDescription,
            @NonNull TextView tvOnBoardingTitle
    ) {
        this.rootView = rootView;
        this.ivOnBoardingIcon = ivOnBoardingIcon;
        this.tvOnBoardingDescription = tvOnBoardingDescription;
        this.tvOnBoardingTitle = tvOnBoardingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnBoardingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root lacks parent-derived layout
        // params until it is added elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnBoardingItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the returned view as the layout root. When attachToParent is true, the view
        // is added to parent by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.on_boarding_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnBoardingItemBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on leaving this block it holds the id that
        // failed. For example, if the description is missing, id is R.id.tvOnBoardingDescription
        // and the title is never looked up.
        missingId:
        {
            id = R.id.ivOnBoardingIcon;
            ImageView ivOnBoardingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOnBoardingIcon != null) {
                id = R.id.tvOnBoardingDescription;
                TextView tvOnBoardingDescription = ViewBindings.findChildViewById(rootView, id);
                if (tvOnBoardingDescription != null) {
                    id = R.id.tvOnBoardingTitle;
                    TextView tvOnBoardingTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvOnBoardingTitle != null) {
                        // This cast requires the root to be a ConstraintLayout.
                        return new OnBoardingItemBinding(
                                (ConstraintLayout) rootView,
                                ivOnBoardingIcon,
                                tvOnBoardingDescription,
                                tvOnBoardingTitle
                        );
                    }
                }
            }
        }
        // Only reached after a null lookup. The resource name makes the exception message
        // readable.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
