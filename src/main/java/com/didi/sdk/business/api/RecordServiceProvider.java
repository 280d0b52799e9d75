/*
 * Declares the contract for an audio-recording service and the value types it uses. A provider is
 * set up either with init(Activity, String) or through initAsync with an InitCallback. After that
 * it hands out a logger, a record controller, a view placer, a serving service, a recorder and an
 * AudioRecordConfig. Placement values are made only through their Builder, which needs an active
 * region before build. AudioRecordConfig comes from fixed defaults or from JSON parsed off the
 * main thread with Gson, and its duration getters turn the stored seconds into milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didichuxing.foundation.common.annotation.Keep;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@Keep
public abstract interface RecordServiceProvider
{
  public abstract void init(Activity paramActivity, String paramString);

  /**
   * Asynchronous alternative to init; InitCallback has only a success method, so a failed start-up
   * reaches the caller through no callback declared here.
   */
  public abstract void initAsync(InitCallback callback);

  public abstract boolean isServing();

  public abstract void release();

  public abstract Logger getLogger();

  public abstract RecordController getRecordController();

  public abstract ViewPlacer getViewPlacer();

  public abstract com.didi.sdk.business.api.serving.service.ServingService getServing();

  public abstract AbstractRecorder getAbstractRecorder();

  public abstract AudioRecordConfig getAudioRecordConfig();

  /**
   * Shows or hides a view on the given activity; showAt places it according to a Placement built
   * by the nested Builder.
   */
  public static abstract interface ViewPlacer
  {
    public abstract void show(Activity activity);

    public abstract void hide(Activity activity);

    public abstract void showAt(Activity activity, Placement placement);

    /**
     * Immutable apart from mode, which is not final but has no setter here, so a built Placement
     * cannot change through its own methods.
     */
    public static final class Placement
    {
      /**
       * Both mode constants are negative so they cannot be mistaken for a plain coordinate-like
       * value; a Builder that never calls setPosition or setPositionAndMode keeps mode at 0, which
       * is neither of them.
       */
      public static final int MODE_AUTO = -1;
      public static final int MODE_MANUAL = -2;
      private final int gravity;
      private final int x;
      private final int y;
      private int mode;
      private final Rect activeRegion;

      public int getGravity()
      {
        return this.gravity;
      }

      public int getX() {
        return this.x;
      }

      public int getY() {
        return this.y;
      }

      public int getMode() {
        return this.mode;
      }

      /**
       * Returns the stored Rect itself, so a caller that mutates it changes the Placement and,
       * when useScreenRegion was used, every other Placement sharing the same Rect.
       */
      public Rect getActiveRegion() {
        return this.activeRegion;
      }

      @Override
      public String toString()
      {
        return "LocationProvider{mGravity=" + this.gravity + ", mX=" + this.x + ", mY=" + this.y + ", mMode=" + this.mode + ", mActiveRegion=" + this.activeRegion + '}';
      }

      /**
       * Private, so Builder.build is the only way to create a Placement.
       */
      private Placement(int gravity, int x, int y, int mode, Rect activeRegion)
      {
        this.gravity = gravity;
        this.x = x;
        this.y = y;
        this.mode = mode;
        this.activeRegion = activeRegion;
      }

      public static class Builder
      {
        /**
         * One Rect covering the whole display, created once in the static block below and shared
         * by every Builder that calls useScreenRegion.
         */
        private static final Rect SCREEN_REGION;
        /**
         * Defaults to the bottom, end-side corner; Gravity.END is resolved against the layout
         * direction, so it maps to the right in left-to-right layouts and the left in
         * right-to-left ones.
         */
        private int gravity = Gravity.BOTTOM | Gravity.END;
        private int x;
        private int y;
        private int mode;
        private Rect activeRegion;

        /**
         * Still the only way to change gravity away from the bottom-end default.
         */
        @Deprecated
        public Builder setGravity(int gravity)
        {
          this.gravity = gravity;
          return this;
        }

        /**
         * Shorthand that always selects MODE_AUTO; for example, setPosition(40, 120) stores x=40,
         * y=120 and mode=-1.
         */
        public Builder setPosition(int x, int y) {
          return setPositionAndMode(x, y, MODE_AUTO);
        }

        public Builder setPositionAndMode(int x, int y, int mode) {
          this.x = x;
          this.y = y;
          this.mode = mode;
          return this;
        }

        public Builder setActiveRegion(Rect activeRegion) {
          this.activeRegion = activeRegion;
          return this;
        }

        /**
         * Passes the shared screen Rect rather than a copy, so later calls that mutate it affect
         * every Placement built this way.
         */
        public Builder useScreenRegion() {
          return setActiveRegion(SCREEN_REGION);
        }

        /**
         * Needs an active region, set through setActiveRegion or useScreenRegion, before this
         * call.
         */
        public Placement build() {
          assert (this.activeRegion != null);
          return new Placement(this.gravity, this.x, this.y, this.mode, this.activeRegion);
        }

        static
        {
          // Reads the system display metrics when Builder is first initialized, so SCREEN_REGION
          // reflects the width and height at that moment, for example 1080 by 2340 pixels giving
          // Rect(0, 0, 1080, 2340).
          DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
          SCREEN_REGION = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
      }

      /**
       * Source retention means the annotation is dropped at compile time and leaves no trace for
       * reflection at runtime.
       */
      @Retention(RetentionPolicy.SOURCE)
      public static @interface PlacementMode
      {
      }
    }
  }

  /**
   * Overloads differ only in how many strings follow the leading int, from none to three.
   */
  public static abstract interface Logger
  {
    public abstract void log(int paramInt);

    public abstract void log(int paramInt, String paramString);

    public abstract void log(int paramInt, String paramString1, String paramString2);

    public abstract void log(int paramInt, String paramString1, String paramString2, String paramString3);
  }

  /**
   * Accepts two kinds of observer, full RecordListener objects and single-method CodeCallback
   * objects, each with its own add and remove overload; there is no stop method here, only start,
   * pause and resume.
   */
  public static abstract interface RecordController
  {
    /**
     * Because both addListener overloads take a reference type, a bare null argument does not
     * compile without a cast that picks one.
     */
    public abstract void addListener(RecordServiceProvider.RecordListener listener);

    public abstract void addListener(RecordServiceProvider.CodeCallback callback);

    public abstract void removeListener(RecordServiceProvider.RecordListener listener);

    public abstract void removeListener(RecordServiceProvider.CodeCallback callback);

    public abstract void start();

    public abstract boolean isRecording();

    public abstract void pause();

    public abstract void resume();
  }

  /**
   * Has a single abstract method, so a lambda can be passed to the CodeCallback overloads of
   * addListener and removeListener.
   */
  public static abstract interface CodeCallback
  {
    public abstract void onResult(int code);
  }

  /**
   * Adds no methods, so any RecordStatusListener can be passed wherever a RecordListener is
   * expected, including addListener.
   */
  public static abstract interface RecordStatusListener extends RecordListener
  {
  }

  public static abstract interface RecordListener
  {
    public abstract void onStart();

    public abstract void onStop();

    public abstract void onError();

    public abstract void onResume();
  }

  /**
   * Base class for recorder implementations; subclasses supply the start, pause, resume and stop
   * operations and the two state queries.
   */
  public static abstract class AbstractRecorder
  {
    /**
     * Stays null when the no-argument constructor is used, so getCallback can return null and
     * subclasses that read it need a null check.
     */
    protected RecordCallbacks.RecorderCallback callback;

    public AbstractRecorder(RecordCallbacks.RecorderCallback recorderCallback)
    {
      this.callback = recorderCallback;
    }

    public AbstractRecorder() {
    }

    public RecordCallbacks.RecorderCallback getCallback() {
      return this.callback;
    }

    public abstract void startRecording();

    public abstract boolean isRecording();

    public abstract boolean isPaused();

    public abstract void pauseRecording();

    public abstract void resumeRecording();

    public abstract void stopRecording();
  }

  public static abstract interface InitCallback
  {
    public abstract void onSuccess(RecordServiceProvider provider);
  }

  /**
   * Gson maps the JSON keys in the SerializedName annotations onto these private fields.
   */
  public static class AudioRecordConfig
  {
    /**
     * Used by the duration getters to turn stored seconds into milliseconds.
     */
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int DEFAULT_AUDIO_SEGMENT_LEN = 5;
    public static final int DEFAULT_PROLONGED_DURATION = 600;
    public static final int DEFAULT_GRANT_PERMIS_TIMEOUT = 180;
    private static final int DEFAULT_EXPIRED_DAYS = 14;
    private static final int DEFAULT_GUARD_TRAVEL_SPLIT = 30;
    private static final int DEFAULT_MAX_RETRY = 5;
    /**
     * Not read anywhere in this class; the limit is left to code that uses the config.
     */
    public static final int MAX_DURATION = 1800;

    @SerializedName("upload_url")
    private String mUploadUrl;

    @SerializedName("prolonged_duration")
    private int mProlongedRecordTime;

    @SerializedName("prolonged_duration2")
    private int mProlongedRecordTime2;

    @SerializedName("microphone_block")
    private MicrophoneBlock mMicrophoneBlock;

    @SerializedName("microphone_no_response_time")
    private int mGrantPermisTimeout;

    @SerializedName("max_retry")
    private int mMaxUploadRetry;

    @SerializedName("max_save_day")
    private int mAudioExpiredDay;

    @SerializedName("auto_split_length")
    private int mAudioSegmentLen;

    @SerializedName("guard_travel_split_length")
    private int mGuardTravelTimeSplit;

    @SerializedName("sensitive_words_upload_url")
    private String mSensitiveWordsUploadUrl;

    /**
     * Gives the values used when no JSON config is available; for example getProlongedRecordTime()
     * on the result returns 600 * 1000 = 600000 and getGrantPermisTimeout() returns 180000.
     */
    public static AudioRecordConfig createDefault()
    {
      AudioRecordConfig config = new AudioRecordConfig();
      // prolongedRecordTime2 and the microphone block stay 0 and null.
      config.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LEN);
      config.setAudioExpiredDay(DEFAULT_EXPIRED_DAYS);
      config.setGuardTravelTimeSplit(DEFAULT_GUARD_TRAVEL_SPLIT);
      config.setMaxUploadRetry(DEFAULT_MAX_RETRY);
      config.setGrantPermisTimeout(DEFAULT_GRANT_PERMIS_TIMEOUT);
      config.setProlongedRecordTime(DEFAULT_PROLONGED_DURATION);
      // Both URLs are set to null explicitly, the same as the field defaults, so a default config
      // has no upload target until a setter supplies one.
      config.setUploadUrl(null);
      config.setSensitiveWordsUploadUrl(null);
      return config;
    }

    /**
     * Fields whose keys are absent from the JSON keep Java defaults of 0 and null, not the
     * createDefault values; for example {"max_retry":3} gives getMaxUploadRetry() 3 but
     * getAudioSegmentLen() 0.
     */
    public static AudioRecordConfig fromJson2(String json)
      throws NullPointerException, JsonParseException
    {
      // Called on the main thread it throws IllegalStateException before any parsing.
      if (Looper.getMainLooper() == Looper.myLooper())
      {
        throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
      }if (TextUtils.isEmpty(json))
      {
        // TextUtils.isEmpty treats both null and "" as empty, so either input ends here with a
        // NullPointerException rather than a parse.
        throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
      }AudioRecordConfig config;
      try {
        // Malformed JSON does not escape this method as an exception; the catch below turns it
        // into a null return, so callers must check the result for null.
        config = new Gson().fromJson(json, AudioRecordConfig.class);
      }
      catch (JsonParseException e) {
        Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
        config = null;
      }
      return config;
    }

    public String getUploadUrl()
    {
      return this.mUploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
      this.mUploadUrl = uploadUrl;
    }

    public int getMaxUploadRetry() {
      return this.mMaxUploadRetry;
    }

    public void setMaxUploadRetry(int maxUploadRetry) {
      this.mMaxUploadRetry = maxUploadRetry;
    }

    public int getAudioExpiredDay() {
      return this.mAudioExpiredDay;
    }

    public void setAudioExpiredDay(int audioExpiredDay) {
      this.mAudioExpiredDay = audioExpiredDay;
    }

    public int getAudioSegmentLen() {
      return this.mAudioSegmentLen;
    }

    public void setAudioSegmentLen(int audioSegmentLen) {
      this.mAudioSegmentLen = audioSegmentLen;
    }

    public void setGuardTravelTimeSplit(int guardTravelTimeSplit) {
      this.mGuardTravelTimeSplit = guardTravelTimeSplit;
    }

    public int getGuardTravelTimeSplit() {
      return this.mGuardTravelTimeSplit;
    }

    public String getSensitiveWordsUploadUrl() {
      return this.mSensitiveWordsUploadUrl;
    }

    public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
      this.mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
    }

    // stored in seconds, returned in milliseconds
    public int getGrantPermisTimeout() {
      // The product is an int, so any stored value above 2147483 seconds overflows; 180 gives
      // 180000.
      return this.mGrantPermisTimeout * MILLIS_PER_SECOND;
    }

    public void setGrantPermisTimeout(int grantPermisTimeout) {
      this.mGrantPermisTimeout = grantPermisTimeout;
    }

    public int getProlongedRecordTime() {
      // Same seconds-to-milliseconds rule as getGrantPermisTimeout; 600 becomes 600000.
      return this.mProlongedRecordTime * MILLIS_PER_SECOND;
    }

    public void setProlongedRecordTime(int prolongedRecordTime) {
      this.mProlongedRecordTime = prolongedRecordTime;
    }

    public int getProlongedRecordTime2() {
      // Stays 0 unless JSON or the setter supplies a value, because createDefault does not set it.
      return this.mProlongedRecordTime2 * MILLIS_PER_SECOND;
    }

    public void setProlongedRecordTime2(int prolongedRecordTime2) {
      this.mProlongedRecordTime2 = prolongedRecordTime2;
    }

    public MicrophoneBlock getMicrophoneBlock() {
      return this.mMicrophoneBlock;
    }

    public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
      this.mMicrophoneBlock = microphoneBlock;
    }

    @Override
    public String toString()
    {
      // Prints the raw stored seconds, not the millisecond values the getters return, and leaves
      // out mProlongedRecordTime2 and mGuardTravelTimeSplit.
      return "AudioRecordConfig{mUploadUrl='" + this.mUploadUrl + '\'' + ", mMaxUploadRetry=" + this.mMaxUploadRetry + ", mAudioExpiredDay=" + this.mAudioExpiredDay + ", mAudioSegmentLen=" + this.mAudioSegmentLen + ", mSensitiveWordsUploadUrl=" + this.mSensitiveWordsUploadUrl + ", mGrantPermisTimeout=" + this.mGrantPermisTimeout + ", mProlongedRecordTime=" + this.mProlongedRecordTime + ", mMicrophoneBlock=" + this.mMicrophoneBlock + '}';
    }

    /**
     * Serializable, so a block can be carried in a Bundle or Intent extra as a single object.
     */
    public static class MicrophoneBlock
      implements Serializable
    {

      @SerializedName("text")
      private String mText;

      @SerializedName("tts")
      private String mTts;

      /**
       * Filled by Gson from a JSON array of integers; stays null if the key is missing.
       */
      @SerializedName("time_arr")
      private int[] mTimeArr;

      @SerializedName("flag")
      private int mFlag;

      public String getText()
      {
        return this.mText;
      }

      public void setText(String text) {
        this.mText = text;
      }

      public String getTts() {
        return this.mTts;
      }

      public void setTts(String tts) {
        this.mTts = tts;
      }

      /**
       * Returns the stored array itself, so changes a caller makes to its elements are visible
       * through this object.
       */
      public int[] getTimeArr() {
        return this.mTimeArr;
      }

      public void setTimeArr(int[] timeArr) {
        this.mTimeArr = timeArr;
      }

      public int getFlag() {
        return this.mFlag;
      }

      public void setFlag(int flag) {
        this.mFlag = flag;
      }

      @Override
      public String toString()
      {
        // Arrays.toString prints "null" when no array was set, so this never throws on a block
        // parsed without time_arr.
        return "MicrophoneBlock{mText=" + this.mText + ", mTts=" + this.mTts + ", mTitmeArr=" + Arrays.toString(this.mTimeArr) + ", mFlag=" + this.mFlag + '}';
      }
    }
  }

  /**
   * Each CODE_n constant holds the integer n, from 1 to 20.
   */
  public static abstract interface StatusCodes
  {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;

    /**
     * Several NUM_ and KEY_ constants share a value, for example NUM_1, NUM_3 and NUM_8 are all 1
     * and KEY_2 and KEY_12 are both "1", so such constants cannot sit together as case labels in
     * one switch and cannot be told apart once read back as values.
     */
    public static abstract interface StringConstants
    {
      public static final int NUM_1 = 1;
      public static final int NUM_2 = 2;
      public static final int NUM_3 = 1;
      public static final int NUM_4 = -1;
      public static final int NUM_5 = 3;
      public static final int NUM_6 = 4;
      public static final int NUM_7 = 0;
      public static final int NUM_8 = 1;
      public static final int NUM_9 = 2;
      public static final int NUM_10 = 3;
      public static final int NUM_11 = 4;
      public static final int NUM_12 = 5;
      public static final int NUM_13 = 6;
      public static final int NUM_14 = 7;
      public static final String KEY_0 = "5";
      public static final String KEY_1 = "6";
      public static final String KEY_2 = "1";
      public static final String KEY_3 = "11";
      public static final String KEY_4 = "2";
      public static final String KEY_5 = "0";
      public static final String KEY_6 = "6";
      public static final String KEY_7 = "2";
      public static final String KEY_8 = "9";
      public static final String KEY_9 = "4";
      public static final String KEY_10 = "0";
      public static final String KEY_11 = "3";
      public static final String KEY_12 = "1";
      public static final String KEY_13 = "3";
      public static final String KEY_14 = "1";
      public static final String KEY_15 = "5";
      public static final String KEY_16 = "1";
      public static final String KEY_17 = "1";
      public static final String KEY_18 = "4";
      public static final String KEY_19 = "2";
      public static final String KEY_20 = "4";
      public static final String KEY_21 = "2";
      public static final String KEY_22 = "1";
      public static final String KEY_23 = "7";
      public static final String KEY_24 = "1";
      public static final String KEY_25 = "4";
      public static final String KEY_26 = "7";
      public static final String KEY_27 = "4";
      public static final String KEY_28 = "2";
      public static final String KEY_29 = "0";
      public static final String KEY_30 = "1";
      public static final String KEY_31 = "1";
      public static final String KEY_32 = "6";
      public static final String KEY_33 = "2";
      public static final String KEY_34 = "0";
      public static final String KEY_35 = "0";
      public static final String KEY_36 = "5";
      public static final String KEY_37 = "1";
      public static final String KEY_38 = "10";
      public static final String KEY_39 = "2";
      public static final String KEY_40 = "1";
      public static final String KEY_41 = "0";
      public static final String KEY_42 = "3";
      public static final String KEY_43 = "1";
      public static final String KEY_44 = "3";
      public static final String KEY_45 = "1";
      public static final String KEY_46 = "0";
      public static final String KEY_47 = "8";
      public static final String KEY_48 = "3";
      public static final String KEY_49 = "2";
      public static final String KEY_50 = "3";
    }
  }
}
