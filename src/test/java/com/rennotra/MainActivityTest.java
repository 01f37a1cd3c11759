/*
 * Runs MainActivity under Robolectric and reads the initial properties given to its root view, to
 * check how the starting intent shapes them. A launcher start gives fixed base properties and no
 * url. A view link passes its url through only for the expected host. Extras from another app
 * become a custom-scheme url. Intents that arrive while the activity runs are broadcast with the
 * same properties, and the manifest must send both the launcher and links to MainActivity.
 */
package com.rennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LINK = "https://examplepaper.example/issue";

    private static PackageManager packageManager() {
        return RuntimeEnvironment.getApplication().getPackageManager();
    }

    private static Intent launcher() {
        return packageManager().getLaunchIntentForPackage("com.examplepaper.android");
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Takes keys and values in turn, so it needs an even count; an odd count reads past the end of
     * the array.
     */
    private static Intent extras(String... pairs) {
        Intent intent = new Intent();
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        return intent;
    }

    private static Bundle start(Intent intent) {
        // setup() runs create, start and resume, so the delegate has set the content view by the
        // time it returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView makes the root view child 0 of the content frame, and the cast expects
        // the gesture-handler root view.
        RNGestureHandlerEnabledRootView rootView = (RNGestureHandlerEnabledRootView) content.getChildAt(0);
        assertEquals("ExamplePaper", rootView.getComponentName());
        return rootView.getInitialProperties();
    }

    private static String url(Intent intent) {
        return start(intent).getString("url");
    }

    @Test
    public void startsFromTheLauncherWithTheBaseProps() {
        Bundle props = start(launcher());
        assertEquals("examplepaper_rn_3264", props.getString("pSetup"));
        assertEquals("https://examplepaper-app.example", props.getString("machine"));
        // The default of true makes this fail when the key is missing, so debugMode must be
        // present and false.
        assertFalse(props.getBoolean("debugMode", true));
        assertNull(props.getString("url"));
    }

    @Test
    public void startsFromALinkToItsHostOnly() {
        assertEquals(LINK, url(link(LINK)));
        assertNull(url(link("https://other.example/issue")));
    }

    @Test
    public void startsFromAnotherAppsExtras() {
        // The expected query puts id before path even though path was given first, and it ends
        // every pair with &.
        assertEquals("com.newsmemory://issue/?id=7&path=issue&", url(extras("path", "issue", "id", "7")));
        // With no path extra, the expected url uses "load" where the path would go.
        assertEquals("com.newsmemory://load/?pSetup=p&machine=m&", url(extras("machine", "m", "pSetup", "p")));
        // An empty path is expected to give no url at all.
        assertNull(url(extras("path", "")));
    }

    @Test
    public void sendsAnIntentWhileRunningToTheApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        controller.newIntent(link(LINK));
        // This bare intent is expected not to be broadcast, which is why the count below is one.
        controller.newIntent(new Intent());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.rennotra.newsmemory.onnewintent", sent.get(0).getAction());
        Bundle props = sent.get(0).getBundleExtra("data");
        assertEquals(LINK, props.getString("url"));
        // The broadcast bundle carries the base properties as well as the url.
        assertEquals("examplepaper_rn_3264", props.getString("pSetup"));
    }

    @Test
    public void manifestSendsTheLauncherAndLinksToMainActivity() {
        assertEquals(MainActivity.class.getName(), launcher().getComponent().getClassName());
        // Resolving the link with flags 0 checks that the manifest's filter for LINK's host points
        // to MainActivity.
        assertEquals(MainActivity.class.getName(), packageManager().resolveActivity(link(LINK), 0).activityInfo.name);
    }
}
