/*
 * Holds result and error code strings and converts between code formats with two stateless static
 * lookups. toResultCode turns a service response string into a code starting with "2", or into an
 * empty string for "000000". toStatusCode turns a result code into a status code through a fixed
 * table and prefixes "1" to anything the table does not list. Both methods test for null or empty
 * input before any other comparison.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResultCodes {
	/**
	 * The RESULT_ and ERROR_ constants reuse the same strings: RESULT_10000 and ERROR_10000 are
	 * both "10000". A comparison by value cannot tell which of the two names was meant.
	 */
	public static final String RESULT_10000 = "10000";
	public static final String RESULT_10001 = "10001";
	public static final String RESULT_10002 = "10002";
	public static final String RESULT_10003 = "10003";
	public static final String RESULT_10004 = "10004";
	public static final String ERROR_10053 = "10053";
	public static final String ERROR_10054 = "10054";
	public static final String ERROR_10055 = "10055";
	public static final String ERROR_10056 = "10056";
	public static final String ERROR_10057 = "10057";
	public static final String ERROR_10058 = "10058";
	public static final String ERROR_10059 = "10059";
	public static final String ERROR_10060 = "10060";
	public static final String ERROR_10061 = "10061";
	/**
	 * CODE_0 to CODE_4 are one-digit strings kept apart from the four-digit CODE_ values below.
	 * Under equals, "1" does not match "0001".
	 */
	public static final String CODE_0 = "0";
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";
	public static final String CODE_3 = "3";
	public static final String CODE_4 = "4";
	/**
	 * The four-digit codes run from "0000" to "0036" and from "0040" to "0056", with no constants
	 * for "0037" to "0039".
	 */
	public static final String CODE_0000 = "0000";
	public static final String CODE_0001 = "0001";
	public static final String CODE_0002 = "0002";
	public static final String CODE_0003 = "0003";
	public static final String CODE_0004 = "0004";
	public static final String CODE_0005 = "0005";
	public static final String CODE_0006 = "0006";
	public static final String CODE_0007 = "0007";
	public static final String CODE_0008 = "0008";
	public static final String CODE_0009 = "0009";
	public static final String CODE_0010 = "0010";
	public static final String CODE_0011 = "0011";
	public static final String CODE_0012 = "0012";
	public static final String CODE_0013 = "0013";
	public static final String CODE_0014 = "0014";
	public static final String CODE_0015 = "0015";
	public static final String CODE_0016 = "0016";
	public static final String CODE_0017 = "0017";
	public static final String CODE_0018 = "0018";
	public static final String CODE_0019 = "0019";
	public static final String CODE_0020 = "0020";
	public static final String CODE_0021 = "0021";
	public static final String CODE_0022 = "0022";
	public static final String CODE_0023 = "0023";
	public static final String CODE_0024 = "0024";
	public static final String CODE_0025 = "0025";
	public static final String CODE_0026 = "0026";
	public static final String CODE_0027 = "0027";
	public static final String CODE_0028 = "0028";
	public static final String CODE_0029 = "0029";
	public static final String CODE_0030 = "0030";
	public static final String CODE_0031 = "0031";
	public static final String CODE_0032 = "0032";
	public static final String CODE_0033 = "0033";
	public static final String CODE_0034 = "0034";
	public static final String CODE_0035 = "0035";
	public static final String CODE_0036 = "0036";
	public static final String CODE_0040 = "0040";
	public static final String CODE_0041 = "0041";
	public static final String CODE_0042 = "0042";
	public static final String CODE_0043 = "0043";
	public static final String CODE_0044 = "0044";
	/**
	 * "0045" and "0000" are the only four-digit strings that toStatusCode matches. "0045" maps to
	 * "00046".
	 */
	public static final String CODE_0045 = "0045";
	public static final String CODE_0046 = "0046";
	public static final String CODE_0047 = "0047";
	public static final String CODE_0048 = "0048";
	public static final String CODE_0049 = "0049";
	public static final String CODE_0050 = "0050";
	public static final String CODE_0051 = "0051";
	public static final String CODE_0052 = "0052";
	public static final String CODE_0053 = "0053";
	public static final String CODE_0054 = "0054";
	public static final String CODE_0055 = "0055";
	public static final String CODE_0056 = "0056";
	public static final String CODE_1003 = "1003";
	/**
	 * The ERROR_ constants are declared out of numeric order, and ERROR_10045, ERROR_10046 and
	 * ERROR_10051 do not appear. The declaration order has no effect on their values.
	 */
	public static final String ERROR_10001 = "10001";
	public static final String ERROR_10000 = "10000";
	public static final String ERROR_10002 = "10002";
	public static final String ERROR_10005 = "10005";
	public static final String ERROR_10006 = "10006";
	public static final String ERROR_10007 = "10007";
	public static final String ERROR_10004 = "10004";
	public static final String ERROR_10008 = "10008";
	public static final String ERROR_10009 = "10009";
	public static final String ERROR_10010 = "10010";
	public static final String ERROR_10011 = "10011";
	public static final String ERROR_10012 = "10012";
	public static final String ERROR_10013 = "10013";
	public static final String ERROR_10014 = "10014";
	public static final String ERROR_10015 = "10015";
	public static final String ERROR_10016 = "10016";
	public static final String ERROR_10017 = "10017";
	public static final String ERROR_10018 = "10018";
	public static final String ERROR_10019 = "10019";
	public static final String ERROR_10020 = "10020";
	public static final String ERROR_10021 = "10021";
	public static final String ERROR_10022 = "10022";
	public static final String ERROR_10023 = "10023";
	public static final String ERROR_10024 = "10024";
	public static final String ERROR_10025 = "10025";
	public static final String ERROR_10026 = "10026";
	public static final String ERROR_10027 = "10027";
	public static final String ERROR_10028 = "10028";
	public static final String ERROR_10029 = "10029";
	public static final String ERROR_10030 = "10030";
	public static final String ERROR_10031 = "10031";
	public static final String ERROR_10032 = "10032";
	public static final String ERROR_10033 = "10033";
	public static final String ERROR_10034 = "10034";
	public static final String ERROR_10035 = "10035";
	public static final String ERROR_10036 = "10036";
	public static final String ERROR_10037 = "10037";
	public static final String ERROR_10038 = "10038";
	public static final String ERROR_10039 = "10039";
	public static final String ERROR_10040 = "10040";
	public static final String ERROR_10041 = "10041";
	public static final String ERROR_10042 = "10042";
	public static final String ERROR_10043 = "10043";
	public static final String ERROR_10044 = "10044";
	public static final String ERROR_10048 = "10048";
	public static final String ERROR_10047 = "10047";
	public static final String ERROR_10049 = "10049";
	public static final String ERROR_10050 = "10050";
	public static final String ERROR_10003 = "10003";
	public static final String ERROR_10052 = "10052";

	/**
	 * Matching against "000000" and the three THIRD_PARTY_SDK names ignores case, so
	 * "third_party_sdk_0002" also returns "20044".
	 */
	public static String toResultCode(String tsmResp) {
		String respCode;
		// TextUtils.isEmpty is true for null as well as for "". This branch has to come first,
		// because a null input would otherwise reach the fallback and produce "2null".
		if (TextUtils.isEmpty(tsmResp)) {
			respCode = "20000";
		} else if ("000000".equalsIgnoreCase(tsmResp)) {
			respCode = "";
		} else if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(tsmResp)) {
			respCode = "20001";
		} else if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(tsmResp)) {
			respCode = "20044";
		} else if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(tsmResp)) {
			respCode = "20045";
		} else {
			// The fallback prefixes "2" to the raw input whatever its length: "0012" gives
			// "20012", "10053" gives "210053" and "abc" gives "2abc".
			respCode = "2" + tsmResp;
		}

		return respCode;
	}

	/**
	 * Maps a result code to a status code by exact, case-sensitive match. Several inputs share one
	 * output: "10001", "10004", "10010" and "10016" all return "00001".
	 */
	public static String toStatusCode(String ret) {
		String statusCode;
		// Null or empty input returns "00000". Because this test runs first, the prefix fallback
		// never receives null and cannot build "1null".
		if (TextUtils.isEmpty(ret)) {
			statusCode = "00000";
		} else if ("0000".equals(ret)) {
			statusCode = "";
		} else if ("10001".equals(ret)) {
			statusCode = "00001";
		} else if ("10017".equals(ret)) {
			statusCode = "00004";
		} else if ("10019".equals(ret)) {
			statusCode = "00005";
		} else if ("10022".equals(ret)) {
			statusCode = "00006";
		} else if ("10023".equals(ret)) {
			statusCode = "00007";
		} else if ("10018".equals(ret)) {
			statusCode = "00008";
		} else if ("10024".equals(ret)) {
			statusCode = "00009";
		} else if ("10021".equals(ret)) {
			statusCode = "00010";
		} else if ("10020".equals(ret)) {
			statusCode = "00011";
		} else if ("10028".equals(ret)) {
			statusCode = "00012";
		} else if ("10004".equals(ret)) {
			statusCode = "00001";
		} else if ("10010".equals(ret)) {
			statusCode = "00001";
		} else if ("10016".equals(ret)) {
			statusCode = "00001";
		} else if ("10027".equals(ret)) {
			statusCode = "00033";
		} else if ("10029".equals(ret)) {
			statusCode = "00023";
		} else if ("10030".equals(ret)) {
			statusCode = "00024";
		} else if ("10031".equals(ret)) {
			statusCode = "00035";
		} else if ("10032".equals(ret)) {
			statusCode = "00025";
		} else if ("10033".equals(ret)) {
			statusCode = "00034";
		} else if ("10034".equals(ret)) {
			statusCode = "00029";
		} else if ("10035".equals(ret)) {
			statusCode = "00030";
		} else if ("10036".equals(ret)) {
			statusCode = "00032";
		} else if ("10037".equals(ret)) {
			statusCode = "00026";
		} else if ("10038".equals(ret)) {
			statusCode = "00027";
		} else if ("10039".equals(ret)) {
			statusCode = "00028";
		} else if ("10040".equals(ret)) {
			statusCode = "00036";
		} else if ("10042".equals(ret)) {
			statusCode = "00054";
		} else if ("0045".equals(ret)) {
			statusCode = "00046";
		} else if ("10052".equals(ret)) {
			statusCode = "00053";
		} else if ("10048".equals(ret)) {
			statusCode = "00048";
		} else if ("10046".equals(ret)) {
			statusCode = "00049";
		} else if ("10047".equals(ret)) {
			statusCode = "00047";
		} else if ("10049".equals(ret)) {
			statusCode = "00051";
		} else if ("10050".equals(ret)) {
			statusCode = "00052";
		} else if ("10051".equals(ret)) {
			statusCode = "00050";
		} else {
			// Unlisted input gets a "1" prefix. "10053" becomes "110053", which is six characters,
			// while a four-digit "0012" becomes "10012", the same length as the table outputs.
			statusCode = "1" + ret;
		}
		return statusCode;
	}
}
