/*
 * React Native activity delegate that builds the launch properties for the root component and
 * forwards later intents. onCreate merges the defaults from initBaseAppProps with a "url" built
 * from the launch intent and stores the result in mInitialProps, which getLaunchOptions hands to
 * the framework. onNewIntent runs the same parsing for intents that carry app data and sends the
 * props out as a broadcast. intentIsEmpty and getBundleFromIntent share the same host test, so an
 * intent judged non-empty always yields a "url".
 */
package com.rennotra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

public class MainActivityDelegate extends ReactActivityDelegate {
    private final static String TAG = "MAIN_ACTIVITY";
    private Activity mActivity = null;
    /**
     * Null until onCreate runs, so getLaunchOptions returns null if it is called earlier.
     */
    private Bundle mInitialProps = null;

    public MainActivityDelegate(Activity activity, String mainComponentName) {
        super(activity, mainComponentName);
        mActivity = activity;
    }

    @Override
    protected ReactRootView createRootView() {
        return new RNGestureHandlerEnabledRootView(mActivity);
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        Log.d(TAG, "new intent received");
        // Only intents with app data are broadcast, but the base delegate is always told about the
        // intent.
        if (!intentIsEmpty(intent)) {
            Bundle props = getPropsFromIntent(intent);
            Log.d(TAG, "new intent received props: " + props.toString());

            Intent callbackIntent = new Intent();
            callbackIntent.setAction("com.rennotra.newsmemory.onnewintent");
            // Receivers get the whole prop bundle, defaults included, under the "data" extra.
            callbackIntent.putExtra("data", props);


            mActivity.sendBroadcast(callbackIntent);
        }
        return super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, because that is where the base delegate reads the launch
        // options.
        mInitialProps = this.getPropsFromIntent(mActivity.getIntent());
        Log.d(TAG, "on create props: " + mInitialProps.toString());
        super.onCreate(savedInstanceState);
    }

    /*
     *      Check if intent doesn't have app data
     * */

    private boolean intentIsEmpty(Intent intent) {
        // Starts as true, so a null intent or one without matching data counts as empty.
        boolean result = true;

        if (intent != null) {

            Uri data = intent.getData();
            // A link with the expected host counts as app data whatever extras it carries.
            if (data != null && ("examplepaper.example").equals(data.getHost())) {
                result = false;
            } else {


                if (intent.getExtras() != null) {

                    Bundle extras = intent.getExtras();
                    // The intent has data if "path" is non-empty, or if both "machine" and
                    // "pSetup" are non-empty.
                    if ((extras.containsKey("path") && !extras.getString("path").isEmpty()) || (extras.containsKey("machine") && !extras.getString("machine", "").isEmpty() && extras.containsKey("pSetup") && !extras.getString("pSetup", "").isEmpty())) {
                        result = false;
                    }
                }
            }
        }

        Log.d(TAG, "intent is empty: " + result);

        return result;
    }

    /*
    init base app props and variables
 */
    private Bundle initBaseAppProps() {
        Bundle props = new Bundle();
        props.putString("pSetup", "examplepaper_rn_3264");
        props.putString("machine", "https://examplepaper-app.example");
        props.putString("language", "en");
        props.putString("splashBgColor", "");
        props.putString("loadingColor", "");
        props.putString("androidVersionName", "");
        props.putString("appName", "Example Paper");
        props.putString("appVersionName", "3.3.07");
        props.putString("appVersionCode", "2021051138");
        props.putString("amazonIapDeveloperSecret", "");
        props.putString("iosIapSharedSecret", "");
        props.putString("androidAppId", "com.examplepaper.android");
        props.putString("pushService", "firebase");
        props.putString("pushChannel", "PUSH_NOTIFICATION_TECNAVIA_CHANNEL");
        props.putString("pushChannelSilent", "PUSH_NOTIFICATION_TECNAVIA_SILENT_CHANNEL");
        props.putString("oneSignalAppId", "");
        props.putString("googleAdmobAppId", "");

        props.putBoolean("isTecnaviaHelperApp", false);
        props.putBoolean("debugMode", AppUtils.isDebug());

        return props;
    }

    private Bundle getPropsFromIntent(Intent intent) {
        // Defaults go in first, and putAll then overwrites any matching keys; in practice this
        // only adds "url".
        Bundle props = initBaseAppProps();

        if (!intentIsEmpty(intent)) {
            Bundle propsFromIntent = getBundleFromIntent(intent);
            props.putAll(propsFromIntent);
        }

        return props;
    }

    private Bundle getBundleFromIntent(Intent intent) {
        Bundle propsFromIntent = new Bundle();

        if (intent != null) {

            /*
             * parse intent url
             * */
            Uri data = intent.getData();
            if (data != null && ("examplepaper.example").equals(data.getHost())) {
                propsFromIntent.putString("url", data.toString());
            } else {

                /*
                 * parse intent extras bundle
                 * */
                if (intent.getExtras() != null && intent.getExtras().size() > 0) {

                    Bundle bundle = intent.getExtras();

                    // Falls back to "load" when the intent qualified through "machine" and
                    // "pSetup" alone.
                    String path = bundle.getString("path", "load");


                    StringBuilder urlStringBuilder = new StringBuilder();
                    urlStringBuilder.append("com.newsmemory").append("://");
                    urlStringBuilder.append(path).append("/?");

                    // Every extra is added, "path" included. Values are URI-encoded but keys are
                    // not, and a trailing "&" is left. For example, path="article" and id=5 give
                    // "...://article/?path=article&id=5&", with the key order set by keySet.
                    for (String key : bundle.keySet()) {
                        urlStringBuilder.append(key).append("=").append(Uri.encode(String.valueOf(bundle.get(key)))).append("&");
                    }

                    propsFromIntent.putString("url", urlStringBuilder.toString());
                }
            }

        }
        return propsFromIntent;
    }

    @Override
    protected Bundle getLaunchOptions() {

        // Returns the bundle stored by onCreate rather than building a new one.
        return mInitialProps;
    }


}
