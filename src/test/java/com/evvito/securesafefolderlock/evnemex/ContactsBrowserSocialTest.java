/*
 * Exercises three groups of screens: the hidden-contact list with its editor, the in-app browser,
 * and the social cards with the page each one opens. Robolectric only records activities started
 * for a result. The helpers therefore build the editor from the recorded intent and hand its
 * result code and intent back to the list, which then reloads its rows. RecyclerView rows exist
 * only after a measure and layout pass, which rows() forces at a fixed size. The static
 * interstitial field is cleared before the social tests so each one starts without a loaded ad.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.browser.BrowserActivity;
import com.evvito.securesafefolderlock.evnemex.contact.AddEditContactDetailsActivity;
import com.evvito.securesafefolderlock.evnemex.contact.ContactListActivity;
import com.evvito.securesafefolderlock.evnemex.model.HideContact;
import com.evvito.securesafefolderlock.evnemex.socialMedia.CommonSocialActivity;
import com.evvito.securesafefolderlock.evnemex.socialMedia.SocialMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.ads.helpers.InterstitialAdManager;

import static com.evvito.securesafefolderlock.evnemex.Screens.idle;
import static com.evvito.securesafefolderlock.evnemex.Screens.start;
import static com.evvito.securesafefolderlock.evnemex.Screens.tapInBar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hidden contacts, the private browser and the social sites. */
@RunWith(RobolectricTestRunner.class)
public class ContactsBrowserSocialTest {

    /** Runs the editor the list started, types the fields and picks the menu item; returns its result. */
    private static ShadowActivity.IntentForResult editorStartedBy(ContactListActivity list) {
        // Takes the next start-for-result the list recorded. Asserting non-null here gives a clear
        // failure instead of a null pointer further on.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertNotNull("the editor was started", started);
        return started;
    }

    /**
     * Starts the editor from the recorded intent and types the name and number, leaving the menu
     * action to the caller.
     */
    private static AddEditContactDetailsActivity editor(Intent intent, String name, String number) {
        AddEditContactDetailsActivity editor = start(AddEditContactDetailsActivity.class, intent);
        ((EditText) editor.findViewById(R.id.editText_name)).setText(name);
        ((EditText) editor.findViewById(R.id.editText_phonenumber)).setText(number);
        return editor;
    }

    private static void returnTo(ContactListActivity list, ShadowActivity.IntentForResult started, Activity editor) {
        // Passes the editor's own result code and intent back, as the system would when it
        // finishes. idle() then lets the list finish its reload.
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    private static RecyclerView rows(ContactListActivity list) {
        RecyclerView rows = list.findViewById(R.id.item_detail_recycler);
        // Measures with an unspecified size and lays out at 320 by 470, so the adapter binds view
        // holders that findViewHolderForAdapterPosition can return.
        rows.measure(0, 0);
        rows.layout(0, 0, 320, 470);
        return rows;
    }

    @Test
    public void contactsAreAddedEditedCalledAndDeletedAndTheListReloads() {
        ContactListActivity list = start(ContactListActivity.class, new Intent());
        TextView empty = list.findViewById(R.id.wallet_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(list.getString(R.string.empty_contact), empty.getText().toString());

        list.findViewById(R.id.wallet_item).performClick();
        ShadowActivity.IntentForResult add = editorStartedBy(list);
        // The add button uses 501, while a row click further down uses 502.
        assertEquals(501, add.requestCode);
        AddEditContactDetailsActivity editor = editor(add.intent, "", "555 0100");
        // Validation runs in order. An empty name is flagged first and the editor stays open. With
        // a name but no number, the number field is flagged. Only with both fields filled does the
        // editor finish.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        assertEquals(list.getString(R.string.err_msg_contactName), ((EditText) editor.findViewById(R.id.editText_name)).getError());
        assertFalse(editor.isFinishing());
        ((EditText) editor.findViewById(R.id.editText_name)).setText("Ada");
        ((EditText) editor.findViewById(R.id.editText_phonenumber)).setText("");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        assertEquals(list.getString(R.string.err_msg_phoneNumber), ((EditText) editor.findViewById(R.id.editText_phonenumber)).getError());
        ((EditText) editor.findViewById(R.id.editText_phonenumber)).setText("555 0100");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.done));
        assertTrue(editor.isFinishing());
        // The result carries a flag named after the action, which the list reads when the result
        // comes back.
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("action_add_contact", false));
        returnTo(list, add, editor);
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView rows = rows(list);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ada", ((TextView) row.findViewById(R.id.contact_name)).getText().toString());

