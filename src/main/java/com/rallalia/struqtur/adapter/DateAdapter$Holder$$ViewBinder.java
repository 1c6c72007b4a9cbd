/*
 * Finds the checkbox, date text and row container of a date row by resource id and assigns them to
 * the holder. unbind sets the same three fields back to null.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class DateAdapter$Holder$$ViewBinder<T extends DateAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so the row layout must contain all three ids or binding fails
        // and names the quoted field.
        view = finder.findRequiredView(source, R.id.chkSelected, "field 'chkSelected'");
        target.chkSelected = finder.castView(view, R.id.chkSelected, "field 'chkSelected'");
        view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
        target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
        view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
        target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
    }

    @Override
    public void unbind(T target) {
        target.chkSelected = null;
        target.txtDate = null;
        target.linContainer = null;
    }
}
