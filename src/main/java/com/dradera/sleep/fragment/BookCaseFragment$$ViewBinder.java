/*
 * Binds and clears the two view fields of BookCaseFragment for ButterKnife: bind builds an
 * InnerUnbinder that looks up the tab strip and pager in the source view, and unbind sets both
 * fields back to null.
 */
package com.dradera.sleep.fragment;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.sleep.R;

public class BookCaseFragment$$ViewBinder<T extends BookCaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BookCaseFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws with a message naming the field if the id is missing or the view
      // has another type.
      target.slidingTab = finder.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", SlidingTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared below once the fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.slidingTab = null;
      target.viewPager = null;

      this.target = null;
    }
  }
}
