/*
 * Binds the views of a DocuDetailsFragment to its fields after its layout is inflated, and clears
 * those fields again on unbind.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class DocuDetailsFragment$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.tab.Document.DocuDetailsFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so all four
        // views must exist in the inflated layout; note that the view with id txtTemplateName is
        // stored in the field txtDocumentName.
        view = finder.findRequiredView(source, R.id.txtTemplateName, "field 'txtDocumentName'");
        target.txtDocumentName = finder.castView(view, R.id.txtTemplateName, "field 'txtDocumentName'");
        view = finder.findRequiredView(source, R.id.txtTemplateDesc, "field 'txtDocumentDesc'");
        target.txtDocumentDesc = finder.castView(view, R.id.txtTemplateDesc, "field 'txtDocumentDesc'");
        view = finder.findRequiredView(source, R.id.listTemplates, "field 'listTemplates'");
        target.listTemplates = finder.castView(view, R.id.listTemplates, "field 'listTemplates'");
        view = finder.findRequiredView(source, R.id.linFolders, "field 'linFolders'");
        target.linFolders = finder.castView(view, R.id.linFolders, "field 'linFolders'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields keeps the fragment from holding on to views after unbind.
        target.txtDocumentName = null;
        target.txtDocumentDesc = null;
        target.listTemplates = null;
        target.linFolders = null;
    }
}
