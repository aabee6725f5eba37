/*
 * Gives typed access to the drawer header layout, whose LinearLayout root holds a single required
 * ImageView. inflate creates the layout and delegates to bind. bind finds the image, and if it is
 * absent it fails with that id's resource name.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class HeaderDrawerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    private HeaderDrawerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderDrawerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with false returns the layout's own root, which bind must cast to
        // LinearLayout. Attachment to the parent, if requested, happens by hand afterwards, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.header_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderDrawerBinding bind(@NonNull View rootView) {
        int id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // A root of any type other than LinearLayout makes this cast throw ClassCastException.
        return new HeaderDrawerBinding((LinearLayout) rootView, imageView);
    }
}
