package com.tormevio.artplanet.ui.base;

import com.mb.hylibrary.baseui.BaseActivity;

/**
 * Parent of the app's own screens (BaseTopActivity, WelcomeActivity). Each screen lays itself out
 * around a notch itself through NotchTools, so this adds nothing to BaseActivity.
 */
public class BaseNotchActivity extends BaseActivity {
}
