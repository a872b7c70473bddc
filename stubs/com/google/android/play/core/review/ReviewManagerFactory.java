/* Stand-in for Play Core (the monolith is not served): reviews and updates are never offered here. */
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
