/* Stand-in for Android-SpinKit (not served): a progress drawable of one solid bar that animates nothing. */
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {
}
