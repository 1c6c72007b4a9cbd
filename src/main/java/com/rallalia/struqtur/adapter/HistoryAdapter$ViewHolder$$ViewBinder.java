/*
 * Connects each view field of HistoryAdapter.ViewHolder to the view with a matching layout id
 * inside one list row, and clears those fields again. bind looks up every id under the row view
 * through the ButterKnife Finder and casts the view to the field's declared type. unbind sets the
 * same fields back to null. The holder's constructor calls ButterKnife.bind(this, itemView), which
 * leads here, so every field listed below is filled before the holder's own code runs. Both
 * methods cover the same 45 fields, so a field added to the holder must be added to both.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

/**
 * T is bounded by HistoryAdapter.ViewHolder so the code can assign the holder's fields directly.
 * This works only because the class is in the same package as HistoryAdapter, since several of
 * those fields have no public modifier.
 */
public class HistoryAdapter$ViewHolder$$ViewBinder<T extends HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view passed to ButterKnife.bind, and each id is searched for under it.
     * findRequiredView fails with an error naming the field when an id is absent. The single row
     * layout must therefore hold all 45 ids, including those in sections that HistoryAdapter hides
     * for a given entry type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each statement pairs one layout id with one holder field. The quoted description appears
        // only in error messages. castView takes its target type from the field being assigned, so
        // a layout view of a different class from the field fails here at bind time.
        target.layoutProjectCreated = finder.castView((View) finder.findRequiredView(source, R.id.layoutProjectCreated, "field 'layoutProjectCreated'"), R.id.layoutProjectCreated, "field 'layoutProjectCreated'");
        target.layoutImage = finder.castView((View) finder.findRequiredView(source, R.id.layoutImage, "field 'layoutImage'"), R.id.layoutImage, "field 'layoutImage'");
        target.layoutComments = finder.castView((View) finder.findRequiredView(source, R.id.layoutComments, "field 'layoutComments'"), R.id.layoutComments, "field 'layoutComments'");
        target.layoutProjectComments = finder.castView((View) finder.findRequiredView(source, R.id.layoutProjectComments, "field 'layoutProjectComments'"), R.id.layoutProjectComments, "field 'layoutProjectComments'");
        // The id and field names differ here and in several statements below: imgImage goes to
        // imageView, imgDelete to txtDelete, layoutTimeReport to relTimeReport and txtTemplateName
        // to txtDocumentName. Renaming either side means editing the id argument twice and the
        // description once.
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.imgImage, "field 'imageView'"), R.id.imgImage, "field 'imageView'");
        target.txtProjectname = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectname'"), R.id.txtProjectName, "field 'txtProjectname'");
        // The holder declares txtDelete as an ImageView, so the imgDelete view must be an
        // ImageView despite the field's txt prefix.
        target.txtDelete = finder.castView((View) finder.findRequiredView(source, R.id.imgDelete, "field 'txtDelete'"), R.id.imgDelete, "field 'txtDelete'");
        target.txtHeader = finder.castView((View) finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'"), R.id.txtHeader, "field 'txtHeader'");
        target.txtComments = finder.castView((View) finder.findRequiredView(source, R.id.txtComments, "field 'txtComments'"), R.id.txtComments, "field 'txtComments'");
        target.relMainContainer = finder.castView((View) finder.findRequiredView(source, R.id.relMainContainer, "field 'relMainContainer'"), R.id.relMainContainer, "field 'relMainContainer'");
        target.txtDay = finder.castView((View) finder.findRequiredView(source, R.id.txtDay, "field 'txtDay'"), R.id.txtDay, "field 'txtDay'");
        target.txtMonth = finder.castView((View) finder.findRequiredView(source, R.id.txtMonth, "field 'txtMonth'"), R.id.txtMonth, "field 'txtMonth'");
        target.txtPost = finder.castView((View) finder.findRequiredView(source, R.id.txtPost, "field 'txtPost'"), R.id.txtPost, "field 'txtPost'");
        target.txtDate = finder.castView((View) finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'"), R.id.txtDate, "field 'txtDate'");
        target.txtStatus = finder.castView((View) finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'"), R.id.txtStatus, "field 'txtStatus'");
        target.txtType = finder.castView((View) finder.findRequiredView(source, R.id.txtType, "field 'txtType'"), R.id.txtType, "field 'txtType'");
        target.txtProjectDay = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectDay, "field 'txtProjectDay'"), R.id.txtProjectDay, "field 'txtProjectDay'");
        target.txtProjectMonth = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectMonth, "field 'txtProjectMonth'"), R.id.txtProjectMonth, "field 'txtProjectMonth'");
        target.txtProjectNameComments = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectNameComments, "field 'txtProjectNameComments'"), R.id.txtProjectNameComments, "field 'txtProjectNameComments'");
        target.txtProjectPost = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectPost, "field 'txtProjectPost'"), R.id.txtProjectPost, "field 'txtProjectPost'");
        target.txtProjectDate = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectDate, "field 'txtProjectDate'"), R.id.txtProjectDate, "field 'txtProjectDate'");
        target.txtProjectCreatedDay = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectCreatedDay, "field 'txtProjectCreatedDay'"), R.id.txtProjectCreatedDay, "field 'txtProjectCreatedDay'");
        // The id is spelled txtProjectCreatedMonth and the field txtProjectCreateMonth. Each
        // spelling must match its own side, the layout or the holder, when either is renamed.
        target.txtProjectCreateMonth = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectCreatedMonth, "field 'txtProjectCreateMonth'"), R.id.txtProjectCreatedMonth, "field 'txtProjectCreateMonth'");
        target.txtProjectMask = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectMask, "field 'txtProjectMask'"), R.id.txtProjectMask, "field 'txtProjectMask'");
        target.txtProjectCreatedDate = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectCreatedDate, "field 'txtProjectCreatedDate'"), R.id.txtProjectCreatedDate, "field 'txtProjectCreatedDate'");
        target.layoutProductCreated = finder.castView((View) finder.findRequiredView(source, R.id.layoutProductCreated, "field 'layoutProductCreated'"), R.id.layoutProductCreated, "field 'layoutProductCreated'");
        target.txtProductCreatedDay = finder.castView((View) finder.findRequiredView(source, R.id.txtProductCreatedDay, "field 'txtProductCreatedDay'"), R.id.txtProductCreatedDay, "field 'txtProductCreatedDay'");
        target.txtProductCreatedMonth = finder.castView((View) finder.findRequiredView(source, R.id.txtProductCreatedMonth, "field 'txtProductCreatedMonth'"), R.id.txtProductCreatedMonth, "field 'txtProductCreatedMonth'");
        target.txtProductName = finder.castView((View) finder.findRequiredView(source, R.id.txtProductName, "field 'txtProductName'"), R.id.txtProductName, "field 'txtProductName'");
        target.txtProductProjectName = finder.castView((View) finder.findRequiredView(source, R.id.txtProductProjectName, "field 'txtProductProjectName'"), R.id.txtProductProjectName, "field 'txtProductProjectName'");
        target.txtExtraProduct = finder.castView((View) finder.findRequiredView(source, R.id.txtExtraProduct, "field 'txtExtraProduct'"), R.id.txtExtraProduct, "field 'txtExtraProduct'");
        target.linTimeReportCreatedDate = finder.castView((View) finder.findRequiredView(source, R.id.linTimeReportCreatedDate, "field 'linTimeReportCreatedDate'"), R.id.linTimeReportCreatedDate, "field 'linTimeReportCreatedDate'");
        // relTimeReport is declared as a RelativeLayout, so the layoutTimeReport view must be one
        // too, or castView fails.
        target.relTimeReport = finder.castView((View) finder.findRequiredView(source, R.id.layoutTimeReport, "field 'relTimeReport'"), R.id.layoutTimeReport, "field 'relTimeReport'");
        target.txtTimeReportCreatedDay = finder.castView((View) finder.findRequiredView(source, R.id.txtTimeReportCreatedDay, "field 'txtTimeReportCreatedDay'"), R.id.txtTimeReportCreatedDay, "field 'txtTimeReportCreatedDay'");
        target.txtTimeReportCreatedMonth = finder.castView((View) finder.findRequiredView(source, R.id.txtTimeReportCreatedMonth, "field 'txtTimeReportCreatedMonth'"), R.id.txtTimeReportCreatedMonth, "field 'txtTimeReportCreatedMonth'");
        target.txtTimeReportName = finder.castView((View) finder.findRequiredView(source, R.id.txtTimeReportName, "field 'txtTimeReportName'"), R.id.txtTimeReportName, "field 'txtTimeReportName'");
        target.txtTimeReportTimmer = finder.castView((View) finder.findRequiredView(source, R.id.txtTimeReportTimmer, "field 'txtTimeReportTimmer'"), R.id.txtTimeReportTimmer, "field 'txtTimeReportTimmer'");
        target.txtExtra = finder.castView((View) finder.findRequiredView(source, R.id.txtExtra, "field 'txtExtra'"), R.id.txtExtra, "field 'txtExtra'");
        target.layoutDocument = finder.castView((View) finder.findRequiredView(source, R.id.layoutDocument, "field 'layoutDocument'"), R.id.layoutDocument, "field 'layoutDocument'");
        target.txtFileExtention = finder.castView((View) finder.findRequiredView(source, R.id.txtFileExtention, "field 'txtFileExtention'"), R.id.txtFileExtention, "field 'txtFileExtention'");
        // The document name is shown in the view with id txtTemplateName. A layout that renames
        // that id breaks this lookup, not the one for txtDocumentName.
        target.txtDocumentName = finder.castView((View) finder.findRequiredView(source, R.id.txtTemplateName, "field 'txtDocumentName'"), R.id.txtTemplateName, "field 'txtDocumentName'");
        target.txtDocumentProjectName = finder.castView((View) finder.findRequiredView(source, R.id.txtDocumentProjectName, "field 'txtDocumentProjectName'"), R.id.txtDocumentProjectName, "field 'txtDocumentProjectName'");
        target.txtDocumentComments = finder.castView((View) finder.findRequiredView(source, R.id.txtDocumentComments, "field 'txtDocumentComments'"), R.id.txtDocumentComments, "field 'txtDocumentComments'");
        target.txtDocumentDate = finder.castView((View) finder.findRequiredView(source, R.id.txtDocumentDate, "field 'txtDocumentDate'"), R.id.txtDocumentDate, "field 'txtDocumentDate'");
        // The holder's constructor attaches a click listener to imgRefresh right after bind
        // returns, so this binding must succeed before that call.
        target.imgRefresh = finder.castView((View) finder.findRequiredView(source, R.id.imgRefresh, "field 'imgRefresh'"), R.id.imgRefresh, "field 'imgRefresh'");
    }

    /**
     * Drops the holder's references to the row's views. The views themselves are not touched, so
     * any listener already set on them stays attached.
     */
    @Override
    public void unbind(T target) {
        // Clears the fields in the same order as bind. Any field left out here keeps its view
        // reference after unbinding.
        target.layoutProjectCreated = null;
        target.layoutImage = null;
        target.layoutComments = null;
        target.layoutProjectComments = null;
        target.imageView = null;
        target.txtProjectname = null;
        target.txtDelete = null;
        target.txtHeader = null;
        target.txtComments = null;
        target.relMainContainer = null;
        target.txtDay = null;
        target.txtMonth = null;
        target.txtPost = null;
        target.txtDate = null;
        target.txtStatus = null;
        target.txtType = null;
        target.txtProjectDay = null;
        target.txtProjectMonth = null;
        target.txtProjectNameComments = null;
        target.txtProjectPost = null;
        target.txtProjectDate = null;
        target.txtProjectCreatedDay = null;
        target.txtProjectCreateMonth = null;
        target.txtProjectMask = null;
        target.txtProjectCreatedDate = null;
        target.layoutProductCreated = null;
        target.txtProductCreatedDay = null;
        target.txtProductCreatedMonth = null;
        target.txtProductName = null;
        target.txtProductProjectName = null;
        target.txtExtraProduct = null;
        target.linTimeReportCreatedDate = null;
        target.relTimeReport = null;
        target.txtTimeReportCreatedDay = null;
        target.txtTimeReportCreatedMonth = null;
        target.txtTimeReportName = null;
        target.txtTimeReportTimmer = null;
        target.txtExtra = null;
        target.layoutDocument = null;
        target.txtFileExtention = null;
        target.txtDocumentName = null;
        target.txtDocumentProjectName = null;
        target.txtDocumentComments = null;
        target.txtDocumentDate = null;
        target.imgRefresh = null;
    }
}
