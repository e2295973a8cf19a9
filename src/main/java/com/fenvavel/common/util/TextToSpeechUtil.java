/*
 * Wraps one Android TextToSpeech engine behind a lazily created shared instance for speaking
 * Chinese prompts. getInstance builds the engine with pitch and rate 1.0; readiness arrives later
 * through onInit, which sets the Chinese locale only on success. setSpeakData speaks only when
 * nothing is already playing, and stop shuts the engine down and clears the shared instance so the
 * next getInstance builds a fresh one.
 */
package com.fenvavel.common.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.Locale;

public class TextToSpeechUtil implements TextToSpeech.OnInitListener {

    private static TextToSpeechUtil instance;
    private TextToSpeech mTextToSpeech;

    /**
     * The constructor is public, so engines can also be created outside the shared instance.
     */
    public TextToSpeechUtil(Context context) {
        initTextToSpeech(context);
    }

    public static TextToSpeechUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (TextToSpeechUtil.class) {
                if (instance == null) {
                    instance = new TextToSpeechUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化语音播报
     */
    private void initTextToSpeech(Context context) {
        // 初始化语音合成
        mTextToSpeech = new TextToSpeech(context, this);
        // 设置语音合成的音高
        mTextToSpeech.setPitch(1.0f);
        // 设置语音合成的语速
        mTextToSpeech.setSpeechRate(1.0f);
    }

    /**
     * 初始化完成
     */
    @Override
    public void onInit(int status) {
        // 判断是否初始化成功
        if (status == TextToSpeech.SUCCESS) {
            // 默认设定语言为中文
            mTextToSpeech.setLanguage(Locale.CHINA);
        }
    }

    /**
     * 朗读
     *
     * @param speakData
     */
    public void setSpeakData(String speakData) {
        // Text arriving while speech is in progress is dropped rather than queued, so QUEUE_FLUSH
        // only ever replaces an idle queue.
        if (!TextUtils.isEmpty(speakData) && mTextToSpeech != null && !mTextToSpeech.isSpeaking()) {
            // 不打断当前内容直接朗读
            mTextToSpeech.speak(speakData, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void stop () {
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
        }
        // mTextToSpeech still references the shut-down engine, so this object cannot speak again;
        // a new one must come from getInstance.
        instance = null;
    }
}
