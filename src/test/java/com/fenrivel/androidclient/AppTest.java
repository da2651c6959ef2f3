package com.fenrivel.androidclient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.fenrivel.androidclient.activities.HtmlActivity;
import com.fenrivel.androidclient.activities.MainActivity;
import com.fenrivel.androidclient.activities.OnboardingActivity;
import com.fenrivel.androidclient.activities.VIPActivity;
import com.fenrivel.androidclient.ads.AdMob;
import com.fenrivel.androidclient.ads.AdMobInterstitial;
import com.fenrivel.androidclient.utils.BannerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A null intent gets Robolectric's default one; setup() runs through resume and makes the
     * window visible, so views can be clicked.
     */
    private <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, null).setup().get();
    }

    private ViewGroup content(Activity activity) {
        return activity.findViewById(R.id.content_layout);
    }

    // Clicks the view with the given id, or the main page's button named by that string, and
    // returns what the click started: a class name or a URL.
    private String click(Activity activity, int id) {
        // A real view id is found here and the loop never runs; otherwise the id is read as a
        // string resource and matched against the buttons' text.
        View view = activity.findViewById(id);
        // The loop starts at 1 because child 0 of the main layout is the VIP banner, which is not
        // a Button and would fail the cast.
        for (int i = 1; view == null && i < content(activity).getChildCount(); i++) {
            View child = content(activity).getChildAt(i);
            if (((Button) child).getText().equals(app.getString(id))) view = child;
        }
        // No match leaves view null, so a wrong name fails here with NullPointerException.
        view.performClick();
        // Peeking leaves the intent queued, so page() can still take it afterwards with
        // getNextStartedActivity.
        return target(shadowOf(activity).peekNextStartedActivity());
    }

    /**
     * Explicit intents give the class name relative to the package, such as
     * .activities.HtmlActivity; implicit view intents have no component, so their URI string is
     * returned.
     */
    private String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
    }

    private List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // Only the message text is kept, so tests compare strings like "vip_banner_shown null",
        // where null is the event's params bundle.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private SharedPreferences.Editor preferences() {
        // Mode 0 is MODE_PRIVATE and the name is the package, the same file UserPreferences.init
        // opens, so values put here reach the app once committed.
        return app.getSharedPreferences(app.getPackageName(), 0).edit();
    }

    @Test
    public void startShowsBannerButtonsAndInterstitial() {
        ViewGroup content = content(start(MainActivity.class));
        // Index 0 is the banner and indexes 1 to 5 are the navigation buttons, with onboarding
        // last.
        assertEquals(6, content.getChildCount());
        assertFalse(content.getChildAt(0) instanceof Button);
        assertEquals(app.getString(R.string.navigation_onboarding), ((Button) content.getChildAt(5)).getText());
        assertTrue(logs("AdMobInterstitial").contains("Interstitial available. Showing now..."));
    }

    @Test
    public void navigationStartsEachTarget() {
        MainActivity main = start(MainActivity.class);
        assertEquals("https://www.facebook.com/example.games", click(main, R.string.navigation_facebook));
        assertEquals(".activities.HtmlActivity", click(main, R.string.navigation_rules));
        assertEquals(".activities.VIPActivity", click(main, R.string.navigation_vip));
        assertEquals(".activities.OnboardingActivity", click(main, R.string.navigation_onboarding));
    }

    // Rules and policy start HtmlActivity with the boolean that picks the page.
    private String page(int name) {
        MainActivity main = start(MainActivity.class);
        click(main, name);
        // The intent MainActivity started is handed to a fresh HtmlActivity, so the boolean extra
        // reaches it as it would on a device.
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup content = html.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void htmlActivityLoadsRulesOrPolicy() {
        // Rules maps to the rules page and policy to the policy page, so navigation sets the extra
        // to true only for rules.
        assertEquals("file:///android_asset/rules.html", page(R.string.navigation_rules));
        assertEquals("file:///android_asset/policy.html", page(R.string.navigation_policy));
    }

    @Test
    public void onboardingButtonClosesIt() {
        OnboardingActivity onboarding = start(OnboardingActivity.class);
        onboarding.findViewById(R.id.onboarding_close_button).performClick();
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void vipPageIsFullScreenPulsesAndLogsItsExits() {
        VIPActivity vip = start(VIPActivity.class);
        int hidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        assertEquals(hidden, vip.getWindow().getDecorView().getSystemUiVisibility() & hidden);
        assertNotNull(vip.findViewById(R.id.banner_ct_button).getAnimation());
        assertSame(vip.findViewById(R.id.banner_ct_button).getAnimation(),
                vip.findViewById(R.id.banner_ct_text).getAnimation());
        vip.findViewById(R.id.banner_close_button).performClick();
        assertTrue(vip.isFinishing());
        VIPActivity back = start(VIPActivity.class);
        back.onBackPressed();
        assertTrue(back.isFinishing());
        // Trace: the first start logs shown, the close button logs closed, the second start logs
        // shown, and back logs nothing, which gives exactly these three lines.
        assertEquals(List.of("vip_banner_shown null", "vip_banner_closed null", "vip_banner_shown null"),
                logs("FirebaseAnalytics"));
    }

    @Test
    public void vipCallToActionOpensTheStoredUrlOrTheStore() {
        VIPActivity vip = start(VIPActivity.class);
        assertEquals("https://example.com/vip", click(vip, R.id.banner_ct_button));
        assertTrue(vip.isFinishing());
        assertTrue(logs("FirebaseAnalytics").contains("vip_banner_clicked null"));

        // A URL stored under the Firebase key replaces the default, and the text view opens it
        // just as the button does.
        preferences().putString(app.getString(R.string.firebase_admob_vip_banner_url), "https://example.com/a").commit();
        assertEquals("https://example.com/a", click(start(VIPActivity.class), R.id.banner_ct_text));

        // Only the store page has an activity that handles it.
        String store = "https://play.google.com/store/apps/details?id=com.example.cardgame";
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), info);
        // From here on, startActivity throws for intents that nothing resolves, so the stored URL
        // fails and the page opens the store URL instead.
        shadowOf(app).checkActivities(true);
        assertEquals(store, click(start(VIPActivity.class), R.id.banner_ct_button));
    }

    @Test
    @Config(qualifiers = "w400dp-h1999dp")
    public void vipBannerTakesItsPercentOnceAndOpensTheVipUrl() {
        MainActivity main = start(MainActivity.class);
        ViewGroup content = content(main);
        assertEquals(199, content.getChildAt(0).getLayoutParams().height);
        content.getChildAt(0).performClick();
        assertEquals("https://example.com/vip", target(shadowOf(main).getNextStartedActivity()));

        BannerUtil banner = new BannerUtil(main, main, true);
        // Loading a second banner twice adds only one view, taking the count from 6 to 7, and
        // remove() takes it back to 6.
        banner.load();
        banner.load();
        assertEquals(7, content.getChildCount());
        banner.remove();
        assertEquals(6, content.getChildCount());

        preferences().putBoolean(app.getString(R.string.firebase_admob_vip_banner_enabled), false).commit();
        assertEquals(5, content(start(MainActivity.class)).getChildCount());
    }

    @Test
    public void exitDialogDismissesGoesHomeOrOpensVip() {
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_btn_dialog_no).performClick();
        assertFalse(dialog.isShowing());

        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // OK sends the user to the home screen with an intent whose only flag is NEW_TASK; the
        // activity is not finished, so it stays in its task.
        dialog.findViewById(R.id.exit_btn_dialog_ok).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertFalse(main.isFinishing());

        dialog.findViewById(R.id.vipbanner_placement_id).performClick();
        assertEquals(".activities.VIPActivity", target(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void interstitialLoadsOnlyWhenEnabledAndInitialized() throws Exception {
        preferences().putBoolean(app.getString(R.string.firebase_admob_interstitial_enabled), false).commit();
        start(MainActivity.class);
        assertTrue(logs("AdMobInterstitial").contains("Can't load. Interstitial not initialized"));

        preferences().clear().commit();
        // AdMob has no reset, so reflection sets its private static flag back to false, as if the
        // SDK had never been started.
        java.lang.reflect.Field initialized = AdMob.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // With AdMob off, the interstitial cannot even be created, and the show() that follows is
        // only required not to throw.
        new AdMobInterstitial(app).load();
        assertTrue(logs("AdMobInterstitial").contains("Can't create interstitial. AdMob is not initialized"));
        new AdMobInterstitial(app).show();
    }

    @Test
    public void showWithNoAdLoadsAndShowsIt() {
        // With no ad loaded, show() starts a load; once logs() idles the looper the ad is shown,
        // as the message proves.
        new AdMobInterstitial(app).show();
        assertTrue(logs("AdMobInterstitial").contains("Interstitial available. Showing now..."));
    }
}
