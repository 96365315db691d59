package com.dalriza.device.evmelor.sdk.scan;

import com.evmelor.ecg.sdk.util.EcgSdk;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Scans for ECG patches through the SDK's Bluetooth client until stopScan. A patch advertises its
 * serial number ("T...") as its name, or, named "HLW...", in the manufacturer data of its
 * advertisement. Each serial number found is handed to the callback.
 */
public class ScanDev implements SearchResponse {
    /** One search round; a round that ends while scanning starts the next. */
    private static final int ROUND = 60 * 1000;

    private final ScanResultCallback mCallback;
    private boolean isScanning = false;

    public ScanDev(ScanResultCallback callback) {
        mCallback = callback;
    }

    public void startScan() {
        if (!isScanning) {
            isScanning = true;
            search();
        }
    }

    public void stopScan() {
        if (isScanning) {
            isScanning = false;
            EcgSdk.Companion.getInstance().getClient().stopSearch();
        }
    }

    private void search() {
        EcgSdk.Companion.getInstance().getClient().search(new SearchRequest.Builder().searchBluetoothLeDevice(ROUND).build(), this);
    }

    @Override
    public void onSearchStarted() {
    }

    @Override
    public void onDeviceFounded(SearchResult device) {
        if (!isScanning || device.getAddress() == null) {
            return;
        }
        String name = device.getName();
        String sn = null;
        if (name != null && name.startsWith("T")) {
            sn = name;
        } else if (name != null && name.startsWith("HLW")) {
            sn = getSn(device.scanRecord);
        }
        if (sn != null && sn.startsWith("T")) {
            mCallback.findEcgDevice(new DlqBluetoothDevice(sn, device.getAddress()));
        }
    }

    @Override
    public void onSearchStopped() {
        if (isScanning) {
            search();
        }
    }

    @Override
    public void onSearchCanceled() {
    }

    /** The data of the manufacturer record (type 0xff) of an advertisement: length, type, data records. */
    private static String getSn(byte[] record) {
        if (record == null) {
            return null;
        }
        ByteBuffer wrap = ByteBuffer.wrap(record).order(ByteOrder.LITTLE_ENDIAN);
        while (wrap.remaining() >= 2) {
            int length = wrap.get() & 0xff;
            if (length == 0 || length - 1 > wrap.remaining() - 1) {
                return null;
            }
            int type = wrap.get() & 0xff;
            byte[] data = new byte[length - 1];
            wrap.get(data);
            if (type == 0xff) {
                return new String(data);
            }
        }
        return null;
    }
}
