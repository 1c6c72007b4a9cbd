/*
 * Connects a TimeReportView to the views inside its inflated layout. bind looks up each view by
 * resource id under source and casts it to the type of the matching target field. It also attaches
 * click listeners that all forward to the one target.onClick(View), which then branches on the
 * clicked view's id. unbind later clears the same fields. ButterKnife finds this class from the
 * target's class name plus the $$ViewBinder suffix, and TimeReportView.init reaches it through
 * ButterKnife.bind(this, view).
 */
package com.rallalia.struqtur.customview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * The type parameter lets the binder serve TimeReportView and its subclasses. Each field it writes
 * must not be private, which is why TimeReportView declares them protected, public or
 * package-private.
 */
public class TimeReportView$$ViewBinder<T extends com.rallalia.struqtur.customview.TimeReportView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any listed id makes binding fail
   * while the TimeReportView is still being constructed. A later binding is not tried after the
   * first failure. The quoted text names the field or method and appears only in that failure
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener call must follow its own lookup and
    // castView, before the local is overwritten by the next findRequiredView.
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    // castView checks the found view against the field's declared type, such as TextView or
    // EditTextOpenSansLight. Changing a field's type in TimeReportView without changing the layout
    // element makes this cast fail at bind time.
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.relDatePicker, "field 'relDatePicker'");
    target.relDatePicker = finder.castView(view, R.id.relDatePicker, "field 'relDatePicker'");
    view = finder.findRequiredView(source, R.id.linTimeStampPicker, "field 'linTimeStampPicker'");
    target.linTimeStampPicker = finder.castView(view, R.id.linTimeStampPicker, "field 'linTimeStampPicker'");
    view = finder.findRequiredView(source, R.id.linTimmer, "field 'linTimmer'");
    target.linTimmer = finder.castView(view, R.id.linTimmer, "field 'linTimmer'");
    // This view is both stored in a field and made clickable. The listener goes on the plain View
    // that was found, while the field gets the cast copy of the same object.
    view = finder.findRequiredView(source, R.id.frmProjectOperation, "field 'frmProjectOperation' and method 'onClick'");
    target.frmProjectOperation = finder.castView(view, R.id.frmProjectOperation, "field 'frmProjectOperation'");
    // DebouncingOnClickListener lets one click through and drops further clicks until it
    // re-enables itself on a later main-thread pass. A double tap on, say, the add-report button
    // therefore creates only one new report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edtTimmer, "field 'edtTimmer'");
    target.edtTimmer = finder.castView(view, R.id.edtTimmer, "field 'edtTimmer'");
    view = finder.findRequiredView(source, R.id.edtMin, "field 'edtMin'");
    target.edtMin = finder.castView(view, R.id.edtMin, "field 'edtMin'");
    view = finder.findRequiredView(source, R.id.edtPrivateMin, "field 'edtPrivateMin'");
    target.edtPrivateMin = finder.castView(view, R.id.edtPrivateMin, "field 'edtPrivateMin'");
    // The layout id and the field name differ here: the id frmSelectDate is stored in
    // frmDateSelect. TimeReportView.onClick still switches on R.id.frmSelectDate, because the
    // click is matched by id, not by field.
    view = finder.findRequiredView(source, R.id.frmSelectDate, "field 'frmDateSelect' and method 'onClick'");
    target.frmDateSelect = finder.castView(view, R.id.frmSelectDate, "field 'frmDateSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linDateContainer receives the date chips that TimeReportView.setDates rebuilds, so it must
    // be a LinearLayout in the layout.
    view = finder.findRequiredView(source, R.id.linDateContainer, "field 'linDateContainer'");
    target.linDateContainer = finder.castView(view, R.id.linDateContainer, "field 'linDateContainer'");
    view = finder.findRequiredView(source, R.id.relViewSearchTopProduct, "field 'relViewSearchTopProduct' and method 'onClick'");
    target.relViewSearchTopProduct = finder.castView(view, R.id.relViewSearchTopProduct, "field 'relViewSearchTopProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recyclerView is given its layout manager and adapter later in TimeReportView.init and
    // setAdapter, not here.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    view = finder.findRequiredView(source, R.id.txtUserSelect, "field 'txtUserSelect'");
    target.txtUserSelect = finder.castView(view, R.id.txtUserSelect, "field 'txtUserSelect'");
    view = finder.findRequiredView(source, R.id.frmUserSelect, "field 'frmUserSelect' and method 'onClick'");
    target.frmUserSelect = finder.castView(view, R.id.frmUserSelect, "field 'frmUserSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtProjectOperation, "field 'txtProjectOperation'");
    target.txtProjectOperation = finder.castView(view, R.id.txtProjectOperation, "field 'txtProjectOperation'");
    view = finder.findRequiredView(source, R.id.txtCostSelect, "field 'txtCostSelect'");
    target.txtCostSelect = finder.castView(view, R.id.txtCostSelect, "field 'txtCostSelect'");
    view = finder.findRequiredView(source, R.id.linMile, "field 'linMile'");
    target.linMile = finder.castView(view, R.id.linMile, "field 'linMile'");
    view = finder.findRequiredView(source, R.id.linPrivateMile, "field 'linPrivateMile'");
    target.linPrivateMile = finder.castView(view, R.id.linPrivateMile, "field 'linPrivateMile'");
    view = finder.findRequiredView(source, R.id.linAddProductContainer, "field 'linAddProductContainer'");
    target.linAddProductContainer = finder.castView(view, R.id.linAddProductContainer, "field 'linAddProductContainer'");
    view = finder.findRequiredView(source, R.id.linCostType, "field 'linCostType'");
    target.linCostType = finder.castView(view, R.id.linCostType, "field 'linCostType'");
    view = finder.findRequiredView(source, R.id.txtDay, "field 'txtDay'");
    target.txtDay = finder.castView(view, R.id.txtDay, "field 'txtDay'");
    view = finder.findRequiredView(source, R.id.edtWorkPerformed, "field 'edtWorkPerformed'");
    target.edtWorkPerformed = finder.castView(view, R.id.edtWorkPerformed, "field 'edtWorkPerformed'");
    view = finder.findRequiredView(source, R.id.chkExtra, "field 'chkExtra'");
    target.chkExtra = finder.castView(view, R.id.chkExtra, "field 'chkExtra'");
    // The checkbox with id chkNatAllowance is stored in the field chkNight, which TimeReportView
    // uses for the subsistence night flag.
    view = finder.findRequiredView(source, R.id.chkNatAllowance, "field 'chkNight'");
    target.chkNight = finder.castView(view, R.id.chkNatAllowance, "field 'chkNight'");
    view = finder.findRequiredView(source, R.id.txtOverTime, "field 'txtOverTime'");
    target.txtOverTime = finder.castView(view, R.id.txtOverTime, "field 'txtOverTime'");
    view = finder.findRequiredView(source, R.id.linOverTime, "field 'linOverTime'");
    target.linOverTime = finder.castView(view, R.id.linOverTime, "field 'linOverTime'");
    // The four date and time text views are clickable. Start and stop dates go to the host's date
    // callback, while start and stop times open a time picker inside the view.
    view = finder.findRequiredView(source, R.id.txtStartDate, "field 'txtStartDate' and method 'onClick'");
    target.txtStartDate = finder.castView(view, R.id.txtStartDate, "field 'txtStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtStopDate, "field 'txtStopDate' and method 'onClick'");
    target.txtStopDate = finder.castView(view, R.id.txtStopDate, "field 'txtStopDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtStartTime, "field 'txtStartTime' and method 'onClick'");
    target.txtStartTime = finder.castView(view, R.id.txtStartTime, "field 'txtStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtStopTime, "field 'txtStopTime' and method 'onClick'");
    target.txtStopTime = finder.castView(view, R.id.txtStopTime, "field 'txtStopTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frmTraktamente, "field 'frmTraktamente' and method 'onClick'");
    target.frmTraktamente = finder.castView(view, R.id.frmTraktamente, "field 'frmTraktamente'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'");
    target.txtHeader = finder.castView(view, R.id.txtHeader, "field 'txtHeader'");
    view = finder.findRequiredView(source, R.id.txtLine, "field 'txtLine'");
    target.txtLine = finder.castView(view, R.id.txtLine, "field 'txtLine'");
    view = finder.findRequiredView(source, R.id.imgRemove, "field 'imgRemove'");
    target.imgRemove = finder.castView(view, R.id.imgRemove, "field 'imgRemove'");
    // relRemove is clickable, whereas imgRemove only holds the icon that init tints, so taps
    // anywhere on the enclosing layout count.
    view = finder.findRequiredView(source, R.id.relRemove, "field 'relRemove' and method 'onClick'");
    target.relRemove = finder.castView(view, R.id.relRemove, "field 'relRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relAddReport, "field 'relAddReport' and method 'onClick'");
    target.relAddReport = finder.castView(view, R.id.relAddReport, "field 'relAddReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddReport, "field 'txtAddReport'");
    target.txtAddReport = finder.castView(view, R.id.txtAddReport, "field 'txtAddReport'");
    view = finder.findRequiredView(source, R.id.txtRemove, "field 'txtRemove'");
    target.txtRemove = finder.castView(view, R.id.txtRemove, "field 'txtRemove'");
    view = finder.findRequiredView(source, R.id.linButtonContainer, "field 'linButtonContainer'");
    target.linButtonContainer = finder.castView(view, R.id.linButtonContainer, "field 'linButtonContainer'");
    view = finder.findRequiredView(source, R.id.linHourToInvoice, "field 'linHourToInvoice'");
    target.linHourToInvoice = finder.castView(view, R.id.linHourToInvoice, "field 'linHourToInvoice'");
    view = finder.findRequiredView(source, R.id.edtHourToInvoice, "field 'edtHourToInvoice'");
    target.edtHourToInvoice = finder.castView(view, R.id.edtHourToInvoice, "field 'edtHourToInvoice'");
    // From here on, views are bound only for their click listener and get no field. The target
    // reaches them solely through the id passed to onClick, and unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frmYrkestyp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgAddDate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTimmerMinus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plus and minus views for hours, mileage, private mileage and invoice hours map to add
    // and subtract in TimeReportView, which step the paired field by 0.5.
    view = finder.findRequiredView(source, R.id.txtTimmerPlus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtMinMinus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtMinPlus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtPrivateMinus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtPrivatePlus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The product search and add-new-product views only call back to the host; the returned
    // products come in later through TimeReportView.setAdapter.
    view = finder.findRequiredView(source, R.id.relViewSearchProduct, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relViewAddNewProduct, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frmOverTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtHourToInvoicePlus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtHourToInvoiceMinus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears only the fields that bind set. The click listeners stay attached to the views,
   * which still hold references to the target.
   */
  @Override
  public void unbind(T target) {
    // The order matches bind, so a field added to bind also needs a matching null assignment here.
    target.txtTitle = null;
    target.relDatePicker = null;
    target.linTimeStampPicker = null;
    target.linTimmer = null;
    target.frmProjectOperation = null;
    target.edtTimmer = null;
    target.edtMin = null;
    target.edtPrivateMin = null;
    target.frmDateSelect = null;
    target.linDateContainer = null;
    target.relViewSearchTopProduct = null;
    target.recyclerView = null;
    target.txtProjectSelect = null;
    target.txtUserSelect = null;
    target.frmUserSelect = null;
    target.txtProjectOperation = null;
    target.txtCostSelect = null;
    target.linMile = null;
    target.linPrivateMile = null;
    target.linAddProductContainer = null;
    target.linCostType = null;
    target.txtDay = null;
    target.edtWorkPerformed = null;
    target.chkExtra = null;
    target.chkNight = null;
    target.txtOverTime = null;
    target.linOverTime = null;
    target.txtStartDate = null;
    target.txtStopDate = null;
    target.txtStartTime = null;
    target.txtStopTime = null;
    target.frmTraktamente = null;
    target.txtHeader = null;
    target.txtLine = null;
    target.imgRemove = null;
    target.relRemove = null;
    target.relAddReport = null;
    target.txtAddReport = null;
    target.txtRemove = null;
    target.linButtonContainer = null;
    target.linHourToInvoice = null;
    target.edtHourToInvoice = null;
  }
}
