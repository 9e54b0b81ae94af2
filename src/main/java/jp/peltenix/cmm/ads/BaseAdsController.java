/*
 * Keeps one static registry of ad controllers so the activity's lifecycle can reach them all. A
 * controller joins it in init, and each static *All call walks it in registration order, calling
 * the matching per-instance hook, which does nothing unless a subclass overrides it. After
 * onDestroyAll the registry is empty, and a controller is reached again only after another init.
 */
package jp.peltenix.cmm.ads;

import java.util.ArrayList;
import java.util.List;

import jp.peltenix.cmm.GameActivity;

/**
 * Base of every ad controller. init registers the controller once, and GameActivity's lifecycle
 * reaches every registered controller through the static *All calls.
 */
public class BaseAdsController {

    /**
     * Static, so every subclass shares it and it outlives any one activity until onDestroyAll
     * clears it.
     */
    private static final List<BaseAdsController> _controllers = new ArrayList<BaseAdsController>();

    protected GameActivity _activity;

    /**
     * The controller itself, for listeners that call back into it.
     */
    protected BaseAdsController _ctr = this;

    public void init(GameActivity activity) {
        _activity = activity;
        // A second init on the same controller only updates _activity, so each lifecycle call
        // still reaches it once.
        if(!_controllers.contains(this)) {
            _controllers.add(this);
        }
    }

    public void release() {
    }

    public void show() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public static void onStartAll() {
        for(BaseAdsController ctr : _controllers) {
            ctr.onStart();
        }
    }

    public static void onResumeAll() {
        for(BaseAdsController ctr : _controllers) {
            ctr.onResume();
        }
    }

    public static void onPauseAll() {
        for(BaseAdsController ctr : _controllers) {
            ctr.onPause();
        }
    }

    public static void onStopAll() {
        for(BaseAdsController ctr : _controllers) {
            ctr.onStop();
        }
    }

    /**
     * Destroys every controller and forgets them.
     */
    public static void onDestroyAll() {
        for(BaseAdsController ctr : _controllers) {
            ctr.onDestroy();
        }
        _controllers.clear();
    }

}
