// Stand-in for the music player library (com.music.player.lib), which no registry serves:
// playlist lookup and time formatting.
package com.music.player.lib.util;

import com.music.player.lib.bean.BaseAudioInfo;

import java.util.List;
import java.util.Locale;

public class MusicUtils {

    private static final MusicUtils INSTANCE = new MusicUtils();

    public static MusicUtils getInstance() {
        return INSTANCE;
    }

    // Index of the chapter with this audio id, 0 when there is none.
    public int getCurrentPlayIndex(List<BaseAudioInfo> list, long musicID) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAudioId() == musicID) {
                return i;
            }
        }
        return 0;
    }

    // "mm:ss", or "h:mm:ss" from one hour on.
    public String stringForAudioTime(long milliseconds) {
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
