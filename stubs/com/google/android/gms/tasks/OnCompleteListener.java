/* Stand-in for Play services Tasks (the Firebase and ads stand-ins complete through it): listeners run on the main looper. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
