/*
 * Binds the views of the product fragment's inflated layout to that fragment's fields, wires click
 * handlers, and clears the fields again on unbind. bind looks up each view by resource id in the
 * source and casts it to the field's type. Views described with method 'onClick' also get a
 * debouncing listener that forwards to the target's single onClick, which dispatches on the view
 * id. unbind nulls only the fields; the views bound just for clicks have no field to clear.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class ProductSparaFragment$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.tab.product.ProductSparaFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the given description if an id is missing, so every id looked up
     * here must exist in the inflated layout.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.txtProjectSelect = finder.castView((View) finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'"), R.id.txtProjectSelect, "field 'txtProjectSelect'");;

        // The one lookup result is used both for the field and for the listener, so the view is
        // found only once.
        view = (View) finder.findRequiredView(source, R.id.relViewSearchTopProduct, "field 'relViewSearchTopProduct' and method 'onClick'");
        target.relViewSearchTopProduct = finder.castView(view, R.id.relViewSearchTopProduct, "field 'relViewSearchTopProduct'");;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");;
        // The field name differs from the id here: the scrollView id fills nestedScrollView.
        target.nestedScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'nestedScrollView'"), R.id.scrollView, "field 'nestedScrollView'");;
        target.txtProducterLabel = finder.castView((View) finder.findRequiredView(source, R.id.txtProducterLabel, "field 'txtProducterLabel'"), R.id.txtProducterLabel, "field 'txtProducterLabel'");;

        // The id relViewSaveProduct fills the field relSaveProduct; the target's onClick switches
        // on this id, not on the field name.
        view = (View) finder.findRequiredView(source, R.id.relViewSaveProduct, "field 'relSaveProduct' and method 'onClick'");
        target.relSaveProduct = finder.castView(view, R.id.relViewSaveProduct, "field 'relSaveProduct'");;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtSaveProduct = finder.castView((View) finder.findRequiredView(source, R.id.txtViewSaveProduct, "field 'txtSaveProduct'"), R.id.txtViewSaveProduct, "field 'txtSaveProduct'");;
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");;

        view = (View) finder.findRequiredView(source, R.id.linDisable, "field 'linDisable' and method 'onClick'");
        target.linDisable = finder.castView(view, R.id.linDisable, "field 'linDisable'");;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These last three views get no field, only a click listener, so unbind has nothing of
        // theirs to release.
        view = (View) finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.relViewSearchProduct, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.relViewAddNewProduct, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets each bound field back to null so the fragment keeps no view references after unbinding;
     * the listeners attached to the views are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.txtProjectSelect = null;
        target.relViewSearchTopProduct = null;
        target.recyclerView = null;
        target.nestedScrollView = null;
        target.txtProducterLabel = null;
        target.relSaveProduct = null;
        target.txtSaveProduct = null;
        target.progressBar = null;
        target.linDisable = null;
    }
}
