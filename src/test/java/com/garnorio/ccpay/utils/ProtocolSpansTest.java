/*
 * Tests the clickable agreement texts built by FormUtils by clicking every span in text order and
 * recording which page each one opened. Pages must be WebPageActivity, started in a new task with
 * a title and URL extra. The register and login texts have an extra leading span that opens
 * nothing, and passing null instead of a LinkClickSpan drops it. The named agreement adds its own
 * link in front.
 */
package com.garnorio.ccpay.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garnorio.ccpay.app.WebPageActivity;
import com.garnorio.ccpay.span.LinkClickSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class ProtocolSpansTest {
    /**
     * Expected "title url" pairs for the two standard pages.
     */
    private static final String USER = "铁锤用户服务协议 " + ProtocolUrls.USER_AGREEMENT;
    private static final String PRIVACY = "隐私政策 " + ProtocolUrls.PRIVACY_POLICY;

    private Application app;

    @Before
    public void setUp() {
        TestEnv.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Clicks every clickable span in text order; each gives "<text> -> <title> <url>" of the page it opened, or "-". */
    private List<String> clickAll(CharSequence text) {
        Spanned spanned = (Spanned) text;
        ClickableSpan[] spans = spanned.getSpans(0, text.length(), ClickableSpan.class);
        // Spans are sorted by start offset so that the result list follows the text's reading
        // order.
        Arrays.sort(spans, (a, b) -> spanned.getSpanStart(a) - spanned.getSpanStart(b));
        List<String> opened = new ArrayList<>();
        for (ClickableSpan span : spans) {
            span.onClick(new TextView(app));
            Intent intent = shadowOf(app).getNextStartedActivity();
            String label = text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)) + " -> ";
            if (intent == null) {
                // A span that starts no activity is recorded as "-", as the 已阅读并同意 span is.
                opened.add(label + "-");
                continue;
            }
            assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
            // Opened from the application context, so the page starts in a new task.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
            opened.add(label + intent.getStringExtra(WebPageActivity.EXTRA_TITLE) + " "
                    + intent.getStringExtra(WebPageActivity.EXTRA_URL));
        }
        return opened;
    }

    @Test
    public void agreementSpansOpenTheirPages() {
        // The register and login texts give the same three spans; with a null click span the login
        // text keeps only the two page links.
        List<String> twoLinks = Arrays.asList("已阅读并同意 -> -", "《用户协议》 -> " + USER, "《隐私政策》 -> " + PRIVACY);
        assertEquals(twoLinks, clickAll(FormUtils.buildRegisterAgreement(app, new LinkClickSpan())));
        assertEquals(twoLinks, clickAll(FormUtils.buildLoginAgreement(app, new LinkClickSpan())));
        assertEquals(twoLinks.subList(1, 3), clickAll(FormUtils.buildLoginAgreement(app, null)));

        // The named agreement opens its own title and URL first, and its privacy link uses the
        // title 铁锤用户隐私政策 instead of 隐私政策.
        assertEquals(Arrays.asList("《ABC》 -> ABC api", "《用户协议》 -> " + USER,
                        "《隐私政策》 -> 铁锤用户隐私政策 " + ProtocolUrls.PRIVACY_POLICY),
                clickAll(FormUtils.buildNamedAgreement(app, null, "ABC", "api")));
        assertEquals(Arrays.asList("《用户协议》 -> " + USER, "《隐私政策》 -> " + PRIVACY),
                clickAll(FormUtils.buildUserAgreementText(app)));
    }
}
