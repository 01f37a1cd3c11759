/*
 * Starts the React Native component "ExamplePaper" and passes that name to the
 * MainActivityDelegate it creates.
 */
package com.rennotra;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class MainActivity extends ReactActivity {

    protected String getMainComponentName() {
        return "ExamplePaper";
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new MainActivityDelegate(this, getMainComponentName());
    }
}
