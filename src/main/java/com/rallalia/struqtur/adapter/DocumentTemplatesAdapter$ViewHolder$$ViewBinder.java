/*
 * Binds the name, description and view-document TextViews of a DocumentTemplatesAdapter row holder
 * by resource id and clears them on unbind. The view-document view also gets a debouncing click
 * listener that forwards taps to the holder's onClick, so bind must run before the holder handles
 * a tap or reads a field.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class DocumentTemplatesAdapter$ViewHolder$$ViewBinder<T extends DocumentTemplatesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.txtDocumentName = finder.castView(finder.findRequiredView(source, R.id.txtTemplateName, "field 'txtDocumentName'"), R.id.txtTemplateName, "field 'txtDocumentName'");
        target.txtDocumentDesc = finder.castView(finder.findRequiredView(source, R.id.txtTemplateDesc, "field 'txtDocumentDesc'"), R.id.txtTemplateDesc, "field 'txtDocumentDesc'");
        // Found once and reused, because it is both a stored field and the click target.
        View view1 = finder.findRequiredView(source, R.id.txtViewDocument, "field 'txtViewDocument' and method 'onClick'");
        target.txtViewDocument = finder.castView(view1, R.id.txtViewDocument, "field 'txtViewDocument'");
        view1.setOnClickListener(new DebouncingOnClickListener() 
        {
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the listener stays attached to the view.
     */
    public void unbind(T target)
    {
        target.txtDocumentName = null;
        target.txtDocumentDesc = null;
        target.txtViewDocument = null;
    }
}
