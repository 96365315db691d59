package b;

/**
 * The 24 h download listener of this older SaveHisManager: the SDK's IHis plus signal strength, battery and
 * failure of a command.
 */
public interface IHis extends com.evmelor.ecg.sdk.ble.h24.IHis {
    void RSSI(Integer rssi);

    void showLowEng(boolean low, int battery);

    void hisFail();
}
