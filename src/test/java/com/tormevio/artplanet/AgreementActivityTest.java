/*
 * Robolectric tests of the agreement page. Declining shows a tip and stays, while agreeing stores
 * consent and goes to sign-up when logged out. With consent already stored, the page forwards at
 * once according to profile state. The helpers open, nextStarted, signIn, newPhone and signInAs
 * come from AppTestCase.
 */
package com.tormevio.artplanet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mb.hylibrary.util.ConfigUtil;
import com.tormevio.artplanet.constant.SharedPreferencesKey;
import com.tormevio.artplanet.ui.mine.EditBoyInfoActivity;
import com.tormevio.artplanet.ui.mine.SignUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The first launch's agreement page. */
public class AgreementActivityTest extends AppTestCase {

    @Test
    public void agreeingStoresConsentAndGoesToSignUpWhenLoggedOut() {
        AgreementActivity activity = open(AgreementActivity.class);

        // Cancel must show the tip without storing consent, leaving or starting anything.
        activity.findViewById(R.id.cancel).performClick();
        assertEquals(activity.getString(R.string.agree_tip_info), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(nextStarted());

        activity.findViewById(R.id.agree).performClick();
        assertTrue(new ConfigUtil(activity).getBoolean(SharedPreferencesKey.IS_AGREE, false));
        // Consent is stored before leaving, and with no one signed in the next page is sign-up.
        assertEquals(SignUpActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchForwardsAtOnceByProfileState() {
        new ConfigUtil(RuntimeEnvironment.getApplication()).putBoolean(SharedPreferencesKey.IS_AGREE, true);
        // A new phone's sign-in is expected to land on profile editing with PERFECTUSER set.
        signIn(newPhone());
        assertTrue(open(AgreementActivity.class).isFinishing());
        Intent next = nextStarted();
        assertEquals(EditBoyInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("PERFECTUSER", false));

        // Signed in as "1", the page is expected to forward to the welcome screen instead.
        signInAs("1");
        open(AgreementActivity.class);
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
