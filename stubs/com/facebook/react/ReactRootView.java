// A stand-in for React Native, which can't run here: the root view keeps the component it was
// started with and its initial properties, so that a start can be seen; nothing renders them.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private String mComponentName;
    private Bundle mInitialProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(String componentName, Bundle initialProperties) {
        mComponentName = componentName;
        mInitialProperties = initialProperties;
    }

    public String getComponentName() {
        return mComponentName;
    }

    public Bundle getInitialProperties() {
        return mInitialProperties;
    }
}
