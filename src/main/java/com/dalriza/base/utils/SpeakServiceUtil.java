/*
 * Plays ring sounds from app assets, file paths or HTTP URLs through one shared MediaPlayer held
 * by a lazily created singleton. Every play method first reads the 启用铃声 flag from MMKV and returns
 * at once if it is false. It then resets the player, sets a new source, prepares it synchronously
 * and installs listeners. Asset and local playback loop, while HTTP playback reports its end to a
 * MusicStateListener. release() frees the player and sets the field to null, so the next play call
 * builds a fresh one; stop() also drops the singleton.
 */
package com.dalriza.base.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dalriza.base.base.BaseApplication;
import com.dalriza.base.storage.MmkvHelper;

import java.io.IOException;

public class SpeakServiceUtil {
    private static SpeakServiceUtil mSpeakServiceUtil;
    private MediaPlayer mMediaPlayer;
    /**
     * The field is static and each constructor call overwrites it with the application context, so
     * it stays valid for the whole process.
     */
    private static Context mContext;

    /**
     * The constructor is public, so callers can also build separate instances, each with its own
     * player but sharing the static context.
     */
    public SpeakServiceUtil() {
        mContext = BaseApplication.getInstance();
        mMediaPlayer = new MediaPlayer();
    }

    public static SpeakServiceUtil getInstance() {
        if (mSpeakServiceUtil == null) {
            mSpeakServiceUtil = new SpeakServiceUtil();
        }
        return mSpeakServiceUtil;
    }

    public void play(String fileName) {
        // The flag defaults to true when it has never been stored, so sound is on until it is
        // explicitly turned off.
        boolean enableAlarm = MmkvHelper.getInstance().getMmkv().decodeBool("启用铃声", true);
        if (!enableAlarm) {
            return;
        }
        try {
            // The field is null after release() or an error, so it is rebuilt here rather than
            // failing with a NullPointerException.
            if (mMediaPlayer == null) {
                this.mMediaPlayer = new MediaPlayer();
            }
            mMediaPlayer.setLooping(true);
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.reset();
            }
            // setDataSource is only legal from the Idle state; without this reset, a player that
            // already has a source would throw IllegalStateException.
            mMediaPlayer.reset();
            // openFd throws an IOException, caught below, when the asset is missing or stored
            // compressed in the package.
            AssetFileDescriptor assetFileDescriptor = mContext.getAssets().openFd(fileName);
            // The offset and length are required because the descriptor covers the whole package
            // file, not just this asset.
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // The descriptor can be closed once setDataSource has returned.
            assetFileDescriptor.close();
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener; release() leaves the field null for the next call to rebuild.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    /*return true if the method handled the error*/
                    release();
                    return true;
                }
            });
        } catch (IOException ie) {
            // IO failures are only logged, which can leave the player reset with no source and
            // nothing playing.
            ie.printStackTrace();
        }
    }

    /**
     * Plays the URL and calls listener.stop() when playback completes; the listener must be
     * non-null because it is used without a check. This method sets no error listener.
     */
    public void playHttpMusic(String httpPath, MusicStateListener listener) {
        boolean enableAlarm = MmkvHelper.getInstance().getMmkv().decodeBool("启用铃声", true);
        if (!enableAlarm) {
            return;
        }
        try {
            if (mMediaPlayer == null) {
                this.mMediaPlayer = new MediaPlayer();
            }
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(httpPath);
            // For a network source, synchronous prepare blocks the calling thread until enough
            // data has been buffered.
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    listener.stop();
                }
            });

        } catch (IOException ie) {
            ie.printStackTrace();
        }
    }

    /**
     * Loops the file at musicPath. Like play(), the player is reset before a new source is set.
     */
    public void playLocalMusic(String musicPath) {
        boolean enableAlarm = MmkvHelper.getInstance().getMmkv().decodeBool("启用铃声", true);
        if (!enableAlarm) {
            return;
        }
        try {
            if (mMediaPlayer == null) {
                this.mMediaPlayer = new MediaPlayer();
            }
            mMediaPlayer.setLooping(true);
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.reset();
            }
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // musicPath is any path or URI string that setDataSource(String) accepts.
            mMediaPlayer.setDataSource(musicPath);
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完成
                    mMediaPlayer.start();
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    /*return true if the method handled the error*/
                    release();
                    return true;
                }
            });
        } catch (IOException ie) {
            ie.printStackTrace();
        }
    }

    /**
     * Callback that lets playHttpMusic tell its caller that playback has reached the end.
     */
    public interface MusicStateListener {
        void stop();
    }

    /**
     * Stops playback if playing, then releases the player. The singleton is always
     * cleared, so the next getInstance() builds a new player.
     */
    public void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();// 重置音频，进入Idle(空闲)状态
        }
        release();
        mSpeakServiceUtil = null;
    }

    /**
     * Keeps the player allocated but puts it back to Idle; it needs a new source and a prepare
     * before it can play again.
     */
    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();// 重置音频，进入Idle(空闲)状态
        }
    }

    /**
     * Frees the native player. It can be called twice with no effect, because of the null check,
     * and the play methods recreate the player afterwards.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
