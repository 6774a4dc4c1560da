// Stand-in for the music player library (com.music.player.lib), which no registry serves:
// plays a playlist of chapters through one android.media.MediaPlayer and reports to listeners.
package com.music.player.lib.manager;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.listener.MusicPlayerEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicPlayerManager {

    private static MusicPlayerManager mInstance;

    private final CopyOnWriteArrayList<MusicPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private List<BaseAudioInfo> playList = new ArrayList<>();
    private int index;
    private BaseAudioInfo current;
    private MediaPlayer player;
    /**
     * 3 playing, 4 paused, 0 stopped, 5 failed. preparing is true between prepareAsync and
     * onPrepared, while the state stays 0.
     */
    private int state;
    private boolean preparing;
    // 0 and 2 next chapter (wrapping to the first), 1 repeat the chapter, 3 random.
    private int playerModel;

    // Reports progress each second while playing, and stops rescheduling itself otherwise.
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (state != 3) {
                return;
            }
            long total = player.getDuration();
            long position = player.getCurrentPosition();
            for (MusicPlayerEventListener l : listeners) {
                l.onTaskRuntime(total, position, total, index);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public static synchronized MusicPlayerManager getInstance() {
        if (mInstance == null) {
            mInstance = new MusicPlayerManager();
        }
        return mInstance;
    }

    private MusicPlayerManager() {
    }

    public void addOnPlayerEventListener(MusicPlayerEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removePlayerListener(MusicPlayerEventListener listener) {
        listeners.remove(listener);
    }

    public void startPlayMusic(List<BaseAudioInfo> list, int index) {
        playList = new ArrayList<>(list);
        startPlayMusic(index);
    }

    public void startPlayMusic(int index) {
        this.index = index;
        current = playList.get(index);
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    preparing = false;
                    mp.start();
                    for (MusicPlayerEventListener l : listeners) {
                        l.onPrepared(mp.getDuration());
                    }
                    setState(3, "播放中");
                    startTask();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playNext();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    preparing = false;
                    setState(5, "播放失败:" + what + "," + extra);
                    return true;
                }
            });
        }
        player.reset();
        preparing = false;
        setState(0, "已停止");
        for (MusicPlayerEventListener l : listeners) {
            l.onPlayMusiconInfo(current, index);
        }
        try {
            player.setDataSource(current.getAudioPath());
        } catch (Exception e) {
            setState(5, "播放地址无效:" + current.getAudioPath());
            for (MusicPlayerEventListener l : listeners) {
                l.onMusicPathInvalid(current, index);
            }
            return;
        }
        preparing = true;
        player.prepareAsync();
    }

    // Replaces the playlist and index without touching playback, and shows that chapter.
    public void updateMusicPlayerData(List<BaseAudioInfo> list, int index) {
        playList = new ArrayList<>(list);
        this.index = index;
        current = playList.get(index);
        for (MusicPlayerEventListener l : listeners) {
            l.onPlayMusiconInfo(current, index);
        }
    }

    public void playOrPause() {
        if (state == 3) {
            pause();
        } else if (state == 4) {
            player.start();
            setState(3, "播放中");
            startTask();
        } else if (!preparing && !playList.isEmpty()) {
            startPlayMusic(index);
        }
    }

    public void pause() {
        if (state == 3) {
            player.pause();
            setState(4, "已暂停");
        }
    }

    public boolean isPlaying() {
        return state == 3;
    }

    public BaseAudioInfo getCurrentPlayerMusic() {
        return current;
    }

    public int getPlayerModel() {
        return playerModel;
    }

    public void setPlayerModel(int playerModel) {
        this.playerModel = playerModel;
    }

    public void onCheckedPlayerConfig() {
        for (MusicPlayerEventListener l : listeners) {
            l.onPlayerConfig(playerModel, 0, false);
        }
    }

    // Reports the state again and, while playing, makes sure the progress task runs.
    public void onCheckedCurrentPlayTask() {
        setState(state, "");
        if (state == 3) {
            startTask();
        }
    }

    private void playNext() {
        int next;
        if (playerModel == 1) {
            next = index;
        } else if (playerModel == 3) {
            next = random.nextInt(playList.size());
        } else {
            next = (index + 1) % playList.size();
        }
        startPlayMusic(next);
    }

    private void startTask() {
        handler.removeCallbacks(task);
        handler.post(task);
    }

    private void setState(int playerState, String message) {
        state = playerState;
        for (MusicPlayerEventListener l : listeners) {
            l.onMusicPlayerState(playerState, message);
        }
    }
}
