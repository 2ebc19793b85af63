/*
 * Tests the virus scanning screen and its result adapter. Packages are installed, each requesting
 * one permission that is granted or not, and the Wi-Fi connection is set through the shadow
 * WifiManager. The scan is then expected to list one item per risk type found plus one security
 * item. Removals listens on the default EventBus during each test and records the type of every
 * message posted, so the fix-all test can check which removal events fired. The adapter test calls
 * updateDataRemoved directly with positions at and past the end.
 */
package com.cyrorex.xingfu;

import static com.cyrorex.xingfu.TestDevice.app;
import static com.cyrorex.xingfu.TestDevice.idle;
import static com.cyrorex.xingfu.TestDevice.startedActivities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorex.xingfu.activity.finish.FinishAnimationActivity;
import com.cyrorex.xingfu.activity.virus.VirusScanningActivity;
import com.cyrorex.xingfu.adapter.VirusResultAdapter;
import com.cyrorex.xingfu.model.VirusUiModel;
import com.cyrorex.xingfu.utils.bus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {

    /** Records the types of the removal events that the results post. */
    public static class Removals {
        /**
         * Message types in arrival order; the test sorts them before comparing.
         */
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onMessage(EventBusMessage<?, ?> message) {
            // Every EventBusMessage posted while registered is recorded, not only removal events,
            // so any other message sent during a test would show up in this list.
            types.add(message.getType());
        }
    }

    private final Removals removals = new Removals();

    @Before
    public void listen() {
        // Registered before the activity is built, so events from the scan and the fix are caught.
        EventBus.getDefault().register(removals);
    }

    @After
    public void stopListening() {
        // Unregistering after each test keeps the shared default bus from holding this test's
        // listener.
        EventBus.getDefault().unregister(removals);
    }

    private static void install(String packageName, String permission, boolean granted) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.requestedPermissions = new String[]{permission};
        // The flags array runs parallel to requestedPermissions. REQUESTED_PERMISSION_GRANTED
        // marks the one permission as granted, and 0 leaves it requested but not granted.
        info.requestedPermissionsFlags = new int[]{granted ? PackageInfo.REQUESTED_PERMISSION_GRANTED : 0};
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Connects the device to a Wi-Fi network with the given security. */
    private static void connectWifi(String capabilities) {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The connection's BSSID equals the scan result's BSSID, which ties the current network to
        // the one scan result carrying the given capabilities.
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("cafe", "02:00:00:00:00:01", capabilities, -50, 2412)));
    }

    private static List<Integer> types(RecyclerView.Adapter<?> adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        // Sorting makes the comparison ignore the order of the list, so only which view types
        // appear, and how many of each, matters.
        Collections.sort(types);
        return types;
    }

    @Test
    public void scanListsTheDeviceRisksAndFixAllReachesTheFinishPage() {
        // One app holds a granted camera permission and another only requests it. The network
        // advertises no encryption in its capabilities.
        install("com.example.camera", Manifest.permission.CAMERA, true);
        install("com.example.notes", Manifest.permission.CAMERA, false);
        connectWifi("[ESS]");

        ActivityController<VirusScanningActivity> controller = Robolectric.buildActivity(VirusScanningActivity.class).setup();
        VirusScanningActivity screen = controller.get();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(R.id.virus_list)).getAdapter();
        // The scan must list one privacy risk, one network risk and one security item, and the
        // summary reports 3 found.
        assertEquals(Arrays.asList(VirusUiModel.PRIVACY_RISK, VirusUiModel.NETWORK_RISK, VirusUiModel.SECURITY), types(adapter));
        assertEquals(app().getString(R.string.scan_found, 3), ((TextView) screen.findViewById(R.id.virus_summary)).getText().toString());

        // Fix all must remove every item, start the finish screen and close this screen.
        screen.findViewById(R.id.virus_fix_all).performClick();
        idle();
        // one removal event for each risk, none for the checked item
        Collections.sort(removals.types);
        // Two removal events, of types 2001 and 2002, are expected, compared after sorting.
        assertEquals(Arrays.asList(2001, 2002), removals.types);
        assertEquals(0, adapter.getItemCount());
        assertTrue(startedActivities().contains(FinishAnimationActivity.class.getName()));
        assertTrue(screen.isFinishing());
        // This test doesn't use a shared list of controllers, so it tears its own activity down.
        controller.pause().stop().destroy();
    }

    @Test
    public void onlyAConnectedOpenWifiIsANetworkRisk() {
        // Before connectWifi sets anything, the check must report no open Wi-Fi.
        assertFalse(VirusScanningActivity.isOpenWifi(app()));
        connectWifi("[WPA2-PSK-CCMP][ESS]");
        // A WPA2 capabilities string marks the network as secured.
        assertFalse(VirusScanningActivity.isOpenWifi(app()));
        connectWifi("[ESS]");
        assertTrue(VirusScanningActivity.isOpenWifi(app()));
    }

    @Test
    public void removingAnItemIgnoresPositionsPastTheEndAndAnEmptyList() {
        List<VirusUiModel> items = new ArrayList<>(Arrays.asList(
                new VirusUiModel(VirusUiModel.PRIVACY_RISK, "a"), new VirusUiModel(VirusUiModel.SECURITY, "b")));
        VirusResultAdapter adapter = new VirusResultAdapter(items);

        // Position 2 equals the size of the list, so it is past the end and must be ignored.
        adapter.updateDataRemoved(2);
        assertEquals(2, adapter.getItemCount());
        // Removing position 0 drops the privacy item and leaves the security item.
        adapter.updateDataRemoved(0);
        assertEquals(Collections.singletonList(VirusUiModel.SECURITY), types(adapter));
        adapter.updateDataRemoved(0);
        // The list is already empty here, so this call must be ignored without failing.
        adapter.updateDataRemoved(0);
        assertEquals(0, adapter.getItemCount());
    }
}
