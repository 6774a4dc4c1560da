/*
 * Connects PlayerInfoFragment's five view fields to the views in `source`. It routes clicks on the
 * play/pause button and the timing row to `onViewClicked`. The unbinder keeps both clickable views
 * so that `unbind` can detach their listeners after it has nulled the fields. A second `unbind`
 * throws.
 */
package com.dradera.sleep.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.sleep.R;
import com.dradera.sleep.widget.MusicPlayerView;

public class PlayerInfoFragment$$ViewBinder<T extends PlayerInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PlayerInfoFragment> implements Unbinder {
    protected T target;

    /**
     * Saved so `unbind` can still reach this view after `target.ivPlayPause` has been nulled.
     */
    private View ivPlayPauseView;

    /**
     * The timing row has no field on the fragment, so this reference is the only way `unbind` can
     * reach it.
     */
    private View llTimingSelectView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvSectionName = finder.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", TextView.class);
      target.playerView = finder.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", MusicPlayerView.class);
      view = finder.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onViewClicked'");
      target.ivPlayPause = finder.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'");
      ivPlayPauseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvPlayTime = finder.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
      target.tvTimingStatus = finder.findRequiredViewAsType(source, R.id.tv_timing_status, "field 'tvTimingStatus'", TextView.class);
      // Only a listener is bound here; the fragment gets no field for this view.
      view = finder.findRequiredView(source, R.id.ll_timing_select, "method 'onViewClicked'");
      llTimingSelectView = view;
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
      // `target` is cleared at the end, so calling `unbind` twice fails at this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvSectionName = null;
      target.playerView = null;
      target.ivPlayPause = null;
      target.tvPlayTime = null;
      target.tvTimingStatus = null;

      // The fragment's fields are already null by this point, so the listeners are removed through
      // the saved views.
      ivPlayPauseView.setOnClickListener(null);
      ivPlayPauseView = null;
      llTimingSelectView.setOnClickListener(null);
    llTimingSelectView = null;

      this.target = null;
    }
  }
}
