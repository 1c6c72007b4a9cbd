/*
 * Binds the home fragment's grid and logo views from the given source through ButterKnife's
 * finder, and clears both fields again on unbind. findRequiredView fails with an error naming the
 * field if the layout lacks either id.
 */
package com.rallalia.struqtur.ui.fragment.hometab;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class MainHomeFragment$$ViewBinder<T extends MainHomeFragment> implements ButterKnife.ViewBinder<T> {
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = (View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
      target.recyclerView = (RecyclerView)finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
      view = (View)finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
      target.ivLogo = (ImageView)finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
   }

   /**
    * Nulling both references lets the fragment let go of its views once they are destroyed.
    */
   public void unbind(T target) {
      target.recyclerView = null;
      target.ivLogo = null;
   }
}
