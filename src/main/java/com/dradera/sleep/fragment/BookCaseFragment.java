/*
 * Shows two tabs over a pager, each page a child fragment: by their titles, one for what was
 * listened to and one for what was liked. initView, called from BaseFragment after views are
 * bound, fills the fragment list, attaches the adapter and links the tab strip to the pager.
 */
package com.dradera.sleep.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.sleep.R;

import java.util.ArrayList;

public class BookCaseFragment extends BaseFragment {
    SlidingTabLayout slidingTab;
    ViewPager viewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles match mFragments by index, since getPageTitle reads this array at the page position,
     * so both must keep the same length and order.
     */
    private String[] mTitles = {"我听过的", "我喜欢的"};
    private MyPagerAdapter mAdapter;

    public static BookCaseFragment getInstance() {
        return new BookCaseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcase;
    }

    @Override
    protected void initView(View rootView) {
        initTabLayout();
    }

    private void initTabLayout() {
        mFragments.add(new MyHeardFragment());
        mFragments.add(new MyLikeFragment());

        // The child fragment manager is used because these pages live inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        slidingTab.setViewPager(viewPager, mTitles);
        viewPager.setCurrentItem(0);
        // With the limit equal to the page count, here 2, every page stays created while switching
        // tabs, so neither is rebuilt.
        viewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    protected void initData() {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        /**
         * Returns the prebuilt instance rather than a new one; FragmentPagerAdapter asks for it
         * only when that page has not been added yet.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
