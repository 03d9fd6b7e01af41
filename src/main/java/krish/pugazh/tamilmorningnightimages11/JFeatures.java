/*
 * Builds and shows a dialog holding the app version, read from a string resource, and a fixed list
 * of features. Both parts are appended into one TextView from the features layout, or into a plain
 * TextView if inflating fails.
 */
package krish.pugazh.tamilmorningnightimages11;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class JFeatures {
    public void show(Activity activity){
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout;
        TextView hd;
        try {
            // Inflates under the activity's scf view as parent; if that throws, a bare TextView
            // serves as both the layout and the text target.
            layout = inflater.inflate(R.layout.features, activity.findViewById(R.id.scf));
            hd = layout.findViewById(R.id.hd);
        }
        catch (Exception e){
            layout= new TextView(activity ) ;
            hd=(TextView) layout;
        }

        String versn = "\t\t\t\t\t\t\t VERSION "+activity.getString(R.string.m14);

        SpannableString ss1=  new SpannableString(versn);
        ss1.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Size, typeface and gravity apply to the whole TextView, so the later calls decide how
        // both parts look; the spans only color the version yellow and the features white.
        hd.setTextSize(15);
        hd.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        hd.setGravity(Gravity.CENTER);
        hd.append(TextUtils.concat(ss1, "\n"));

        String fea = "Features:\n"
                +"\t1. Cute collection of Tamil Morning & Night Images are added."
                +"\n\t2. No internet is required for access. Everything is available offline trouble free."
                +"\n\t3. Easy to share across multiple platforms (Social-Whats App, Hike, Facebook,etc, ...) with a single click.";

        SpannableString ss2=  new SpannableString(fea);
        ss2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hd.setTextSize(15);
        hd.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        hd.setGravity(Gravity.LEFT);
        hd.append(ss2);
        // Turns any web links, emails or phone numbers in the text into clickable spans.
        Linkify.addLinks(hd,Linkify.ALL);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        TextView myMsg = new TextView(activity);
        myMsg.setText(Html.fromHtml("<b><font color=#0063dc>இனிய காலை</font></b>"));
        builder.setTitle(myMsg.getText());
        builder.setCancelable(true);
        builder.setIcon(R.mipmap.tamilmorning);
        builder.setPositiveButton("OK", null);
        builder.setView(layout);
        builder.show();
    }
}
