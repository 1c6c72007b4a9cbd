/*
 * Binds the user-document RecyclerView of a MyDocumentFragment by id, failing if the layout lacks
 * it, and nulls the field on unbind so that the fragment keeps no view.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class MyDocumentFragment$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.tab.Document.MyDocumentFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.userDocumentRecylcerView, "field 'userDocumentRecylcerView'");
        target.userDocumentRecylcerView = finder.castView(view, R.id.userDocumentRecylcerView, "field 'userDocumentRecylcerView'");
    }

    @Override
    public void unbind(T target) {
        target.userDocumentRecylcerView = null;
    }
}
