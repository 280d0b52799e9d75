/*
 * Declares a service contract for reading and changing an online state, a record permission and a
 * lock flag, together with the value types its methods take and return. Callers build an Options
 * request through its chained setters or static factories and pass it to checkState or
 * checkRecordOptions. Listeners of the RecordCallback family are registered through
 * setStateCallback and setRecordCallback, and the adapter classes give empty bodies for every
 * callback so a listener overrides only what it needs. GetOnlineStatusResponse and
 * SetOnlineStatusResponse are reply bodies whose fields Gson binds by the JSON keys in their
 * SerializedName annotations.
 */
package com.didi.sdk.business.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.didichuxing.foundation.common.annotation.Keep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

@Keep
public interface OnlineStateServiceProvider {
        /**
         * Interface fields are implicitly public static final, so these two keys are compile-time
         * constants shared by every implementer and caller.
         */
        String END_OFF_DIALOG = "endOffDialog";
        String RECORD_PROTOCOL_FLAG_KEY = "recordProtocolFlag";

        boolean isOnline();

        boolean isRecordPermission();

        boolean isLocked();

        void setStateCallback(RecordCallback listener);

        boolean checkState();

        boolean checkState(Object options);

        FlagHolder getFlagHolder();

        OnlineStateServiceProvider.Options getOptions();

        void resetState();

        void setRecordCallback(RecordCallback recordCallback);

        /**
         * The overload is chosen by the argument's static type: a variable declared as Options
         * picks this method, while the same object held in an Object variable picks the one below;
         * an uncast null also lands here, since Options is the more specific type.
         */
        boolean checkRecordOptions(Options options);
        boolean checkRecordOptions(Object options);
        /**
         * Declares no methods, so any class can implement it purely as a type tag.
         */
        interface Marker {
        }
        /**
         * Wraps a single readable and writable boolean, handed out by getFlagHolder.
         */
        interface FlagHolder {
        void setFlag(boolean flag);

        boolean isFlag();
    }

        // Values allowed for Options.code
        @Retention(RetentionPolicy.RUNTIME)
        @interface Code {
        /**
         * The annotation only documents intent: it has no target restriction, and setCode and the
         * three-argument constructor accept any int, so nothing checks that a code is one of these
         * values. The list is sparse, for example nothing lies between CODE_FOUR (4) and
         * CODE_TWELVE (12).
         */
        int CODE_ZERO = 0;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_TWELVE = 12;
        int CODE_THIRTEEN = 13;
        int CODE_FOURTEEN = 14;
        int CODE_FIFTEEN = 15;
        int CODE_EIGHTEEN = 18;
        int CODE_NINETEEN = 19;

        int CODE_TWENTY = 20;
        int CODE_TWENTY_ONE = 21;
        int CODE_TWENTY_TWO = 22;

        int CODE_NINETY_FIVE = 95;

        int CODE_NINETY_SIX = 96;
        int CODE_NINETY_SEVEN = 97;
        int CODE_NINETY_EIGHT = 98;
        int CODE_NINETY_NINE = 99;
    }


        // Values allowed for Options.statusType
        @Retention(RetentionPolicy.RUNTIME)
        @interface OnlineType {
        /**
         * As with Code, this annotation marks statusType but does not restrict it; setStatusType
         * accepts any int.
         */
        int TYPE_ZERO = 0;
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
        int TYPE_FOUR = 4;
    }

    class Options {
        /**
         * A plain new Options() holds onlineFlag false, statusType TYPE_ZERO, code CODE_ZERO,
         * forceOffline false, showDialog true and closeable false; every factory below starts from
         * these values and changes only what it sets. The fields are package-private, so classes
         * in this package can read them without the getters.
         */
        boolean onlineFlag = false;
        @OnlineType
        int statusType = OnlineStateServiceProvider.OnlineType.TYPE_ZERO;
        @Code
        int code = OnlineStateServiceProvider.Code.CODE_ZERO;
        boolean forceOffline = false;
        boolean showDialog = true;
        boolean closeable = false;

        public Options() {

        }

