/*
 * Wires BookChapterListActivity's views. On bind it looks up the title text and the list in the
 * source and assigns them to the activity's fields, and it sends clicks on the back button to
 * onViewClicked. unbind undoes all three.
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

public class BookChapterListActivity$$ViewBinder<T extends BookChapterListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BookChapterListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener set below.
     */
    private View backViewRef;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvBarText = finder.findRequiredViewAsType(source, R.id.tv_bar_text, "field 'tvBarText'", TextView.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      // findRequiredView throws if the layout lacks this id, and names the method in the message.
      view = finder.findRequiredView(source, R.id.iv_back_view, "method 'onViewClicked'");
      backViewRef = view;
      // DebouncingOnClickListener drops clicks that arrive while an earlier click is still
      // pending, so a double tap runs onViewClicked only once.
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
      // A second unbind is an error, not a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvBarText = null;
      target.recyclerView = null;

      // Cleared so the back view no longer holds the activity through the listener.
      backViewRef.setOnClickListener(null);
      backViewRef = null;

      this.target = null;
    }
  }
}
