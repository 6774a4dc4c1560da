/*
 * Runs the player panel inside `PlayerActivity`. `initView` registers this fragment for
 * `QuitTimer` countdown callbacks and `MusicPlayerManager` player events. Player callbacks record
 * `albumId`, `musicID`, `chapterIndex` and `playtime`, and they post view updates through a
 * main-looper handler. `requestPlaylog` reports those values when play/pause is tapped, when a new
 * track starts, and when the fragment is destroyed. The timing row opens a bottom dialog whose
 * choice is stored in the static `Constants` fields. Confirming the choice starts `QuitTimer`,
 * whose countdown reaches zero by resetting those statics and pausing playback.
 */
package com.dradera.sleep.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.util.MusicUtils;
import com.dradera.sleep.R;
import com.dradera.sleep.activity.PlayerActivity;
import com.dradera.sleep.adapter.TimingListAdapter;
import com.dradera.sleep.bean.BookInfoBean;
import com.dradera.sleep.bean.TimerCloseBean;
import com.dradera.sleep.constant.Constants;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.service.QuitTimer;
import com.dradera.sleep.storage.UseridTokenCache;
import com.dradera.sleep.utils.CustomDecoration;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.utils.ScreenUtils;
import com.dradera.sleep.utils.UIUtils;
import com.dradera.sleep.widget.DialogProgressHelper;
import com.dradera.sleep.widget.MusicPlayerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerInfoFragment extends BaseFragment implements QuitTimer.OnTimerListener, MusicPlayerEventListener {
    TextView tvSectionName;
    MusicPlayerView playerView;
    ImageView ivPlayPause;
    TextView tvPlayTime;
    TextView tvTimingStatus;

    /**
     * Posts player-callback work to the main thread. `onDestroy` nulls it, and `getHandler`
     * recreates it on demand.
     */
    private Handler mHandler;
    /**
     * Keeps its last value when a new track matches no article in `resultsBean`.
     */
    private int chapterIndex = 1; //第几章data
    private int albumId;
    private long musicID;
    /**
     * Whole seconds, derived in `onTaskRuntime` from `currentDurtion / 1000`.
     */
    private long playtime = 0;//播放时长
    private PlayerActivity playerActivity;
    private BookInfoBean.ResultsBean resultsBean;

    private Dialog timerDialog;//定时关闭

    public static PlayerInfoFragment getInstance() {
        return new PlayerInfoFragment();
    }

    @Override
    protected void initView(View rootView) {
        // The host must be a `PlayerActivity`, or this cast throws.
        playerActivity = (PlayerActivity) activity;
        QuitTimer.get().setOnTimerListener(this);
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initData() {

    }

    public void setResultsBean(BookInfoBean.ResultsBean resultsBean) {
        this.resultsBean = resultsBean;
    }

    /**
     * Callbacks that arrive after `onDestroy` get a fresh main-looper handler instead of a null
     * one.
     */
    public Handler getHandler() {
        if (mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());
        return mHandler;
    }

    /**
     * Sends nothing unless logged in. The current album, article, chapter index and seconds played
     * are posted with REQUEST_FMAPP_PLAYLOG.
     */
    private void requestPlaylog() {
        if (UIUtils.isLogin(activity)) {
            Map<String, Object> map = new HashMap<>();
            // The user id and app token both come from the same cached login data.
            map.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getUserid());
            map.put("apptoken", UseridTokenCache.getUseridTokenCache(activity).getDataBean().getApptoken());
            map.put("book_id", albumId);
            map.put("article_id", musicID);
            map.put("article_index", chapterIndex);
            map.put("play_time", playtime);
            map.put("client", "goodnight");
            Logger.i("requestPlaylog", "map--" + JSON.toJSONString(map));
            // The result comes back to `handler` with `REQUEST_FMAPP_PLAYLOG` as `msg.what`.
            HttpManager.executeHttpPostRequest(handler, HttpManager.INTERFACE_FMAPP_PLAYLOG, map, HttpManager.REQUEST_FMAPP_PLAYLOG);
        }
    }

    /**
     * Separate from `mHandler`: this one only receives HTTP results, on the looper of the thread
     * that built the fragment.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // `requestPlaylog` shows no dialog, so this dismiss runs whether or not one is open.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            Logger.i("handleMessage", "response--" + response);
            if (msg.what == HttpManager.REQUEST_FMAPP_PLAYLOG) {
                Logger.i("REQUEST_FMAPP_PLAYLOG", "response--" + response);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_info;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play_pause:
                MusicPlayerManager.getInstance().playOrPause();
                // `playtime` here is whatever the latest `onTaskRuntime` tick stored.
                requestPlaylog();
                break;
            case R.id.ll_timing_select:
                initTimerPop();
                break;
        }
    }

    /*定时关闭*/
    private void initTimerPop() {
        // Each tap builds a new dialog. The field keeps the latest one so `onDestroy` can dismiss
        // it.
        timerDialog = new Dialog(activity, R.style.dialog_bottom_full);
        timerDialog.setCanceledOnTouchOutside(true);
        timerDialog.setCancelable(true);
        Window window = timerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View timerView = View.inflate(activity, R.layout.dialog_timed_close_layout, null);
        window.setContentView(timerView);

        // Full width, with the height fitted to the list of options.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        timerDialog.show();

        List<TimerCloseBean> timeList = TimerCloseBean.getTimerCloseData(activity);

        RecyclerView timerRecyclerView = timerView.findViewById(R.id.recyclerView);
        timerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        timerRecyclerView.addItemDecoration(new CustomDecoration(activity,
                LinearLayoutManager.VERTICAL, R.drawable.divider_mileage, ScreenUtils.dp2px(15.0F)));
        // `Constants.selectIndex` is static, so the dialog opens with the previously chosen row
        // marked.
        TimingListAdapter timingListAdapter = new TimingListAdapter(activity, timeList, Constants.selectIndex);
        timerRecyclerView.setAdapter(timingListAdapter);
        timingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is written to `Constants` on tap. Cancelling only dismisses the
                // dialog and does not undo it.
                Constants.selectIndex = position;
                timingListAdapter.setSelectIndex(Constants.selectIndex);
                Constants.timerMinute = timeList.get(position).minute;
                Constants.timerText = timeList.get(position).text;
            }
        });

        timerView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerDialog.dismiss();
            }
        });

        timerView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerDialog.dismiss();
                // Converts minutes to milliseconds; for example, 30 minutes becomes 1,800,000 ms.
                QuitTimer.get().start(Constants.timerMinute * 60 * 1000);
            }
        });
    }

    /*定时关闭倒计时回调*/
    @Override
    public void onTimer(long remain) {
        if (remain != 0) {
            tvTimingStatus.setText(UIUtils.formatTime("mm:ss", remain));
        } else {
            // On zero, the statics go back to no timer and row 0, so the next dialog opens with
            // the first row selected.
            Constants.timerMinute = 0;
            Constants.timerText = "不开启";
            Constants.selectIndex = 0;
            tvTimingStatus.setText(Constants.timerText);

            QuitTimer.get().stop();
            // Pauses only if audio is playing, so an already stopped player is left alone.
            if (MusicPlayerManager.getInstance().isPlaying()) {
                MusicPlayerManager.getInstance().pause();
            }
        }
    }

    @Override
    public void onMusicPlayerState(final int playerState, String message) {
        Logger.i("MusicPlayerEventListener", "onMusicPlayerState--playerState=" + playerState + "--message=" + message);
        // Posting to the main looper keeps view updates on the main thread, whichever thread
        // delivers the event.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // States 0 and 5 deselect the button, stop `playerView` and reset the time to
                // 00:00. State 3 selects the button and starts `playerView`. State 4 deselects and
                // stops without resetting the time. Any other value does nothing, and the null
                // checks skip views that have been unbound.
                switch (playerState) {
                    case 0:
                        if (ivPlayPause != null) {
                            ivPlayPause.setSelected(false);
                            playerView.stop();
                        }
                        if (tvPlayTime != null)
                            tvPlayTime.setText("00:00");
                        break;
                    case 3:
                        if (ivPlayPause != null) {
                            ivPlayPause.setSelected(true);
                            playerView.start();
                        }
                        break;
                    case 4:
                        if (ivPlayPause != null) {
                            ivPlayPause.setSelected(false);
                            playerView.stop();
                        }
                        break;
                    case 5:
                        if (ivPlayPause != null) {
                            ivPlayPause.setSelected(false);
                            playerView.stop();
                        }
                        if (tvPlayTime != null)
                            tvPlayTime.setText("00:00");
                        break;
                }
            }
        });
    }

    @Override
    public void onPrepared(final long totalDurtion) {
        Logger.i("MusicPlayerEventListener", "onPrepared--totalDurtion=" + totalDurtion);
    }

    @Deprecated
    @Override
    public void onBufferingUpdate(int percent) {
        Logger.i("MusicPlayerEventListener", "onBufferingUpdate--percent=" + percent);
    }

    @Override
    public void onInfo(int event, int extra) {
        Logger.i("MusicPlayerEventListener", "onInfo--event=" + event + "--extra=" + extra);
    }

    @Override
    public void onPlayMusiconInfo(final BaseAudioInfo musicInfo, int position) {
        Logger.i("MusicPlayerEventListener", "onPlayMusiconInfo--musicInfo=" + JSON.toJSONString(musicInfo) + "--position=" + position);
        if (musicInfo != null) {
            albumId = musicInfo.getAudioAlbumId();
            musicID = musicInfo.getAudioId();
            if (resultsBean != null && resultsBean.book_articles != null) {
                // Scans every article, so if several match, the last matching `section_index`
                // wins.
                for (int i = 0; i < resultsBean.book_articles.size(); i++) {
                    if (musicID == resultsBean.book_articles.get(i).article_id)
                        chapterIndex = resultsBean.book_articles.get(i).section_index;
                }
            }
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    tvSectionName.setText(musicInfo.getAudioName());
                    playerView.setCoverURL(musicInfo.getAudioCover());
                }
            });
            // The activity gets the new id before the play log for this track is sent.
            playerActivity.setMusicID(musicID);
            requestPlaylog();
        }
    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo musicInfo, int position) {
        Logger.i("MusicPlayerEventListener", "onMusicPathInvalid--musicInfo=" + JSON.toJSONString(musicInfo) + "--position=" + position);
    }

    @Override
    public void onTaskRuntime(final long totalDurtion, final long currentDurtion, final long bufferedDurtion, int position) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A total duration of -1 or less skips the update. For example, `currentDurtion`
                // 95,500 gives `playtime` 95.
                if (totalDurtion > -1) {
                    if (tvPlayTime != null) {
                        playtime = currentDurtion / 1000;
                        Logger.i("playtime", "playtime=" + playtime);
                        tvPlayTime.setText(MusicUtils.getInstance().stringForAudioTime(currentDurtion) + " / " + MusicUtils.getInstance().stringForAudioTime(totalDurtion));
                    }
                }
            }
        });
    }

    @Override
    public void onPlayerConfig(int playerModel, int alarmModel, boolean isToast) {
        Logger.i("MusicPlayerEventListener", "onPlayerConfig--playModel=" + playerModel + "--alarmModel=" + alarmModel + "--isToast=" + isToast);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs before the handler is cleared, so the final log uses the last recorded values.
        requestPlaylog();
        if (mHandler != null) {
            mHandler.removeMessages(0);
            // Drops every queued runnable, so no pending player update reaches the views after
            // destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Unregisters from the player so later events no longer call back into this fragment.
        MusicPlayerManager.getInstance().removePlayerListener(this);
        if (timerDialog != null) {
            timerDialog.dismiss();
        }
    }
}
