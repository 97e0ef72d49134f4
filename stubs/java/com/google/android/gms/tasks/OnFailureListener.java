// A stand-in for play-services-tasks' OnFailureListener (Google Maven only).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