        // The call button opens the dialer with the stored number as a tel: URI, and the space in
        // the number is kept unencoded.
        row.findViewById(R.id.contact_call).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555 0100", dial.getDataString());

        // Clicking the row itself opens the editor with the saved name already filled in.
        row.performClick();
        ShadowActivity.IntentForResult edit = editorStartedBy(list);
        assertEquals(502, edit.requestCode);
        editor = start(AddEditContactDetailsActivity.class, edit.intent);
        assertEquals("Ada", ((EditText) editor.findViewById(R.id.editText_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.editText_name)).setText("Ada L.");
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.edit));
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("action_edit_contact", false));
        returnTo(list, edit, editor);
        rows = rows(list);
        // Still one row after the edit, so the change updated the contact rather than adding a new
        // one.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Ada L.", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contact_name)).getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult open = editorStartedBy(list);
        editor = start(AddEditContactDetailsActivity.class, open.intent);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        AlertDialog confirm = editor.dialog;
        assertEquals(list.getString(R.string.delete_contact), ((TextView) confirm.findViewById(R.id.text_data)).getText().toString());
        // Closing the confirmation dismisses it and keeps the editor open. The delete item is then
        // picked again because the first dialog is gone.
        confirm.findViewById(R.id.text_close).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(editor.isFinishing());
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.delete));
        editor.dialog.findViewById(R.id.text_ok).performClick();
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("action_delete_contact", false));
        returnTo(list, open, editor);
        // After the delete, the empty message is shown again and the adapter has no rows.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void theContactListHelpDialogShowsAndCloses() {
        ContactListActivity list = start(ContactListActivity.class, new Intent());
        // The info item shows a dialog, taken here from ShadowDialog, and its close view dismisses
        // it.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.vault_info));
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(list.getString(R.string.contact_detail), ((TextView) help.findViewById(R.id.add_new)).getText().toString());
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void theBrowserLoadsAnAddressOrASearchAndBackWalksTheHistoryThenLeaves() {
        BrowserActivity browser = start(BrowserActivity.class, new Intent());
        WebView web = browser.findViewById(R.id.webView);
        EditText url = browser.findViewById(R.id.browser_url);
        url.setText("example.org/page");
        browser.findViewById(R.id.browser_go).performClick();
        assertEquals("https://example.org/page", shadowOf(web).getLastLoadedUrl());
        // Text containing a space is treated as a search, and the words are percent-encoded as %20
        // into the search URL. IME_ACTION_GO loads it the same way the go button does.
        url.setText("private browsing");
        url.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        assertEquals("https://www.google.com/search?q=private%20browsing", shadowOf(web).getLastLoadedUrl());

        // The shadow records loads but keeps no history of its own: enter the two pages visited.
        shadowOf(web).pushEntryToHistory("https://example.org/page");
        shadowOf(web).pushEntryToHistory("https://www.google.com/search?q=private%20browsing");
        // With two history entries, the first back press goes back one page and keeps the activity
        // open. The second back press finishes the activity.
        browser.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void eachSocialCardOpensItsSiteWithItsTitleAndBackReturnsBack() {
        InterstitialAdManager.interstitialAd = null;
        SocialMediaActivity social = start(SocialMediaActivity.class, new Intent());
        // Each row holds a card id, the boolean extra that selects the site, the expected title
        // resource and the URL prefix the page must load.
        Object[][] sites = {{R.id.layout_twitter, "is_twitter", R.string.title_twitter, "https://twitter.com"},
                {R.id.layout_insta, "is_instagram", R.string.title_instagram, "https://www.instagram.com"},
                {R.id.layout_fb, "is_facebook", R.string.title_facebook, "https://www.facebook.com"},
                {R.id.layout_youtube, "is_youtube", R.string.title_youtube, "https://www.youtube.com"},
                {R.id.layout_linkedin, "is_linkedin", R.string.title_linked_in, "https://www.linkedin.com"},
                {R.id.layout_pintrest, "is_pinterest", R.string.title_pinterest, "https://www.pinterest.com"},
                {R.id.layout_tumblr, "is_tumblr", R.string.title_tumblr, "https://www.tumblr.com"},
                {R.id.layout_gmail, "is_gmail", R.string.title_gmail, "https://www.gmail.com"},
                {R.id.layout_amzon, "is_amazonprime", R.string.title_amzone, "https://www.primevideo.com/"},
                {R.id.layout_yahoo, "is_yahoo", R.string.title_yahoo, "https://mail.yahoo.com/"},
                {R.id.layout_hotstar, "is_hotstar", R.string.title_hotstar, "https://www.hotstar.com/in"},
                {R.id.layouy_hotmail, "is_hotmail", R.string.title_hotmail, "https://outlook.live.com/owa/"},
                {R.id.layout_sharechat, "is_share_data", R.string.title_sharedata, "https://sharechat.com/"},
                {R.id.layout_skype, "is_skype", R.string.title_skype, "https://www.skype.com/en/"},
                {R.id.layout_netflix, "is_netflix", R.string.title_netflix, "https://www.netflix.com/in/"},
                {R.id.layout_maxplayer, "is_maxplyer", R.string.title_maxplayer, "https://www.mxplayer.in/"}};
        // The social screen's intents are only recorded, so each one is built into a
        // CommonSocialActivity by hand. Each page is destroyed before the next card is tried.
        for (Object[] site : sites) {
            social.findViewById((Integer) site[0]).performClick();
            Intent intent = shadowOf(social).getNextStartedActivity();
            assertEquals(CommonSocialActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue((String) site[1], intent.getBooleanExtra((String) site[1], false));
            ActivityController<CommonSocialActivity> controller = Robolectric.buildActivity(CommonSocialActivity.class, intent).setup();
            CommonSocialActivity page = controller.get();
            assertEquals(social.getString((Integer) site[2]), page.getSupportActionBar().getTitle().toString());
            // startsWith allows for any path or query text the page adds after the base URL.
            assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith((String) site[3]));
            controller.destroy();
        }
        // The caller learns of the return through RESULT_OK and the result extra.
        social.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(social).getResultCode());
        assertEquals("back", shadowOf(social).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aSiteRefreshesInPlaceAndLeavingItShowsTheInterstitial() {
        // Cleared first, so the non-null check below shows that this page loaded its own
        // interstitial.
        InterstitialAdManager.interstitialAd = null;
        CommonSocialActivity page = start(CommonSocialActivity.class, new Intent().putExtra("is_youtube", true));
        assertNotNull("the interstitial loaded", InterstitialAdManager.interstitialAd);
        // Refresh restarts the page: it finishes this instance and starts a new one with the same
        // site extra.
        tapInBar(page, R.id.action_refresh);
        assertTrue(page.isFinishing());
        assertTrue(shadowOf(page).getNextStartedActivity().getBooleanExtra("is_youtube", false));
        page.onBackPressed();
        // idle() lets the ad show and close, and the null field then shows that the shown ad was
        // released.
        idle();
        assertNull("the shown ad is cleared", InterstitialAdManager.interstitialAd);
    }
}
