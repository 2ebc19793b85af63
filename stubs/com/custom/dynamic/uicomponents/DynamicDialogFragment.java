// Stand-in for the dynamic UI components library (not served by any registry): a DialogFragment with a title,
// a message and two buttons.
package com.custom.dynamic.uicomponents;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class DynamicDialogFragment extends DialogFragment {

    public static final int BUTTON_POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int BUTTON_NEGATIVE = DialogInterface.BUTTON_NEGATIVE;

    private DialogInterface.OnClickListener listener;

    public static DynamicDialogFragment newInstance(CharSequence title, CharSequence message,
                                                    CharSequence positive, CharSequence negative) {
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("message", message);
        args.putCharSequence("positive", positive);
        args.putCharSequence("negative", negative);
        DynamicDialogFragment fragment = new DynamicDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnButtonClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        DialogInterface.OnClickListener click = (dialog, which) -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            }
        };
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getCharSequence("title"))
                .setMessage(args.getCharSequence("message"))
                .setPositiveButton(args.getCharSequence("positive"), click)
                .setNegativeButton(args.getCharSequence("negative"), click)
                .create();
    }
}
