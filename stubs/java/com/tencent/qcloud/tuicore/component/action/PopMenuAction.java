// Stand-in for the chat UI kit core (com.tencent.qcloud.tuicore): PopMenuAction, written from its callers in this repo.
package com.tencent.qcloud.tuicore.component.action;

/**
 * One entry of a pop menu: its label and what it does.
 */
public class PopMenuAction {
    private String actionName;
    private PopActionClickListener actionClickListener;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public PopActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(PopActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
