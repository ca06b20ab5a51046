// Stand-in for the chat UI kit core (com.tencent.qcloud.tuicore): PopActionClickListener, written from its callers in this repo.
package com.tencent.qcloud.tuicore.component.action;

/**
 * Runs a pop-menu entry; data is the item the menu was opened for.
 */
public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
