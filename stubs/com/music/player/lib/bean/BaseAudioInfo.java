// Stand-in for the music player library (com.music.player.lib), which no registry serves:
// one chapter of an audio book as the player queues it.
package com.music.player.lib.bean;

public class BaseAudioInfo {
    private int audioAlbumId;
    private String audioAlbumName;
    private long audioId;
    private String audioName;
    private String audioCover;
    private String audioPath;
    private long audioDurtion;
    private String nickname;

    public int getAudioAlbumId() {
        return audioAlbumId;
    }

    public void setAudioAlbumId(int audioAlbumId) {
        this.audioAlbumId = audioAlbumId;
    }

    public void setAudioAlbumName(String audioAlbumName) {
        this.audioAlbumName = audioAlbumName;
    }

    public long getAudioId() {
        return audioId;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioCover() {
        return audioCover;
    }

    public void setAudioCover(String audioCover) {
        this.audioCover = audioCover;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAudioDurtion(long audioDurtion) {
        this.audioDurtion = audioDurtion;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
