/*
 * Static helpers: cached settings stored through Cache under fixed keys with defaults, checks that
 * send the user to the location or Bluetooth settings, and small byte and string utilities. Each
 * setter commits its change immediately. Getters fall back to defaults such as -1 for mode, the
 * current time for take time and 0 for the lengths. getHtmlByteArray fetches a URL's body, and
 * inputStreamToByte reads a stream to its end.
 */
package b;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.evmelor.ecg.sdk.util.Cache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class Utils {
    /**
     * Location is checked first; if it is off, its settings screen opens and Bluetooth is not
     * checked at all. Returns true only when both are on.
     */
    public static boolean checkBle(Activity context) {
        if (!setLocationService(context))
            return false;
        if (!setBle(context))
            return false;
        return true;
    }

    /**
     * Defaults to true when never set, unlike isFirstHome, which defaults to false.
     */
    public static boolean isFirstHomeShow() {
        return Cache.create().getBoolean("IsFirstHomeShow", true);
    }

    public static void setFirstHomeShow(boolean isFirst) {
        Cache.create().edit().putBoolean("IsFirstHomeShow", isFirst).commit();
    }

    public static boolean isFirstHome() {
        return Cache.create().getBoolean("IsFirstHome", false);
    }

    public static void setFirstHome(boolean isFirst) {
        Cache.create().edit().putBoolean("IsFirstHome", isFirst).commit();
    }

    /**
     * -1 means no mode is stored; SaveHisManager writes -1 whenever a session finishes or fails.
     */
    public static int getMode() {
        return Cache.create().getInt("MODE", -1);
    }

    public static void setMode(int mode) {
        Cache.create().edit().putInt("MODE", mode).commit();
    }

    /**
     * Without a stored value the current time is returned, so each such call gives a new value.
     */
    public static long getTakeTime() {
        return Cache.create().getLong("TKTM", System.currentTimeMillis());
    }

    public static void setTakeTime(long time) {
        Cache.create().edit().putLong("TKTM", time).commit();
    }

    public static String getMac() {
        return Cache.create().getString("TKMAC", "");
    }

    public static void setMac(String mac) {
        Cache.create().edit().putString("TKMAC", mac).commit();
    }

    /**
     * True when either the network provider or the GPS provider is on.
     */
    public static final boolean isLocationEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (networkProvider || gpsProvider) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Opens the location settings with request code 101 and returns false; the outcome reaches the
     * activity through onActivityResult.
     */
    public static boolean setLocationService(Activity activity) {
        //判断定位服务是否开启
        if (!isLocationEnable(activity)) {
            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(locationIntent, 101);
            return false;
        }
        return true;
    }

    /**
     * Same pattern, with the system Bluetooth enable prompt and request code 110.
     */
    public static boolean setBle(Activity activity) {
        //判断蓝牙是否开启
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent bleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(bleIntent, 110);
            return false;
        }
        return true;
    }

    /**
     * Dots and colons both work as separators: "AA.BB:CC" gives AA, BB and CC.
     */
    public static String[] split(String macStr) {
        macStr = macStr.replace(".", ":");
        return macStr.split(":");
    }

    /**
     * Builds a little-endian packet: one count byte, then each value as 4 bytes. Example: [1, 2]
     * gives 9 bytes, 02 01 00 00 00 02 00 00 00. The count byte keeps only the low 8 bits of the
     * size.
     */
    public static byte[] getLastEnd(ArrayList<Integer> lastLocal) {
        int length = lastLocal.size();
        ByteBuffer byteBuffer = ByteBuffer.allocate(1 + 4 * length).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte) length);
        for (int i = 0; i < length; i++) {
            byteBuffer.putInt(lastLocal.get(i));
        }
        return byteBuffer.array();
    }

    /**
     * Ceiling division giving the number of blocks of size max, e.g. length 10 and max 4 give (10
     * + 3) / 4 = 3; max must not be 0.
     */
    public static int getLength(int length, int max) {
        return (length + max - 1) / max;
    }

    /**
     * Both lengths are written in one commit so they change together; SaveHisManager resets them
     * to 0 and 0 when a session ends.
     */
    public static void setLength(int noECgLength, int ECgLength) {
        Cache.create().edit().putInt("NoEcgLength", noECgLength).putInt("EcgLength", ECgLength).commit();
    }

    public static int getNoEcgLength() {
        return Cache.create().getInt("NoEcgLength", 0);
    }

    public static int getEcgLength() {
        return Cache.create().getInt("EcgLength", 0);
    }

    public static void setSaved( boolean saved ) {
        Cache.create().edit().putBoolean("save", saved ).commit();
    }

    public static boolean getSaved(){
        return Cache.create().getBoolean("save", false);
    }


    /**
     * Returns the body bytes, or null when the URL is malformed, the connection fails or the
     * status is not 200, because inputStreamToByte then gets a null stream.
     */
    public static byte[] getHtmlByteArray(final String url) {
        URL htmlUrl = null;
        InputStream inStream = null;
        byte[] bytes = null;
        HttpURLConnection urlConnection = null;

        try {
            htmlUrl = new URL(url);
            urlConnection = (HttpURLConnection) htmlUrl.openConnection();
            int code = urlConnection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                inStream = urlConnection.getInputStream();
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bytes = inputStreamToByte(inStream);
        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (urlConnection != null) {
            urlConnection.disconnect();
        }

        return bytes;

    }


    /**
     * Reads one byte at a time until the end of the stream; any exception, including one from a
     * null stream, gives null.
     */
    public static byte[] inputStreamToByte(InputStream is) {
        try{
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }


}
