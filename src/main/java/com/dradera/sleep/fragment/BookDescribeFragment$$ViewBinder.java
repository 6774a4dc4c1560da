/*
 * Connects BookDescribeFragment's single text field to its layout view and clears it again: bind
 * looks it up by id as a required TextView, and unbind nulls the field and then the target, so a
 * second unbind throws IllegalStateException.
 */
package com.dradera.sleep.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dradera.sleep.R;

public class BookDescribeFragment$$ViewBinder<T extends BookDescribeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BookDescribeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws with a message naming 'tvBookDescribe' if the view is missing or not a TextView.
      target.tvBookDescribe = finder.findRequiredViewAsType(source, R.id.tv_book_describe, "field 'tvBookDescribe'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvBookDescribe = null;

      this.target = null;
    }
  }
}
