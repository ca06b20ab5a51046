/*
 * Holds one shared stateless instance whose methods return configured but unshown dialogs; the
 * caller decides when to call show.
 */
package com.calrenex.yinbaohui.widget.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds the app's small alert dialogs.
 */
public class AlertViewFactory {

    private static final AlertViewFactory INSTANCE = new AlertViewFactory();

    public static AlertViewFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Asks whether to call phone; 呼叫 opens the dialer with the number filled in.
     */
    public AlertDialog getCallAlert(final Context context, final String phone) {
        return new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the tel: number filled in; the
                        // user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // Needed when context is not an Activity, since starting an activity from
                        // any other context requires a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .create();
    }
}
