// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMOfflinePushInfo, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * Offline push settings of a message; the callers pass null and this stand-in pushes nothing.
 */
public class V2TIMOfflinePushInfo {
}
