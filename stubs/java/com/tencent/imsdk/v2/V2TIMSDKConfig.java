// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMSDKConfig, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * SDK settings; only the log level is kept.
 */
public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_INFO = 4;

    private int logLevel = V2TIM_LOG_INFO;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
