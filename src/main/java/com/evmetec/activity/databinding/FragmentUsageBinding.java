/*
 * Wraps the usage screen's layout so callers reach its pie chart, month and year labels, previous
 * and next buttons, and nested ad block through typed fields instead of repeated id lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind resolves every required
 * child once, in a fixed order, and builds the immutable holder. bind can also be called directly
 * on a view inflated elsewhere. A layout lacking any of the six child ids makes bind throw rather
 * than return a partly filled holder.
 */
package com.evmetec.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmetec.activity.R;
import com.github.mikephil.charting.charts.PieChart;

public final class FragmentUsageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AdViewBinding adBanner;

    @NonNull
    public final PieChart chartUsage;

    @NonNull
    public final ImageButton ibUsageNext;

    @NonNull
    public final ImageButton ibUsagePrevious;

    @NonNull
    public final TextView tvUsageMonth;

    @NonNull
    public final TextView tvUsageYear;

    private FragmentUsageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AdViewBinding adBanner,
            @NonNull PieChart chartUsage,
            @NonNull ImageButton ibUsageNext,
            @NonNull ImageButton ibUsagePrevious,
            @NonNull TextView tvUsageMonth,
            @NonNull TextView tvUsageYear
    ) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.chartUsage = chartUsage;
        this.ibUsageNext = ibUsageNext;
        this.ibUsagePrevious = ibUsagePrevious;
        this.tvUsageMonth = tvUsageMonth;
        this.tvUsageYear = tvUsageYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUsageBinding inflate(@NonNull LayoutInflater inflater) {
        // Works like the three-argument form with no parent, so the root gets no layout params
        // from a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUsageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the inflater build layout params for it, while false keeps the
        // returned view as the layout root. With true the inflater would return the parent
        // instead, and the cast in bind would then fail.
        View root = inflater.inflate(R.layout.fragment_usage, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUsageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so if a view is missing and control falls out of this
        // block, id names the first absent child. For example, a layout without chartUsage leaves
        // id equal to R.id.chartUsage, and the buttons and labels are never searched.
        missingId:
        {
            id = R.id.adBanner;
            View adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner != null) {
                // The ad child is turned into its binding as soon as it is found, ahead of the
                // remaining lookups.
                AdViewBinding adBinding = AdViewBinding.bind(adBanner);
                id = R.id.chartUsage;
                PieChart chartUsage = ViewBindings.findChildViewById(rootView, id);
                if (chartUsage != null) {
                    id = R.id.ibUsageNext;
                    ImageButton ibUsageNext = ViewBindings.findChildViewById(rootView, id);
                    if (ibUsageNext != null) {
                        id = R.id.ibUsagePrevious;
                        ImageButton ibUsagePrevious = ViewBindings.findChildViewById(rootView, id);
                        if (ibUsagePrevious != null) {
                            id = R.id.tvUsageMonth;
                            TextView tvUsageMonth = ViewBindings.findChildViewById(rootView, id);
                            if (tvUsageMonth != null) {
                                id = R.id.tvUsageYear;
                                TextView tvUsageYear = ViewBindings.findChildViewById(rootView, id);
                                if (tvUsageYear != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new FragmentUsageBinding(
                                            (ConstraintLayout) rootView,
                                            adBinding,
                                            chartUsage,
                                            ibUsageNext,
                                            ibUsagePrevious,
                                            tvUsageMonth,
                                            tvUsageYear
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // readable name for the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
