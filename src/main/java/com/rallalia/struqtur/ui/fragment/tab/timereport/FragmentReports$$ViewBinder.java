/*
 * Connects a FragmentReports instance to its inflated layout through ButterKnife's ViewBinder
 * contract. bind looks up three required views by id, casts them and stores them in the target's
 * fields. It then attaches debouncing click listeners to two layout rows, and both forward to the
 * target's single onClick, which tells them apart by view id. unbind clears the three fields so
 * the fragment keeps no view references after teardown; the listeners stay on the views.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentReports$$ViewBinder<T extends FragmentReports> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the given description when the id is missing, so a layout
        // without any of these views fails here at bind time.
        target.linContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'"), R.id.linContainer, "field 'linContainer'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        target.txtViewSaveTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtViewSaveTime, "field 'txtViewSaveTime'"), R.id.txtViewSaveTime, "field 'txtViewSaveTime'");
        ((View) finder.findRequiredView(source, R.id.relShowOnReportTime, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing base class collapses rapid repeated taps, so one save tap triggers
            // one save.
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.relViewSaveTime, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; no listener is removed.
        target.linContainer = null;
        target.progressBar = null;
        target.txtViewSaveTime = null;
    }
}
