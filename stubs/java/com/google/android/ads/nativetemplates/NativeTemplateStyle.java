// A stand-in for Google's native ad templates (nativetemplates), not served: an empty view that
// shows no ad.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() { return new NativeTemplateStyle(); }
    }
}
