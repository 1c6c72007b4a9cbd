/*
 * Binds the icon, tab name, badge image and card of a HomeAdapter tile into its Holder by resource
 * id and nulls all four on unbind. Each findRequiredView call fails for a missing id. Clicks are
 * not wired here; the Holder sets its own listener on the whole tile.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class HomeAdapter$Holder$$ViewBinder<T extends HomeAdapter.Holder> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.tabName = finder.castView(finder.findRequiredView(source, R.id.tabName, "field 'tabName'"), R.id.tabName, "field 'tabName'");
        target.imgBadge = finder.castView(finder.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'"), R.id.imgBadge, "field 'imgBadge'");
        // The card is the view whose height HomeAdapter sets for every tile.
        target.card1 = finder.castView(finder.findRequiredView(source, R.id.card1, "field 'card1'"), R.id.card1, "field 'card1'");
    }

    public void unbind(T target)
    {
        target.image = null;
        target.tabName = null;
        target.imgBadge = null;
        target.card1 = null;
    }
}
