/*
 * Stand-in for the JPush SDK (cn.jpush.android.ups.UPSTurnCallBack), written from its callers in
 * this repo (SettingActivity): the answer to turning push on or off.
 */
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult tokenResult);
}
