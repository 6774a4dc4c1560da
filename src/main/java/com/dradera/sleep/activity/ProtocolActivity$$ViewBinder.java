/*
 * Binds ProtocolActivity's back arrow, title and text views from its layout and sends back-arrow
 * clicks to onViewClicked. unbind clears those fields and the listener, and may run once, throwing
 * if it is called again.
 */
package com.dradera.sleep.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.sleep.R;

public class ProtocolActivity$$ViewBinder<T extends ProtocolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProtocolActivity> implements Unbinder {
    protected T target;

    private View backViewRef;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // All three ids must be in the layout; a missing one makes its lookup throw with the quoted
      // description.
      view = finder.findRequiredView(source, R.id.iv_back_view, "field 'ivBackView' and method 'onViewClicked'");
      target.ivBackView = finder.castView(view, R.id.iv_back_view, "field 'ivBackView'");
      backViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvBarText = finder.findRequiredViewAsType(source, R.id.tv_bar_text, "field 'tvBarText'", TextView.class);
      target.tv_protocol = finder.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivBackView = null;
      target.tvBarText = null;
      target.tv_protocol = null;

      // The kept view reference lets the listener, which captures target, be removed after the
      // fields are cleared.
      backViewRef.setOnClickListener(null);
      backViewRef = null;

      this.target = null;
    }
  }
}
