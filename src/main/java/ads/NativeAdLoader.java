/*
 * Requests native ads and copies a loaded ad's assets into a NativeAdView. The constructor starts
 * ad client initialization and the first request. loadAd builds a fresh loader each time, wiring a
 * ModeCallback as the native ad listener, start-muted video options and a mode-1 AdCallbackAdapter
 * that writes the static loadState. NativeAdDialog checks loadState before it inflates a
 * NativeAdView and hands it to populateAdView, which reads every asset through the dq cast of
 * nativeAd. While premiumChecker.f() is true, the constructor, loadAd and populateAdView do
 * nothing beyond storing context and premiumChecker.
 */
package ads;

import adconfig.VideoConfig;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.jj;
import com.google.android.gms.internal.ads.oj;
import com.google.android.gms.internal.ads.yk;
import com.zenrolio.hidebluetick.R;

import adclient.AdClientManager;
import adclient.AdListenerWrapper;
import adclient.MediaContentImpl;
import adclient.VideoOptionsData;

import adcore.AdLoaderBuilder;
import adcore.AdLoaderHandle;
import adcore.AdRequestBuilder;
import adcore.AdRequestData;

import adutil.AdLog;

import compat.VideoControl;

import handlers.ModeCallback;

import nativeads.NativeAdBase;

public final class NativeAdLoader {
    /**
     * Static, so every loader and NativeAdDialog share one value. It starts at 0; the mode-1
     * AdCallbackAdapter sets it to 1 on a successful load and back to 0 on a failure. It therefore
     * reflects the latest finished request from any instance.
     */
    public static int loadState = 0;
    public final b0_2 premiumChecker;
    /**
     * populateAdView returns at once while this is null. Otherwise it is cast to dq for every
     * asset read, so it must be of that type.
     */
    public NativeAdBase nativeAd;
    /**
     * Non-null only when the constructor ran with premiumChecker.f() false; loadAd skips the
     * request while it is null.
     */
    public Activity activity;
    public final Context context;

    public NativeAdLoader(Context context) {
        this.context = context;
        premiumChecker = new b0_2(context);
        if (!premiumChecker.f()) {
            // The cast requires an Activity context; any other Context type throws
            // ClassCastException here, before initialization starts.
            activity = (Activity) context;
            AdClientManager.getInstance().initialize(context, new InitListener());

            // loadAd is called as soon as initialize returns, using the ad unit id from the
            // nativeAd string resource.
            loadAd(context.getString(R.string.nativeAd));
        }
    }

    /**
     * Builds a new loader on every call, so each call, including those from
     * NativeAdDialog.onDismiss, sends a separate request. The three builder settings each sit in
     * their own try. A RemoteException in one is logged, and the request is still built and sent
     * with the rest.
     */
    public void loadAd(String adUnitId) {
        if (!premiumChecker.f())
            if (activity != null) {
                AdLoaderBuilder builder = new AdLoaderBuilder(context,
                        adUnitId);
                try {
                    builder.delegate.addNativeAdListener(new bl(1,
                            new ModeCallback(12, this)));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }
                // Only startMuted is set; the second VideoConfig is built from the first and
                // wrapped in VideoOptionsData inside the native ad options below.
                VideoConfig configBuilder = new VideoConfig();
                configBuilder.startMuted = true;
                VideoConfig videoConfig = new VideoConfig(configBuilder);
                try {
                    builder.delegate.setNativeAdOptions(new jj(4, false, -1, false, 1, new VideoOptionsData(videoConfig), false, 0, 0, false,
                            1 - 1));
                } catch (RemoteException e2) {
                    AdLog.warn("Failed to specify native ad options", e2);
                }
                try {
                    builder.delegate.setAdListener(new AdListenerWrapper(new AdCallbackAdapter(1,
                            this)));
                } catch (RemoteException e3) {
                    AdLog.warn("Failed to set AdListener.", e3);
                }
                AdLoaderHandle adLoader = builder.build();
                AdRequestBuilder requestBuilder = new AdRequestBuilder();
                // The request carries only what a default AdRequestBuilder holds; nothing is added
                // to it here.
                adLoader.load(new AdRequestData(requestBuilder));
            }
    }

