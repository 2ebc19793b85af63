/*
 * Builds a two-button dialog from string resource ids and wraps the caller's listener so that a
 * negative press also finishes the host screen when the context is an Activity.
 */
package com.cyrorex.xingfu.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;

public final class DialogFactory {

    private DialogFactory() {
    }

    /**
     * The dialog that asks the user to stay while a job runs: positive keeps the user, negative leaves the screen.
     */
    public static DynamicDialogFragment createPersuadeDialog(Context context, int title, int text, int positive, int negative,
                                                             DialogInterface.OnClickListener listener) {
        // Every argument but the context and the listener is a string resource id, resolved here
        // through the context.
        DynamicDialogFragment dialog = DynamicDialogFragment.newInstance(context.getString(title), context.getString(text),
                context.getString(positive), context.getString(negative));
        dialog.setOnButtonClickListener((d, which) -> {
            if (listener != null) {
                listener.onClick(d, which);
            }
            // Runs after the caller's listener, so that listener sees the press before the screen
            // closes; a context that is not an Activity only gets the listener call.
            if (which == DynamicDialogFragment.BUTTON_NEGATIVE && context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        return dialog;
    }
}
