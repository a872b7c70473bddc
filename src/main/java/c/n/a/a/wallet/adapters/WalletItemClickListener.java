/*
 * Launches the screen for one wallet category when its tile is clicked. The listener is bound to a
 * fixed type index. onClick switches on that index, builds an explicit Intent for the matching
 * detail activity, adds FLAG_ACTIVITY_NO_USER_ACTION and starts it for a result from the
 * WalletItemAdapter's context. No data extras are attached, so the launching activity's
 * onActivityResult can only tell categories apart by request code.
 */
package c.n.a.a.wallet.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.wallet.ViewAtmDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewBankAccountDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewBusinessCardDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewBusinessInfoDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewCreditCardDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEcommerceDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewEmailAccountDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewGeneralPurposeDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewHealthAndHygieneDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewIdCardDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewInsuranceDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewLicenseDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewPassportDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewSocialNetworkDetailActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.ViewWebAccountDetailActivity;

public class WalletItemClickListener implements View.OnClickListener {

    public final WalletItemAdapter adapter;

    /**
     * Category index set at construction. Only 0 through 14 are handled; any other value matches
     * no case and the click does nothing, since the switch has no default branch.
     */
    public final int type;

    public WalletItemClickListener(WalletItemAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Activity activity = (Activity) adapter.context;
        // Request codes by case are: 0 and 1 give 1003, 2 gives 1006, 3 gives 1014, 4 gives 1004,
        // 5 gives 1007, 6 gives 1002, 7 gives 1015, 8 gives 1005, 9 gives 1010, 10 gives 1012, 11
        // gives 1008, 12 gives 1016, 13 gives 1009 and 14 gives 1011. A new category needs a code
        // outside this set for its result to be told apart.
        switch (type) {
            case 0:
                //bank account
                intent = new Intent(v.getContext(), ViewBankAccountDetailActivity.class);
                // FLAG_ACTIVITY_NO_USER_ACTION keeps the launching activity from receiving
                // onUserLeaveHint for this switch, so moving into the detail screen is not treated
                // as the user leaving. Every case sets it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1003);
                break;
            // Uses the same code, 1003, as the bank account case, so the request code alone does
            // not show which of these two screens returned.
            case 1:
                //credit card
                intent = new Intent(v.getContext(), ViewCreditCardDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1003);
                break;
            case 2:
                //passport
                intent = new Intent(v.getContext(), ViewPassportDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1006);
                break;
            case 3:
                //business info
                intent = new Intent(v.getContext(), ViewBusinessInfoDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1014);
                break;
            case 4:
                //ID card
                intent = new Intent(v.getContext(), ViewIdCardDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1004);
                break;
            case 5:
                //insurance
                intent = new Intent(v.getContext(), ViewInsuranceDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1007);
                break;
            case 6:
                //atm
                intent = new Intent(adapter.context, ViewAtmDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1002);
                break;
            case 7:
                //general purpose
                intent = new Intent(v.getContext(), ViewGeneralPurposeDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1015);
                break;
            case 8:
                //license
                intent = new Intent(v.getContext(), ViewLicenseDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1005);
                break;
            case 9:
                //business card
                intent = new Intent(v.getContext(), ViewBusinessCardDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1010);
                break;
            case 10:
                //web account
                intent = new Intent(v.getContext(), ViewWebAccountDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1012);
                break;
            case 11:
                //email account
                intent = new Intent(v.getContext(), ViewEmailAccountDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1008);
                break;
            case 12:
                //Health-and-hygiene card
                intent = new Intent(v.getContext(), ViewHealthAndHygieneDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1016);
                break;
            case 13:
                //social network
                intent = new Intent(v.getContext(), ViewSocialNetworkDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1009);
                break;
            case 14:
                //Ecommerce accounts
                intent = new Intent(v.getContext(), ViewEcommerceDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                ((Activity) adapter.context).startActivityForResult(intent, 1011);
                break;
        }
    }
}
