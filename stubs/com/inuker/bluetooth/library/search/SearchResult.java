// Stand-in for BluetoothKit (com.inuker.bluetooth.library): one advertisement seen by a search.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    private final String name;
    private final String address;
    /** The raw advertising data: length, type, data records. */
    public final byte[] scanRecord;

    public SearchResult(String name, String address, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
