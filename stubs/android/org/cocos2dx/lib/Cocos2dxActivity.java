// Stand-in for the cocos2d-x engine's activity: a plain Activity. The real one loads the game's
// native library and draws its GL view; neither runs here.
package org.cocos2dx.lib;

import android.app.Activity;

public abstract class Cocos2dxActivity extends Activity {
}
