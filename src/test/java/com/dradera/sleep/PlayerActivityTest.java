/*
 * Tests PlayerActivity against MusicPlayerManager, a singleton that keeps the current track and
 * mode across tests. The start helper signs in through MainActivity first if needed, because the
 * page loads with the stored user. Open also waits until the title is loaded and the player is
 * playing. The ActivityController is kept so that later intents can be sent to the same activity.
 * Timer and clock checks advance the main Looper with idleFor instead of sleeping.
 */
package com.dradera.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradera.sleep.activity.MainActivity;
import com.dradera.sleep.activity.PlayerActivity;
import com.dradera.sleep.bean.MyHistoryData;
import com.dradera.sleep.constant.Constants;
import com.dradera.sleep.fragment.PlayerInfoFragment;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.storage.UseridTokenCache;
import com.dradera.sleep.utils.UIUtils;
import com.google.gson.Gson;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.manager.MusicPlayerManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class PlayerActivityTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every call returns the same manager, so state from an earlier test can carry over.
     */
    private static MusicPlayerManager player() {
        return MusicPlayerManager.getInstance();
    }

    /**
     * Holds the controller of the last activity that was started; each call to start overwrites
     * it.
     */
    private ActivityController<PlayerActivity> controller;

    /**
     * KEY_MUSIC_ID 0 is used to open a book at its first chapter: book 101 with 0 plays chapter
     * 10101 in the first test.
     */
    private Intent book(int book, long music, boolean history) {
        return new Intent(app, PlayerActivity.class).putExtra("KEY_ALBUM_ID", book)
                .putExtra("KEY_MUSIC_ID", music).putExtra("isHistoryPlay", history);
    }

    /**
     * If the app is already signed in, this skips building MainActivity, so only the first call in
     * a run pays for sign-in.
     */
    private PlayerActivity start(Intent intent) throws Exception {
        if (!UIUtils.isLogin(app)) {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> UIUtils.isLogin(app));
        }
        controller = Robolectric.buildActivity(PlayerActivity.class, intent);
        return controller.setup().get();
    }

    private PlayerActivity open(int book, long music, boolean history) throws Exception {
        PlayerActivity a = start(book(book, music, history));
        TextView bar = a.findViewById(R.id.tv_bar_text);
        waitFor(() -> bar.getText().length() > 0 && player().isPlaying());
        return a;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The list is measured at exactly 1000 wide and at most 2000 high, then laid out at its
     * measured height. A row beyond that height has no holder, and the lookup then throws
     * NullPointerException.
     */
    private static View row(Dialog d, int pos) {
        RecyclerView rv = d.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * The play/pause view is selected while the player plays. Idling the clock by 5 seconds must
     * change the time label to an elapsed time under a minute out of "01:00". Each tap then
     * toggles both the view and the player.
     */
    @Test
    public void openingBookPlaysFirstChapterAndToggles() throws Exception {
        PlayerActivity a = open(101, 0, false);
        View root = a.getWindow().getDecorView();
        assertEquals("月亮故事集", text(root, R.id.tv_bar_text));
        assertEquals("关于月亮的温柔小故事", text(root, R.id.tv_book_describe));
        assertEquals("月亮的船", text(root, R.id.tv_section_name));
        assertEquals(10101, player().getCurrentPlayerMusic().getAudioId());
        assertFalse(a.findViewById(R.id.iv_right_view).isSelected());
        View playPause = a.findViewById(R.id.iv_play_pause);
        assertTrue(playPause.isSelected());
        String time = text(root, R.id.tv_play_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals(time, text(root, R.id.tv_play_time));
        assertTrue(text(root, R.id.tv_play_time).matches("00:[0-5]\\d / 01:00"));
        playPause.performClick();
        waitFor(() -> !playPause.isSelected());
        assertFalse(player().isPlaying());
        playPause.performClick();
        waitFor(() -> playPause.isSelected() && player().isPlaying());
    }

    @Test
    public void newIntentOpensOtherBook() throws Exception {
        PlayerActivity a = open(101, 0, false);
        // newIntent sends book 102 to the same activity, which must switch to chapter 10201 and
        // change its title.
        controller.newIntent(book(102, 0, false));
        waitFor(() -> player().getCurrentPlayerMusic().getAudioId() == 10201);
        assertEquals("小王子", text(a.getWindow().getDecorView(), R.id.tv_bar_text));
    }

    /**
     * Uses start, not open, because open would wait forever for playback on a book with no
     * chapters.
     */
    @Test
    public void bookWithoutChaptersPlaysNothing() throws Exception {
        PlayerActivity a = start(book(104, 0, false));
        TextView bar = a.findViewById(R.id.tv_bar_text);
        waitFor(() -> bar.getText().length() > 0);
        assertEquals("空白的书", bar.getText().toString());
        assertFalse(player().isPlaying());
    }

    /**
     * The callback runs on a non-main thread, as a player thread would call it. Throwable is
     * caught because an exception on that thread would not fail the test by itself. The section
     * name must still reach the page.
     */
    @Test
    public void chapterChangeFromPlayerThreadShowsOnPage() throws Exception {
        PlayerActivity a = open(101, 0, false);
        PlayerInfoFragment info = (PlayerInfoFragment) a.getSupportFragmentManager().getFragments().get(0);
        BaseAudioInfo next = new BaseAudioInfo();
        next.setAudioAlbumId(101);
        next.setAudioId(10102);
        next.setAudioName("星星的信");
        next.setAudioCover("");
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                info.onPlayMusiconInfo(next, 1);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        thread.join();
        assertNull(failure[0]);
        waitFor(() -> "星星的信".equals(text(a.getWindow().getDecorView(), R.id.tv_section_name)));
    }

    @Test
    public void historyPlayResumesChapterAndLogsIt() throws Exception {
        // Opening book 102 at chapter 10202 in history mode resumes that chapter. It must also log
        // the chapter on the server: the first history entry records book 102, article 10202 and
        // article_index 2.
        PlayerActivity a = open(102, 10202, true);
        assertEquals("第二章 画一只羊", text(a.getWindow().getDecorView(), R.id.tv_section_name));
        assertEquals(10202, player().getCurrentPlayerMusic().getAudioId());
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UseridTokenCache.getUseridTokenCache(app).getDataBean().getUserid());
        map.put("apptoken", UseridTokenCache.getUseridTokenCache(app).getDataBean().getApptoken());
        String[] reply = new String[1];
        HttpManager.executeHttpPostRequest(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                reply[0] = (String) msg.obj;
            }
        }, HttpManager.INTERFACE_USER_HISTORY, map, HttpManager.REQUEST_USER_HISTORY);
        waitFor(() -> reply[0] != null);
        MyHistoryData.ResultsBean last = new Gson().fromJson(reply[0], MyHistoryData.class).results.get(0);
        assertEquals(102, last.book_id);
        assertEquals(10202, last.article_id);
        assertEquals(2, last.article_index);
    }

    /**
     * Row 0 uses the highlight colour 0xFFFFFFFF and row 1 the other colour. Tapping sort flips
     * the label and the order, so row 0 becomes chapter 10103. Picking that row closes the dialog
     * and plays the chapter, and the new dialog again highlights row 0.
     */
    @Test
    public void chapterDialogSortsAndPlaysPickedChapter() throws Exception {
        PlayerActivity a = open(101, 0, false);
        a.findViewById(R.id.iv_section_listview).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("倒序", text(d.getWindow().getDecorView(), R.id.tv_section_sort));
        assertEquals(0xFFFFFFFF, ((TextView) row(d, 0).findViewById(R.id.tv_section_name)).getCurrentTextColor());
        assertEquals(0xFF426BB7, ((TextView) row(d, 1).findViewById(R.id.tv_section_name)).getCurrentTextColor());
        d.findViewById(R.id.ll_section_sort).performClick();
        assertEquals("正序", text(d.getWindow().getDecorView(), R.id.tv_section_sort));
        assertEquals("云朵的床", text(row(d, 0), R.id.tv_section_name));
        row(d, 0).performClick();
        assertFalse(d.isShowing());
        waitFor(() -> player().isPlaying() && player().getCurrentPlayerMusic().getAudioId() == 10103);
        assertEquals("云朵的床", text(a.getWindow().getDecorView(), R.id.tv_section_name));
        a.findViewById(R.id.iv_section_listview).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(0xFFFFFFFF, ((TextView) row(again, 0).findViewById(R.id.tv_section_name)).getCurrentTextColor());
        again.findViewById(R.id.tv_cancel).performClick();
        assertFalse(again.isShowing());
        waitFor(() -> true);
    }

    @Test
    public void modeButtonsSetPlayerMode() throws Exception {
        PlayerActivity a = open(101, 0, false);
        // These are parallel arrays: tapping ids[i] must set player mode modes[i] and leave that
        // button as the only one selected.
        int[] ids = {R.id.iv_single_cycle, R.id.iv_order_play, R.id.iv_random_cycle};
        int[] modes = {1, 2, 3};
        assertTrue(a.findViewById(R.id.iv_order_play).isSelected());
        for (int i = 0; i < 3; i++) {
            a.findViewById(ids[i]).performClick();
            waitFor(() -> true);
            assertEquals(modes[i], player().getPlayerModel());
            for (int j = 0; j < 3; j++) {
                assertEquals(i == j, a.findViewById(ids[j]).isSelected());
            }
        }
    }

    /**
     * The favourite state comes from the server. A fresh activity for the same book shows the
     * heart as selected, and a second tap removes the favourite.
     */
    @Test
    public void heartTogglesFavouriteOnServer() throws Exception {
        PlayerActivity a = open(103, 0, false);
        View heart = a.findViewById(R.id.iv_right_view);
        assertFalse(heart.isSelected());
        heart.performClick();
        waitFor(heart::isSelected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        View reopened = open(103, 0, false).findViewById(R.id.iv_right_view);
        assertTrue(reopened.isSelected());
        reopened.performClick();
        waitFor(() -> !reopened.isSelected());
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sleepTimerCountsDownThenPauses() throws Exception {
        // selectIndex is static, so a value left over from an earlier test would change which
        // timer row starts out checked.
        Constants.selectIndex = 0;
        // A chapter longer than the timer, so no chapter change falls on its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        PlayerActivity a = open(101, 0, false);
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.ll_timing_select).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, row(d, 0).findViewById(R.id.iv_timer_select).getVisibility());
        assertEquals("10分钟", text(row(d, 1), R.id.tv_timer_text));
        // Row 1 is the 10-minute option. Tapping it moves the check mark from row 0 to row 1.
        row(d, 1).performClick();
        assertEquals(View.VISIBLE, row(d, 1).findViewById(R.id.iv_timer_select).getVisibility());
        assertEquals(View.INVISIBLE, row(d, 0).findViewById(R.id.iv_timer_select).getVisibility());
        d.findViewById(R.id.tv_sure).performClick();
        assertFalse(d.isShowing());
        assertEquals("10:00", text(root, R.id.tv_timing_status));
        // After 1 minute the countdown shows 09:xx and playback goes on. After 10 more minutes the
        // timer has run out: playback is paused and the timer label shows its off text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(text(root, R.id.tv_timing_status).matches("09:\\d\\d"));
        assertTrue(player().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("不开启", text(root, R.id.tv_timing_status));
        assertFalse(player().isPlaying());
        assertFalse(a.findViewById(R.id.iv_play_pause).isSelected());
        waitFor(() -> true);
        a.findViewById(R.id.ll_timing_select).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // After the timer fires, the selection is back on row 0.
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.iv_timer_select).getVisibility());
        again.findViewById(R.id.tv_cancel).performClick();
        assertFalse(again.isShowing());
        waitFor(() -> true);
    }
}
