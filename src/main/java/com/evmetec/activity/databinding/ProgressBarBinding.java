/*
 * Binds a layout whose root is itself a ContentLoadingProgressBar, so no child lookup takes place.
 * bind casts the root and stores the same object as both rootView and pbBeverages. The inflate
 * overloads create the layout and pass it to bind.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.evmetec.activity.R;

public final class ProgressBarBinding implements ViewBinding {

    @NonNull
    private final ContentLoadingProgressBar rootView;

    @NonNull
    public final ContentLoadingProgressBar pbBeverages;

    private ProgressBarBinding(
            @NonNull ContentLoadingProgressBar rootView,
            @NonNull ContentLoadingProgressBar pbBeverages
    ) {
        this.rootView = rootView;
        this.pbBeverages = pbBeverages;
    }

    @Override
    @NonNull
    public ContentLoadingProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the progress bar itself as the returned view, since bind casts it directly.
        // Attachment happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        // Null input is rejected before the cast, with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ContentLoadingProgressBar pbBeverages = (ContentLoadingProgressBar) rootView;
        // The root is the progress bar, so one object fills both fields and getRoot() returns the
        // same instance as pbBeverages.
        return new ProgressBarBinding(pbBeverages, pbBeverages);
    }
}
