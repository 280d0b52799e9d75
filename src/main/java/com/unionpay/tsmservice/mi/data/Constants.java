/*
 * Gathers the literal strings, integers and one Charset used across the package into a holder that
 * is never instantiated, so every member is reached statically as Constants.name. Most string
 * fields hold text identical to the field name, but several differ, and some distinct names hold
 * the same value. Each String and int here is a compile-time constant, so the Java compiler copies
 * its value into every class that reads it, and editing a value has no effect on those callers
 * until they are recompiled. The Charset is the only field built at class initialisation instead.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * All members are static final and nothing is mutated, so after class initialisation every thread
 * sees the same values.
 */
public class Constants {
   /**
    * From here on, the text equals the field name, and so do the colour, bitmap and nine-patch
    * names below. Matching with String.equals is case-sensitive, so the exact spelling and
    * capitalisation is what counts.
    */
   public static final String startX = "startX";
   public static final String startY = "startY";
   public static final String secureWidth = "secureWidth";
   public static final String secureHeight = "secureHeight";
   public static final String titleSize = "titleSize";
   public static final String titleColor = "titleColor";
   public static final String titleFont = "titleFont";
   public static final String numberKeyColor = "numberKeyColor";
   public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";
   public static final String keyboardBgBitmap = "keyboardBgBitmap";
   public static final String titleBgBitmap = "titleBgBitmap";
   public static final String titleIconBitmap = "titleIconBitmap";
   public static final String titleDropBitmap = "titleDropBitmap";
   public static final String doneForeBitmap = "doneForeBitmap";
   public static final String doneBgBitmap = "doneBgBitmap";
   public static final String delForeBitmap = "delForeBitmap";
   public static final String sessionKey = "sessionKey";
   public static final String mpan = "mpan";
   public static final String cardType = "cardType";
   public static final String opStatus = "opStatus";
   public static final String quota = "quota";
   public static final String callCenterNumber = "callCenterNumber";
   public static final String email = "email";
   public static final String website = "website";
   public static final String apkIcon = "apkIcon";
   public static final String apkName = "apkName";
   public static final String apkPackageName = "apkPackageName";
   public static final String apkDownloadUrl = "apkDownloadUrl";
   public static final String apkSign = "apkSign";
   public static final String tokenId = "tokenId";
   public static final String tag = "tag";
   public static final String vendorPayName = "vendorPayName";
   public static final String vendorPayAliasType = "vendorPayAliasType";
   public static final String vendorPayStatus = "vendorPayStatus";
   public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";
   public static final String cardNumber = "cardNumber";
   public static final String cardNumberFromVendor = "cardNumberFromVendor";
   public static final String accountStatus = "accountStatus";
   public static final String unsupportedDesc = "unsupportedDesc";
   public static final String guideType = "guideType";
   public static final String nfcStatus = "nfcStatus";
   public static final String getCardInfoChannels = "getCardInfoChannels";
   public static final String delBgBitmap = "delBgBitmap";
   public static final String numBgBitmap = "numBgBitmap";
   public static final String numForeBitmaps = "numForeBitmaps";
   public static final String keyboardBgColor = "keyboardBgColor";
   public static final String titleBgColor = "titleBgColor";
   public static final String doneBgColor = "doneBgColor";
   public static final String delBgColor = "delBgColor";
   public static final String numBgColor = "numBgColor";
   public static final String keyboardBgNinePatch = "keyboardBgNinePatch";
   public static final String delBgNinePatch = "delBgNinePatch";
   public static final String doneBgNinePatch = "doneBgNinePatch";
   public static final String numBgNinePatch = "numBgNinePatch";
   public static final String titleBgNinePatch = "titleBgNinePatch";
   public static final String seId = "seId";
   /**
    * The text starts with an underscore that the field name lacks, so a literal "cardListStatus"
    * written elsewhere would not equal this value. The same holds for cardListStatusNew.
    */
   public static final String cardListStatus = "_cardListStatus";
   public static final String cardListStatusNew = "_cardListStatusNew";
   public static final String encryptData = "encryptData";
   public static final String appAid = "appAid";
   public static final String isQRCard = "isQRCard";
   public static final String appVersion = "appVersion";
   public static final String appName = "appName";
   public static final String appIcon = "appIcon";
   public static final String lastDigits = "lastDigits";
   public static final String mpanStatus = "mpanStatus";
   public static final String mpanId = "mpanId";
   /**
    * Like cardListStatus, the value starts with an underscore: "_keyboard", not "keyboard".
    */
   public static final String keyboard = "_keyboard";
   /**
    * code01A and code01B both hold "01". Equal string constants are interned, so the two are equal
    * under both equals and ==, and no comparison can tell which name supplied a value.
    */
   public static final String code01A = "01";
   public static final String code00 = "00";
   public static final String interfaceId = "interfaceId";
   public static final String transId = "transId";
   public static final String transType = "transType";
   public static final String transDate = "transDate";
   public static final String orderNo = "orderNo";
   public static final String messageId = "messageId";
   public static final String messageDate = "messageDate";
   public static final String expirationDate = "expirationDate";
   public static final String windowSize = "windowSize";
   public static final String content = "content";
   public static final String token = "token";
   public static final String label = "label";
   public static final String value = "value";
   public static final String params = "params";
   public static final String otpExpirationDate = "otpExpirationDate";
   public static final String orderNumber = "orderNumber";
   public static final String merchantName = "merchantName";
   /**
    * Holds "merchantId", the same text as merchantId further down, so the two names are
    * interchangeable.
    */
   public static final String merchantIdAlt = "merchantId";
   public static final String orderAmount = "orderAmount";
   public static final String discountAmount = "discountAmount";
   public static final String payAmount = "payAmount";
   public static final String signedData = "signedData";
   public static final String signKeyIndex = "signKeyIndex";
   public static final String mac = "mac";
   public static final String macKeyIndex = "macKeyIndex";
   public static final String secretKey = "secretKey";
   public static final String extraInfo = "extraInfo";
   public static final String cardStatus = "cardStatus";
   public static final String dpan = "dpan";
   public static final String fpan = "fpan";
   public static final String deviceType = "deviceType";
   public static final String cardInfo = "cardInfo";
   public static final String isStartInForeground = "isStartInForeground";
   public static final String callback = "callback";
   public static final String callbackFlag = "callbackFlag";
   /**
    * Int constants are inlined at compile time as well. Only the number survives at run time, not
    * the field it came from.
    */
   public static final int keyboardValue20 = 20;
   /**
    * Mixed-case text: "OK" is all capitals and "Del" is capitalised, so equals against "ok" or
    * "del" returns false.
    */
   public static final String okText = "OK";
   public static final String delText = "Del";
   /**
    * Four consecutive values, 0 to 3, all distinct, so each can serve as its own case label in one
    * switch.
    */
   public static final int keyboardType0 = 0;
   public static final int keyboardType1 = 1;
   public static final int keyboardType2 = 2;
   public static final int keyboardType3 = 3;
   public static final String code01B = "01";
   public static final int stateValue0 = 0;
   public static final int stateValue1 = 1;
   public static final int stateValue2 = 2;
   public static final String xiaomi = "Xiaomi";
   /**
    * Three consecutive codes, 2000 to 2002, plus requestCodeNone at -1, which lies outside that
    * range and never collides with them.
    */
   public static final int requestCode2000 = 2000;
   public static final int requestCode2001 = 2001;
   public static final int requestCode2002 = 2002;
   public static final int requestCodeNone = -1;
   /**
    * value1000 and value1000Alt both equal 1000, as does keyboardCode1000 below. A single switch
    * that lists two of these as case labels would not compile, because the labels would duplicate.
    */
   public static final int value1000 = 1000;
   public static final int value1000Alt = 1000;
   public static final int value1001 = 1001;
   public static final int value1002 = 1002;
   public static final int value1003 = 1003;
   public static final int value1004 = 1004;
   /**
    * startActivityFlagValue is the int 1. startActivity and startActivityFlag are separate strings
    * whose text matches their names.
    */
   public static final String startActivity = "startActivity";
   public static final int startActivityFlagValue = 1;
   public static final String activityPath = "activityPath";
   public static final String activityPackageName = "activityPackageName";
   public static final String startActivityFlag = "startActivityFlag";
   /**
    * Each dotted version has two-digit, zero-padded groups of equal width, so String.compareTo
    * orders them as their numbers do: "01.00.19" sorts before "01.00.31".
    */
   public static final String version010002 = "01.00.02";
   public static final String version010019 = "01.00.19";
   public static final String version010031 = "01.00.31";
   public static final String version010038 = "01.00.38";
   public static final String walletPhoneNo = "walletPhoneNo";
   public static final String simNum = "simNum";
   public static final String simNo = "simNo";
   public static final String simNo2 = "simNo2";
   public static final String rootFlag = "rootFlag";
   public static final String sessionId = "sessionId";
   public static final String scene = "scene";
   public static final String userRealName = "userRealName";
   public static final String userIDCard = "userIDCard";
   public static final String actionType = "actionType";
   public static final int actionType0 = 0;
   public static final int actionType1 = 1;
   public static final int actionType2 = 2;
   /**
    * zeroStr1 and zeroStr2 both hold "0", and oneStr1 and oneStr2 both hold "1". Each pair is
    * equal under equals and ==.
    */
   public static final String zeroStr1 = "0";
   public static final String oneStr1 = "1";
   public static final String oneStr2 = "1";
   public static final String zeroStr2 = "0";
   /**
    * Ends in an underscore, so appending a suffix directly works: passwordKeyBoardPrefix + 3
    * yields "passwordKeyBoard_3".
    */
   public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";
   /**
    * These hold the same numbers as value1000 and value1001 above.
    */
   public static final int keyboardCode1000 = 1000;
   public static final int keyboardCode1001 = 1001;
   public static final int keyboardValue245 = 245;
   public static final int keyboardValue3 = 3;
   public static final int keyboardValue12 = 12;
   public static final int keyboardValue6 = 6;
   public static final int keyboardValue3Alt = 3;
   public static final int keyboardValue10 = 10;
   /**
    * Consecutive ints 5 through 19, each named after its own value, followed by value111 and
    * value47.
    */
   public static final int value5 = 5;
   public static final int value6 = 6;
   public static final int value7 = 7;
   public static final int value8 = 8;
   public static final int value9 = 9;
   public static final int value10 = 10;
   public static final int value11 = 11;
   public static final int value12 = 12;
   public static final int value13 = 13;
   public static final int value14 = 14;
   public static final int value15 = 15;
   public static final int value16 = 16;
   public static final int value17 = 17;
   public static final int value18 = 18;
   public static final int value19 = 19;
   public static final int value111 = 111;
   public static final int value47 = 47;
   /**
    * Status words whose text equals the field name: three for account, three for guide and three
    * for NFC, then pairs for login, setup and enabled. Comparison with equals is case-sensitive.
    */
   public static final String accountNormal = "accountNormal";
   public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
   public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
   public static final String guideTypeNone = "guideTypeNone";
   public static final String guideTypeUnionPay = "guideTypeUnionPay";
   public static final String guideTypeVendorPay = "guideTypeVendorPay";
   public static final String nfcWithSE = "nfcWithSE";
   public static final String nfcWithoutSE = "nfcWithoutSE";
   public static final String noNfc = "noNfc";
   public static final String loggedIn = "loggedIn";
   public static final String notLoggedIn = "notLoggedIn";
   public static final String setupComplete = "setupComplete";
   public static final String setupInComplete = "setupInComplete";
   public static final String enabled = "enabled";
   public static final String disabled = "disabled";
   public static final int statusValue1 = 1;
   public static final int statusValue2 = 2;
   /**
    * Five consecutive values, 0 through 4.
    */
   public static final int cardTypeValue0 = 0;
   public static final int cardTypeValue1 = 1;
   public static final int cardTypeValue2 = 2;
   public static final int cardTypeValue3 = 3;
   public static final int cardTypeValue4 = 4;
   /**
    * valueMinus1 and valueMinus1Alt are both -1. The rest step down by one at a time to -8.
    */
   public static final int valueMinus1 = -1;
   public static final int valueMinus1Alt = -1;
   public static final int valueMinus2 = -2;
   public static final int valueMinus3 = -3;
   public static final int valueMinus4 = -4;
   public static final int valueMinus5 = -5;
   public static final int valueMinus6 = -6;
   public static final int valueMinus7 = -7;
   public static final int valueMinus8 = -8;
   /**
    * value0 and value0Alt are both 0, and value1 through value4 follow in order.
    */
   public static final int value0 = 0;
   public static final int value0Alt = 0;
   public static final int value1 = 1;
   public static final int value2 = 2;
   public static final int value3 = 3;
   public static final int value4 = 4;
   /**
    * The text is upper case, "CREDIT" and "DEBIT". String.equals is case-sensitive, so "credit"
    * would not match, while equalsIgnoreCase would.
    */
   public static final String creditType = "CREDIT";
   public static final String debitType = "DEBIT";
   /**
    * A fixed run of 22 '0' characters. substring(0, n) on it succeeds for n from 0 to 22 and
    * throws StringIndexOutOfBoundsException for any larger n.
    */
   public static final String zeroFill = "0000000000000000000000";
   /**
    * A full dotted package name. Compared with equals, it matches only that exact name, not a
    * prefix or a subpackage.
    */
   public static final String tsmClientPackage = "com.miui.tsmclient";
   public static final String progressCallbackFlag = "progressCallbackFlag";
   /**
    * Repeats the text of interfaceId. Likewise resultAlt repeats result and phoneNumberAlt repeats
    * phoneNumber, so each pair holds identical text.
    */
   public static final String interfaceIdAlt = "interfaceId";
   public static final String verifyMsg = "verifyMsg";
   public static final String verifyStatus = "verifyStatus";
   public static final String result = "result";
   public static final String resultAlt = "result";
   public static final String errorCode = "errorCode";
   public static final String hostPackageName = "hostPackageName";
   public static final String hostHash = "hostHash";
   public static final String phoneNumber = "phoneNumber";
   public static final String phoneNumberAlt = "phoneNumber";
   public static final String srcPackageName = "srcPackageName";
   public static final String errorDesc = "errorDesc";
   public static final String innerInterfaceFlag = "innerInterfaceFlag";
   public static final String info = "info";
   public static final String signature = "signature";
   public static final String packageName = "packageName";
   public static final String jarVersionCode = "jarVersionCode";
   /**
    * Includes the leading dot, so a base name joins without a separator: "core" + jarSuffix gives
    * "core.jar".
    */
   public static final String jarSuffix = ".jar";
   /**
    * The names from here through enableDismissOnOutsideTouch again hold text equal to their field
    * names.
    */
   public static final String title = "title";
   public static final String doneRight = "doneRight";
   public static final String width = "width";
   public static final String height = "height";
   public static final String titleHeight = "titleHeight";
   public static final String row = "row";
   public static final String col = "col";
   public static final String outPaddingLeft = "outPaddingLeft";
   public static final String outPaddingTop = "outPaddingTop";
   public static final String outPaddingRight = "outPaddingRight";
   public static final String outPaddingBottom = "outPaddingBottom";
   public static final String innerPaddingLeft = "innerPaddingLeft";
   /**
    * The text is "innerPaadingTop", spelled exactly as the field. Renaming the field leaves the
    * text unchanged, while changing the text changes the value every reader compares against.
    */
   public static final String innerPaadingTop = "innerPaadingTop";
   public static final String innerPaddingRight = "innerPaddingRight";
   public static final String innerPaddingBottom = "innerPaddingBottom";
   public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
   public static final String confirmBtnWidth = "confirmBtnWidth";
   public static final String confirmBtnHeight = "confirmBtnHeight";
   public static final String isDefaultPosition = "isDefaultPosition";
   public static final String numSize = "numSize";
   public static final String isAudio = "isAudio";
   public static final String isVibrate = "isVibrate";
   public static final String enableOKBtn = "enableOKBtn";
   public static final String titleDrawablePadding = "titleDrawablePadding";
   public static final String enableLightStatusBar = "enableLightStatusBar";
   public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";
   public static final String passwordForPayStatus = "passwordForPayStatus";
   public static final String payWithNFCStatus = "payWithNFCStatus";
   public static final String merchantId = "merchantId";
   /**
    * Here the text differs from the field names: discountValue holds "discount_value" and
    * couponValue holds "rel_value", both in snake case.
    */
   public static final String discountValue = "discount_value";
   public static final String couponValue = "rel_value";
   public static final String promotionId = "promotionId";
   public static final String available = "available";
   public static final String loginStatus = "loginStatus";
   public static final String userName = "userName";
   /**
    * Built once when the class initialises. Charset.forName matches names case-insensitively, so
    * "utf-8" resolves to UTF-8, which every Java platform must support, so this lookup does not
    * throw.
    */
   public static final Charset utf8Charset = Charset.forName("utf-8");
   public static final String amount = "amount";
   public static final String currencyCode = "currencyCode";
   public static final String iccData = "iccData";
   public static final String verifyMethod = "verifyMethod";
   public static final String rsaEncryptSeId = "rsaEncryptSeId";
   public static final String sm2EncryptSeId = "sm2EncryptSeId";
   /**
    * Uses the same zero-padded format as the earlier versions and sorts after "01.00.38" under
    * String.compareTo.
    */
   public static final String version010040 = "01.00.40";
   public static final String cardCapability = "cardCapability";
   public static final String supportCardAttr = "supportCardAttr";
   public static final String issuerId = "issuerId";
   public static final String issuerName = "issuerName";
   public static final String messagePriority = "messagePriority";
   public static final String queryId = "queryId";

   /**
    * Private and empty, so no other class can create an instance or extend this one.
    */
   private Constants() {
   }
}
