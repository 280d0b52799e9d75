/*
 * Defines the Binder interface to the TSM service. Each call takes a typed request-params object
 * or plain arguments, returns an int, and may take callbacks that carry results back. As an
 * IInterface, every method can throw RemoteException when the Binder call fails. Results sent
 * through a TsmCallback arrive as onResult bundles and onStatus codes, and Base64ResultCallback
 * wraps that path to decode them.
 */
package com.unionpay.tsmservice.mi;

import android.os.IInterface;
import android.os.RemoteException;

import com.unionpay.tsmservice.mi.request.AcquireSEAppListRequestParams;
import com.unionpay.tsmservice.mi.request.AddCardToVendorPayRequestParams;
import com.unionpay.tsmservice.mi.request.CancelPayRequestParams;
import com.unionpay.tsmservice.mi.request.CardListStatusChangedRequestParams;
import com.unionpay.tsmservice.mi.request.ClearEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.EncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.request.GetMessageDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetSeIdRequestParams;
import com.unionpay.tsmservice.mi.request.GetTransactionDetailsRequestParams;
import com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams;
import com.unionpay.tsmservice.mi.request.InitRequestParams;
import com.unionpay.tsmservice.mi.request.OnlinePaymentVerifyRequestParams;
import com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams;
import com.unionpay.tsmservice.mi.request.PinRequestRequestParams;
import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusRequestParams;
import com.unionpay.tsmservice.mi.request.SafetyKeyboardRequestParams;

public interface TsmServiceInterface extends IInterface {
	/**
	 * Takes the same argument types as getVendorPayStatus below, so at this level the two differ
	 * only by name.
	 */
	int getVendorPayStatusAlt(GetVendorPayStatusRequestParams requestParams, TsmCallback cb)
			throws RemoteException;

	int getVersion() throws RemoteException;

	/**
	 * This call and getSeInfo take bare arguments instead of a params object, and neither takes a
	 * callback.
	 */
	int getSeStatus(int seType) throws RemoteException;

	int getSeInfo(int alg, String[] params) throws RemoteException;

	int acquireSeAppList(AcquireSEAppListRequestParams requestParams, TsmCallback cb)
			throws RemoteException;

	/**
	 * This is one of only two methods here that also take a TsmProgressCallback;
	 * requestWithCallback is the other.
	 */
	int addCardToVendorPay(AddCardToVendorPayRequestParams requestParams, TsmCallback cb,
			TsmProgressCallback progressCallback) throws RemoteException;

	/**
	 * cancelPay, hideSafetyKeyboard and showSafetyKeyboard take only a params object and no
	 * callback.
	 */
	int cancelPay(CancelPayRequestParams requestParams)
			throws RemoteException;

	int cardListStatusChanged(CardListStatusChangedRequestParams requestParams, TsmCallback cb)
			throws RemoteException;

	/**
	 * Passes a separate seType int alongside the params object, and getSeStatus takes the same
	 * kind of seType argument.
	 */
	int clearEncryptData(ClearEncryptDataRequestParams requestParams, int seType)
			throws RemoteException;

	int encryptData(EncryptDataRequestParams requestParams, TsmCallback cb)
			throws RemoteException;

	int getEncryptData(GetEncryptDataRequestParams requestParams, TsmCallback cb)
			throws RemoteException;

	int getMessageDetails(GetMessageDetailsRequestParams requestParams, TsmCallback cb)
			throws RemoteException;

	int getSeId(GetSeIdRequestParams requestParams, TsmCallback cb)
			throws RemoteException;

	int getTransactionDetails(GetTransactionDetailsRequestParams requestParams,
			TsmCallback cb) throws RemoteException;

	int getVendorPayStatus(GetVendorPayStatusRequestParams requestParams,
			TsmCallback cb) throws RemoteException;

	int hideSafetyKeyboard(HideSafetyKeyboardRequestParams requestParams)
			throws RemoteException;

	int init(InitRequestParams requestParams, TsmCallback cb)
			throws RemoteException;

	int onlinePaymentVerify(OnlinePaymentVerifyRequestParams requestParams,
			TsmCallback cb) throws RemoteException;

	int payResultNotify(PayResultNotifyRequestParams requestParams,
			TsmCallback cb) throws RemoteException;

	int pinRequest(PinRequestRequestParams requestParams, TsmCallback cb)
			throws RemoteException;

	int queryVendorPayStatus(QueryVendorPayStatusRequestParams requestParams,
			TsmCallback cb) throws RemoteException;

	int showSafetyKeyboard(SafetyKeyboardRequestParams requestParams)
			throws RemoteException;

	/**
	 * Takes a UiEventCallback for UI events and a TsmActivityCallback, which is the interface that
	 * ActivityCallbackProxy sends over Binder. The type int is passed alongside both.
	 */
	int showSafetyKeyboardWithCallback(SafetyKeyboardRequestParams requestParams,
			int type, UiEventCallback cb,
			TsmActivityCallback activityCallback) throws RemoteException;

	/**
	 * Acts as a generic entry point that takes a key string and a value string instead of a typed
	 * params object. It also takes result and progress callbacks.
	 */
	int requestWithCallback(String key,
			String value, TsmCallback cb, TsmProgressCallback progressCallback)
			throws RemoteException;

	/**
	 * Works like getSeInfo but takes a table name in place of the int, with a String array of
	 * values.
	 */
	int getSeInfoByName(String tableName, String[] values)
			throws RemoteException;
}
