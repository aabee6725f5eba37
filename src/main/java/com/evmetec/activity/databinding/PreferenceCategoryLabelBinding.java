/*
 * Typed holder for a preference category label layout: a LinearLayout root around a single
 * TextView. bind resolves that TextView by a platform id, and the inflate overloads pass freshly
 * created layouts into bind.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class PreferenceCategoryLabelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    private PreferenceCategoryLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceCategoryLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceCategoryLabelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the layout root as the returned view for bind's cast. Attachment is done
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.preference_category_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceCategoryLabelBinding bind(@NonNull View rootView) {
        // The id comes from the platform's android.R, not the app's R. The layout must therefore
        // use that framework id, and a missing view is reported by a name in the
        // "android:id/title" form.
        int id = android.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new PreferenceCategoryLabelBinding((LinearLayout) rootView, title);
    }
}
