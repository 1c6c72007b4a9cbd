/*
 * Binds the views of the copy-report layout into the fields of a FragmentCopyReportTime and routes
 * clicks to it. The start, pause and stop labels and the project-select frame all share the
 * target's single onClick(View), which tells them apart by view id. bind must run once the layout
 * is inflated, before the fragment reads any field, and unbind clears the fields again.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.customview.MyProjectHourList;

public class FragmentCopyReportTime$$ViewBinder<T extends FragmentCopyReportTime> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each control that also needs a click listener.
        View view;
        // ButterKnife's findRequiredView throws when the id is absent from the layout, and the
        // quoted text names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.txtStart, "field 'txtStart' and method 'onClick'");
        target.txtStart = (TextView) finder.castView(view, R.id.txtStart, "field 'txtStart'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap logs one activity, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtPause, "field 'txtPause' and method 'onClick'");
        target.txtPause = (TextView) finder.castView(view, R.id.txtPause, "field 'txtPause'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtStop, "field 'txtStop' and method 'onClick'");
        target.txtStop = (TextView) finder.castView(view, R.id.txtStop, "field 'txtStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only stored in fields; no listener is attached to them.
        target.txtCurrentTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtCurrentTime, "field 'txtCurrentTime'"), R.id.txtCurrentTime, "field 'txtCurrentTime'");
        target.txtProjectSelect = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'"), R.id.txtProjectSelect, "field 'txtProjectSelect'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.projectHourList = (MyProjectHourList) finder.castView((View) finder.findRequiredView(source, R.id.myProjectsHoursList, "field 'projectHourList'"), R.id.myProjectsHoursList, "field 'projectHourList'");
        target.txtAllProjectTotalTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAllProjectTotalTime, "field 'txtAllProjectTotalTime'"), R.id.txtAllProjectTotalTime, "field 'txtAllProjectTotalTime'");
        // The frame gets a click listener but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind(T target) {
        // Only the fields are nulled; listeners set in bind stay on the views.
        target.txtStart = null;
        target.txtPause = null;
        target.txtStop = null;
        target.txtCurrentTime = null;
        target.txtProjectSelect = null;
        target.recyclerView = null;

        target.projectHourList = null;
        target.txtAllProjectTotalTime = null;

    }
}
