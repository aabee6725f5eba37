/*
 * Gives typed access to a number-entry dialog layout: an EditText and a message TextView under a
 * ConstraintLayout root, both using platform ids from android.R. inflate builds the layout and
 * calls bind. bind checks edit first, then message, and throws naming the first one that is
 * absent.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class PreferenceDialogNumberBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edit;

    @NonNull
    public final TextView message;

    private PreferenceDialogNumberBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText edit,
            @NonNull TextView message
    ) {
        this.rootView = rootView;
        this.edit = edit;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceDialogNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root. With no parent, it gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceDialogNumberBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the layout root as the result for bind's cast. When attachToParent
        // is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.preference_dialog_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceDialogNumberBinding bind(@NonNull View rootView) {
        int id;
        // If control leaves this block without returning, id is the first missing id:
        // android.R.id.edit if the edit field is absent, otherwise android.R.id.message.
        missingId:
        {
            id = android.R.id.edit;
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit != null) {
                id = android.R.id.message;
                TextView message = ViewBindings.findChildViewById(rootView, id);
                if (message != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new PreferenceDialogNumberBinding(
                            (ConstraintLayout) rootView,
                            edit,
                            message
                    );
                }
            }
        }
        // getResourceName yields the "android:id/..." form for these platform ids, which is used
        // in the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
