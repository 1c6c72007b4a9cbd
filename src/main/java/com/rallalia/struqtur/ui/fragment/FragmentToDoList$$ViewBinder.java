/*
 * ButterKnife binder for the to-do list fragment. bind assigns recyclerView, edtSearch and
 * imgCancel, each of which is required. It forwards every text change in edtSearch to
 * target.textChanged and sends clicks on imgCancel to target.onClick. unbind clears the three
 * fields but leaves the listeners on the views.
 */
package com.rallalia.struqtur.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentToDoList$$ViewBinder<T extends FragmentToDoList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'textChanged'");
    target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke, so the list is filtered as the user types; the other two
        // callbacks are left empty.
        target.textChanged(s
        );
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.imgCancel, "field 'imgCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(
            p0
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.edtSearch = null;
    target.imgCancel = null;
  }
}
