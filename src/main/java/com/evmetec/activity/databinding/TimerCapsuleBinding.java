/*
 * Binds a capsule timer layout: a RelativeLayout root holding an ArcProgress view and an
 * ImageView. inflate creates the layout and passes it to bind, which looks up the arc first and
 * the image second. bind returns a holder only when both exist. If either is missing, bind throws
 * with that view's resource name, and when the arc is absent the image is never searched.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public final class TimerCapsuleBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ArcProgress arcProgress;

    @NonNull
    public final ImageView ivTimerCapsule;

    private TimerCapsuleBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ArcProgress arcProgress,
            @NonNull ImageView ivTimerCapsule
    ) {
        this.rootView = rootView;
        this.arcProgress = arcProgress;
        this.ivTimerCapsule = ivTimerCapsule;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerCapsuleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // false keeps the RelativeLayout root as the returned view for bind's cast. When
        // attaching, parent must be non-null.
        View root = inflater.inflate(R.layout.timer_capsule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimerCapsuleBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so after leaving this block it names
        // the one that failed: R.id.arcProgress or R.id.ivTimerCapsule.
        missingId:
        {
            id = R.id.arcProgress;
            ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
            if (arcProgress != null) {
                id = R.id.ivTimerCapsule;
                ImageView ivTimerCapsule = ViewBindings.findChildViewById(rootView, id);
                if (ivTimerCapsule != null) {
                    // A root other than a RelativeLayout makes this cast throw ClassCastException.
                    return new TimerCapsuleBinding(
                            (RelativeLayout) rootView,
                            arcProgress,
                            ivTimerCapsule
                    );
                }
            }
        }
        // Only reached after a null lookup. The resource name identifies the missing view in the
        // exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
