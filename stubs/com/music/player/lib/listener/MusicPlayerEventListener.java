// Stand-in for the music player library (com.music.player.lib), which no registry serves:
// the callbacks MusicPlayerManager sends to its listeners.
package com.music.player.lib.listener;

import com.music.player.lib.bean.BaseAudioInfo;

public interface MusicPlayerEventListener {

    /**
     * 3 playing, 4 paused, 0 stopped, 5 failed.
     */
    void onMusicPlayerState(int playerState, String message);

    void onPrepared(long totalDurtion);

    void onBufferingUpdate(int percent);

    void onInfo(int event, int extra);

    void onPlayMusiconInfo(BaseAudioInfo musicInfo, int position);

    void onMusicPathInvalid(BaseAudioInfo musicInfo, int position);

    void onTaskRuntime(long totalDurtion, long currentDurtion, long bufferedDurtion, int position);

    void onPlayerConfig(int playerModel, int alarmModel, boolean isToast);
}
