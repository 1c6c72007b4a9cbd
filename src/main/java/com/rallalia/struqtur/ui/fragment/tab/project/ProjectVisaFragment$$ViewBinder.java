/*
 * Connects a ProjectVisaFragment to the views of its inflated layout. bind walks a fixed list of
 * layout ids. For each id it looks the view up inside source, casts it to the type of the matching
 * fragment field and assigns it. For clickable views it also installs a DebouncingOnClickListener
 * that forwards the tap to the fragment's single onClick(View), which tells the views apart by id.
 * unbind sets back to null the same fields that bind assigned. Both methods write the fragment's
 * fields directly, so those fields must stay reachable from this package.
 */
package com.rallalia.struqtur.ui.fragment.tab.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * The type parameter accepts ProjectVisaFragment or any subclass, so one binder serves both.
 * target is the object whose fields are written. source is the container the finder searches; in
 * the fragment's onCreateView it is the inflated rootView.
 */
public class ProjectVisaFragment$$ViewBinder<T extends ProjectVisaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Order matters only when something fails. The first id that the layout lacks stops bind with an
   * exception. The fields before it are then already assigned and the rest are untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below captures only target and uses the
    // clicked view it is given, so reassigning this variable does not affect listeners already
    // installed.
    View view;
    // findRequiredView throws instead of returning null when the id is absent under source. The
    // quoted text is used only to name the field in that error message.
    view = finder.findRequiredView(source, R.id.linDocumentContainer, "field 'linDocumentContainer'");
    // castView checks the found view against the field's declared type and fails with the same
    // field name if the layout uses an incompatible class. Changing a view's class in the layout
    // XML therefore requires changing the field type too.
    target.linDocumentContainer = finder.castView(view, R.id.linDocumentContainer, "field 'linDocumentContainer'");
    // The description names both the field and the method because this view is stored and also
    // gets the click listener installed just below.
    view = finder.findRequiredView(source, R.id.relViewDocument, "field 'relViewDocument' and method 'onClick'");
    target.relViewDocument = finder.castView(view, R.id.relViewDocument, "field 'relViewDocument'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable that the previous debounced click posted. That window is shared by every such
    // listener, so a fast double tap, even on two different views, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this method forwards to the same target.onClick and passes the tapped
        // view. Adding a clickable id here also needs a matching case in the fragment's switch;
        // without one the tap falls through the switch and does nothing.
        target.onClick(clickedView);
      }
    });
    // The layout id and the field name differ here: id txtViewImages fills the field
    // txtBilderLabel. When renaming, update the id and the field on their own sides.
    view = finder.findRequiredView(source, R.id.txtViewImages, "field 'txtBilderLabel'");
    target.txtBilderLabel = finder.castView(view, R.id.txtViewImages, "field 'txtBilderLabel'");
    view = finder.findRequiredView(source, R.id.txtLabelToDo, "field 'txtLabelToDo'");
    target.txtLabelToDo = finder.castView(view, R.id.txtLabelToDo, "field 'txtLabelToDo'");
    // The layout id swipeRefresh is stored in the field swipeRefreshLayout. The fragment registers
    // itself as this view's refresh listener in init.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // myToDoList has the app's own MyToDoList type, so castView requires the layout to declare
    // that custom view class, or a subclass of it, under this id.
    view = finder.findRequiredView(source, R.id.myToDoList, "field 'myToDoList'");
    target.myToDoList = finder.castView(view, R.id.myToDoList, "field 'myToDoList'");
    // relCreateWorkTask is stored because the fragment shows or hides it by user type, and it is
    // also wired for clicks.
    view = finder.findRequiredView(source, R.id.relCreateWorkTask, "field 'relCreateWorkTask' and method 'onClick'");
    target.relCreateWorkTask = finder.castView(view, R.id.relCreateWorkTask, "field 'relCreateWorkTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtWorkTask, "field 'txtWorkTask'");
    target.txtWorkTask = finder.castView(view, R.id.txtWorkTask, "field 'txtWorkTask'");
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    view = finder.findRequiredView(source, R.id.relViewImages, "field 'relViewImages' and method 'onClick'");
    target.relViewImages = finder.castView(view, R.id.relViewImages, "field 'relViewImages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The layout id linMainContainer is stored in the field linContainer. The fragment uses this
    // container's visibility to tell a first project load from a later one.
    view = finder.findRequiredView(source, R.id.linMainContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linMainContainer, "field 'linContainer'");
    view = finder.findRequiredView(source, R.id.txtPostNote, "field 'txtPostNote'");
    target.txtPostNote = finder.castView(view, R.id.txtPostNote, "field 'txtPostNote'");
    // relPostNote sends the typed note. While that upload runs, the fragment shows progressBar,
    // and its onClick ignores every tap, this one included, until the bar is no longer VISIBLE.
    view = finder.findRequiredView(source, R.id.relPostNote, "field 'relPostNote' and method 'onClick'");
    target.relPostNote = finder.castView(view, R.id.relPostNote, "field 'relPostNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // edtPost holds the unsent note text. The fragment checks it before letting the user move
    // away.
    view = finder.findRequiredView(source, R.id.edtPost, "field 'edtPost'");
    target.edtPost = finder.castView(view, R.id.edtPost, "field 'edtPost'");
    // The views from linContact down to txtMap form the establishment contact block. Each text
    // view is paired with a rel container that the fragment shows or hides per field.
    view = finder.findRequiredView(source, R.id.linContact, "field 'linContact'");
    target.linContact = finder.castView(view, R.id.linContact, "field 'linContact'");
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtCompanyName, "field 'txtCompanyName'");
    target.txtCompanyName = finder.castView(view, R.id.txtCompanyName, "field 'txtCompanyName'");
    view = finder.findRequiredView(source, R.id.txtMobileNo, "field 'txtMobileNo'");
    target.txtMobileNo = finder.castView(view, R.id.txtMobileNo, "field 'txtMobileNo'");
    view = finder.findRequiredView(source, R.id.relMobileNo, "field 'relMobileNo'");
    target.relMobileNo = finder.castView(view, R.id.relMobileNo, "field 'relMobileNo'");
    view = finder.findRequiredView(source, R.id.txtPhoneNo, "field 'txtPhoneNo'");
    target.txtPhoneNo = finder.castView(view, R.id.txtPhoneNo, "field 'txtPhoneNo'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.relAddress, "field 'relAddress'");
    target.relAddress = finder.castView(view, R.id.relAddress, "field 'relAddress'");
    view = finder.findRequiredView(source, R.id.txtEmailAddress, "field 'txtEmailAddress'");
    target.txtEmailAddress = finder.castView(view, R.id.txtEmailAddress, "field 'txtEmailAddress'");
    view = finder.findRequiredView(source, R.id.relEmailAddress, "field 'relEmailAddress'");
    target.relEmailAddress = finder.castView(view, R.id.relEmailAddress, "field 'relEmailAddress'");
    view = finder.findRequiredView(source, R.id.txtCity, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txtCity, "field 'txtCity'");
    // txtRing, txtEmail and txtMap are both stored and clickable, so the fragment can hide them
    // and also react to taps on them. The icon views ivCallMobileNo, ivMapAddress and
    // ivEmailAddress, bound further down, lead to the same actions.
    view = finder.findRequiredView(source, R.id.txtRing, "field 'txtRing' and method 'onClick'");
    target.txtRing = finder.castView(view, R.id.txtRing, "field 'txtRing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail' and method 'onClick'");
    target.txtEmail = finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtMap, "field 'txtMap' and method 'onClick'");
    target.txtMap = finder.castView(view, R.id.txtMap, "field 'txtMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The client contact block repeats the establishment block view for view, with a Client prefix
    // on each id and field.
    view = finder.findRequiredView(source, R.id.linClientContact, "field 'linClientContact'");
    target.linClientContact = finder.castView(view, R.id.linClientContact, "field 'linClientContact'");
    view = finder.findRequiredView(source, R.id.txtClientName, "field 'txtClientName'");
    target.txtClientName = finder.castView(view, R.id.txtClientName, "field 'txtClientName'");
    view = finder.findRequiredView(source, R.id.txtClientCompanyName, "field 'txtClientCompanyName'");
    target.txtClientCompanyName = finder.castView(view, R.id.txtClientCompanyName, "field 'txtClientCompanyName'");
    view = finder.findRequiredView(source, R.id.txtClientMobileNo, "field 'txtClientMobileNo'");
    target.txtClientMobileNo = finder.castView(view, R.id.txtClientMobileNo, "field 'txtClientMobileNo'");
    view = finder.findRequiredView(source, R.id.relClientMobileNo, "field 'relClientMobileNo'");
    target.relClientMobileNo = finder.castView(view, R.id.relClientMobileNo, "field 'relClientMobileNo'");
    view = finder.findRequiredView(source, R.id.txtClientPhoneNo, "field 'txtClientPhoneNo'");
    target.txtClientPhoneNo = finder.castView(view, R.id.txtClientPhoneNo, "field 'txtClientPhoneNo'");
    view = finder.findRequiredView(source, R.id.txtClientAddress, "field 'txtClientAddress'");
    target.txtClientAddress = finder.castView(view, R.id.txtClientAddress, "field 'txtClientAddress'");
    view = finder.findRequiredView(source, R.id.relClientAddress, "field 'relClientAddress'");
    target.relClientAddress = finder.castView(view, R.id.relClientAddress, "field 'relClientAddress'");
    view = finder.findRequiredView(source, R.id.txtClientEmailAddress, "field 'txtClientEmailAddress'");
    target.txtClientEmailAddress = finder.castView(view, R.id.txtClientEmailAddress, "field 'txtClientEmailAddress'");
    view = finder.findRequiredView(source, R.id.relClientEmailAddress, "field 'relClientEmailAddress'");
    target.relClientEmailAddress = finder.castView(view, R.id.relClientEmailAddress, "field 'relClientEmailAddress'");
    view = finder.findRequiredView(source, R.id.txtClientCity, "field 'txtClientCity'");
    target.txtClientCity = finder.castView(view, R.id.txtClientCity, "field 'txtClientCity'");
    view = finder.findRequiredView(source, R.id.txtClientRing, "field 'txtClientRing' and method 'onClick'");
    target.txtClientRing = finder.castView(view, R.id.txtClientRing, "field 'txtClientRing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtClientEmail, "field 'txtClientEmail' and method 'onClick'");
    target.txtClientEmail = finder.castView(view, R.id.txtClientEmail, "field 'txtClientEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtClientMap, "field 'txtClientMap' and method 'onClick'");
    target.txtClientMap = finder.castView(view, R.id.txtClientMap, "field 'txtClientMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From linProjectSummary on come the summary sections. Each clickable header text
    // (txtWorkHours, txtMiles, txtProduct, txtProjectInvoice) is paired with the lin container
    // that the fragment expands or collapses when it is tapped.
    view = finder.findRequiredView(source, R.id.linProjectSummary, "field 'linProjectSummary'");
    target.linProjectSummary = finder.castView(view, R.id.linProjectSummary, "field 'linProjectSummary'");
    view = finder.findRequiredView(source, R.id.txtShortMessages, "field 'txtShortMessages'");
    target.txtShortMessages = finder.castView(view, R.id.txtShortMessages, "field 'txtShortMessages'");
    view = finder.findRequiredView(source, R.id.txtWorkHours, "field 'txtWorkHours' and method 'onClick'");
    target.txtWorkHours = finder.castView(view, R.id.txtWorkHours, "field 'txtWorkHours'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linWorkHours, "field 'linWorkHours'");
    target.linWorkHours = finder.castView(view, R.id.linWorkHours, "field 'linWorkHours'");
    view = finder.findRequiredView(source, R.id.txtMiles, "field 'txtMiles' and method 'onClick'");
    target.txtMiles = finder.castView(view, R.id.txtMiles, "field 'txtMiles'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linMiles, "field 'linMiles'");
    target.linMiles = finder.castView(view, R.id.linMiles, "field 'linMiles'");
    view = finder.findRequiredView(source, R.id.txtProduct, "field 'txtProduct' and method 'onClick'");
    target.txtProduct = finder.castView(view, R.id.txtProduct, "field 'txtProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linProduct, "field 'linProduct'");
    target.linProduct = finder.castView(view, R.id.linProduct, "field 'linProduct'");
    view = finder.findRequiredView(source, R.id.txtProjectInvoice, "field 'txtProjectInvoice' and method 'onClick'");
    target.txtProjectInvoice = finder.castView(view, R.id.txtProjectInvoice, "field 'txtProjectInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.linProjectInvoice, "field 'linProjectInvoice'");
    target.linProjectInvoice = finder.castView(view, R.id.linProjectInvoice, "field 'linProjectInvoice'");
    view = finder.findRequiredView(source, R.id.txtViewDocument, "field 'txtViewDocument'");
    target.txtViewDocument = finder.castView(view, R.id.txtViewDocument, "field 'txtViewDocument'");
    // imgCamera and imgGallery are stored only so the fragment can tint them. Their taps are taken
    // by relCamera and relGallery, which are bound without fields near the end.
    view = finder.findRequiredView(source, R.id.imgCamera, "field 'imgCamera'");
    target.imgCamera = finder.castView(view, R.id.imgCamera, "field 'imgCamera'");
    view = finder.findRequiredView(source, R.id.imgGallery, "field 'imgGallery'");
    target.imgGallery = finder.castView(view, R.id.imgGallery, "field 'imgGallery'");
    view = finder.findRequiredView(source, R.id.txtProjectDate, "field 'txtProjectDate'");
    target.txtProjectDate = finder.castView(view, R.id.txtProjectDate, "field 'txtProjectDate'");
    view = finder.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'onClick'");
    target.imgEdit = finder.castView(view, R.id.imgEdit, "field 'imgEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.txtDeromeProject, "field 'txtDeromeProject'");
    target.txtDeromeProject = finder.castView(view, R.id.txtDeromeProject, "field 'txtDeromeProject'");
    view = finder.findRequiredView(source, R.id.linDeromeProject, "field 'linDeromeProject'");
    target.linDeromeProject = finder.castView(view, R.id.linDeromeProject, "field 'linDeromeProject'");
    // From here on the views get a listener but no field. Their descriptions mention only the
    // method, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.relCamera, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relGallery, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The fragment hands a tap on frmProjectSelect to its parent ProjectFragment, when one is set.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCallMobileNo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMapAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivEmailAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCallClientMobileNo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClientMapAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClientEmailAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * unbind clears only the field references. The click listeners set in bind stay on the views,
   * and views bound without a field are not touched. After it returns every bound field is null,
   * so fragment code that reads them must run between bind and unbind.
   */
  @Override
  public void unbind(T target) {
    target.linDocumentContainer = null;
    target.relViewDocument = null;
    target.txtBilderLabel = null;
    target.txtLabelToDo = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.myToDoList = null;
    target.relCreateWorkTask = null;
    target.txtWorkTask = null;
    target.txtProjectSelect = null;
    target.relViewImages = null;
    target.linContainer = null;
    target.txtPostNote = null;
    target.relPostNote = null;
    target.progressBar = null;
    target.edtPost = null;
    target.linContact = null;
    target.txtName = null;
    target.txtCompanyName = null;
    target.txtMobileNo = null;
    target.relMobileNo = null;
    target.txtPhoneNo = null;
    target.txtAddress = null;
    target.relAddress = null;
    target.txtEmailAddress = null;
    target.relEmailAddress = null;
    target.txtCity = null;
    target.txtRing = null;
    target.txtEmail = null;
    target.txtMap = null;
    target.linClientContact = null;
    target.txtClientName = null;
    target.txtClientCompanyName = null;
    target.txtClientMobileNo = null;
    target.relClientMobileNo = null;
    target.txtClientPhoneNo = null;
    target.txtClientAddress = null;
    target.relClientAddress = null;
    target.txtClientEmailAddress = null;
    target.relClientEmailAddress = null;
    target.txtClientCity = null;
    target.txtClientRing = null;
    target.txtClientEmail = null;
    target.txtClientMap = null;
    target.linProjectSummary = null;
    target.txtShortMessages = null;
    target.txtWorkHours = null;
    target.linWorkHours = null;
    target.txtMiles = null;
    target.linMiles = null;
    target.txtProduct = null;
    target.linProduct = null;
    target.txtProjectInvoice = null;
    target.linProjectInvoice = null;
    target.txtViewDocument = null;
    target.imgCamera = null;
    target.imgGallery = null;
    target.txtProjectDate = null;
    target.imgEdit = null;
    target.txtDeromeProject = null;
    target.linDeromeProject = null;
  }
}
