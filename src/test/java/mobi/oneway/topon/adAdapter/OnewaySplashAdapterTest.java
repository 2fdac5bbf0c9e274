/*
 * Takes the mediation host's part for OnewaySplashAdapter. Its listeners record each callback as a
 * string in events, and the tests compare that list in order. A load answers only when the main
 * looper is idled. A shown ad is a single View in the container, removed when it finishes on a
 * later turn. The tests cover a full load, show, click and dismiss run, destory cutting a shown ad
 * short, loads failed by bad ids or context, and a show before the ad is ready.
 */
package mobi.oneway.topon.adAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.oneway.export.OnewaySdk;

/**
 * Plays the mediation host: sets both listeners, loads with the ids in the map, then shows into a
 * container of an Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class OnewaySplashAdapterTest {

    private final List<String> events = new ArrayList<>();
    private final OnewaySplashAdapter adapter = new OnewaySplashAdapter();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void playTheHost() {
        // A fully set-up Activity is needed because the adapter rejects a non-Activity context and
        // the ad view is added to this Activity's content.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        adapter.mLoadListener = new CustomSplashAdapter.LoadListener() {
            @Override
            public void onAdCacheLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdLoadError(String code, String message) {
                events.add("error " + code + ": " + message);
            }
        };
        adapter.mImpressionListener = new CustomSplashAdapter.ImpressionListener() {
            @Override
            public void onSplashAdShow() {
                events.add("show");
            }

            @Override
            public void onSplashAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onSplashAdDismiss() {
                events.add("dismiss");
            }
        };
    }

    @Test
    public void loadsShowsClicksAndFinishes() {
        adapter.loadCustomNetworkAd(activity, ids("slot-1", "app-1"), new HashMap<>());
        // The load result is posted to the main looper, so the ad is not ready until the looper
        // turns.
        assertFalse(adapter.isAdReady());
        turnMainLooper();
        assertTrue(adapter.isAdReady());
        assertEquals(Arrays.asList("loaded"), events);

        adapter.show(activity, container);
        assertEquals(1, container.getChildCount());
        // Clicking the ad view fires the click callback at once; the finish that removes the view
        // and sends dismiss waits for the next turn.
        container.getChildAt(0).performClick();
        turnMainLooper();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("loaded", "show", "clicked", "dismiss"), events);

        assertEquals("slot-1", adapter.getNetworkPlacementId());
        assertEquals("Oneway", adapter.getNetworkName());
        // The version is whatever OnewaySdk.getVersion returns, so the test reads it rather than
        // fixing a string.
        assertEquals(OnewaySdk.getVersion(), adapter.getNetworkSDKVersion());
    }

    @Test
    public void destoryRemovesTheShownAdAndEndsItsEvents() {
        adapter.loadCustomNetworkAd(activity, ids("slot-1", "app-1"), new HashMap<>());
        turnMainLooper();
        adapter.show(activity, container);
        // Called before the looper turns, destory drops the pending finish, so no dismiss is
        // recorded and the view is removed directly.
        adapter.destory();
        turnMainLooper();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("loaded", "show"), events);
    }

    @Test
    public void emptyOrMissingIdsOrANonActivityContextFailTheLoad() {
        // Three failing loads: an empty slot id, a map with no publisher_id, and the application
        // context; each error is expected with an empty code.
        adapter.loadCustomNetworkAd(activity, ids("", "app-1"), new HashMap<>());
        Map<String, Object> noPublisher = new HashMap<>();
        noPublisher.put("slot_id", "slot-1");
        adapter.loadCustomNetworkAd(activity, noPublisher, new HashMap<>());
        adapter.loadCustomNetworkAd(RuntimeEnvironment.getApplication(), ids("slot-1", "app-1"), new HashMap<>());
        turnMainLooper();

        assertEquals(Arrays.asList(
                "error : onewaysdk appId or pid is empty",
                "error : onewaysdk appId or pid is empty",
                "error : context type must be Activity"), events);
        assertFalse(adapter.isAdReady());
    }

    @Test
    public void aShowBeforeTheAdIsReadyIsALoadError() {
        adapter.loadCustomNetworkAd(activity, ids("slot-1", "app-1"), new HashMap<>());
        // Showing without turning the looper leaves the ad unready, so the error arrives through
        // the load listener with code AD_NOT_READY and no view is added.
        adapter.show(activity, container);

        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("error AD_NOT_READY: "));
        assertEquals(0, container.getChildCount());
    }

    /**
     * Builds the server-extra map under the keys slot_id and publisher_id that the adapter reads.
     */
    private static Map<String, Object> ids(String slotId, String publisherId) {
        Map<String, Object> map = new HashMap<>();
        map.put("slot_id", slotId);
        map.put("publisher_id", publisherId);
        return map;
    }

    private static void turnMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
