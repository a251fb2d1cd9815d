/*
 * Tests FormUtils' form helpers on plain views inside a LinearLayout set as the activity's
 * content. The tests cover length checks that toast and recolour a field, listeners that move
 * focus, clear text and highlight a box, and the user-agreement link that opens WebPageActivity.
 */
package com.garnorio.ccpay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.app.WebPageActivity;
import com.garnorio.pay.sdk.lion.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class FormUtilsTest {
    private Activity activity;
    private LinearLayout layout;

    @Before
    public void setUp() {
        TestEnv.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LinearLayout(activity);
        activity.setContentView(layout);
    }

    private EditText edit(String text) {
        // Each field is added to the layout so that it is attached to the window and can take
        // focus in the focus tests.
        EditText editText = new EditText(activity);
        editText.setText(text);
        layout.addView(editText);
        return editText;
    }

    @Test
    public void shortPasswordToastsAndTurnsRedUntilEdited() {
        EditText pwd = edit("12345");
        // resetTextColor is installed before validating; the later setText turning the colour back
        // to 0xFF000000 shows that editing undoes the error colour.
        FormUtils.resetTextColor(pwd);
        // Five characters are too short: validation fails, shows the password-length toast and
        // sets the error colour.
        assertFalse(FormUtils.validatePassword(pwd));
        assertEquals(activity.getString(R.string.lion_toast_pwd_length_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0xFFD33D3E, pwd.getCurrentTextColor());

        // "1234 6" is six characters including a space and passes; the 17-character text below
        // fails, so the accepted range covers 6 and excludes 17.
        pwd.setText("1234 6");
        assertEquals(0xFF000000, pwd.getCurrentTextColor());
        assertTrue(FormUtils.validatePassword(pwd));
        pwd.setText("12345678901234567");
        assertFalse(FormUtils.validatePassword(pwd));
    }

    @Test
    public void accountNeedsFourCharacters() {
        EditText account = edit("abc");
        // Three characters fail with the account-length toast and an opaque red (0xFFFF0000), a
        // different colour from the password error.
        assertFalse(FormUtils.checkAccountLength(account));
        assertEquals(activity.getString(R.string.lion_toast_account_length_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0xFFFF0000, account.getCurrentTextColor());
        // The toast record is cleared so that the count below checks only the four-character call,
        // which passes without a toast.
        ShadowToast.reset();
        account.setText("abcd");
        assertTrue(FormUtils.checkAccountLength(account));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void bindersFocusClearAndHighlight() {
        EditText account = edit("player");
        EditText pwd = edit("");
        View label = new View(activity);
        View clear = new View(activity);
        layout.addView(label);
        layout.addView(clear);
        List<View> clicked = new ArrayList<>();

        // Clicking the label both moves focus to the password field and forwards the click once to
        // the given listener.
        FormUtils.bindClickListener(label, pwd, clicked::add);
        label.performClick();
        assertTrue(pwd.hasFocus());
        assertEquals(1, clicked.size());

        ViewGroup box = new LinearLayout(activity);
        // The box is selected while the account field has focus and unselected once focus moves to
        // another field.
        FormUtils.setFocusHighlight(account, box);
        // The text watcher shows the clear view when the field has text; clicking it empties the
        // field, which hides the view again.
        FormUtils.bindTextWatcher(clear, account);
        FormUtils.bindClearOnClick(clear, account);
        account.requestFocus();
        assertTrue(box.isSelected());
        account.setText("player01");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", account.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        pwd.requestFocus();
        assertFalse(box.isSelected());
    }

    @Test
    public void userAgreementLinkOpensItsPage() {
        CharSequence text = FormUtils.buildUserAgreementText(activity);
        TextView view = new TextView(activity);
        view.setText(text);
        int start = text.toString().indexOf("《用户协议》");
        // The span is looked up over the six characters of 《用户协议》, and exactly one clickable span
        // must cover them.
        ClickableSpan[] spans = ((Spanned) text).getSpans(start, start + 6, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        assertEquals("铁锤用户服务协议", page.getTitle().toString());
        // The page's WebView is the first child of its content view, and it has to load the
        // user-agreement URL under the title 铁锤用户服务协议.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(ProtocolUrls.USER_AGREEMENT, shadowOf(web).getLastLoadedUrl());
    }
}