        // Copies every field except closeable
        public Options(Options origin) {
            // closeable is left at its initializer value false here, and copyOf relies on that
            // before setting it. A null origin throws NullPointerException on this first read.
            onlineFlag = origin.onlineFlag;
            statusType = origin.statusType;
            code = origin.code;
            forceOffline = origin.forceOffline;
            showDialog = origin.showDialog;
        }

        /**
         * Only the first three fields are set; forceOffline, showDialog and closeable keep their
         * defaults, and neither int is checked against its annotation's constants.
         */
        public Options(boolean onlineFlag, int statusType, int code) {
            this.onlineFlag = onlineFlag;
            this.statusType = statusType;
            this.code = code;
        }

        /**
         * Every setter returns this, which is what lets the factories chain calls on one new
         * instance.
         */
        public Options setOnlineFlag(boolean onlineFlag) {
            this.onlineFlag = onlineFlag;
            return this;
        }

        public Options setStatusType(int statusType) {
            this.statusType = statusType;
            return this;
        }

        public Options setCode(int code) {
            this.code = code;
            return this;
        }

        public Options setForceOffline(boolean forceOffline) {
            this.forceOffline = forceOffline;
            return this;
        }

        public Options setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }


        public Options setCloseable(boolean closeable) {
            this.closeable = closeable;
            return this;
        }

        public boolean isOnlineFlag() {
            return onlineFlag;
        }

        public int getStatusType() {
            return statusType;
        }

        public int getCode() {
            return code;
        }

        public boolean isForceOffline() {
            return forceOffline;
        }

        public boolean isShowDialog() {
            return showDialog;
        }

        public boolean isCloseable() {
            return closeable;
        }

        /**
         * Result: onlineFlag false, TYPE_ONE, CODE_ZERO, showDialog true.
         */
        public static Options createDefault() {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                    .setCode(Code.CODE_ZERO);
        }

        /**
         * Differs from createDefault only in onlineFlag true and code CODE_ONE (1).
         */
        public static Options createOnline() {
            return new Options()
                    .setOnlineFlag(true)
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                    .setCode(OnlineStateServiceProvider.Code.CODE_ONE);
        }

        /**
         * Same as createOnline except code CODE_THREE (3); showDialog is not set here and stays at
         * its default true.
         */
        public static Options createOnlineWithDialog() {
            return new Options()
                     .setOnlineFlag(true)
                     .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                     .setCode(Code.CODE_THREE);
        }

        /**
         * onlineFlag stays false, forceOffline becomes true, and code is CODE_TWENTY_ONE (21).
         */
        public static Options createOffline() {
            return new Options()
                    .setForceOffline(true)
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                    .setCode(Code.CODE_TWENTY_ONE);
        }

        /**
         * onlineFlag false with TYPE_ONE and CODE_TWELVE (12); only the code tells it apart from
         * createPrompt (13) and createAlternate (22).
         */
        public static Options createRecord() {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                    .setCode(OnlineStateServiceProvider.Code.CODE_TWELVE);
        }

        public static Options createPrompt() {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                    .setCode(OnlineStateServiceProvider.Code.CODE_THIRTEEN);
        }

