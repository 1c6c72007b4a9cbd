/*
 * Connects a work-task form's views to its fields and routes their clicks to the fragment's
 * onClick. bind looks up each view in source by its resource id, casts it to the matching field's
 * type and stores it on the target. Seven of the views also get a click listener that forwards to
 * that single onClick. unbind clears the same seventeen fields, so bind has to run before the
 * fragment touches any of its views.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * Typed on the fragment so bind can write its package-private view fields directly; those fields
 * must stay non-private for this to compile.
 */
public class FragmentCreateEditWorkTask$$ViewBinder<T extends FragmentCreateEditWorkTask> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reused for every lookup, so each click listener is attached to the view found just
    // before it.
    View view;
    // findRequiredView fails with an exception, quoting the description string, when the layout
    // has no view with this id; every view here is required, so a layout without any one of them
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.relWorkTaskHeading, "field 'relWorkTaskHeading' and method 'onClick'");
    // castView casts to the declared type of relWorkTaskHeading; if the layout used a different
    // widget class for this id, binding would fail here with the same description in the message.
    target.relWorkTaskHeading = finder.castView(view, R.id.relWorkTaskHeading, "field 'relWorkTaskHeading'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not start two screens or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, which tells the views apart by getId.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtWorkTaskHeading, "field 'txtWorkTaskHeading'");
    target.txtWorkTaskHeading = finder.castView(view, R.id.txtWorkTaskHeading, "field 'txtWorkTaskHeading'");
    view = finder.findRequiredView(source, R.id.txtSelectWorkTaskHeading, "field 'txtSelectWorkTaskHeading' and method 'onClick'");
    target.txtSelectWorkTaskHeading = finder.castView(view, R.id.txtSelectWorkTaskHeading, "field 'txtSelectWorkTaskHeading'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edtWorkTaskDescription, "field 'edtWorkTaskDescription'");
    target.edtWorkTaskDescription = finder.castView(view, R.id.edtWorkTaskDescription, "field 'edtWorkTaskDescription'");
    view = finder.findRequiredView(source, R.id.relUserPicker, "field 'relUserPicker'");
    target.relUserPicker = finder.castView(view, R.id.relUserPicker, "field 'relUserPicker'");
    view = finder.findRequiredView(source, R.id.imgAddUser, "field 'imgAddUser' and method 'onClick'");
    target.imgAddUser = finder.castView(view, R.id.imgAddUser, "field 'imgAddUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.horizontalUserListView, "field 'horizontalUserListView'");
    target.horizontalUserListView = finder.castView(view, R.id.horizontalUserListView, "field 'horizontalUserListView'");
    // The container holding the user chips is clickable too, so tapping anywhere on it reopens the
    // user picker.
    view = finder.findRequiredView(source, R.id.linUserContainer, "field 'linUserContainer' and method 'onClick'");
    target.linUserContainer = finder.castView(view, R.id.linUserContainer, "field 'linUserContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frmSelectUser, "field 'frmSelectUser' and method 'onClick'");
    target.frmSelectUser = finder.castView(view, R.id.frmSelectUser, "field 'frmSelectUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edtOrder, "field 'edtOrder'");
    target.edtOrder = finder.castView(view, R.id.edtOrder, "field 'edtOrder'");
    view = finder.findRequiredView(source, R.id.edtTime, "field 'edtTime'");
    target.edtTime = finder.castView(view, R.id.edtTime, "field 'edtTime'");
    view = finder.findRequiredView(source, R.id.relCreateWorkTask, "field 'relCreateWorkTask' and method 'onClick'");
    target.relCreateWorkTask = finder.castView(view, R.id.relCreateWorkTask, "field 'relCreateWorkTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCreateWorkTask, "field 'txtCreateWorkTask'");
    target.txtCreateWorkTask = finder.castView(view, R.id.txtCreateWorkTask, "field 'txtCreateWorkTask'");
    view = finder.findRequiredView(source, R.id.relDeleteWorkTask, "field 'relDeleteWorkTask' and method 'onClick'");
    target.relDeleteWorkTask = finder.castView(view, R.id.relDeleteWorkTask, "field 'relDeleteWorkTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtDeleteWorkTask, "field 'txtDeleteWorkTask'");
    target.txtDeleteWorkTask = finder.castView(view, R.id.txtDeleteWorkTask, "field 'txtDeleteWorkTask'");
    // progressBar is shown on the create or save button and progressBar2 on the delete button.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progressBar2, "field 'progressBar2'");
    target.progressBar2 = finder.castView(view, R.id.progressBar2, "field 'progressBar2'");
  }

  @Override
  public void unbind(T target) {
    target.relWorkTaskHeading = null;
    target.txtWorkTaskHeading = null;
    target.txtSelectWorkTaskHeading = null;
    target.edtWorkTaskDescription = null;
    target.relUserPicker = null;
    target.imgAddUser = null;
    target.horizontalUserListView = null;
    target.linUserContainer = null;
    target.frmSelectUser = null;
    target.edtOrder = null;
    target.edtTime = null;
    target.relCreateWorkTask = null;
    target.txtCreateWorkTask = null;
    target.relDeleteWorkTask = null;
    target.txtDeleteWorkTask = null;
    target.progressBar = null;
    target.progressBar2 = null;
  }
}
