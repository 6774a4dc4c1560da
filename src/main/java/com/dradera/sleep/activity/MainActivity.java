/*
 * Main screen with two pages, home and bookcase, in a ViewPager whose tabs take their labels from
 * mTitles. If the user is not logged in, initData posts the device's OpenUDID to the save-user
 * endpoint. The reply arrives on the handler, which parses it into a UseridTokenBean and stores it
 * through UseridTokenCache.
 */
package com.dradera.sleep.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dradera.sleep.R;
import com.dradera.sleep.adapter.MFragmentPagerAdapter;
import com.dradera.sleep.bean.UseridTokenBean;
import com.dradera.sleep.fragment.BookCaseFragment;
import com.dradera.sleep.fragment.HomeFragment;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.service.OpenUDID.OpenUDID_manager;
import com.dradera.sleep.storage.UseridTokenCache;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页和书架两页, 未登录时用设备ID登录
 */
public class MainActivity extends BaseActivity {
    SlidingTabLayout slidingTab;
    ViewPager viewPager;

    /**
     * Titles match the fragments added in initView by index, so the two orders must agree.
     */
    private String[] mTitles = {"首页", "书架"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(HomeFragment.getInstance());
        list.add(BookCaseFragment.getInstance());
        viewPager.setAdapter(new MFragmentPagerAdapter(getSupportFragmentManager(), list));
        slidingTab.setViewPager(viewPager, mTitles);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        if (!UIUtils.isLogin(this)) {
            requestSaveUser();
        }
    }

    private void requestSaveUser() {
        Map<String, Object> map = new HashMap<>();
        // OpenUDID_manager.sync must have run before this point, or the id sent is null.
        map.put("openudid", OpenUDID_manager.getOpenUDID());
        HttpManager.executeHttpPostRequest(handler, HttpManager.INTERFACE_APP_SAVEUSER, map, HttpManager.REQUEST_APP_SAVEUSER);
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs on the main
     * looper and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            // Replies with any other code are ignored.
            if (msg.what == HttpManager.REQUEST_APP_SAVEUSER) {
                Logger.i("REQUEST_APP_SAVEUSER", "response--" + response);
                UseridTokenCache cache = UseridTokenCache.getUseridTokenCache(activity);
                cache.setDataBean(gson.fromJson(response, UseridTokenBean.class));
                // save() persists the parsed id and token beyond this activity.
                cache.save();
            }
        }
    };
}
