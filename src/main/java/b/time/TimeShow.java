package b.time;

/**
 * The SDK's progress and time-left estimate (h24.TimeShow) with index and max as fields.
 */
public class TimeShow {
    public int index;
    public final int max;
    private final com.evmelor.ecg.sdk.ble.h24.TimeShow show;

    public TimeShow(int max) {
        this.max = max;
        show = new com.evmelor.ecg.sdk.ble.h24.TimeShow(max);
    }

    public void ok(int index) {
        show.ok(index);
        this.index = index;
    }

    public boolean show() {
        return show.show();
    }

    public String getV() {
        show.setIndex(index);
        return show.getV();
    }

    public String getTime() {
        show.setIndex(index);
        return show.getTime();
    }
}
