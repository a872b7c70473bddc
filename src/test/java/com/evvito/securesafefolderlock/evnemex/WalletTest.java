/*
 * Robolectric tests of the wallet: the chooser of 15 kinds, then for each kind a full round trip
 * through its list and editor. Screens pass data back by hand: a test starts the editor with the
 * intent the list launched, drives it, then feeds the editor's result code and intent to the list
 * through returnTo. Lists are RecyclerViews laid out by hand before rows are read, and the ad
 * checks read the banner container and the static interstitial field.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.wallet.AddEditAtmDetailsActivity;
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
import com.evvito.securesafefolderlock.evnemex.wallet.WalletCategoryActivity;
import com.evvito.securesafefolderlock.evnemex.wallet.WalletEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.helpers.InterstitialAdManager;

import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static com.evvito.securesafefolderlock.evnemex.Screens.lastHint;
import static com.evvito.securesafefolderlock.evnemex.Screens.start;
import static com.evvito.securesafefolderlock.evnemex.Screens.tapInBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: the kinds chooser, and for each kind its list, add, open, edit and delete, banner, interstitial and help. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noAdLeftOver() {
        // The field is static, so clearing it keeps an ad loaded by one test from passing or
        // failing another test's checks.
        InterstitialAdManager.interstitialAd = null;
    }

    private static RecyclerView rows(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.item_detail_recycler);
        // Measuring with unspecified specs and laying out at 320×3000 makes the RecyclerView bind
        // its rows; findViewHolderForAdapterPosition returns null for rows not laid out, and 3000
        // px leaves room for all 15 chooser rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 3000);
        return rows;
    }

    private static String firstRowTitle(Activity list) {
        // Reads row 0's title; throws when the list has no row 0.
        return ((TextView) rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_view_title)).getText().toString();
    }

    private static void returnTo(Activity list, ShadowActivity.IntentForResult started, Activity editor) {
        // Passes the editor's own result code and data, so the list reacts exactly to what the
        // editor set.
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    private static boolean hasBanner(Activity screen) {
        // A banner counts as shown once anything has been added to its container.
        return ((ViewGroup) screen.findViewById(R.id.banner_admob)).getChildCount() > 0;
    }

    @Test
    public void theChooserListsTheKindsInTypeOrderAndOpensEach() {
        WalletCategoryActivity chooser = start(WalletCategoryActivity.class, null);
        RecyclerView kinds = rows(chooser);
        // The chooser must list 15 kinds, and each position must open the list class at the same
        // index in lists.
        assertEquals(15, kinds.getAdapter().getItemCount());
        Class<?>[] lists = {ViewBankAccountDetailActivity.class, ViewCreditCardDetailActivity.class, ViewPassportDetailActivity.class,
                ViewBusinessInfoDetailActivity.class, ViewIdCardDetailActivity.class, ViewInsuranceDetailActivity.class,
                ViewAtmDetailActivity.class, ViewGeneralPurposeDetailActivity.class, ViewLicenseDetailActivity.class,
                ViewBusinessCardDetailActivity.class, ViewWebAccountDetailActivity.class, ViewEmailAccountDetailActivity.class,
                ViewHealthAndHygieneDetailActivity.class, ViewSocialNetworkDetailActivity.class, ViewEcommerceDetailActivity.class};
        // The request code each position must use, by position.
        int[] codes = {1003, 1003, 1006, 1014, 1004, 1007, 1002, 1015, 1005, 1010, 1012, 1008, 1016, 1009, 1011};
        for (int type = 0; type < 15; type++) {
            // Laid out again before every click so the holder at each position is bound.
            kinds = rows(chooser);
            kinds.findViewHolderForAdapterPosition(type).itemView.performClick();
            ShadowActivity.IntentForResult opened = shadowOf(chooser).getNextStartedActivityForResult();
            assertEquals(lists[type].getName(), opened.intent.getComponent().getClassName());
            assertEquals(codes[type], opened.requestCode);
        }
        // Position 6 must carry the ATM title, matching ViewAtmDetailActivity in lists.
        assertEquals(app.getString(R.string.title_atm), ((TextView) rows(chooser).findViewHolderForAdapterPosition(6)
                .itemView.findViewById(R.id.text_view_title)).getText().toString());
        // The help item opens a dialog that its close button dismisses.
        chooser.onOptionsItemSelected(new RoboMenuItem(R.id.vault_info));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());
    }

    /**
     * The list's whole round trip for a kind whose editor is a WalletEditorActivity: empty list,
     * "+" with its request code, the first required field refused empty, save, open filled, edit,
     * delete cancelled then confirmed; the banner on both screens, the help dialog and the
     * interstitial after leaving the list.
     */
    @SuppressWarnings("unchecked")
    private void roundTrip(Class<? extends Activity> listType, int addCode) throws Exception {
        Activity list = start(listType, null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.wallet_empty).getVisibility());
        assertTrue("the list shows its banner", hasBanner(list));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.vault_info));
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());

        // The add button must start the editor for a result with the kind's add code; the editor
        // class is read from the started intent, so one helper serves every kind.
        list.findViewById(R.id.wallet_item).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(addCode, add.requestCode);
        WalletEditorActivity<?> editor = (WalletEditorActivity<?>) start((Class<? extends Activity>)
                Class.forName(add.intent.getComponent().getClassName()), add.intent);
        assertTrue("the editor shows its banner", hasBanner(editor));
        // Saving with every field empty must put the first required field's message on the first
        // input and keep the editor open.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        assertEquals(app.getString(editor.errors[0]), editor.inputs[0].getError().toString());
        assertFalse(editor.isFinishing());
        // Input i gets "value i", so input 0 becomes the row title and input 1 is checked when the
        // item is reopened.
        for (int i = 0; i < editor.inputs.length; i++) editor.inputs[i].setText("value " + i);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        // The result extra key joins the action with the editor's kind, here action_add_ followed
        // by kind.
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("action_add_" + editor.kind, false));
        returnTo(list, add, editor);
        assertEquals(View.GONE, list.findViewById(R.id.wallet_empty).getVisibility());
        assertEquals("value 0", firstRowTitle(list));

        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        // Opening a saved row uses the add code plus one; for bank accounts, 201 adds and 202
        // opens.
        assertEquals(addCode + 1, open.requestCode);
        editor = (WalletEditorActivity<?>) start(editor.getClass(), open.intent);
        assertEquals("value 1", editor.inputs[1].getText().toString());
        editor.inputs[0].setText("changed");
        // Edit must report action_edit_ for this kind and update the row in place, leaving a
        // single item.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.edit));
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("action_edit_" + editor.kind, false));
        returnTo(list, open, editor);
        assertEquals("changed", firstRowTitle(list));
        assertEquals(1, rows(list).getAdapter().getItemCount());

        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        open = shadowOf(list).getNextStartedActivityForResult();
        editor = (WalletEditorActivity<?>) start(editor.getClass(), open.intent);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        // Cancelling through deleteDialog's close button must keep the editor open; only
        // confirming through dialog's ok finishes it.
        editor.deleteDialog.findViewById(R.id.text_close).performClick();
        assertFalse(editor.deleteDialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        editor.dialog.findViewById(R.id.text_ok).performClick();
        assertTrue(editor.isFinishing());
        // After the delete result the list must show its empty view again.
        returnTo(list, open, editor);
        assertEquals(View.VISIBLE, list.findViewById(R.id.wallet_empty).getVisibility());

        // By now the list has loaded an interstitial; leaving with back must show it and clear the
        // static field.
        assertNotNull("the interstitial loaded", InterstitialAdManager.interstitialAd);
        list.onBackPressed();
        idle();
        assertNull("the shown ad is cleared", InterstitialAdManager.interstitialAd);
    }

    @Test
    public void bankAccounts() throws Exception {
        // Each kind passes its add code; roundTrip expects the list to open a saved item with the
        // next code.
        roundTrip(ViewBankAccountDetailActivity.class, 201);
    }

    @Test
    public void creditCards() throws Exception {
        roundTrip(ViewCreditCardDetailActivity.class, 301);
    }

    @Test
    public void passports() throws Exception {
        roundTrip(ViewPassportDetailActivity.class, 601);
    }

    @Test
    public void businessInfo() throws Exception {
        roundTrip(ViewBusinessInfoDetailActivity.class, 801);
    }

    @Test
    public void idCards() throws Exception {
        roundTrip(ViewIdCardDetailActivity.class, 401);
    }

    @Test
    public void insurances() throws Exception {
        roundTrip(ViewInsuranceDetailActivity.class, 701);
    }

    @Test
    public void generalPurpose() throws Exception {
        roundTrip(ViewGeneralPurposeDetailActivity.class, 1001);
    }

    @Test
    public void licenses() throws Exception {
        roundTrip(ViewLicenseDetailActivity.class, 501);
    }

    @Test
    public void businessCards() throws Exception {
        roundTrip(ViewBusinessCardDetailActivity.class, 1101);
    }

    @Test
    public void webAccounts() throws Exception {
        roundTrip(ViewWebAccountDetailActivity.class, 1201);
    }

    @Test
    public void emailAccounts() throws Exception {
        roundTrip(ViewEmailAccountDetailActivity.class, 1301);
    }

    @Test
    public void healthAndHygiene() throws Exception {
        roundTrip(ViewHealthAndHygieneDetailActivity.class, 1401);
    }

    @Test
    public void socialNetworks() throws Exception {
        roundTrip(ViewSocialNetworkDetailActivity.class, 901);
    }

    @Test
    public void ecommerce() throws Exception {
        roundTrip(ViewEcommerceDetailActivity.class, 1501);
    }

    private static void fill(Activity editor, String url) {
        int[] ids = {R.id.editText_cardname, R.id.editText_bankname, R.id.editText_pin, R.id.editText_holdername,
                R.id.editText_cardnumber, R.id.editText_accountnumber, R.id.editText_phonenumber};
        // Every card field gets a non-empty value so that only the URL decides the next save; the
        // card name is then set to Visa to serve as the row title.
        for (int id : ids) ((EditText) editor.findViewById(id)).setText("card " + id);
        ((EditText) editor.findViewById(R.id.editText_cardname)).setText("Visa");
        ((EditText) editor.findViewById(R.id.editText_url)).setText(url);
    }

    @Test
    public void atmCardsWithTheirChecksAndHints() {
        ViewAtmDetailActivity list = start(ViewAtmDetailActivity.class, null);
        list.findViewById(R.id.wallet_item).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(101, add.requestCode);
        AddEditAtmDetailsActivity editor = start(AddEditAtmDetailsActivity.class, add.intent);
        // Advances the looper clock 2 s so the delayed save hint is showing before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("the save hint points at Done in the bar", editor.findViewById(R.id.done), lastHint(editor).getTarget());
        // The bar's Menu is read from the ActionMenuView that holds the Done button.
        Menu bar = ((ActionMenuView) editor.findViewById(R.id.done).getParent()).getMenu();
        assertFalse("adding offers no Edit", bar.findItem(R.id.edit).isVisible());
        assertFalse("adding offers no Delete", bar.findItem(R.id.delete).isVisible());
        tapInBar(editor, R.id.done);
        // With all fields empty, the card name error comes first.
        assertEquals(app.getString(R.string.err_msg_cardName), editor.editCardName.getError().toString());
        fill(editor, "not a web address");
        tapInBar(editor, R.id.done);
        // This URL text must be refused with the URL error.
        assertEquals(app.getString(R.string.err_msg_url), editor.editUrl.getError().toString());
        // A whole address, with its scheme and path, is a web address too.
        fill(editor, "https://bank.example/login");
        tapInBar(editor, R.id.done);
        // The ATM editor reports action_add_atm, and the list then shows the card name as the row
        // title.
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("action_add_atm", false));
        returnTo(list, add, editor);
        assertEquals("Visa", firstRowTitle(list));

        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        // ATM items use 101 to add and 102 to open.
        assertEquals(102, open.requestCode);
        editor = start(AddEditAtmDetailsActivity.class, open.intent);
        assertEquals("Visa", editor.editCardName.getText().toString());
        editor.editCardName.setText("Master");
        // Edit saves the new card name, which the list then shows as the row title.
        tapInBar(editor, R.id.edit);
        returnTo(list, open, editor);
        assertEquals("Master", firstRowTitle(list));

        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        open = shadowOf(list).getNextStartedActivityForResult();
        editor = start(AddEditAtmDetailsActivity.class, open.intent);
        tapInBar(editor, R.id.delete);
        // Confirming delete reports action_delete_atm, and the list returns to its empty view.
        editor.dialog.findViewById(R.id.text_ok).performClick();
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("action_delete_atm", false));
        returnTo(list, open, editor);
        assertEquals(View.VISIBLE, list.findViewById(R.id.wallet_empty).getVisibility());
    }
}
