/*
 * Binds the list and the My Documents text of a DocuFragment, routes taps on that text to the
 * fragment's onClick, and clears both fields on unbind.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class DocuFragment$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.tab.Document.DocuFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listDocuments, "field 'listDocuments'");
        target.listDocuments = finder.castView(view, R.id.listDocuments, "field 'listDocuments'");
        view = finder.findRequiredView(source, R.id.txtMyDocuments, "field 'txtMyDocuments' and method 'onClick'");
        target.txtMyDocuments = finder.castView(view, R.id.txtMyDocuments, "field 'txtMyDocuments'");
        // DebouncingOnClickListener ignores repeat taps that come in quick succession, so a fast
        // double tap triggers onClick once; the tapped view is passed on so that onClick can
        // switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listDocuments = null;
        target.txtMyDocuments = null;
    }
}
