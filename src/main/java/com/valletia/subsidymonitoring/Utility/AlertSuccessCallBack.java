/*
 * Callback with one method, onAlertHide, for reacting to an alert being hidden.
 */
package com.valletia.subsidymonitoring.Utility;

public interface AlertSuccessCallBack {

    void onAlertHide();

}
