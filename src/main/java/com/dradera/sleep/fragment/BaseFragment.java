/*
 * Base for the app's fragments: it inflates the layout a subclass names, binds views, registers
 * with EventBus and loads data lazily. Subclasses supply getLayoutId, initView and initData;
 * initView runs inside onCreateView after binding, while initData runs at most once, when the view
 * exists and the fragment is visible to the user. onResume calls updateView every time as a hook,
 * and postSignedIn sends a request carrying the stored login identity.
 */
package com.dradera.sleep.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dradera.sleep.activity.BaseActivity;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.storage.UseridTokenCache;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.utils.UIUtils;
import com.dradera.sleep.utils.lib_mgson.MGson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected View mRootView;
    public Gson gson = MGson.newGson();

    /**
     * 是否已加载数据
     */
    private boolean isInitData = false;
    /**
     * 是否对用户可见
     */
    private boolean isVisibleToUser = false;
    /**
     * 是否加载完成,因为执行完onCreateView后视为加载完成
     */
    private boolean isPrepareView = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.i("BaseFragment", "-----onAttach-----" + this.getClass().getSimpleName());
        // Keeps the host as an Activity; the cast throws ClassCastException if the context is not
        // one, and startMusicPlayer further needs it to be a BaseActivity.
        activity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.i("BaseFragment", "-----onCreateView-----" + this.getClass().getSimpleName());
        //绑定布局文件
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView so the subclass's view fields are already set when
        // initView uses them.
        ButterKnife.bind(this, mRootView);
        // onCreateView runs again each time the view is recreated while the fragment lives, and
        // EventBus rejects registering the same subscriber twice, so the check keeps that from
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        initView(mRootView);

        return mRootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecvNativeMessage(Object obj) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.i("BaseFragment", "-----onViewCreated-----" + this.getClass().getSimpleName());
        // Marks the view as ready; onActivityCreated follows this, so its lazyInitData call can
        // pass the view check.
        isPrepareView = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.i("BaseFragment", "-----onActivityCreated-----" + this.getClass().getSimpleName());
        lazyInitData();
    }

    /**
     * A pager may set this hint before the view exists; lazyInitData then waits until
     * isPrepareView is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyInitData();
    }

    /**
     * 懒加载数据，当满足isInitData = false;isVisibleToUser = true;isPrepareView = true时才加载数据
     */
    private void lazyInitData() {
        // All three flags must hold, and isInitData is set first so later visibility or view
        // events never reload, e.g. swiping away and back leaves the data as first loaded. A
        // fragment never given setUserVisibleHint(true), such as one added outside a pager, never
        // loads.
        if (!isInitData && isVisibleToUser && isPrepareView) {
            isInitData = true;
            Logger.i("lazyInitData", "-----lazyInitData-----" + this.getClass().getSimpleName());
            initData();
        }
    }

    /**
     * 获取布局对应的id
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param rootView
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();

        Logger.i("BaseFragment", "getSimpleName---" + this.getClass().getSimpleName());
        // Runs on every resume, unlike initData, so overrides here refresh the view each time the
        // fragment returns.
        updateView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {//关闭,销毁fragment,取消注册
        super.onDestroy();
        // Registration lasts until the fragment itself is destroyed, spanning any view recreation
        // in between.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 启动PlayerActivity
     *
     * @param currentAlbumId 当前AlbumId
     */
    protected void startMusicPlayer(int currentAlbumId) {
        ((BaseActivity) activity).startMusicPlayer(currentAlbumId);
    }

    /**
     * 已登录时带上user_id和apptoken发POST请求
     */
    protected void postSignedIn(Handler handler, String url, int requestTag) {
        // When not logged in nothing is sent and the handler gets no message for requestTag;
        // otherwise the cached user id and app token go in the map posted to url.
        if (UIUtils.isLogin(activity)) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
            map.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
            HttpManager.executeHttpPostRequest(handler, url, map, requestTag);
        }
    }

    /**
     * 可复写更新视图方法
     */
    protected void updateView() {
    }
}