    /**
     * Assigns each asset slot of adView to its child by id, then fills the slots from nativeAd.
     * The layout must hold those ids with matching view types (TextView, Button, ImageView,
     * RatingBar), since each is cast directly. An optional asset whose read returns null or throws
     * RemoteException has its view set GONE. A present asset is read a second time for the value
     * shown.
     */
    public void populateAdView(NativeAdView adView) {
        if (!premiumChecker.f())
            if (nativeAd != null) {
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                String headline;
                try {
                    // The headline view is never hidden: a failed read just sets null text on it.
                    headline = ((dq) nativeAd).a.p();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    headline = null;
                }
                ((TextView) adView.getHeadlineView()).setText(headline);
                // Media content is wrapped only when i() returns non-null; a null result or a
                // RemoteException sets null media content on the media view.
                yk mediaSource = ((dq) nativeAd).a;
                MediaContentImpl mediaContent;
                try {
                    if (mediaSource.i() != null) {
                        mediaContent = new MediaContentImpl(mediaSource.i());
                    } else {
                        mediaContent = null;
                    }
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    mediaContent = null;
                }
                adView.getMediaView().setMediaContent(mediaContent);
                String body;
                try {
                    body = ((dq) nativeAd).a.n();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    body = null;
                }
                // Body, call to action, price and store share one pattern: the first read decides
                // visibility and the second supplies the text. A failing second read therefore
                // leaves the view visible with null text.
                if (body == null) {
                    adView.getBodyView().setVisibility(View.GONE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    String bodyText;
                    try {
                        bodyText = ((dq) nativeAd).a.n();
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                        bodyText = null;
                    }
                    ((TextView) adView.getBodyView()).setText(bodyText);
                }
                String callToAction;
                try {
                    callToAction = ((dq) nativeAd).a.s();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    callToAction = null;
                }
                if (callToAction == null) {
                    adView.getCallToActionView().setVisibility(View.GONE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    String callToActionText;
                    try {
                        callToActionText = ((dq) nativeAd).a.s();
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                        callToActionText = null;
                    }
                    ((Button) adView.getCallToActionView()).setText(callToActionText);
                }
                // No remote read here: a null c hides the icon view, otherwise the drawable c.b is
                // set before the view is shown.
                if (((dq) nativeAd).c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(((dq) nativeAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                String price;
                try {
                    price = ((dq) nativeAd).a.y();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    price = null;
                }
                if (price == null) {
                    adView.getPriceView().setVisibility(View.GONE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    String priceText;
                    try {
                        priceText = ((dq) nativeAd).a.y();
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                        priceText = null;
                    }
                    ((TextView) adView.getPriceView()).setText(priceText);
                }
                String store;
                try {
                    store = ((dq) nativeAd).a.C();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    store = null;
                }
                if (store == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    String storeText;
                    try {
                        storeText = ((dq) nativeAd).a.C();
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                        storeText = null;
                    }
                    ((TextView) adView.getStoreView()).setText(storeText);
                }
                // A rating of -1.0 means the ad has no rating
                Double rating;
                try {
                    double value = ((dq) nativeAd).a.d();
                    // Example: d() returning 4.5 keeps rating at 4.5, so after the second read the
                    // RatingBar gets 4.5f and is shown. A value of -1.0 or a RemoteException hides
                    // it.
                    if (value != -1.0) {
                        rating = value;
                    } else {
                        rating = null;
                    }
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    rating = null;
                }
                if (rating == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    Double ratingValue;
                    try {
                        double value = ((dq) nativeAd).a.d();
                        if (value != -1.0) {
                            ratingValue = value;
                        } else {
                            ratingValue = null;
                        }
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                        ratingValue = null;
                    }
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(ratingValue.floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                String advertiser;
                try {
                    advertiser = ((dq) nativeAd).a.m();
                } catch (RemoteException e) {
                    AdLog.error("", e);
                    advertiser = null;
                }
                if (advertiser == null) {
                    adView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    String advertiserText;
                    try {
                        advertiserText = ((dq) nativeAd).a.m();
                    } catch (RemoteException e) {
                        AdLog.error("", e);
                        advertiserText = null;
                    }
                    ((TextView) adView.getAdvertiserView())
                            .setText(advertiserText);
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // setNativeAd runs before the video step, so an ad without video content is still
                // attached to adView when the method returns early below.
                adView.setNativeAd(nativeAd);
                yk contentSource = ((dq) nativeAd).a;
                // Media is read again for the video step; videoContent stays null if i() returns
                // null or the read throws.
                MediaContentImpl videoContent = null;
                try {
                    if (contentSource.i() != null) {
                        videoContent = new MediaContentImpl(contentSource.i());
                    }
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                // videoContent is null when the media read returns null or fails; such an ad has
                // no video to control.
                if (videoContent == null) {
                    return;
                }
                VideoControl videoController = videoContent.videoController;
                oj controllerSource = videoContent.source;
                // When the source's g() returns non-null, it is attached to the VideoControl owned
                // by the media content. A RemoteException is logged and the method carries on to
                // the delegate check.
                try {
                    if (controllerSource.g() != null) {
                        videoController.attach(controllerSource.g());
                    }
                } catch (RemoteException e) {
                    AdLog.error("Exception occurred while getting video controller", e);
                }
                boolean hasVideo = false;
                // The delegate is read while holding the controller's lock; lifecycle callbacks go
                // to a NativeVideoCallbacks for this loader only when a delegate is present.
                synchronized (videoController.lock) {
                    if (videoController.delegate != null) {
                        hasVideo = true;
                    }
                }
                if (hasVideo) {
                    videoController.setLifecycleCallbacks(new NativeVideoCallbacks(this));
                }
            }
    }
}
