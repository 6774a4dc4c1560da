/*
 * Binds the player screen's views to fields of a PlayerActivity and sends clicks on six of them to
 * its onViewClicked, following the Butter Knife ViewBinder contract. bind only creates an
 * InnerUnbinder, and that constructor does every lookup and listener setup at once. The unbinder
 * keeps the target and each clickable view so that unbind can later clear the target's fields and
 * detach the listeners. unbind may run once; a second call finds the target already cleared and
 * throws.
 */
package com.dradera.sleep.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.sleep.R;

public class PlayerActivity$$ViewBinder<T extends PlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PlayerActivity> implements Unbinder {
    protected T target;

    /**
     * Each *ViewRef keeps the clickable view itself, apart from the target's field, because the
     * back view has no field on the target but its listener still has to be removed.
     */
    private View rightViewRef;

    private View singleCycleViewRef;

    private View randomCycleViewRef;

    private View orderPlayViewRef;

    private View sectionListviewRef;

    private View backViewRef;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws if its id is absent from the source layout, and the quoted
      // description names the field or method in the error. So the layout must contain all eight
      // ids used here.
      target.tvBarText = finder.findRequiredViewAsType(source, R.id.tv_bar_text, "field 'tvBarText'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_right_view, "field 'ivRightView' and method 'onViewClicked'");
      target.ivRightView = finder.castView(view, R.id.iv_right_view, "field 'ivRightView'");
      rightViewRef = view;
      // The debouncing listener drops rapid repeat clicks. Every listener forwards to the same
      // onViewClicked, which tells the buttons apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      view = finder.findRequiredView(source, R.id.iv_single_cycle, "field 'ivSingleCycle' and method 'onViewClicked'");
      target.ivSingleCycle = finder.castView(view, R.id.iv_single_cycle, "field 'ivSingleCycle'");
      singleCycleViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_random_cycle, "field 'ivRandomCycle' and method 'onViewClicked'");
      target.ivRandomCycle = finder.castView(view, R.id.iv_random_cycle, "field 'ivRandomCycle'");
      randomCycleViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_order_play, "field 'ivOrderPlay' and method 'onViewClicked'");
      target.ivOrderPlay = finder.castView(view, R.id.iv_order_play, "field 'ivOrderPlay'");
      orderPlayViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_section_listview, "field 'ivSectionListview' and method 'onViewClicked'");
      target.ivSectionListview = finder.castView(view, R.id.iv_section_listview, "field 'ivSectionListview'");
      sectionListviewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The back view is looked up only to attach its click listener; no target field receives it.
      view = finder.findRequiredView(source, R.id.iv_back_view, "method 'onViewClicked'");
      backViewRef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // A local copy lets the null check and the clearing act on one reference. A repeated unbind
      // sees null and throws here.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvBarText = null;
      target.ivRightView = null;
      target.viewPager = null;
      target.ivSingleCycle = null;
      target.ivRandomCycle = null;
      target.ivOrderPlay = null;
      target.ivSectionListview = null;

      // Listeners are removed from the kept views so the anonymous listeners, which capture
      // target, stop calling into the activity.
      rightViewRef.setOnClickListener(null);
      rightViewRef = null;
      singleCycleViewRef.setOnClickListener(null);
      singleCycleViewRef = null;
      randomCycleViewRef.setOnClickListener(null);
      randomCycleViewRef = null;
      orderPlayViewRef.setOnClickListener(null);
      orderPlayViewRef = null;
      sectionListviewRef.setOnClickListener(null);
      sectionListviewRef = null;
      backViewRef.setOnClickListener(null);
      backViewRef = null;

      // Clearing target last marks this unbinder as used.
      this.target = null;
    }
  }
}
