/* Stand-in for net.yazeed44.imagepicker (not served): a plain list of the device's images or videos to tick and hand back. */
package net.yazeed44.imagepicker.util;

import android.content.Context;
import android.content.Intent;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.ui.PickerActivity;

import java.util.ArrayList;

public class Picker {
    /** The picker screen hands its result to the listener of the picker that started it. */
    public static Picker current;
    public final Context context;
    public final PickListener listener;
    public final boolean videosEnabled;

    Picker(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        videosEnabled = builder.videosEnabled;
    }

    /** The face-down settings are passed on for the picker screen's own quick exit; this one has none. */
    public void startActivity(boolean faceDownEnabled, int faceDownType, String faceDownTarget) {
        current = this;
        context.startActivity(new Intent(context, PickerActivity.class));
    }

    public enum PickMode {SINGLE_IMAGE, MULTIPLE_IMAGES}

    public interface PickListener {
        void onPickedSuccessfully(ArrayList<ImageEntry> images);

        void onCancel();
    }

    public static class Builder {
        final Context context;
        final PickListener listener;
        boolean videosEnabled;

        /**
         * The themeResId argument is ignored here, whereas the library styles its picker screen
         * with it.
         */
        public Builder(Context context, PickListener listener, int themeResId) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The mode is ignored and several entries can always be ticked, whereas the library's
         * single-image mode lets only one image be picked.
         */
        public Builder setPickMode(PickMode mode) {
            return this;
        }

        public Builder setVideosEnabled(boolean enabled) {
            videosEnabled = enabled;
            return this;
        }

        public Builder setImagesEnabled(boolean enabled) {
            return this;
        }

        public Builder setBackBtnInMainActivity() {
            return this;
        }

        public Picker build() {
            return new Picker(this);
        }
    }
}