        /**
         * Produces exactly the same field values as createDefault.
         */
        public static Options createFallback() {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                    .setCode(OnlineStateServiceProvider.Code.CODE_ZERO);
        }
        public static Options createAlternate() {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                    .setCode(OnlineStateServiceProvider.Code.CODE_TWENTY_TWO);
        }
        /**
         * Takes the code from the caller and fixes statusType at TYPE_FOUR; createHidden builds
         * identical values.
         */
        public static Options createWithCode(@Code int statusCode) {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_FOUR)
                    .setCode(statusCode);
        }

        /**
         * Like createOnline but with code CODE_FOUR (4).
         */
        public static Options createSecure() {
            return new Options()
                    .setOnlineFlag(true)
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                    .setCode(OnlineStateServiceProvider.Code.CODE_FOUR);
        }
        /**
         * Only the code differs from a plain new Options(), since statusType is already TYPE_ZERO
         * by default.
         */
        public static Options createCoded(@Code int statusCode) {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ZERO)
                    .setCode(statusCode);
        }
        /**
         * createForced and createReason both fix statusType at TYPE_THREE and take the code from
         * the caller, so equal arguments give equal results.
         */
        public static Options createForced(@Code int forceStatusCode) {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_THREE)
                    .setCode(forceStatusCode);
        }
        public static Options createReason(@Code int noProtectStatusCode) {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_THREE)
                    .setCode(noProtectStatusCode);
        }
        public static Options createHidden(@Code int silentStatusCode) {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_FOUR)
                    .setCode(silentStatusCode);
        }
        /**
         * The only factory that sets TYPE_TWO.
         */
        public static Options createLegacy(@Code int secondaryStatusCode) {
            return new Options()
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_TWO)
                    .setCode(secondaryStatusCode);
        }
        /**
         * Changes only showDialog; statusType and code stay TYPE_ZERO and CODE_ZERO. createNoShow
         * builds the same values.
         */
        public static Options createNoPrompt() {
            return new Options()
                    .setShowDialog(false);
        }
        /**
         * Unlike createNoPrompt it also sets TYPE_ONE and CODE_TWENTY (20).
         */
        public static Options createNoDialog() {
            return new Options()
                    .setShowDialog(false)
                    .setStatusType(OnlineStateServiceProvider.OnlineType.TYPE_ONE)
                    .setCode(Code.CODE_TWENTY);
        }
        public static Options createNoShow() {
            return new Options()
                    .setShowDialog(false);
        }
        /**
         * Goes through the copy constructor, which leaves closeable false, then sets it true; the
         * origin itself is not changed. Example: copyOf(createNoDialog()) gives onlineFlag false,
         * showDialog false, TYPE_ONE, code 20 and closeable true.
         */
        public static Options copyOf(Options origin) {
            return new Options(origin).setCloseable(true);
        }

    }

    /**
     * Base callback type taken by setStateCallback and setRecordCallback; each method pairs a
     * boolean state with a Bundle of extra arguments.
     */
    @Keep
    interface RecordCallback{
        void onStateChanged(boolean isOnline, Bundle bundle);
        void onRecordStateChanged(boolean locked, Bundle args);
    }

    /**
     * Implements both callbacks with empty bodies, so a subclass overrides only the ones it needs
     * and the rest do nothing.
     */
    class StateAdapter implements RecordCallback {
        @Override
        public void onStateChanged(boolean isOnline, Bundle bundle) {

        }

        @Override
        public void onRecordStateChanged(boolean locked, Bundle args) {

        }
    }

    /**
     * Adds two more callbacks, so a direct implementer must provide all four methods;
     * ExtendedStateAdapter supplies empty ones.
     */
    interface StateListener extends RecordCallback {
        void onPermissionChanged(boolean permission);
        void onOnlineChanged(boolean online);
    }

    /**
     * A concrete class that inherits the empty bodies of all four StateListener callbacks.
     */
    class PromptStateListener extends ExtendedStateAdapter{}

    /**
     * Adds no methods; it is a RecordCallback under another type name, as ExtendedStateListener is
     * for StateListener.
     */
    interface DialogStateCallback extends RecordCallback {
    }


    interface ExtendedStateListener extends StateListener {
    }

    /**
     * Inherits StateAdapter's two empty callbacks and adds nothing.
     */
    class SecureAdapter extends StateAdapter {
    }

    /**
     * Takes the two RecordCallback no-ops from StateAdapter and adds no-ops for the two
     * StateListener methods, so an instance fits wherever a RecordCallback or StateListener is
     * expected.
     */
    class ExtendedStateAdapter extends StateAdapter implements StateListener{

        @Override
        public void onPermissionChanged(boolean permission) {

        }

        @Override
        public void onOnlineChanged(boolean online) {

        }
    }



    /**
     * is_online and is_record_permission appear both at top level and inside data; Gson fills each
     * pair from its own keys, so the two copies can differ.
     */
    class GetOnlineStatusResponse {
        /**
         * Starts at -1, so an instance made with the one-argument constructor carries -1 as errno.
         */
        @SerializedName("errno")
        public int errno = -1;

        @SerializedName("errmsg")
        public String errmsg;

        @SerializedName("is_online")
        public int isOnline;

        @SerializedName("is_record_permission")
        public int isRecordPermission;

        @SerializedName("data")
        public OnlineStatusData data;

        public GetOnlineStatusResponse(int errno, String errmsg) {
            this.errno = errno;
            this.errmsg = errmsg;
        }

        public GetOnlineStatusResponse(String errmsg) {
            this.errmsg = errmsg;
        }

        @Override
        public String toString() {
            return "GetOnlineStatusResponse{" +
                    "errno=" + errno +
                    ", errmsg='" + errmsg + '\'' +
                    ", isOnline=" + isOnline +
                    ", isRecordPermission=" + isRecordPermission +
                    ", data=" + data +
                    '}';
        }

        public static class OnlineStatusData {
            @SerializedName("is_online")
            public int isOnline;
            @SerializedName("is_record_permission")
            public int isRecordPermission;
            @SerializedName("need_offline")
            public int needOffline;
        }
    }

    /**
     * OffInterveneData, StartOffInterveneData, DesLocation, InterceptOtherData and
     * SetOnlineStatusData are non-static inner classes: each instance holds a hidden reference to
     * an enclosing SetOnlineStatusResponse, must be created through one, and Java serialization
     * writes that enclosing object along with it.
     */
    class SetOnlineStatusResponse implements Serializable {

        @SerializedName("errno")
        public int errno = -1;

        @SerializedName("errmsg")
        public String errmsg;

        /**
         * Here and below, the JSON key and the Java field name differ, for example prompt_url
         * fills serviceProtocolUrl and data fills interceptData; a field can be renamed freely,
         * but the annotation value must keep matching the JSON.
         */
        @SerializedName("prompt_url")
        public String serviceProtocolUrl;

        @SerializedName("auth_data")
        public SetOnlineStatusData data;

        @SerializedName("remind_data")
        public OffInterveneData offInterveneData;

        @SerializedName("prompt_data")
        public StartOffInterveneData startOffInterveneData;

        @SerializedName("data")
        public InterceptData interceptData;

        public class OffInterveneData implements Serializable{
            @SerializedName("title")
            public String title;

            @SerializedName("displayType")
            public int displayType;

            @SerializedName("imageUrl")
            public String imageUrl;

            @SerializedName("content")
            public String content;

            @SerializedName("leftButton")
            public String leftButton;

            @SerializedName("rightButton")
            public String rightButton;

            @SerializedName("desLocation")
            public DesLocation desLocation;

            @SerializedName("interveneName")
            public String interveneName;
        }

        public class StartOffInterveneData implements Serializable{
            @SerializedName("btn_left")
            public String btnLeft;

            @SerializedName("msg")
            public String msg;

            @SerializedName("btn_right")
            public String btnRight;

            @SerializedName("left_url")
            public String leftUrl;

            @SerializedName("right_url")
            public String rightUrl;
        }

        public class DesLocation implements Serializable {
            @SerializedName("lat")
            public double lat;
            @SerializedName("lng")
            public double lng;

        }

        public class InterceptOtherData implements Serializable {
            @SerializedName("interveneName")
            public String interveneName;

            @SerializedName("displayType")
            public int displayType;

            @SerializedName("desLocation")
            public DesLocation desLocation;

            @SerializedName("biz_code")
            public int faceBizCode;

            @SerializedName("face_session")
            public String faceSession;

            @SerializedName("interrupt_url")
            public String interruptUrl;
        }

        /**
         * Static, unlike the sibling classes above, so it can be created without an enclosing
         * response.
         */
        public static class InterceptData implements Serializable {

            @Retention(RetentionPolicy.RUNTIME)
            public @interface InterceptType {
                /**
                 * As with Code, InterceptType does not restrict the type field; any int from the
                 * JSON is stored.
                 */
                int TYPE_ZERO = 0;
                int TYPE_ONE = 1;
                int TYPE_TWO = 2;
                int TYPE_THREE = 3;
                int TYPE_FOUR = 4;
                int TYPE_FIVE = 5;
            }

            public DialogServiceProvider.BtnClickCallback btnClickCallback;
            @SerializedName("hook_info")
            public DialogServiceProvider.DialogInfo hookInfo;

            @SerializedName("type")
            public @InterceptType int type;

            @SerializedName("amount")
            public String amount;
            @SerializedName("zx_act_main_part")
            public String zxActMainPart;
            @SerializedName("rights_recommend")
            public ArrayList<RightsRecommend> rightsRecommend;
            @SerializedName("title")
            public String title;
            @SerializedName("button_cancel")
            public String button_cancel;
            @SerializedName("button_continue")
            public String button_continue;
            @SerializedName("other_data")
            public InterceptOtherData otherData;
            @SerializedName("is_reward")
            public int is_reward;
            @SerializedName("top_image_url")
            public String top_image_url;
            /**
             * Key and field name differ: bottom_image_url fills red_envelopes_image_url.
             */
            @SerializedName("bottom_image_url")
            public String red_envelopes_image_url;
        }

        /**
         * Travels both as an Android Parcelable and through Java serialization, and the two paths
         * carry different field sets, since logData is left out of the parcel.
         */
        public static class RightsRecommend implements Parcelable, Serializable {
            @SerializedName("h5_card_link")
            public String displayH5Url;
            @SerializedName("h5_display_ratio")
            public float h5DisplayRatio;
            @SerializedName("activity_id")
            public String id;
            @SerializedName("image")
            public String pic_url;
            @SerializedName("link")
            public String to_page_link;
            @SerializedName("title")
            public String title;

            @SerializedName("content")
            public String content;

            @SerializedName("type")
            public String type;

            // Not written to the parcel
            @SerializedName("log_data")
            public HashMap<String, Object> logData;

            @SerializedName("zx_act_main_part")
            public String zxActMainPart;


            /**
             * Reads fields in exactly the order writeToParcel writes them: one string, a float,
             * then seven strings. Adding, removing or reordering a field on only one side shifts
             * every later read; logData stays null after unparceling.
             */
            protected RightsRecommend(Parcel in) {
                displayH5Url = in.readString();
                h5DisplayRatio = in.readFloat();
                id = in.readString();
                pic_url = in.readString();
                to_page_link = in.readString();
                title = in.readString();
                content = in.readString();
                type = in.readString();
                zxActMainPart = in.readString();
            }

            /**
             * Android looks up a public static field named CREATOR to rebuild instances from a
             * Parcel, so it must keep this name.
             */
            public static final Creator<RightsRecommend> CREATOR = new RightsRecommendCreator();

            @Override
            public int describeContents() {
                // 0 means the parcel holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(displayH5Url);
                dest.writeFloat(h5DisplayRatio);
                dest.writeString(id);
                dest.writeString(pic_url);
                dest.writeString(to_page_link);
                dest.writeString(title);
                dest.writeString(content);
                dest.writeString(type);
                dest.writeString(zxActMainPart);
            }
        }

        public class SetOnlineStatusData implements Serializable {

            private static final long serialVersionUID = 1L;
            public static final int NEED_VERIFY_YES = 1;

            @SerializedName("need_verify")
            public int need_verify;

            @SerializedName("btn_left")
            public String btn_left;

            @SerializedName("btn_right")
            public String btn_right;

            @SerializedName("msg")
            public String dialog_msg;

            @SerializedName("face_session")
            public String faceSession;

            @SerializedName("left_url")
            public String left_url;

            @SerializedName("right_url")
            public String right_url;

            public String phone;

        }

        public SetOnlineStatusResponse(int errno, String errmsg) {
            this.errno = errno;
            this.errmsg = errmsg;
        }

        /**
         * Leaves errno at its initializer -1.
         */
        public SetOnlineStatusResponse(String errmsg) {
            this.errmsg = errmsg;
        }

        /**
         * Fixed at 1L so the serialized form keeps its version id across edits to the class; a
         * stream written under a different value is rejected on reading.
         */
        private static final long serialVersionUID = 1L;
    }



}
