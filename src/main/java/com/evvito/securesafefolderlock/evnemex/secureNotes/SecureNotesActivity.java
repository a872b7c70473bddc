package com.evvito.securesafefolderlock.evnemex.secureNotes;

import app.ads.callbacks.FaceDownDetectActivity;

// Still to be written: a later issue replaces this placeholder with the real screen.
public class SecureNotesActivity extends FaceDownDetectActivity {
}
