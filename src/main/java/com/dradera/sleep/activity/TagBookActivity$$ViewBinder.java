/*
 * Wires a TagBookActivity's views and clicks: bind returns an InnerUnbinder whose constructor
 * looks up each required view in the source, stores typed references in the activity's fields, and
 * attaches debouncing click listeners that all forward to the activity's onViewClicked. The
 * unbinder keeps its own references to the four clickable views so unbind can later detach their
 * listeners and null out both those references and the activity's fields. Binding must happen
 * before the activity reads those fields, and unbind can succeed only once.
 */
package com.dradera.sleep.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.sleep.R;

public class TagBookActivity$$ViewBinder<T extends TagBookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen at once in the constructor, and the returned Unbinder is the only handle
    // for releasing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TagBookActivity> implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as already released.
     */
    protected T target;

    private View view2131296571;

    private View view2131296570;

    private View view2131296611;

    /**
     * Holds the back-arrow view, kept only so unbind can remove its listener, since the activity
     * has no field for it.
     */
    private View view2131296376;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails with an exception naming the description string if the id is
      // absent from the source.
      target.tvBarText = finder.findRequiredViewAsType(source, R.id.tv_bar_text, "field 'tvBarText'", TextView.class);
      // This view is both a field and a click target, so it is looked up once and reused for the
      // cast, the saved reference and the listener.
      view = finder.findRequiredView(source, R.id.tv_desp_short, "field 'mDespShort' and method 'onViewClicked'");
      target.mDespShort = finder.castView(view, R.id.tv_desp_short, "field 'mDespShort'");
      view2131296571 = view;
      // The debouncing listener suppresses rapid repeat clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_desp_long, "field 'mDespLong' and method 'onViewClicked'");
      target.mDespLong = finder.castView(view, R.id.tv_desp_long, "field 'mDespLong'");
      view2131296570 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.view_btn_details, "field 'mBtnDetails' and method 'onViewClicked'");
      target.mBtnDetails = finder.castView(view, R.id.view_btn_details, "field 'mBtnDetails'");
      view2131296611 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.iv_back_view, "method 'onViewClicked'");
      view2131296376 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvBarText = null;
      target.mDespShort = null;
      target.mDespLong = null;
      target.mBtnDetails = null;
      target.recyclerView = null;

      // The listeners capture target, so removing them stops the views from keeping the activity
      // reachable.
      view2131296571.setOnClickListener(null);
      view2131296571 = null;
      view2131296570.setOnClickListener(null);
      view2131296570 = null;
      view2131296611.setOnClickListener(null);
      view2131296611 = null;
      view2131296376.setOnClickListener(null);
      view2131296376 = null;

      this.target = null;
    }
  }
}
