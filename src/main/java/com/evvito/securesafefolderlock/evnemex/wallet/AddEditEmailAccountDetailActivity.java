/*
 * Configures the shared wallet editor for EmailAccount records in the ADMOB_BANNER slot, with five
 * fields: email, password, provider, recovery email and note. Only email and password get error
 * messages. The remaining methods give the editor its remote-config listener and the delete
 * dialog's two button listeners.
 */
package com.evvito.securesafefolderlock.evnemex.wallet;

import android.view.View;
import app.wallet.ads.EmailAccountAdConfigListener;
import app.wallet.ads.EmailAccountDeleteListener;
import app.wallet.ads.EmailAccountDismissListener;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.walletModels.EmailAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.j256.ormlite.dao.Dao;

/** Adds or edits one EmailAccount record. */
public class AddEditEmailAccountDetailActivity extends WalletEditorActivity<EmailAccount> {
    public Dao<EmailAccount, Integer> emailAccountDao;
    public EmailAccount emailAccount;

    public AddEditEmailAccountDetailActivity() {
        super(EmailAccount.class, "email_account", R.string.title_email_account, ADMOB_BANNER,
                new int[]{R.string.hint_email, R.string.hint_password, R.string.hint_provider, R.string.hint_recovery_email, R.string.hint_note},
                new int[]{R.string.err_msg_email, R.string.err_msg_password, 0, 0, 0});
    }

    @Override
    public void attach() {
        // Copies the inherited dao and record into the typed fields, so these hold whatever dao
        // and record were at that moment.
        emailAccountDao = dao;
        emailAccount = record;
    }

    @Override
    public OnCompleteListener<Boolean> adsListener() {
        return new EmailAccountAdConfigListener(this);
    }

    @Override
    public View.OnClickListener deleteOkListener() {
        return new EmailAccountDeleteListener(this);
    }

    @Override
    public View.OnClickListener deleteCancelListener() {
        return new EmailAccountDismissListener(this);
    }
}
