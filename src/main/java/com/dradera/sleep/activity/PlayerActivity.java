/*
 * Shows a book's audio player: it loads the book by the id in the intent, turns its sections into
 * a play list and hands that list to MusicPlayerManager, deciding whether to keep the current
 * track, start at the first section or start at a history position. Network replies arrive on the
 * handler, which fills the two pager fragments and then calls setPlayerConfig. Clicks bound by the
 * view binder switch the play mode, toggle the favourite through a second request, or open a
 * bottom dialog that lists sections, lets them be reordered and jumps to one. articlesList and
 * audioPlayList are built in the same order, but only articlesList is reordered by the dialog.
 */
package com.dradera.sleep.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.util.MusicUtils;
import com.dradera.sleep.R;
import com.dradera.sleep.adapter.MFragmentPagerAdapter;
import com.dradera.sleep.adapter.SectionListAdapter;
import com.dradera.sleep.bean.BookFavBean;
import com.dradera.sleep.bean.BookInfoBean;
import com.dradera.sleep.constant.Constants;
import com.dradera.sleep.fragment.BookDescribeFragment;
import com.dradera.sleep.fragment.PlayerInfoFragment;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.storage.UseridTokenCache;
import com.dradera.sleep.utils.CustomDecoration;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.utils.ScreenUtils;
import com.dradera.sleep.utils.TXToastUtil;
import com.dradera.sleep.utils.UIUtils;
import com.dradera.sleep.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerActivity extends BaseActivity {

    /**
     * These are assigned by PlayerActivity$$ViewBinder and stay package-private so the binder can
     * set them.
     */
    TextView tvBarText;
    ImageView ivRightView;
    ViewPager viewPager;
    ImageView ivSingleCycle;
    ImageView ivRandomCycle;
    ImageView ivOrderPlay;
    ImageView ivSectionListview;


    /**
     * albumId and musicID come from the intent and are 0 when an extra is missing. musicID is also
     * rewritten when playback starts at the first section or a section is picked in the dialog.
     */
    private int albumId;
    private long musicID;
    private boolean isOnCreate;
    private boolean isHistoryPlay;
    private PlayerInfoFragment infoFragment;
    private BookDescribeFragment describeFragment;
    /**
     * articlesList backs the section dialog. audioPlayList holds one BaseAudioInfo per section in
     * the order the server sent them and is the list given to the player.
     */
    private List<BookInfoBean.ResultsBean.BookArticlesBean> articlesList = new ArrayList<>();
    private List<BaseAudioInfo> audioPlayList = new ArrayList<>();
    private BookInfoBean bookInfoBean;
    private BaseAudioInfo currentPlayerMusic;
    /**
     * These are replaced from the login cache in getIntentParams. The favourite request sends
     * these defaults if the user is not logged in.
     */
    private String user_id = "0";
    private String apptoken = "";
    private Dialog sectionDialog;
    /**
     * false means the articles' natural order. The sort toggle flips it, and it is kept across
     * dialog openings, so a reopened dialog re-sorts to the last chosen order.
     */
    private boolean isSectionSort;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_layout;
    }

    @Override
    protected void initView() {
        StateAppBar.translucentStatusBar(activity, true);
        ivRightView.setVisibility(View.VISIBLE);
        // The fragments must exist before the handler gets book data, because it calls
        // setResultsBean on both.
        initViewPager();
    }

    @Override
    protected void initData() {
        isOnCreate = true;
        // On first launch this reads the launching intent. Later launches of the same instance
        // arrive through onNewIntent.
        getIntentParams(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isOnCreate = false;
        getIntentParams(getIntent());
    }

    private void getIntentParams(Intent intent){
        // Missing extras fall back to 0 and false. A bare intent therefore requests book 0 and,
        // not being a history play, starts from the first section.
        albumId = intent.getIntExtra("KEY_ALBUM_ID",0);
        musicID = intent.getLongExtra("KEY_MUSIC_ID",0);
        isHistoryPlay = intent.getBooleanExtra("isHistoryPlay",false);

        Logger.i("setPlayerConfig","albumId--"+albumId+"--musicID--"+musicID+"--isOnCreate--"+isOnCreate);
        // The play-mode buttons are synced to the player's current mode each time the intent is
        // read.
        setPlayerModel(MusicPlayerManager.getInstance().getPlayerModel());
        // Book data is requested only for a logged-in user. Otherwise the screen stays empty and
        // nothing is queued for playback.
        if(UIUtils.isLogin(this)){
            user_id = UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid();
            apptoken = UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken();
            requestBookinfo();
        }
    }


    private void initViewPager() {
        final ArrayList<Fragment> list = new ArrayList<>();
        infoFragment = PlayerInfoFragment.getInstance();
        describeFragment = BookDescribeFragment.getInstance();
        list.add(infoFragment);
        list.add(describeFragment);
        viewPager.setAdapter(new MFragmentPagerAdapter(getSupportFragmentManager(), list));
        // A limit of 2 keeps both pages alive, so each fragment keeps the data set on it.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    private void requestBookinfo(){
        // The handler dismisses this progress dialog when the next message arrives.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        final Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("book_id", albumId);
        map.put("product", "goodnight");
        // The request code passed here is what the handler's switch on msg.what matches.
        HttpManager.executeHttpPostRequest(handler, HttpManager.INTERFACE_BOOKINFO, map, HttpManager.REQUEST_BOOKINFO);
    }

    private void requestUserBookfav(){
        final Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("apptoken", apptoken);
        map.put("book_id", albumId);
        map.put("product", "goodnight");
        HttpManager.executeHttpPostRequest(handler, HttpManager.INTERFACE_USER_BOOKFAV, map, HttpManager.REQUEST_USER_BOOKFAV);
    }

    /**
     * Handles both network replies, reading the JSON text from msg.obj. Every message dismisses
     * the progress dialog, whichever request it answers.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            String response = (String) msg.obj;
            Logger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                case HttpManager.REQUEST_BOOKINFO:
                    Logger.i("REQUEST_BOOKINFO", "response--" + response);
                    bookInfoBean = gson.fromJson(response, BookInfoBean.class);
                    // Only an errorcode equal to NET_CODE_200 updates the screen and the play
                    // list. Any other code leaves the earlier data in place.
                    if (bookInfoBean.errorcode == Constants.NET_CODE_200) {
                        tvBarText.setText(bookInfoBean.results.book_name);
                        // The favourite icon is selected when fav_info is 0. The favourite reply
                        // below uses the same rule with fav_status.
                        ivRightView.setSelected(bookInfoBean.results.fav_info == 0);
                        infoFragment.setResultsBean(bookInfoBean.results);
                        describeFragment.setResultsBean(bookInfoBean.results);
                        articlesList.clear();
                        articlesList.addAll(bookInfoBean.results.book_articles);
                        audioPlayList.clear();
                        // Each article becomes one BaseAudioInfo at the same index, sharing the
                        // book's album id, name, cover and anchor. For example, three sections
                        // give a three-item play list whose audio ids are their article_ids.
                        for (int i = 0; i < articlesList.size(); i++) {
                            BaseAudioInfo baseAudioInfo = new BaseAudioInfo();
                            baseAudioInfo.setAudioAlbumId(albumId);
                            baseAudioInfo.setAudioAlbumName(bookInfoBean.results.book_name);
                            baseAudioInfo.setAudioId(articlesList.get(i).article_id);
                            baseAudioInfo.setAudioName(articlesList.get(i).section_title);
                            baseAudioInfo.setAudioCover(bookInfoBean.results.book_cover);
                            baseAudioInfo.setAudioPath(articlesList.get(i).audio);
                            baseAudioInfo.setAudioDurtion(articlesList.get(i).durationtime);
                            baseAudioInfo.setNickname(bookInfoBean.results.anchor);
                            audioPlayList.add(baseAudioInfo);
                        }
                        // This runs only after the play list is rebuilt, so the player gets this
                        // book's sections.
                        setPlayerConfig();
                    }
                    break;
                case HttpManager.REQUEST_USER_BOOKFAV:
                    Logger.i("REQUEST_USER_BOOKFAV", "response--" + response);
                    BookFavBean bookFavBean = gson.fromJson(response, BookFavBean.class);
                    TXToastUtil.getInstatnce().showMessage(bookFavBean.msg);
                    ivRightView.setSelected(bookFavBean.fav_status == 0);
                    break;
            }
        }
    };


    private void setPlayerConfig() {
        // With no sections, the player is left untouched.
        if(audioPlayList ==null || audioPlayList.isEmpty()){
            return;
        }
        MusicPlayerManager.getInstance().onCheckedPlayerConfig();

        currentPlayerMusic = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
        Logger.i("setPlayerConfig", "currentPlayerMusic--= " + JSON.toJSONString(currentPlayerMusic) + "\naudioPlayList--=" + JSON.toJSONString(audioPlayList));
        // There are four cases when a track is already loaded. Same album, not history: the list
        // is updated at musicID's index. Other album, not history: section 0 starts and musicID
        // becomes its id. History with the same album and track: the list is updated at musicID's
        // index. Any other history case: playback starts at the section whose id equals musicID.
        // For example, opening album 9 while album 7 plays, not from history, starts section 0 of
        // album 9.
        if (currentPlayerMusic != null) {
            if (!isHistoryPlay) {
                if (albumId == currentPlayerMusic.getAudioAlbumId()) {
                    //同一专辑直接播放
                    int index = MusicUtils.getInstance().getCurrentPlayIndex(audioPlayList,musicID);
                    Logger.i("setPlayerConfig", "getCurrentPlayIndex---= " + index );
                    MusicPlayerManager.getInstance().updateMusicPlayerData(audioPlayList,index);
                } else {
                    //切换播放
                    musicID = audioPlayList.get(0).getAudioId();
                    MusicPlayerManager.getInstance().startPlayMusic(audioPlayList, 0);
                }
            }else {
                if(albumId == currentPlayerMusic.getAudioAlbumId() && musicID == currentPlayerMusic.getAudioId()){
                    //历史播放
                    int index = MusicUtils.getInstance().getCurrentPlayIndex(audioPlayList,musicID);
                    Logger.i("setPlayerConfig", "getCurrentPlayIndex---= " + index );
                    MusicPlayerManager.getInstance().updateMusicPlayerData(audioPlayList,index);
                }else {
                    // If no section id equals musicID, nothing is started here.
                    for (int i = 0; i < audioPlayList.size(); i++) {
                        if(musicID == audioPlayList.get(i).getAudioId()){
                            MusicPlayerManager.getInstance().startPlayMusic(audioPlayList, i);
                        }
                    }
                }
            }
        } else {
            // With nothing loaded yet, a normal open starts the first section, and a history open
            // starts the matching section, if there is one.
            if (!isHistoryPlay) {
                musicID = audioPlayList.get(0).getAudioId();
                MusicPlayerManager.getInstance().startPlayMusic(audioPlayList, 0);
            }else {
                for (int i = 0; i < audioPlayList.size(); i++) {
                    if(musicID == audioPlayList.get(i).getAudioId()){
                        MusicPlayerManager.getInstance().startPlayMusic(audioPlayList, i);
                    }
                }
            }
        }
        // Every path that passes the empty check reaches this call.
        MusicPlayerManager.getInstance().onCheckedCurrentPlayTask();
    }







    /**
     * The view binder's listeners call this for all six clickable views. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_view:
                finish();
                break;
            case R.id.iv_right_view:
                // Only sends the request; the icon changes when the reply arrives in the handler.
                requestUserBookfav();
                break;
            case R.id.iv_single_cycle:
                //1单次:
                setPlayerModel(1);
                MusicPlayerManager.getInstance().setPlayerModel(1);
                break;
            case R.id.iv_random_cycle:
                //3随机:
                setPlayerModel(3);
                MusicPlayerManager.getInstance().setPlayerModel(3);
                break;
            case R.id.iv_order_play:
                //2顺序:
                setPlayerModel(2);
                MusicPlayerManager.getInstance().setPlayerModel(2);
                break;
            case R.id.iv_section_listview:
                initSectionListPop();
                break;
        }
    }

    /**
     * This only highlights the buttons. Mode 0 is shown the same as 2, with order play selected.
     * Any value outside 0 to 3 leaves the buttons as they were.
     */
    private void setPlayerModel(int playerModel) {
        //1单次
        //2顺序
        //3随机
        switch (playerModel){
            case 0:
                ivSingleCycle.setSelected(false);
                ivRandomCycle.setSelected(false);
                ivOrderPlay.setSelected(true);
                break;
            case 1:
                ivSingleCycle.setSelected(true);
                ivRandomCycle.setSelected(false);
                ivOrderPlay.setSelected(false);
                break;
            case 2:
                ivSingleCycle.setSelected(false);
                ivRandomCycle.setSelected(false);
                ivOrderPlay.setSelected(true);
                break;
            case 3:
                ivSingleCycle.setSelected(false);
                ivRandomCycle.setSelected(true);
                ivOrderPlay.setSelected(false);
                break;
        }
    }

    private void initSectionListPop() {
        // A new dialog is built on every open. sectionDialog refers to the latest one, and the
        // item-click and cancel handlers dismiss it.
        sectionDialog = new Dialog(activity, R.style.dialog_bottom_full);
        sectionDialog.setCanceledOnTouchOutside(true);
        sectionDialog.setCancelable(true);
        Window window = sectionDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);//添加动画
        View view = View.inflate(activity, R.layout.dialog_section_list_layout, null);

        window.setContentView(view);
        // The height is three fifths of the screen; for example, 2000 px gives 1200 px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight()*3/5);
        sectionDialog.show();

        final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new CustomDecoration(activity, LinearLayoutManager.VERTICAL,
                R.drawable.divider_mileage, ScreenUtils.dp2px(15.0F)));
        // The adapter is given articlesList and musicID. The sort toggle below re-sorts
        // articlesList and then notifies this adapter.
        final SectionListAdapter sectionListAdapter = new SectionListAdapter(activity,articlesList,musicID);
        recyclerView.setAdapter(sectionListAdapter);

        sectionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position follows articlesList's current, possibly reversed, order. The play
                // index is then found by id in audioPlayList, which keeps the server order, so a
                // reversed list still starts the chosen section.
                musicID = articlesList.get(position).article_id;
                sectionListAdapter.setMusicID(musicID);
                sectionDialog.dismiss();
                currentPlayerMusic = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
                // When nothing is loaded in the player, picking a section only updates musicID and
                // the highlight; no playback starts.
                if(currentPlayerMusic !=null){
                    // Picking the section that is already current only closes the dialog.
                    if(musicID == currentPlayerMusic.getAudioId()){
                        return;
                    }
                    int index = MusicUtils.getInstance().getCurrentPlayIndex(audioPlayList,musicID);
                    MusicPlayerManager.getInstance().startPlayMusic(index);
                    MusicPlayerManager.getInstance().onCheckedCurrentPlayTask();
                }

            }
        });



        final LinearLayout layout = view.findViewById(R.id.ll_section_sort);
        final ImageView iv_section_sort = view.findViewById(R.id.iv_section_sort);
        final TextView tv_section_sort = view.findViewById(R.id.tv_section_sort);

        // The remembered order is applied before the list is shown, since articlesList otherwise
        // keeps whatever order it was last left in.
        if(!isSectionSort){
            iv_section_sort.setSelected(false);
            tv_section_sort.setText("倒序");
            Collections.sort(articlesList);
        }else {
            iv_section_sort.setSelected(true);
            tv_section_sort.setText("正序");
            Collections.sort(articlesList,  Collections.reverseOrder());
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the order and the flag together, then scrolls to the top so the first row
                // of the new order is visible.
                if(!isSectionSort){
                    iv_section_sort.setSelected(true);
                    tv_section_sort.setText("正序");
                    Collections.sort(articlesList,  Collections.reverseOrder());
                }else {
                    iv_section_sort.setSelected(false);
                    tv_section_sort.setText("倒序");
                    Collections.sort(articlesList);
                }
                isSectionSort = !isSectionSort;
                recyclerView.scrollToPosition(0);
                sectionListAdapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sectionDialog.dismiss();
            }
        });
    }

    /**
     * Sets the section id that setPlayerConfig and the section dialog treat as current.
     */
    public void setMusicID(long musicID) {
        this.musicID = musicID;
    }

}
