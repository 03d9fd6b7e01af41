// Stand-in for Google Mobile Ads' banner: an empty view that keeps the request it was given and
// whether it is paused or destroyed. There is no ad network here, so nothing loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View here, whereas the library's AdView is a ViewGroup holding the ad's views.
 */
public class AdView extends View {
    private AdRequest request;
    private boolean paused, destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request; the library's loadAd fetches an ad and reports through the
     * listener.
     */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /**
     * The listener is dropped, so no AdListener callback ever runs.
     */
    public void setAdListener(AdListener listener) {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
