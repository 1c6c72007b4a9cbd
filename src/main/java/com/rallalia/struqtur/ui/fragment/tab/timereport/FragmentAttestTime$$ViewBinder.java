/*
 * Connects FragmentAttestTime's view fields and click handling to an inflated layout. bind looks
 * up each id in the source view, casts it to the field's declared widget type and stores it on the
 * target. relSelectUser, imgEditIconTo and relViewAttestTime also get a click listener that
 * forwards to target.onClick, which switches on the view id. unbind clears the stored fields so
 * the fragment drops its view references; bind must run before any of those fields are read.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.rallalia.struqtur.R;

/**
 * Generic over T so a subclass of FragmentAttestTime can be bound by this same binder.
 */
public class FragmentAttestTime$$ViewBinder<T extends FragmentAttestTime> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        // Only the ten stored fields are cleared; the two views bound solely for clicks are never
        // stored on the target, so there is nothing of theirs to clear.
        target.txtNoUserSelected = null;
        target.txtStartDate = null;
        target.txtStopDate = null;
        target.progressBar = null;
        target.txtTill = null;
        target.linNoUserSelected = null;
        target.relSelectUser = null;
        target.rvAttestTime = null;
        target.switchNotAttestedTimeReort = null;
        target.txtAttestTime = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every id here must exist in the inflated layout; castView likewise reports a
        // type mismatch rather than storing the wrong widget.
        view = finder.findRequiredView(source, R.id.txtNoUserSelected, "field 'txtNoUserSelected'");
        target.txtNoUserSelected = (TextView) finder.castView(view, R.id.txtNoUserSelected, "field 'txtNoUserSelected'");
        view = finder.findRequiredView(source, R.id.txtStartDate, "field 'txtStartDate'");
        target.txtStartDate = (TextView) finder.castView(view, R.id.txtStartDate, "field 'txtStartDate'");
        view = finder.findRequiredView(source, R.id.txtStopDate, "field 'txtStopDate'");
        target.txtStopDate = (TextView) finder.castView(view, R.id.txtStopDate, "field 'txtStopDate'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = (FrameLayout) finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.txtTill, "field 'txtTill'");
        target.txtTill = (TextView) finder.castView(view, R.id.txtTill, "field 'txtTill'");
        view = finder.findRequiredView(source, R.id.linNoUserSelected, "field 'linNoUserSelected'");
        target.linNoUserSelected = (LinearLayout) finder.castView(view, R.id.linNoUserSelected, "field 'linNoUserSelected'");
        // The description names both the field and onClick because this one view is stored and
        // also gets a click listener.
        view = finder.findRequiredView(source, R.id.relSelectUser, "field 'relSelectUser' and method 'onClick'");
        target.relSelectUser = (RelativeLayout) finder.castView(view, R.id.relSelectUser, "field 'relSelectUser'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rvAttestTime, "field 'rvAttestTime'");
        target.rvAttestTime = (RecyclerView) finder.castView(view, R.id.rvAttestTime, "field 'rvAttestTime'");
        view = finder.findRequiredView(source, R.id.switchNotAttestedTimeReort, "field 'switchNotAttestedTimeReort'");
        target.switchNotAttestedTimeReort = (SwitchMaterial) finder.castView(view, R.id.switchNotAttestedTimeReort, "field 'switchNotAttestedTimeReort'");
        view = finder.findRequiredView(source, R.id.txtAttestTime, "field 'txtAttestTime'");
        target.txtAttestTime = (TextView) finder.castView(view, R.id.txtAttestTime, "field 'txtAttestTime'");
        // imgEditIconTo and relViewAttestTime have no field; they are looked up only to attach the
        // click forwarder, and onClick tells them apart by id.
        view = finder.findRequiredView(source, R.id.imgEditIconTo, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.relViewAttestTime, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }
}
