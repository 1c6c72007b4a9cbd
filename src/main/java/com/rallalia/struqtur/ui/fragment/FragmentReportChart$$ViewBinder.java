/*
 * Connects the chart report fragment to its layout: for each view id it finds the view inside a
 * given root, casts it to the type of the matching field on the fragment and stores it there. Many
 * of those views, plus three that get no field, also have their clicks routed to the fragment's
 * single onClick method. bind must run after the layout exists and before the fragment touches any
 * of these fields; unbind later clears the fields so the fragment no longer holds the views. The
 * two methods share no state of their own; all state lives on the target fragment.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

/**
 * The type parameter lets the same binder serve FragmentReportChart or any subclass of it. Fields
 * are written directly as target.name, so every bound field on the fragment must stay visible to
 * this package and must not be made private.
 */
public class FragmentReportChart$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.FragmentReportChart> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, and source is the root that holds the inflated layout.
   * Lookups run in the order written. If any required view is missing or has the wrong type, an
   * exception is thrown at that step: fields assigned before it stay set, and fields after it stay
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call therefore uses the view found by
    // the lookup just before it, and each setOnClickListener call attaches to that same view.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. The
    // quoted text names the field so the error message points at it.
    view = finder.findRequiredView(source, R.id.chart1, "field 'mChart'");
    // castView infers its result type from the field it is assigned to. If the layout's widget
    // type does not match the field's declared type, it throws rather than storing a wrong type.
    target.mChart = finder.castView(view, R.id.chart1, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.linMenu, "field 'linMenu'");
    target.linMenu = finder.castView(view, R.id.linMenu, "field 'linMenu'");
    // The description names both the field and onClick, because this one view is stored on the
    // fragment and also wired for clicks.
    view = finder.findRequiredView(source, R.id.txtYear, "field 'txtYear' and method 'onClick'");
    target.txtYear = finder.castView(view, R.id.txtYear, "field 'txtYear'");
    // DebouncingOnClickListener drops repeat clicks that arrive in rapid succession, so a double
    // tap normally reaches onClick once. Each listener keeps a reference to target, so the view
    // holds on to the fragment for as long as the listener stays attached.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          // Every clickable view calls the same onClick with the clicked view. The fragment has to
          // tell them apart, for example by v.getId(), so adding a clickable view means handling
          // its id there as well.
          target.onClick(v);
        }
      });
    // txtWeek is wired exactly like txtYear: it is stored as a field and its clicks go to the
    // shared onClick.
    view = finder.findRequiredView(source, R.id.txtWeek, "field 'txtWeek' and method 'onClick'");
    target.txtWeek = finder.castView(view, R.id.txtWeek, "field 'txtWeek'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // imgNext and imgPrevious are bound together in this same pattern, each with its own listener
    // object.
    view = finder.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'onClick'");
    target.imgNext = finder.castView(view, R.id.imgNext, "field 'imgNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgPrevious, "field 'imgPrevious' and method 'onClick'");
    target.imgPrevious = finder.castView(view, R.id.imgPrevious, "field 'imgPrevious'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The start and stop date views are clickable as well, so taps on either one reach onClick
    // with that view as the argument.
    view = finder.findRequiredView(source, R.id.txtStartDate, "field 'txtStartDate' and method 'onClick'");
    target.txtStartDate = finder.castView(view, R.id.txtStartDate, "field 'txtStartDate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.txtStopDate, "field 'txtStopDate' and method 'onClick'");
    target.txtStopDate = finder.castView(view, R.id.txtStopDate, "field 'txtStopDate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // From here, each view that only displays data or holds other views is found and stored
    // without a listener.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.txtReportUser, "field 'txtReportUser'");
    target.txtReportUser = finder.castView(view, R.id.txtReportUser, "field 'txtReportUser'");
    view = finder.findRequiredView(source, R.id.txtReportDate, "field 'txtReportDate'");
    target.txtReportDate = finder.castView(view, R.id.txtReportDate, "field 'txtReportDate'");
    view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'");
    target.txtProjectName = finder.castView(view, R.id.txtProjectName, "field 'txtProjectName'");
    view = finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txtTime, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txtMil, "field 'txtMil'");
    target.txtMil = finder.castView(view, R.id.txtMil, "field 'txtMil'");
    view = finder.findRequiredView(source, R.id.txtPrivateMil, "field 'txtPrivateMil'");
    target.txtPrivateMil = finder.castView(view, R.id.txtPrivateMil, "field 'txtPrivateMil'");
    view = finder.findRequiredView(source, R.id.txtExtra, "field 'txtExtra'");
    target.txtExtra = finder.castView(view, R.id.txtExtra, "field 'txtExtra'");
    view = finder.findRequiredView(source, R.id.txtTraktamente, "field 'txtTraktamente'");
    target.txtTraktamente = finder.castView(view, R.id.txtTraktamente, "field 'txtTraktamente'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.txtCost, "field 'txtCost'");
    target.txtCost = finder.castView(view, R.id.txtCost, "field 'txtCost'");
    view = finder.findRequiredView(source, R.id.txtProjectToDo, "field 'txtProjectToDo'");
    target.txtProjectToDo = finder.castView(view, R.id.txtProjectToDo, "field 'txtProjectToDo'");
    view = finder.findRequiredView(source, R.id.relCardContainer, "field 'relCardContainer'");
    target.relCardContainer = finder.castView(view, R.id.relCardContainer, "field 'relCardContainer'");
    // The description names the field cardView even though the layout id is cv; field name and id
    // are matched only by this pairing, not by spelling.
    view = finder.findRequiredView(source, R.id.cv, "field 'cardView' and method 'onClick'");
    target.cardView = finder.castView(view, R.id.cv, "field 'cardView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // imgEdit and imgDelete sit after the card's own listener, so their clicks reach onClick with
    // their own ids rather than the card's id.
    view = finder.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'onClick'");
    target.imgEdit = finder.castView(view, R.id.imgEdit, "field 'imgEdit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = finder.castView(view, R.id.imgDelete, "field 'imgDelete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // A missing id anywhere in this list stops binding at that point. Any layout variant used with
    // this fragment must therefore contain every id referenced below.
    view = finder.findRequiredView(source, R.id.txtTotalMonthlyHour, "field 'txtTotalMonthlyHour'");
    target.txtTotalMonthlyHour = finder.castView(view, R.id.txtTotalMonthlyHour, "field 'txtTotalMonthlyHour'");
    view = finder.findRequiredView(source, R.id.progressBarSmall, "field 'progressBarSmall'");
    target.progressBarSmall = finder.castView(view, R.id.progressBarSmall, "field 'progressBarSmall'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.relContainer, "field 'relContainer'");
    target.relContainer = finder.castView(view, R.id.relContainer, "field 'relContainer'");
    view = finder.findRequiredView(source, R.id.txtNarovarType, "field 'txtNarovarType'");
    target.txtNarovarType = finder.castView(view, R.id.txtNarovarType, "field 'txtNarovarType'");
    // txtTill is bound as a field and also given a click listener, like the date views above.
    view = finder.findRequiredView(source, R.id.txtTill, "field 'txtTill' and method 'onClick'");
    target.txtTill = finder.castView(view, R.id.txtTill, "field 'txtTill'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The user picker group follows: a container, an add button, a horizontal list, a clickable
    // container and a clickable frame. The project picker further down repeats the same shape.
    view = finder.findRequiredView(source, R.id.relUserPicker, "field 'relUserPicker'");
    target.relUserPicker = finder.castView(view, R.id.relUserPicker, "field 'relUserPicker'");
    view = finder.findRequiredView(source, R.id.imgAddUser, "field 'imgAddUser' and method 'onClick'");
    target.imgAddUser = finder.castView(view, R.id.imgAddUser, "field 'imgAddUser'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.horizontalUserListView, "field 'horizontalUserListView'");
    target.horizontalUserListView = finder.castView(view, R.id.horizontalUserListView, "field 'horizontalUserListView'");
    // Both linUserContainer and frmSelectUser forward clicks to onClick, so a tap on either
    // reaches the same handler with a different view.
    view = finder.findRequiredView(source, R.id.linUserContainer, "field 'linUserContainer' and method 'onClick'");
    target.linUserContainer = finder.castView(view, R.id.linUserContainer, "field 'linUserContainer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.frmSelectUser, "field 'frmSelectUser' and method 'onClick'");
    target.frmSelectUser = finder.castView(view, R.id.frmSelectUser, "field 'frmSelectUser'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // This block mirrors the user picker one for one, using project ids and fields.
    view = finder.findRequiredView(source, R.id.relProjectPicker, "field 'relProjectPicker'");
    target.relProjectPicker = finder.castView(view, R.id.relProjectPicker, "field 'relProjectPicker'");
    view = finder.findRequiredView(source, R.id.imgAddProject, "field 'imgAddProject' and method 'onClick'");
    target.imgAddProject = finder.castView(view, R.id.imgAddProject, "field 'imgAddProject'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.horizontalProjectListView, "field 'horizontalProjectListView'");
    target.horizontalProjectListView = finder.castView(view, R.id.horizontalProjectListView, "field 'horizontalProjectListView'");
    view = finder.findRequiredView(source, R.id.linProjectContainer, "field 'linProjectContainer' and method 'onClick'");
    target.linProjectContainer = finder.castView(view, R.id.linProjectContainer, "field 'linProjectContainer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.frmSelectProject, "field 'frmSelectProject' and method 'onClick'");
    target.frmSelectProject = finder.castView(view, R.id.frmSelectProject, "field 'frmSelectProject'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The radio group itself gets no listener. Only rdUser and rdProject, bound below, report
    // their clicks, and they do so through onClick rather than a checked-change callback.
    view = finder.findRequiredView(source, R.id.rgFilter, "field 'rgFilter'");
    target.rgFilter = finder.castView(view, R.id.rgFilter, "field 'rgFilter'");
    // Each radio button is paired with a clickable text view, so the fragment can receive onClick
    // from either the button or the text beside it.
    view = finder.findRequiredView(source, R.id.rdUser, "field 'rdUser' and method 'onClick'");
    target.rdUser = finder.castView(view, R.id.rdUser, "field 'rdUser'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.txtUserSelect, "field 'txtUserSelect' and method 'onClick'");
    target.txtUserSelect = finder.castView(view, R.id.txtUserSelect, "field 'txtUserSelect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rdProject, "field 'rdProject' and method 'onClick'");
    target.rdProject = finder.castView(view, R.id.rdProject, "field 'rdProject'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect' and method 'onClick'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // imgEditIconFrom is bound only for clicks and has no field, so nothing on the fragment refers
    // to it. Its description therefore mentions only the method.
    view = finder.findRequiredView(source, R.id.imgEditIconFrom, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imgEditIconTo, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // imgCancel is the last click-only view. Together with the two edit icons, it makes 23 views
    // in total that send clicks to onClick.
    view = finder.findRequiredView(source, R.id.imgCancel, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Sets each of the 45 fields that bind stored to null, so the fragment stops referring to the
   * views. Listeners attached in bind, including those on the three click-only views, are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    // The order of nulling matches the order of binding. This makes it easy to check that a field
    // added to bind is also cleared here.
    target.mChart = null;
    target.linMenu = null;
    target.txtYear = null;
    target.txtWeek = null;
    target.imgNext = null;
    target.imgPrevious = null;
    target.txtStartDate = null;
    target.txtStopDate = null;
    target.progressBar = null;
    target.txtReportUser = null;
    target.txtReportDate = null;
    target.txtProjectName = null;
    target.txtTime = null;
    target.txtMil = null;
    target.txtPrivateMil = null;
    target.txtExtra = null;
    target.txtTraktamente = null;
    target.txtDescription = null;
    target.txtCost = null;
    target.txtProjectToDo = null;
    target.relCardContainer = null;
    // cardView, imgEdit and imgDelete are cleared like any other field; this is not tied to the
    // order their listeners were attached.
    target.cardView = null;
    target.imgEdit = null;
    target.imgDelete = null;
    target.txtTotalMonthlyHour = null;
    target.progressBarSmall = null;
    target.recyclerView = null;
    target.relContainer = null;
    target.txtNarovarType = null;
    target.txtTill = null;
    target.relUserPicker = null;
    target.imgAddUser = null;
    target.horizontalUserListView = null;
    target.linUserContainer = null;
    target.frmSelectUser = null;
    target.relProjectPicker = null;
    target.imgAddProject = null;
    target.horizontalProjectListView = null;
    target.linProjectContainer = null;
    target.frmSelectProject = null;
    target.rgFilter = null;
    target.rdUser = null;
    target.txtUserSelect = null;
    target.rdProject = null;
    // This is the last field cleared. Any field added to bind must also get a line here, or the
    // fragment will keep that view after unbind.
    target.txtProjectSelect = null;
  }
}
