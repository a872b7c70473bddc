/*
 * Drives a fingerprint prompt's icon and status text from the framework's authentication
 * callbacks. startListening begins a request only when a sensor and an enrolled finger exist, and
 * stopListening cancels it while marking the cancel as self-made so any error reported after it
 * stays silent. Errors, failures and help messages show a warning state that resets after 1600 ms;
 * success shows a success state and, 1300 ms later, calls back into the host. The host must be an
 * AuthByFingerPrint, since the delayed callbacks cast it to that type.
 */
package app.ads.helpers;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {
    public static String tag = FingerprintUiHelper.class.getSimpleName();
    public CancellationSignal cancellationSignal;
    public final FingerprintCallbackHost host;
    public final ImageView iconView;
    public final FingerprintManager fingerprintManager;
    /**
     * Set by stopListening before cancelling and cleared by startListening; onAuthenticationError
     * skips its error UI while it is true.
     */
    public boolean isSelfCancelled;
    public final TextView statusView;
    /**
     * Restores the idle look of hint color, empty text and default icon; it is posted 1600 ms
     * after each error state.
     */
    public Runnable resetIconRunnable = new Runnable() {
        @Override
        public void run() {
            statusView.setTextColor(statusView.getResources().getColor(R.color.hint_color, null));
            statusView.setText("");
            iconView.setImageResource(R.drawable.ic_fingerprint);


        }
    };

    public FingerprintUiHelper(FingerprintManager fingerprintManager, ImageView iconView, TextView statusView, FingerprintCallbackHost fingerprintCallbackHost) {
        Log.i(tag, "FingerprintUiHelper: ");
        this.fingerprintManager = fingerprintManager;
        this.iconView = iconView;
        this.statusView = statusView;
        this.host = fingerprintCallbackHost;

    }

    /** True when the device has a sensor and at least one enrolled finger. */
    public boolean isFingerprintAuthAvailable() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    /** Starts listening for a finger; this helper receives the result. */
    public void startListening() {
        if (!isFingerprintAuthAvailable()) {
            return;
        }
        // A new signal per request lets stopListening cancel exactly this one, and clearing the
        // flag lets this session's errors show.
        cancellationSignal = new CancellationSignal();
        isSelfCancelled = false;
        // No crypto object and flags 0; this helper receives the callbacks.
        fingerprintManager.authenticate(null, cancellationSignal, 0, this, null);
        iconView.setImageResource(R.drawable.ic_fingerprint);
    }

    public void stopListening() {
        // Acts only while a request is pending; nulling the signal makes repeated calls no-ops.
        if (cancellationSignal != null) {
            isSelfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public final void showErrorState() {
        iconView.setImageResource(R.drawable.ic_fingerprint_error);
        statusView.setText("");
        statusView.setTextColor(
                statusView.getResources().getColor(R.color.warning_color, null));

        // Removing any pending reset first restarts the timer: two errors 1000 ms apart reset the
        // icon 1600 ms after the second, not the first.
        statusView.removeCallbacks(resetIconRunnable);
        statusView.postDelayed(resetIconRunnable, 1600);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        Log.i(tag, "onAuthenticationError: " + errMsgId + "--" + errString);
        // Only errors not caused by our own cancel show the warning and the toast.
        if (!isSelfCancelled) {
            showErrorState();
            iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AuthByFingerPrint authActivity = (AuthByFingerPrint) host;
                    Toast.makeText(authActivity, "Something went wrong,while authentication", Toast.LENGTH_LONG).show();
                }
            }, 1600);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        Log.i(tag, "onAuthenticationFailed: ");
        iconView.getResources().getString(R.string.fingerprint_not_recognized);
        showErrorState();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Log.i(tag, "onAuthenticationHelp: ");
        showErrorState();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        Log.i(tag, "onAuthenticationSucceeded: ");
        // Cancels a pending reset so the success icon is not swapped back to the default one.
        statusView.removeCallbacks(resetIconRunnable);
        iconView.setImageResource(R.drawable.ic_fingerprint_success);
        statusView.setTextColor(
                statusView.getResources().getColor(R.color.success_color, null));
        statusView.setText("");
        iconView.postDelayed(new Runnable() {
            @Override
            public void run() {
                AuthByFingerPrint authActivity = (AuthByFingerPrint) host;
                Toast.makeText(authActivity, "Successfully Authenticated.", Toast.LENGTH_LONG).show();
                authActivity.onFingerprintAuthenticated();
            }
        }, 1300);

    }

    /**
     * Declares no methods; the helper still casts its host to AuthByFingerPrint.
     */
    public interface FingerprintCallbackHost {
    }
}
