/*
 * Looks up the settings fragment's checkbox, time row, time text, user name text and language text
 * in the given source and stores them in the fragment's fields. Clicks on the checkbox, time text
 * and language text are all routed to the fragment's single onClick method. unbind clears the same
 * five fields. Because every lookup uses findRequiredView, ButterKnife throws if any of these ids
 * is missing from the layout.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentSettings$$ViewBinder<T extends FragmentSettings> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chkNotification, "field 'chkNotification' and method 'onClick'");
    target.chkNotification = finder.castView(view, R.id.chkNotification, "field 'chkNotification'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time row and, below, the user name are bound as fields only and get no click listener.
    target.relNotificationTime = finder.castView(finder.<View>findRequiredView(source, R.id.relNotificationTime, "field 'relNotificationTime'"), R.id.relNotificationTime, "field 'relNotificationTime'");
    view = finder.findRequiredView(source, R.id.txtTime, "field 'txtTime' and method 'onClick'");
    target.txtTime = finder.castView(view, R.id.txtTime, "field 'txtTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtUserName = finder.castView(finder.<View>findRequiredView(source, R.id.txtUserName, "field 'txtUserName'"), R.id.txtUserName, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.txtLanguage, "field 'txtLanguage' and method 'onClick'");
    target.txtLanguage = finder.castView(view, R.id.txtLanguage, "field 'txtLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This clears exactly the fields that bind filled, so the fragment keeps no views after they are
   * released; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.chkNotification = null;
    target.relNotificationTime = null;
    target.txtTime = null;
    target.txtUserName = null;
    target.txtLanguage = null;
  }
}
