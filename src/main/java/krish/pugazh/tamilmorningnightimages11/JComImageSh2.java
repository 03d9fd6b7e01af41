/*
 * Shows one greeting image, chosen from a fixed list of 54 mipmap resources by the "img" extra of
 * the launching intent. From there the user can step back and forth, set the image as wallpaper or
 * share it. Stepping reads prevCaption and nextCaption, which hold "cm" followed by a one-based
 * position, while showImg records that position in imageNumber and the resource in wallpaperResId.
 * Sharing first copies the resource into picturesDir as tamilnight<n>.jpg, then wraps that file in
 * a FileProvider URI for an ACTION_SEND chooser. A banner ad follows the activity lifecycle, and
 * some forward steps load an interstitial that is shown as soon as it loads.
 */
package krish.pugazh.tamilmorningnightimages11;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class JComImageSh2 extends AppCompatActivity {

    ImageView imageView;
    Bundle extras;
    /**
     * prevCaption and nextCaption both start as the "title" extra and are kept equal after each
     * successful step; a value outside cm1 to cm54 makes both arrows do nothing.
     */
    String caption, head,prevCaption,nextCaption, fileName,fileDir,galleryPath;
    FileOutputStream outputStream;
    String uploadDir,picturesDir;
    String captionText = "";
    /**
     * One-based position of the shown image; 0 means nothing has been shown, so the share loops
     * match nothing and imageUri keeps its earlier value.
     */
    int imageNumber = 0;
    int wallpaperResId   = 0;
    private InterstitialAd interstitialAd;

    Uri imageUri;
    int[] images;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageshare);
        imageView = findViewById(R.id.iw1);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        adMob_BannerAds();
        // Index i holds image number i+1, so number 3 maps to b3 at index 2.
        images = new int[]{R.mipmap.b1,R.mipmap.b2,R.mipmap.b3,R.mipmap.b4,R.mipmap.b5,R.mipmap.b6,R.mipmap.b7,R.mipmap.b8,
                R.mipmap.b9,R.mipmap.b10,R.mipmap.b11,R.mipmap.b12,R.mipmap.b13,R.mipmap.b14,R.mipmap.b15,R.mipmap.b16,
                R.mipmap.b17,R.mipmap.b18,R.mipmap.b19,R.mipmap.b20,R.mipmap.b21,R.mipmap.b22,R.mipmap.b23,R.mipmap.b24,
                R.mipmap.b25,R.mipmap.b26,R.mipmap.b27,R.mipmap.b28,R.mipmap.b29,R.mipmap.b30,
                R.mipmap.b31,R.mipmap.b32,R.mipmap.b33,R.mipmap.b34,R.mipmap.b35,R.mipmap.b36,
                R.mipmap.b37,R.mipmap.b38,R.mipmap.b39,R.mipmap.b40,R.mipmap.b41,R.mipmap.b42,
                R.mipmap.b43,R.mipmap.b44,R.mipmap.b45,R.mipmap.b46,R.mipmap.b47,R.mipmap.b48,R.mipmap.b49,
                R.mipmap.b50,R.mipmap.b51,R.mipmap.b52,R.mipmap.b53,R.mipmap.b54
        };
        extras = getIntent().getExtras();
        caption = extras.getString("title");
        head = extras.getString("head");
        prevCaption=caption;
        nextCaption=caption;
        new File(head).getName();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FAFAFA'>மகளிர் தினம் \uD83D\uDE0A</font>"));
        getSupportActionBar().setHomeButtonEnabled(true);
        if (extras != null) {
            // The "img" extra is compared as text against "1" to "54"; the first match is shown,
            // and any other value leaves the view empty.
            for(int i=0;i<images.length;i++) {
                if (extras.getString("img").equals("" + (i + 1))) {
                    showImg(i + 1);
                    break;
                }
            }
            // picturesDir is set only here, and saveImage and both share paths build their file
            // paths from it.
            picturesDir = SDPathChecker.DirectoryPath(this);
        }
    }
    public void adMob_BannerAds() {
        adView = findViewById(R.id.ad12);AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Every listener callback is empty, so a banner that fails to load is simply left blank.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {}

            @Override
            public void onAdFailedToLoad(int i) {}

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdOpened() {}
        });
    }

    @Override
    public void onPause() {
        // Pause and resume pass the lifecycle on to the banner, and destroy releases it before the
        // activity goes.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    public void adMobInterstitial() {
        // Each call builds a fresh InterstitialAd and replaces the field, and the listener below
        // shows it as soon as it has loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }
    public void displayInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    public void showIns(){
        // Shows an interstitial that is ready; otherwise newIns starts a load if none is already
        // running or done.
        if(interstitialAd!=null&&interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else
        {
           newIns();
        }
    }
    public void newIns(){
        if ((!interstitialAd.isLoading()) && (!interstitialAd.isLoaded())){
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    public void showImg(int number){
        // Numbers outside 1 to images.length match nothing and leave every field unchanged; for
        // number 5, index 4 (b5) becomes both the background and wallpaperResId.
        for(int i=0;i<images.length;i++) {
            if (number == (i + 1)) {
                imageView.setBackgroundResource(images[i]);
                captionText = "Sweet Morning\nHave a Great Day \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A";
                imageNumber = (i + 1);
                imageUri = Uri.parse("android.resource://com.example.morningnightimages11/" + images[i]);
                wallpaperResId = images[i];
                break;
            }
        }
    }
    public void shareimage(String appPackage,String appName) {
        // Copies the current image to picturesDir and points imageUri at that file before sending
        // it to the one app given by appPackage.
        for (int i = 0; i < images.length; i++)
        {
            if (imageNumber == (i + 1)) {
                saveImage(images[i], "tamilnight"+String.valueOf(i+1));
                imageUri = FileProvider.getUriForFile(JComImageSh2.this, "androidx.multidex.provider", new File(picturesDir + "/tamilnight" + String.valueOf(i + 1) + ".jpg"));
                break;
            }
        }

        PackageManager pm = getPackageManager();
        try {
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            // Throws NameNotFoundException when the target app is not installed
            pm.getPackageInfo(appPackage, PackageManager.GET_META_DATA);
            // Setting the package limits the intent to that app.
            waIntent.setPackage(appPackage);
            waIntent.putExtra(Intent.EXTRA_TEXT, "இனிய \nமகளிர் தின \nநல்வாழ்த்துக்கள் \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A");
            waIntent.setType("text/plain");
            waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // This second setType replaces text/plain, so the intent goes out as image/jpg and
            // carries both the text and the stream.
            waIntent.setType("image/jpg");
            startActivity(Intent.createChooser(waIntent, "Share via apps"));

        } catch (PackageManager.NameNotFoundException e) {

            // The app is not installed: the user sees a dialog that can only be closed with OK,
            // since it is not cancelable.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Sorry, " + appName + " is not installed!\nplease install " + appName + " in your mobile");
            builder.setTitle("No " + appName);
            builder.setIcon(R.mipmap.tamilmorning);
            builder.setPositiveButton("OK", null);
            builder.setCancelable(false);
            builder.show();
        }
        catch(Exception e) {System.out.println(e.getMessage());}
    }
    public void saveImage(int resId, String imageName) {
        try {
            InputStream in = getResources().openRawResource(resId);
            outputStream = new FileOutputStream(new File(picturesDir + "/" + imageName + ".jpg"));
            // The buffer is sized from available(), and the loop keeps reading until read returns
            // -1; an existing file of the same name is overwritten, and errors are only printed.
            int size = in.available();
            byte[] buffer = new byte[size];
            int length;
            while ((length = in.read(buffer))!= -1) {
                outputStream.write(buffer,0,length);
            }
            in.close();outputStream.close();
        }
        catch(Exception e) {System.out.println(e.getMessage());}
    }
    public void wall(View v){
            WallpaperManager myWallpaperManager
                    = WallpaperManager.getInstance(getApplicationContext());
            try {

                // Uses the resource from the last showImg; if nothing has been shown, the value is
                // 0.
                myWallpaperManager.setResource(wallpaperResId);
                Toast.makeText(this, "Wallpaper is set successfully", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    public void backarrow(View v)
    {
           // Finds the position named by prevCaption, for example cm7 shows image 6 and sets both
           // captions to cm6; at cm1 a toast is shown and prevCaption is blanked, so back presses
           // match nothing until nextarrow sets it again.
           for(int i=1;i<=images.length;i++) {
                if (prevCaption.equals("cm"+String.valueOf(i))) {
                    if(i==1){
                        Toast.makeText(this, "Image Unavailable", Toast.LENGTH_SHORT).show();
                        prevCaption="";
                         break;
                    }
                    showImg(i-1);
                    prevCaption="cm"+String.valueOf(i-1);
                    nextCaption="cm"+String.valueOf(i-1);
                    break;
                } }
    }
    public void nextarrow(View v)
    {
       
            for(int i=1;i<=images.length;i++) {
                // Mirrors backarrow: cm7 shows image 8 and sets both captions to cm8; at the last
                // position a toast is shown and nextCaption is blanked.
                if (nextCaption.equals("cm"+String.valueOf(i))) {
                    if(i==images.length){
                        Toast.makeText(this, "Image Unavailable", Toast.LENGTH_SHORT).show();
                        nextCaption="";
                        break;
                    }
                    showImg(i+1);
                    prevCaption="cm"+String.valueOf(i+1);
                    nextCaption="cm"+String.valueOf(i+1);
                    // Moving on to image 14, 25, 36 or 46 requests a new interstitial.
                    if(i==13||i==24||i==35||i==45){adMobInterstitial();}
                    break;
                } }

    }

    public void share(View v) throws Exception{
        for (int i = 0; i < images.length; i++)
        {
            if (imageNumber == (i + 1)) {
                saveImage(images[i], "tamilnight"+String.valueOf(i+1));
                imageUri = FileProvider.getUriForFile(JComImageSh2.this, "androidx.multidex.provider", new File(picturesDir + "/tamilnight" + String.valueOf(i + 1) + ".jpg"));
                break;
            }
        }
        try {
            Intent iOpen = new Intent(android.content.Intent.ACTION_SEND);
            iOpen.putExtra(Intent.EXTRA_TEXT, "இனிய \nமகளிர் தின \nநல்வாழ்த்துக்கள் \uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A\uD83D\uDE0A");
            iOpen.setType("text/plain");
            iOpen.putExtra(Intent.EXTRA_STREAM, imageUri);
            iOpen.setType("image/*");
            startActivity(Intent.createChooser(iOpen, "share"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jhome, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home menu item returns to MainActivity, clearing the activities above it, and closes
        // this one.
        if (item.getItemId() == R.id.m1) {
            try{
                Intent i=new Intent(this,MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    public void info(String path) {

        // Shows a success dialog naming path; the TextView only turns the HTML title into styled
        // text for the builder.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView myMsg = new TextView(this);
        myMsg.setText(Html.fromHtml("<b><font color=#136ad5>SUCCESS</font></b>"));
        builder.setTitle(myMsg.getText());
        builder.setMessage("Congrats :-)Image is saved at : "+path);
        builder.setIcon(R.mipmap.tamilmorning);
        builder.setPositiveButton("OK", null);
        builder.show();
    }
    public void mkNewDir_SDCard() {
        // Points picturesDir at a Tamil GMImages folder under the public Pictures directory; mkdir
        // creates only that last folder level.
        picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/Tamil GMImages";
        File folder2 = new File(picturesDir);

        if (!folder2.exists())
        {
            folder2.mkdir();
        }
    }
    public void whats(View v)throws Exception{
        // Each button handler like this one passes a fixed package name and display name to
        // shareimage.
        shareimage("com.whatsapp","Whatsapp");
    }
    public void hike(View v)throws Exception{
        shareimage("com.bsb.hike","Hike");
    }
    public void tweet(View v)throws Exception{
        shareimage("com.twitter.android","Twitter");
    }
    public void fbmesg(View v)throws Exception{
        shareimage("com.facebook.orca","FB Messenger");
    }
    public void fbshare(View v)throws Exception{
        shareimage("com.facebook.katana","Facebook");
    }
    public void instashare(View v)throws Exception{
        shareimage("com.instagram.android","Instagram");
    }
}
