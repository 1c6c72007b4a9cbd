/*
 * Binds a card, a header, a buyer response number, a created-date text and a clickable container
 * from an EdiAdapter row into its Holder by resource id, and nulls them on unbind. Each lookup
 * uses findRequiredView, so a row layout missing any of the five ids fails at bind time. No
 * listener is set here; EdiAdapter attaches the container's click handler during each bind.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class EdiAdapter$Holder$$ViewBinder<T extends EdiAdapter.Holder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // The card is resolved first because the adapter toggles its visibility on whether an
        // order has a head.
        target.cardView = finder.castView(finder.findRequiredView(source, R.id.cv, "field 'cardView'"), R.id.cv, "field 'cardView'");
        target.txtHeader = finder.castView(finder.findRequiredView(source, R.id.txtHeader, "field 'txtHeader'"), R.id.txtHeader, "field 'txtHeader'");
        target.txtBuyerOrderResponseNumber = finder.castView(finder.findRequiredView(source, R.id.txtBuyerOrderResponseNumber, "field 'txtBuyerOrderResponseNumber'"), R.id.txtBuyerOrderResponseNumber, "field 'txtBuyerOrderResponseNumber'");
        target.txtCreatedDate = finder.castView(finder.findRequiredView(source, R.id.txtCreatedDate, "field 'txtCreatedDate'"), R.id.txtCreatedDate, "field 'txtCreatedDate'");
        // The container is the only tap target for a row; its listener is set per bind in
        // EdiAdapter.
        target.linContainer = finder.castView(finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'"), R.id.linContainer, "field 'linContainer'");
    }

    public void unbind(T target)
    {
        target.cardView = null;
        target.txtHeader = null;
        target.txtBuyerOrderResponseNumber = null;
        target.txtCreatedDate = null;
        target.linContainer = null;
    }
}
