/*
 * Connects an IntroscreenActivity's view fields to the views in a layout and clears them again.
 * bind looks up each id in source through the Finder, casts the view to the field's type and
 * stores it on the target. For linPrevious and linNext it also attaches click listeners that call
 * onClickPrevious and onClickNext. unbind nulls the same fields, so the activity may use them only
 * between the two calls.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * The type parameter lets the binder write straight into the target's protected fields, which Java
 * permits only because this class sits in the activity's own package.
 */
public class IntroscreenActivity$$ViewBinder<T extends IntroscreenActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: a missing id makes findRequiredView fail with an exception that
     * quotes the description string, and castView fails the same way when the view has a different
     * type. One absent or mistyped view therefore stops the whole bind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup, and each listener below is attached to whatever view it
        // holds at that point.
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.relTabHome, "field 'relTabHome'");
        target.relTabHome = finder.castView(view, R.id.relTabHome, "field 'relTabHome'");
        view = finder.findRequiredView(source, R.id.relTabTime, "field 'relTabTime'");
        target.relTabTime = finder.castView(view, R.id.relTabTime, "field 'relTabTime'");
        // Field names and ids do not always match here. relTabImage receives the view with id
        // relTabContact, and the description names the field, so an error message cites
        // relTabImage.
        view = finder.findRequiredView(source, R.id.relTabContact, "field 'relTabImage'");
        target.relTabImage = finder.castView(view, R.id.relTabContact, "field 'relTabImage'");
        view = finder.findRequiredView(source, R.id.relTabProduct, "field 'relTabProduct'");
        target.relTabProduct = finder.castView(view, R.id.relTabProduct, "field 'relTabProduct'");
        view = finder.findRequiredView(source, R.id.relTabProject, "field 'relTabProject'");
        target.relTabProject = finder.castView(view, R.id.relTabProject, "field 'relTabProject'");
        view = finder.findRequiredView(source, R.id.imgTabHome, "field 'imgTabHome'");
        target.imgTabHome = finder.castView(view, R.id.imgTabHome, "field 'imgTabHome'");
        view = finder.findRequiredView(source, R.id.imgTabTime, "field 'imgTabTime'");
        target.imgTabTime = finder.castView(view, R.id.imgTabTime, "field 'imgTabTime'");
        // imgTabAddDocument likewise takes the view with id imgTabContact.
        view = finder.findRequiredView(source, R.id.imgTabContact, "field 'imgTabAddDocument'");
        target.imgTabAddDocument = finder.castView(view, R.id.imgTabContact, "field 'imgTabAddDocument'");
        view = finder.findRequiredView(source, R.id.imgTabProduct, "field 'imgTabProduct'");
        target.imgTabProduct = finder.castView(view, R.id.imgTabProduct, "field 'imgTabProduct'");
        view = finder.findRequiredView(source, R.id.imgTabProject, "field 'imgTabProject'");
        target.imgTabProject = finder.castView(view, R.id.imgTabProject, "field 'imgTabProject'");
        view = finder.findRequiredView(source, R.id.txtbarHome, "field 'txtbarHome'");
        target.txtbarHome = finder.castView(view, R.id.txtbarHome, "field 'txtbarHome'");
        view = finder.findRequiredView(source, R.id.txtbarTime, "field 'txtbarTime'");
        target.txtbarTime = finder.castView(view, R.id.txtbarTime, "field 'txtbarTime'");
        // txtbarAddDocument takes the view with id txtbarContact.
        view = finder.findRequiredView(source, R.id.txtbarContact, "field 'txtbarAddDocument'");
        target.txtbarAddDocument = finder.castView(view, R.id.txtbarContact, "field 'txtbarAddDocument'");
        view = finder.findRequiredView(source, R.id.txtbarProduct, "field 'txtbarProduct'");
        target.txtbarProduct = finder.castView(view, R.id.txtbarProduct, "field 'txtbarProduct'");
        view = finder.findRequiredView(source, R.id.txtbarTabProject, "field 'txtbarTabProject'");
        target.txtbarTabProject = finder.castView(view, R.id.txtbarTabProject, "field 'txtbarTabProject'");
        // The id is spelled txtTilte and the field txtTitle, so renaming either one also means
        // changing the layout id or the activity field.
        view = finder.findRequiredView(source, R.id.txtTilte, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTilte, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.imgPrevious, "field 'imgPrevious'");
        target.imgPrevious = finder.castView(view, R.id.imgPrevious, "field 'imgPrevious'");
        view = finder.findRequiredView(source, R.id.imgNext, "field 'imgNext'");
        target.imgNext = finder.castView(view, R.id.imgNext, "field 'imgNext'");
        view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
        target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
        view = finder.findRequiredView(source, R.id.linDummy, "field 'linDummy'");
        target.linDummy = finder.castView(view, R.id.linDummy, "field 'linDummy'");
        // This view serves both a field and a click method, as the description says. The listener
        // is attached only after the cast, so a failed cast leaves no listener behind.
        view = finder.findRequiredView(source, R.id.linPrevious, "field 'linPrevious' and method 'onClickPrevious'");
        target.linPrevious = finder.castView(view, R.id.linPrevious, "field 'linPrevious'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a burst of taps does not step through several pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrevious();
            }
        });
        // Same arrangement for Next, whose handler can also leave the activity.
        view = finder.findRequiredView(source, R.id.linNext, "field 'linNext' and method 'onClickNext'");
        target.linNext = finder.castView(view, R.id.linNext, "field 'linNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNext();
            }
        });
        view = finder.findRequiredView(source, R.id.txtPrevious, "field 'txtPrevious'");
        target.txtPrevious = finder.castView(view, R.id.txtPrevious, "field 'txtPrevious'");
        view = finder.findRequiredView(source, R.id.txtNext, "field 'txtNext'");
        target.txtNext = finder.castView(view, R.id.txtNext, "field 'txtNext'");
        view = finder.findRequiredView(source, R.id.relLeftSide, "field 'relLeftSide'");
        target.relLeftSide = finder.castView(view, R.id.relLeftSide, "field 'relLeftSide'");
        view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.mainLayout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.relRightSide, "field 'relRightSide'");
        target.relRightSide = finder.castView(view, R.id.relRightSide, "field 'relRightSide'");
        view = finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'");
        target.txtEmail = finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
        view = finder.findRequiredView(source, R.id.linPopupMenu, "field 'linPopupMenu'");
        target.linPopupMenu = finder.castView(view, R.id.linPopupMenu, "field 'linPopupMenu'");
        view = finder.findRequiredView(source, R.id.imgSetting, "field 'imgSetting'");
        target.imgSetting = finder.castView(view, R.id.imgSetting, "field 'imgSetting'");
    }

    /**
     * Nulls each field that bind set, so the activity stops referring to the views. The click
     * listeners remain on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.relTabHome = null;
        target.relTabTime = null;
        target.relTabImage = null;
        target.relTabProduct = null;
        target.relTabProject = null;
        target.imgTabHome = null;
        target.imgTabTime = null;
        target.imgTabAddDocument = null;
        target.imgTabProduct = null;
        target.imgTabProject = null;
        target.txtbarHome = null;
        target.txtbarTime = null;
        target.txtbarAddDocument = null;
        target.txtbarProduct = null;
        target.txtbarTabProject = null;
        target.txtTitle = null;
        target.imgPrevious = null;
        target.imgNext = null;
        target.txtDescription = null;
        target.linDummy = null;
        target.linPrevious = null;
        target.linNext = null;
        target.txtPrevious = null;
        target.txtNext = null;
        target.relLeftSide = null;
        target.mainLayout = null;
        target.relRightSide = null;
        target.txtEmail = null;
        target.linPopupMenu = null;
        target.imgSetting = null;
    }
}
