package com.evvito.securesafefolderlock.evnemex.appLock;

import androidx.appcompat.app.AppCompatActivity;

// Still to be written: a later issue replaces this placeholder with the real screen.
public class FakeLockCoverActivity extends AppCompatActivity {
}
