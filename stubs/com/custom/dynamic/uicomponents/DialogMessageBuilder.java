// Stand-in for the dynamic UI components library (not served by any registry): builds a dialog message whose
// parts may carry a link over a range of their characters.
package com.custom.dynamic.uicomponents;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.custom.dynamic.uicomponents.model.rule.LinkRule;

public final class DialogMessageBuilder {

    private final SpannableStringBuilder message = new SpannableStringBuilder();

    public static DialogMessageBuilder create() {
        return new DialogMessageBuilder();
    }

    public DialogMessageBuilder addMessageWithLink(String text, LinkRule rule) {
        int offset = message.length();
        message.append(text);
        int start = Math.min(rule.getStart(), text.length());
        int end = Math.min(rule.getEnd(), text.length());
        if (start < end) {
            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (rule.getOnClickListener() != null) {
                        rule.getOnClickListener().onClick(widget);
                    }
                }
            }, offset + start, offset + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence build() {
        return message;
    }
}
