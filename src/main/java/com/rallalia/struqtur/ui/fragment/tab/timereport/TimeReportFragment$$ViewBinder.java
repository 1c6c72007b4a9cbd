/*
 * Binds the time-report fragment's three tab labels and its pager from the inflated layout into
 * the fragment's fields. Clicks on each label go to the fragment's single onClick, which tells
 * them apart by view id, and unbind clears all four fields again.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class TimeReportFragment$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.tab.timereport.TimeReportFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // is used in that error message.
        view = finder.findRequiredView(source, R.id.txtReport, "field 'txtReport' and method 'onClick'");
        target.txtReport = finder.castView(view, R.id.txtReport, "field 'txtReport'");
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a quick double tap forwards only one click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.txtCopyReport, "field 'txtCopyReport' and method 'onClick'");
        target.txtCopyReport = finder.castView(view, R.id.txtCopyReport, "field 'txtCopyReport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.txtAttestTime, "field 'txtAttestTime' and method 'onClick'");
        target.txtAttestTime = finder.castView(view, R.id.txtAttestTime, "field 'txtAttestTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The pager is only bound to its field; it gets no click handler.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so any code touching the labels or pager after the
        // view is gone would fail.
        target.txtReport = null;
        target.txtCopyReport = null;
        target.txtAttestTime = null;
        target.viewPager = null;
    }
}
