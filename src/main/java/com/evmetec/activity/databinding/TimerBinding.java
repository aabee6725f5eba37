/*
 * Binds a timer layout with a ConstraintLayout root containing a LinearLayout and two TextViews.
 * The inflate overloads create the view tree and pass it to bind, which finds llStop, tvStart and
 * tvTimer in that order. bind returns only when all three are found; otherwise it throws with the
 * first missing id's resource name.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;

public final class TimerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with this id must be a LinearLayout, since the assignment in bind casts it to that
     * type.
     */
    @NonNull
    public final LinearLayout llStop;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTimer;

    private TimerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llStop,
            @NonNull TextView tvStart,
            @NonNull TextView tvTimer
    ) {
        this.rootView = rootView;
        this.llStop = llStop;
        this.tvStart = tvStart;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false returns the layout root itself for bind to cast. Attachment, if requested,
        // follows, and parent must then be non-null.
        View root = inflater.inflate(R.layout.timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimerBinding bind(@NonNull View rootView) {
        int id;
        // On falling out of this block, id holds the first id whose lookup returned null. For
        // example, it is R.id.tvStart when the start label is missing, in which case tvTimer is
        // never searched.
        missingId:
        {
            id = R.id.llStop;
            LinearLayout llStop = ViewBindings.findChildViewById(rootView, id);
            if (llStop != null) {
                id = R.id.tvStart;
                TextView tvStart = ViewBindings.findChildViewById(rootView, id);
                if (tvStart != null) {
                    id = R.id.tvTimer;
                    TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
                    if (tvTimer != null) {
                        // The root must be a ConstraintLayout for this cast to succeed.
                        return new TimerBinding(
                                (ConstraintLayout) rootView,
                                llStop,
                                tvStart,
                                tvTimer
                        );
                    }
                }
            }
        }
        // The resource name turns the int id into a readable entry for the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
