// Stand-in for the chat service SDK (com.tencent.imsdk.v2): V2TIMUserFullInfo, written from its callers in this repo.
package com.tencent.imsdk.v2;

/**
 * A user's profile. The callers only pass it to Gson from onSelfInfoUpdated, which this stand-in
 * never fires, so it carries no fields.
 */
public class V2TIMUserFullInfo {
}
