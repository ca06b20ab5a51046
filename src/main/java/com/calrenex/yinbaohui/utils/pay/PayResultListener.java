/*
 * Callback contract for payment outcomes, with one method each for success, error and cancel.
 */
package com.calrenex.yinbaohui.utils.pay;

public interface PayResultListener {
    void onPaySuccess();


    void onPayError();


    void onPayCancel();
}
