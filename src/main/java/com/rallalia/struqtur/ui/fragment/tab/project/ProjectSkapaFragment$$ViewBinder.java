/*
 * Wires ProjectSkapaFragment to its inflated form. bind finds fourteen views by id and casts each
 * into the matching fragment field. It also attaches one shared debouncing listener to six views;
 * the listener forwards each click, with the clicked view, to the fragment's onClick. onClick
 * switches on that view's id, so the ids used here must match the fragment's case labels. unbind
 * nulls the fourteen fields, and the fragment's null checks on txtProjectType, the contact labels
 * and edtProjectName then skip view work until the next bind.
 */
package com.rallalia.struqtur.ui.fragment.tab.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * Binds the create-project form and routes the pickers, date rows and the create button to
 * onClick. Every view is required.
 */
public class ProjectSkapaFragment$$ViewBinder<T extends ProjectSkapaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One instance serves all six click sources; the target is found from the clicked view's id,
    // not from which listener fired.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    };
    target.edtProjectName = finder.castView(finder.findRequiredView(source, R.id.edtProjectName, "field 'edtProjectName'"), R.id.edtProjectName, "field 'edtProjectName'");
    // The project type row is both a field and a click source, so its description names both uses
    // for a missing-view error, and the listener is attached through the field after the cast.
    target.frmProjectTypeSelect = finder.castView(finder.findRequiredView(source, R.id.frmProjectTypeSelect, "field 'frmProjectTypeSelect' and method 'onClick'"), R.id.frmProjectTypeSelect, "field 'frmProjectTypeSelect'");
    target.frmProjectTypeSelect.setOnClickListener(listener);
    target.txtProjectType = finder.castView(finder.findRequiredView(source, R.id.txtProjectType, "field 'txtProjectType'"), R.id.txtProjectType, "field 'txtProjectType'");
    target.txtStartDate = finder.castView(finder.findRequiredView(source, R.id.txtStartDate, "field 'txtStartDate'"), R.id.txtStartDate, "field 'txtStartDate'");
    target.txtEndDate = finder.castView(finder.findRequiredView(source, R.id.txtEndDate, "field 'txtEndDate'"), R.id.txtEndDate, "field 'txtEndDate'");
    target.edtMadeBy = finder.castView(finder.findRequiredView(source, R.id.edtMadeBy, "field 'edtMadeBy'"), R.id.edtMadeBy, "field 'edtMadeBy'");
    target.edtConstructionSiteNumber = finder.castView(finder.findRequiredView(source, R.id.edtConstructionSiteNumber, "field 'edtConstructionSiteNumber'"), R.id.edtConstructionSiteNumber, "field 'edtConstructionSiteNumber'");
    target.txtEstablishContact = finder.castView(finder.findRequiredView(source, R.id.txtEstablishContact, "field 'txtEstablishContact'"), R.id.txtEstablishContact, "field 'txtEstablishContact'");
    target.txtClientContact = finder.castView(finder.findRequiredView(source, R.id.txtClientContact, "field 'txtClientContact'"), R.id.txtClientContact, "field 'txtClientContact'");
    target.edtOfferMaterial = finder.castView(finder.findRequiredView(source, R.id.edtOfferMaterial, "field 'edtOfferMaterial'"), R.id.edtOfferMaterial, "field 'edtOfferMaterial'");
    target.edtOfferWork = finder.castView(finder.findRequiredView(source, R.id.edtOfferWork, "field 'edtOfferWork'"), R.id.edtOfferWork, "field 'edtOfferWork'");
    target.edtOrderNumber = finder.castView(finder.findRequiredView(source, R.id.edtOrderNumber, "field 'edtOrderNumber'"), R.id.edtOrderNumber, "field 'edtOrderNumber'");
    // txtCreateProject is the create button's label, which the fragment swaps for a loading text
    // during an upload.
    target.txtCreateProject = finder.castView(finder.findRequiredView(source, R.id.txtCreateProject, "field 'txtCreateProject'"), R.id.txtCreateProject, "field 'txtCreateProject'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    // These five rows only take clicks and are kept in no field, so unbind has nothing of theirs
    // to clear.
    finder.<View>findRequiredView(source, R.id.frmEstablishContactSelect, "method 'onClick'").setOnClickListener(listener);
    finder.<View>findRequiredView(source, R.id.frmClientContactSelect, "method 'onClick'").setOnClickListener(listener);
    finder.<View>findRequiredView(source, R.id.relStartDate, "method 'onClick'").setOnClickListener(listener);
    finder.<View>findRequiredView(source, R.id.relEndDate, "method 'onClick'").setOnClickListener(listener);
    finder.<View>findRequiredView(source, R.id.relCreateProject, "method 'onClick'").setOnClickListener(listener);
  }

  /**
   * Listeners stay on the views; only the fragment's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.edtProjectName = null;
    target.frmProjectTypeSelect = null;
    target.txtProjectType = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.edtMadeBy = null;
    target.edtConstructionSiteNumber = null;
    target.txtEstablishContact = null;
    target.txtClientContact = null;
    target.edtOfferMaterial = null;
    target.edtOfferWork = null;
    target.edtOrderNumber = null;
    target.txtCreateProject = null;
    target.progressBar = null;
  }
}
