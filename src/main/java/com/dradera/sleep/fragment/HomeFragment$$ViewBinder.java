/*
 * Connects HomeFragment's view fields to the views in `source` and routes clicks on the three
 * insomnia tags to `onViewClicked`. `bind` builds an `InnerUnbinder`, and its constructor does all
 * the lookups and listener setup. The unbinder keeps its own references to the three clickable
 * views. As a result, `unbind` can still remove their listeners after it has nulled the fragment's
 * fields. `unbind` may run only once per binding.
 */
package com.dradera.sleep.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.sleep.R;

/**
 * `bind` does no work of its own; the caller must keep the returned `Unbinder` to release the
 * views later.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * Held apart from `target.tvNormalInsomnia` because `unbind` nulls that field before it clears
     * this view's listener.
     */
    private View normalInsomniaView;

    private View mildInsomniaView;

    private View seriousInsomniaView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvHomeTitle = finder.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
      target.tvHomeOutline = finder.findRequiredViewAsType(source, R.id.tv_home_outline, "field 'tvHomeOutline'", TextView.class);
      // One lookup serves both the field and the click source. The description string names both
      // so that a failed lookup reports which binding needed the id.
      view = finder.findRequiredView(source, R.id.tv_normal_insomnia, "field 'tvNormalInsomnia' and method 'onViewClicked'");
      target.tvNormalInsomnia = finder.castView(view, R.id.tv_normal_insomnia, "field 'tvNormalInsomnia'");
      normalInsomniaView = view;
      // `DebouncingOnClickListener` ignores rapid repeat clicks, so a quick double tap reaches
      // `onViewClicked` once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All three tags call the same method, and HomeFragment tells them apart by
          // `view.getId()`.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mild_insomnia, "field 'tvMildInsomnia' and method 'onViewClicked'");
      target.tvMildInsomnia = finder.castView(view, R.id.tv_mild_insomnia, "field 'tvMildInsomnia'");
      mildInsomniaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_serious_insomnia, "field 'tvSeriousInsomnia' and method 'onViewClicked'");
      target.tvSeriousInsomnia = finder.castView(view, R.id.tv_serious_insomnia, "field 'tvSeriousInsomnia'");
      seriousInsomniaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // `target` is nulled at the end of this method, so a second call fails here instead of
      // touching already-cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvHomeTitle = null;
      target.tvHomeOutline = null;
      target.tvNormalInsomnia = null;
      target.tvMildInsomnia = null;
      target.tvSeriousInsomnia = null;
      target.recyclerView = null;

      // The listeners go through the saved views because the fragment's fields were nulled just
      // above.
      normalInsomniaView.setOnClickListener(null);
      normalInsomniaView = null;
      mildInsomniaView.setOnClickListener(null);
    mildInsomniaView = null;
      seriousInsomniaView.setOnClickListener(null);
    seriousInsomniaView = null;

      this.target = null;
    }
  }
}
