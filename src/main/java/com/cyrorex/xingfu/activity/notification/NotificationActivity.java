/*
 * Reads the active notifications from the connected NotificationCleanListener and keeps the
 * clearable ones whose package is not in the white list. Each is labelled with its package and
 * title. work cancels the passed notifications by key and saves their count as a string
 * preference. With no connected listener, scan finds nothing and work cancels nothing, but the
 * count is still saved.
 */
package com.cyrorex.xingfu.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import com.cyrorex.xingfu.R;
import com.cyrorex.xingfu.activity.finish.FinishActivity;
import com.cyrorex.xingfu.base.ScanActivity;
import com.cyrorex.xingfu.service.NotificationCleanListener;
import com.cyrorex.xingfu.utils.NotificationUtil;
import com.cyrorex.xingfu.utils.SharePreferenceUtil;
import com.cyrorex.xingfu.utils.common.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Notification cleaner: the clearable notifications of the apps outside the white list, cleared through
 * NotificationCleanListener.
 */
public class NotificationActivity extends ScanActivity<StatusBarNotification> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getTitleRes() {
        return R.string.notification_clean;
    }

    @Override
    protected List<StatusBarNotification> scan() {
        List<StatusBarNotification> found = new ArrayList<>();
        NotificationCleanListener listener = NotificationCleanListener.getConnected();
        // Both a missing listener and a null result from getActiveNotifications leave the list
        // empty.
        StatusBarNotification[] active = listener == null ? null : listener.getActiveNotifications();
        if (active != null) {
            Set<String> whiteList = NotificationUtil.getWhiteList(this);
            for (StatusBarNotification notification : active) {
                // isClearable drops ongoing and no-clear notifications. The white list is read
                // once per scan, not once per notification.
                if (notification.isClearable() && !whiteList.contains(notification.getPackageName())) {
                    found.add(notification);
                }
            }
        }
        return found;
    }

    @Override
    protected String label(StatusBarNotification item) {
        // EXTRA_TITLE may be absent. The label is then just the package name, for example
        // "com.example.app" instead of "com.example.app  New message".
        CharSequence title = item.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE);
        return item.getPackageName() + (title == null ? "" : "  " + title);
    }

    @Override
    protected void work(List<StatusBarNotification> checked) {
        NotificationCleanListener listener = NotificationCleanListener.getConnected();
        if (listener != null) {
            for (StatusBarNotification notification : checked) {
                // A key names one posted notification, so only that notification is removed, not
                // every notification from its app.
                listener.cancelNotification(notification.getKey());
            }
        }
        // This runs whether or not a listener was connected. The value is the handed count as
        // text, for example "4" for four notifications.
        SharePreferenceUtil.put(this, Constant.SP_NOTIFICATION_CLEAN_NUM, String.valueOf(checked.size()));
    }

    @Override
    protected String finishType() {
        return FinishActivity.EVENT_TYPE_NOTIFICATION;
    }
}
