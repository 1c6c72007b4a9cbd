/*
 * Binds the row layout's name text view into a list row holder's field and clears it on unbind;
 * the row holder's constructor calls bind, so the field is set before any row is filled.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class UserListActivity$RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends UserListActivity.RecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'");
        target.txtProjectName = finder.castView(view, R.id.txtProjectName, "field 'txtProjectName'");
    }

    @Override
    public void unbind(T target) {
        target.txtProjectName = null;
    }
}
