/*
 * Shared base for the app's FragmentActivity screens. onCreate fixes the setup order: layout, view
 * binding, initView, then initData. onResume calls the updateView hook each time the screen
 * returns. startMusicPlayer opens PlayerActivity for an album and passes along the id of the track
 * now playing.
 */
package com.dradera.sleep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.manager.MusicPlayerManager;
import com.dradera.sleep.utils.lib_mgson.MGson;

/**
 * Base for every screen: sets the layout, binds its views, then runs initView and initData.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected BaseActivity activity;
    /**
     * A fresh Gson for each screen, which subclasses use to parse server replies.
     */
    public Gson gson = MGson.newGson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView because views are looked up in the layout just
        // set, and initView relies on the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest extras instead of the
        // ones from the first launch.
        setIntent(intent);
    }

    /**
     * 获取布局对应的id
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 可复写更新视图方法
     */
    protected void updateView() {
    }

    /**
     * 启动PlayerActivity
     *
     * @param currentAlbumId 当前AlbumId
     */
    public void startMusicPlayer(int currentAlbumId) {
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("KEY_ALBUM_ID", currentAlbumId);
        BaseAudioInfo playerMusic = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
        // Stays 0 when nothing is playing.
        long musicId = 0;
        if (null != playerMusic) {
            musicId = playerMusic.getAudioId();
        }
        intent.putExtra("KEY_MUSIC_ID", musicId);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
