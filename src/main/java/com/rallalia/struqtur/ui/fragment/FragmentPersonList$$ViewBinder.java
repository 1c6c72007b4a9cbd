/*
 * Looks up the person-list views by id, stores five of them in the fragment, and forwards their
 * events to it. Every text change in the search field calls textChanged. Taps on the cancel icon
 * go to onClick and taps on the add-person row go to onClickView, both through debouncing
 * listeners. The add-person row gets only a listener, not a field. unbind nulls the five fields
 * but leaves the listeners attached to the views.
 */
package com.rallalia.struqtur.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentPersonList$$ViewBinder<T extends FragmentPersonList> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");

        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");

        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'textChanged'");
        target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.textChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
        target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.relAddPerson, "method 'onClickView'");
        // Same debouncing as the cancel icon, so a double tap opens the add screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.swipeRefresh = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.edtSearch = null;
        target.imgCancel = null;
    }

}
