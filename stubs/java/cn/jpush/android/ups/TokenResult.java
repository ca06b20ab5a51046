/*
 * Stand-in for the JPush SDK (cn.jpush.android.ups.TokenResult): the value UPSTurnCallBack
 * receives; the project never reads it.
 */
package cn.jpush.android.ups;

public class TokenResult {
}
