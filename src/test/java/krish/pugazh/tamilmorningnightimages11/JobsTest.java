/*
 * Drives the app through its screens under Robolectric: pick taps a launcher grid cell and returns
 * the started Intent, open starts JComImageSh2 with it, and click presses a view by its text.
 * Results are read from the shown background's resource id, toasts, chooser Intents, the shadow
 * WallpaperManager and PackageManager, FileProvider URIs, and private fields read by reflection.
 * Every test builds fresh activities.
 */
package krish.pugazh.tamilmorningnightimages11;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * FileProvider caches its roots per authority for the process, and Robolectric gives each test
     * a new data directory in the same process: drop the previous test's roots.
     */
    @Before
    public void forgetEarlierDataDirectories() {
        // Without this, a cached root could point at an earlier test's directory, so getUriForFile
        // in shareSendsACopyOfTheImage would not match the new copy's path.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume, so its content view exists
        // on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps image n in the launcher's grid and returns the Intent it starts. */
    private static Intent pick(int n) {
        MainActivity main = main();
        // android.R.id.content holds the view given to setContentView, here MainActivity's
        // GridView.
        GridView grid = (GridView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(54, grid.getCount());
        // Clicks position n - 1 with the adapter's id for it, so pick(7) clicks position 6 with id
        // 7, the number MainActivity puts into the extras.
        grid.performItemClick(null, n - 1, grid.getItemIdAtPosition(n - 1));
        // Takes the Intent off the shadow's queue of started activities.
        return shadowOf(main).getNextStartedActivity();
    }

    private static JComImageSh2 open(Intent intent) {
        return Robolectric.buildActivity(JComImageSh2.class, intent).setup().get();
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Presses the first match; text matches as a case-insensitive substring, and no match
        // throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    private static int shown(JComImageSh2 activity) {
        // Identifies the shown image by the resource its drawable was created from, so the image
        // is expected as iw1's background.
        return shadowOf(activity.findViewById(R.id.iw1).getBackground()).getCreatedFromResId();
    }

    private static Intent chooser(Activity activity, String title) {
        // Consumes the next started Intent, checks it is a chooser with this title, and returns
        // the Intent wrapped inside it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals(title, started.getStringExtra(Intent.EXTRA_TITLE));
        return started.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void startOpensTheTappedImage() {
        Intent intent = pick(7);
        assertEquals(JComImageSh2.class.getName(), intent.getComponent().getClassName());
        assertEquals("cm7", intent.getStringExtra("title"));
        assertEquals("7", intent.getStringExtra("img"));
        assertNotNull(intent.getStringExtra("head"));
    }

    @Test
    public void viewShowsTheImageWithTitleAndUp() {
        JComImageSh2 activity = open(pick(7));
        assertEquals(R.mipmap.b7, shown(activity));
        assertTrue(activity.getActionBar().getTitle().toString().contains("மகளிர் தினம்"));
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        Intent up = activity.getParentActivityIntent();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
    }

    @Test
    public void nextStepsAndAsksForAnInterstitialFrom13() {
        JComImageSh2 activity = open(pick(12));
        click(activity, "Next");
        assertEquals(R.mipmap.b13, shown(activity));
        // After stepping 12 to 13 no interstitial exists yet; the step 13 to 14 sets the private
        // field interstitialAd.
        assertNull(ReflectionHelpers.getField(activity, "interstitialAd"));
        click(activity, "Next");
        assertEquals(R.mipmap.b14, shown(activity));
        assertNotNull(ReflectionHelpers.getField(activity, "interstitialAd"));
    }

    @Test
    public void backSteps() {
        JComImageSh2 activity = open(pick(7));
        click(activity, "Back");
        assertEquals(R.mipmap.b6, shown(activity));
    }

    @Test
    public void arrowsStopAtTheEndsAndTheOtherArrowStillSteps() {
        for (int n : new int[]{1, 54}) {
            JComImageSh2 activity = open(pick(n));
            // Reset so the toast checked below comes from this iteration's click, not the previous
            // one.
            ShadowToast.reset();
            // At image 1 Back, and at image 54 Next, must leave the image unchanged with a toast;
            // then the opposite arrow steps to 2 or 53.
            click(activity, n == 1 ? "Back" : "Next");
            assertEquals("Image Unavailable", ShadowToast.getTextOfLatestToast());
            assertEquals(n == 1 ? R.mipmap.b1 : R.mipmap.b54, shown(activity));
            click(activity, n == 1 ? "Next" : "Back");
            assertEquals(n == 1 ? R.mipmap.b2 : R.mipmap.b53, shown(activity));
        }
    }

    @Test
    public void wallSetsTheShownImage() {
        JComImageSh2 activity = open(pick(7));
        click(activity, "Next");
        click(activity, "Wall");
        // b8, not b7: Next moved to image 8, so Wall must use the image on screen, not the one in
        // the launch Intent.
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.mipmap.b8));
        assertEquals("Wallpaper is set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsACopyOfTheImage() throws Exception {
        // Runs once with the SD card removed and once mounted, covering both directories
        // SDPathChecker.DirectoryPath can return.
        for (String sdCard : new String[]{Environment.MEDIA_REMOVED, Environment.MEDIA_MOUNTED}) {
            ShadowEnvironment.setExternalStorageState(sdCard);
            JComImageSh2 activity = open(pick(7));
            click(activity, "Share");
            Uri uri = chooser(activity, "share").getParcelableExtra(Intent.EXTRA_STREAM);
            // The copy for image 7 must be named tamilnight7.jpg, shared through the authority
            // androidx.multidex.provider, and hold exactly the bytes of the raw b7 resource.
            File copy = new File(SDPathChecker.DirectoryPath(activity), "tamilnight7.jpg");
            assertEquals(FileProvider.getUriForFile(activity, "androidx.multidex.provider", copy), uri);
            assertArrayEquals(read(activity.getResources().openRawResource(R.mipmap.b7)),
                    read(new FileInputStream(copy)));
        }
    }

    @Test
    public void namedShareAimsAtEachInstalledApp() {
        JComImageSh2 activity = open(pick(7));
        String[][] targets = {{"Whats", "com.whatsapp"}, {"Hike", "com.bsb.hike"},
                {"Tweet", "com.twitter.android"}, {"Mesg", "com.facebook.orca"},
                {"FB", "com.facebook.katana"}, {"Insta", "com.instagram.android"}};
        for (String[] target : targets) {
            PackageInfo info = new PackageInfo();
            info.packageName = target[1];
            // Each package is installed just before its button is pressed, so the activity must
            // find it and aim an image/jpg send at that package.
            shadowOf(activity.getPackageManager()).installPackage(info);
            click(activity, target[0]);
            Intent send = chooser(activity, "Share via apps");
            assertEquals(target[1], send.getPackage());
            assertEquals("image/jpg", send.getType());
            assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void namedShareWithoutTheAppSaysSo() {
        JComImageSh2 activity = open(pick(7));
        // Instagram is never installed here, so the button must show the No Instagram dialog and
        // start nothing.
        click(activity, "Insta");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Instagram", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownImageShowsAndSharesNothing() {
        // Image 55 is past the last of the 54: nothing is shown, and the share chooser still opens
        // but carries no stream.
        Intent intent = pick(7).putExtra("img", "55");
        JComImageSh2 activity = open(intent);
        assertNull(activity.findViewById(R.id.iw1).getBackground());
        click(activity, "Share");
        assertNull(chooser(activity, "share").getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeGoesBackToTheLauncher() {
        JComImageSh2 activity = open(pick(7));
        RoboMenu menu = new RoboMenu(activity);
        // Filling a RoboMenu checks that the options menu contains m1.
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.m1));
        shadowOf(activity).clickMenuItem(R.id.m1);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masks out other flags so only FLAG_ACTIVITY_CLEAR_TOP is compared; the activity must
        // also finish itself.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void featuresShowsTheVersion() {
        MainActivity main = main();
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // Item 0 is the single Features item MainActivity adds; the dialog's hd text must contain
        // VERSION followed by the string m14.
        main.onOptionsItemSelected(menu.getItem(0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) dialog.findViewById(R.id.hd)).getText().toString();
        assertTrue(text.contains("VERSION " + main.getString(R.string.m14)));
        assertTrue(text.contains("Features:"));
    }

    @Test
    public void bannerFollowsTheScreen() {
        // The controller is kept so the lifecycle can be driven step by step; adView is read
        // straight from the activity.
        ActivityController<JComImageSh2> controller = Robolectric.buildActivity(JComImageSh2.class, pick(7)).setup();
        Object adView = controller.get().adView;
        // setup() must already have called loadAd, the only thing that sets request in the stub.
        assertNotNull(ReflectionHelpers.getField(adView, "request"));
        controller.pause();
        assertTrue(ReflectionHelpers.<Boolean>getField(adView, "paused"));
        controller.resume();
        assertFalse(ReflectionHelpers.<Boolean>getField(adView, "paused"));
        // Runs pause, stop and destroy in order; only destroy sets the stub's destroyed flag.
        controller.pause().stop().destroy();
        assertTrue(ReflectionHelpers.<Boolean>getField(adView, "destroyed"));
    }
}
