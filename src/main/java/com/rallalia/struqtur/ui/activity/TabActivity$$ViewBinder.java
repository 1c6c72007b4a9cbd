/*
 * Connects a TabActivity's layout views to its fields and click handlers. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. The
 * settings and calendar icons also get click listeners that forward to the target's handlers, and
 * unbind clears the same six fields.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.customview.CustomTabLayout;
import com.rallalia.struqtur.customview.CustomViewPager;

public class TabActivity$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.TabActivity> extends Object implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call throws an exception naming the field when its id is not found
        // in the source, so binding fails if any of these six views is absent.
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (CustomViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.imgSetting, "field 'imgSetting' and method 'onClickSettings'");
        target.imgSetting = (ImageView) finder.castView(view, R.id.imgSetting, "field 'imgSetting'");
        // DebouncingOnClickListener drops a click that arrives while the previous one is still
        // being handled, so a fast double tap reaches onClickSettings once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClickSettings(clickedView);
            }
        });
        // The field imgSchema is bound to the view with id imgCalendar, and its clicks go to
        // onClickCalendar.
        view = (View) finder.findRequiredView(source, R.id.imgCalendar, "field 'imgSchema' and method 'onClickCalendar'");
        target.imgSchema = (ImageView) finder.castView(view, R.id.imgCalendar, "field 'imgSchema'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClickCalendar(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txtTilte, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txtTilte, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.homeFragmentContainer, "field 'homeFragmentContainer'");
        target.homeFragmentContainer = (FrameLayout) finder.castView(view, R.id.homeFragmentContainer, "field 'homeFragmentContainer'");
        view = (View) finder.findRequiredView(source, R.id.layoutTab, "field 'layoutTab'");
        target.layoutTab = (CustomTabLayout) finder.castView(view, R.id.layoutTab, "field 'layoutTab'");
    }

    @Override
    public void unbind(T target) {
        // Only the six field references are cleared; the click listeners set in bind stay attached
        // to their views.
        target.viewPager = null;
        target.imgSetting = null;
        target.imgSchema = null;
        target.txtTitle = null;
        target.homeFragmentContainer = null;
        target.layoutTab = null;
    }
}
