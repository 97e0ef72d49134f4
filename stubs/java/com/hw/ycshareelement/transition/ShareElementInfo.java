// A stand-in for YcShareElement (com.hw.ycshareelement), not served on Maven Central: the shared
// view of a page transition, with optional data.
package com.hw.ycshareelement.transition;

import android.os.Parcelable;
import android.view.View;

public class ShareElementInfo<T extends Parcelable> {
    private final View view;
    private final T data;

    public ShareElementInfo(View view) { this(view, null); }

    public ShareElementInfo(View view, T data) {
        this.view = view;
        this.data = data;
    }

    public View getView() { return view; }

    public T getData() { return data; }
}
