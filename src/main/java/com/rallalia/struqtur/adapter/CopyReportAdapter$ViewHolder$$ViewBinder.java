/*
 * Fills the nine view fields of an activity log row by resource id: a container, three cards,
 * three text views, and the play-or-pause and stop images. Every lookup is required, so a layout
 * missing any id fails at bind time and names the quoted field. unbind clears the same nine
 * fields.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class CopyReportAdapter$ViewHolder$$ViewBinder<T extends CopyReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
        target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
        // cv, cv1 and cv2 are cast to CardView to match their field type, so the views under these
        // ids must be CardViews.
        view = finder.findRequiredView(source, R.id.cv, "field 'cv'");
        target.cv = finder.castView(view, R.id.cv, "field 'cv'");
        view = finder.findRequiredView(source, R.id.cv1, "field 'cv1'");
        target.cv1 = finder.castView(view, R.id.cv1, "field 'cv1'");
        view = finder.findRequiredView(source, R.id.cv2, "field 'cv2'");
        target.cv2 = finder.castView(view, R.id.cv2, "field 'cv2'");
        view = finder.findRequiredView(source, R.id.txtStartTime, "field 'txtStartTime'");
        target.txtStartTime = finder.castView(view, R.id.txtStartTime, "field 'txtStartTime'");
        view = finder.findRequiredView(source, R.id.txtActivity, "field 'txtActivity'");
        target.txtActivity = finder.castView(view, R.id.txtActivity, "field 'txtActivity'");
        view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'");
        target.txtProjectName = finder.castView(view, R.id.txtProjectName, "field 'txtProjectName'");
        // These two image views are the ones CopyReportAdapter tags and gives click listeners.
        view = finder.findRequiredView(source, R.id.imgPlayOrPause, "field 'imgPlayOrPause'");
        target.imgPlayOrPause = finder.castView(view, R.id.imgPlayOrPause, "field 'imgPlayOrPause'");
        view = finder.findRequiredView(source, R.id.imgStop, "field 'imgStop'");
        target.imgStop = finder.castView(view, R.id.imgStop, "field 'imgStop'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views.
        target.linContainer = null;
        target.cv = null;
        target.cv1 = null;
        target.cv2 = null;
        target.txtStartTime = null;
        target.txtActivity = null;
        target.txtProjectName = null;
        target.imgPlayOrPause = null;
        target.imgStop = null;
    }
}
