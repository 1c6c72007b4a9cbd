/*
 * Binds the three TextView fields of a DocumentListAdapter row holder to views found by resource
 * id in the row, and sets them back to null on unbind. Each findRequiredView call fails if the row
 * lacks that id. The templates view is stored and also routes taps to the holder's onClick, so
 * bind must run before the holder reads any field or handles a tap.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class DocumentListAdapter$ViewHolder$$ViewBinder<T extends DocumentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.txtDocumentName = finder.castView(finder.findRequiredView(source, R.id.txtTemplateName, "field 'txtDocumentName'"), R.id.txtTemplateName, "field 'txtDocumentName'");
        target.txtDocumentDesc = finder.castView(finder.findRequiredView(source, R.id.txtTemplateDesc, "field 'txtDocumentDesc'"), R.id.txtTemplateDesc, "field 'txtDocumentDesc'");
        // Looked up once because the same view both fills a field and receives the click listener.
        View view1 = finder.findRequiredView(source, R.id.txtDocumentTemplates, "field 'txtDocumentTemplates' and method 'onClick'");
        target.txtDocumentTemplates = finder.castView(view1, R.id.txtDocumentTemplates, "field 'txtDocumentTemplates'");
        // The debouncing listener filters rapid repeated taps before handing the tapped view to
        // target.onClick.
        view1.setOnClickListener(new DebouncingOnClickListener() 
        {
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listener set in bind stays on the view.
     */
    public void unbind(T target)
    {
        target.txtDocumentName = null;
        target.txtDocumentDesc = null;
        target.txtDocumentTemplates = null;
    }
}
