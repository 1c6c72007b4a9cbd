/*
 * Binds SplashActivity's views once its layout is set. Each required view is looked up by id and
 * cast into a field of the target, and two views send taps to target.onClick(). unbind drops the
 * four field references again.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class SplashActivity$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This id is both a field and a click source, so the description names both uses in the error
    // ButterKnife raises if the view is absent.
    view = finder.findRequiredView(source, R.id.relSplashIntro, "field 'relSplashIntro' and method 'onClick'");
    target.relSplashIntro = finder.castView(view, R.id.relSplashIntro, "field 'relSplashIntro'");
    // The debouncing listener ignores taps that come in quick succession, so a fast double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.txt2 = finder.castView(finder.findRequiredView(source, R.id.txt2, "field 'txt2'"), R.id.txt2, "field 'txt2'");
    target.txt1 = finder.castView(finder.findRequiredView(source, R.id.txt1, "field 'txt1'"), R.id.txt1, "field 'txt1'");
    target.imgNext = finder.castView(finder.findRequiredView(source, R.id.imgNext, "field 'imgNext'"), R.id.imgNext, "field 'imgNext'");
    // linNext is only looked up to receive the click listener and is stored in no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.linNext, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on the views; unbind only nulls the fields.
    target.relSplashIntro = null;
    target.txt2 = null;
    target.txt1 = null;
    target.imgNext = null;
  }
}
