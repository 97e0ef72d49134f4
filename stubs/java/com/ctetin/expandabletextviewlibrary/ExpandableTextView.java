// A stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, JitPack only): a text
// view that shows its content cut to a few lines (contracted) or in full (expanded); a tap
// switches between the two and reports the new state to the listener.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends TextView {
    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int CONTRACTED_LINES = 3;
    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        apply();
        setOnClickListener(v -> {
            setCurrStatus(status == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND);
            if (listener != null) {
                listener.onClick(status);
            }
        });
    }

    public void setContent(String content) {
        setText(content);
    }

    public void setCurrStatus(StatusType type) {
        status = type;
        apply();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }

    private void apply() {
        setMaxLines(status == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : CONTRACTED_LINES);
    }
}
