/*
 * Binds views from a layout and renders device readings into them. Sample buffers go to the ECG
 * display layer, while temperature, battery, heart rate, lead state and version become text,
 * visibility or a battery icon. init fills the view fields the other methods read, so it must run
 * first. setNoEcg decodes a raw status frame and updates the temperature, battery, heart rate and
 * lead views in one call.
 */
package com.dalriza.device.ecg;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalriza.device.R;
import com.evmelor.ecg.sdk.util.EcgSdk;
import com.evmelor.ecg.sdk.widget.ShowEcgDisplayLayer;

public class EcgDisplayer {

    TextView eng;
    ShowEcgDisplayLayer display;
    TextView daolian;
    TextView version;
    TextView temp;
    TextView heart;

    public void init(View view) {
        this.display = view.findViewById(R.id.showEcg);
        this.daolian = view.findViewById(R.id.daolian);
        this.eng = view.findViewById(R.id.eng);
        this.version = view.findViewById(R.id.version);
        this.temp = view.findViewById(R.id.temp);
        this.heart = view.findViewById(R.id.heart);
    }


    /**
     * Scales a reading in hundredths to two decimals, so 3650 becomes "36.50"; results of 0 or
     * less, or 100 or more, return null to mean no reading.
     */
    public String getT(int value) {
        float center = 1.0f * value / 100.0f;
        if (center <= 0.0f || center >= 100.0f) {
            return null;
        }
        return    String.format("%.2f", center);
    }


    /**
     * A rejected value hides the view, but the dash placeholder is still written so no stale
     * temperature remains in it.
     */
    public void setTemp(int temps) {
        String tt = getT(temps);
        if (tt != null) {
            this.temp.setVisibility(View.VISIBLE);
            this.temp.setText("体表温度：" + tt + "°C");
        } else {
            this.temp.setVisibility(View.GONE);
            this.temp.setText("体表温度：--°C");
        }
    }


    public void setVersion(String ver) {
        this.version.setText("V" + ver);
    }

    public void daolian(boolean isShow) {
        this.daolian.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void hr(int heartRate) {
        if (this.heart == null) {
            return;
        }
        this.heart.setText("当前心率：" + (heartRate <= 0 ? "--" : Integer.valueOf(heartRate)) + "BPM");
    }


    /**
     * Values above 100 hide the battery view, 0 to 100 go to eng1, and negative values leave the
     * view as it was.
     */
    public void eng(int bat) {
        if (bat > 100) {
            this.eng.setVisibility(View.GONE);
        } else if (bat >= 0) {
            eng1(bat);
        }
    }

    /**
     * setCompoundDrawables needs explicit bounds or the icon is not drawn; the context is taken
     * from the temp view.
     */
    private void drawRightDrawable(int id) {
        Drawable icon = ContextCompat.getDrawable(temp.getContext(), id);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        eng.setCompoundDrawables(null, null, icon, null);
        eng.setPadding(0, 10, 0, 0);
    }

    /**
     * Levels 1–8, 9–29 and 30–59 pick the 0, 25 and 50 icons, any higher level the 75 icon, and 0
     * or less the 0 icon, so 45 shows the 50 icon and "45% ". The text is blank when the SDK
     * device select type is 4.
     */
    public void eng1(int level) {
        this.eng.setVisibility(View.VISIBLE);

        if (level >= 1 && level <= 8) {
            drawRightDrawable(R.mipmap.icon_power_0);
        } else if (level >= 9 && level <= 29) {
            drawRightDrawable(R.mipmap.icon_power_25);
        } else if (level >= 30 && level <= 59) {
            drawRightDrawable(R.mipmap.icon_power_50);
        } else if (level > 0) {
            drawRightDrawable(R.mipmap.icon_power_75);
        } else {
            drawRightDrawable(R.mipmap.icon_power_0);
        }

        if (EcgSdk.Companion.getInstance().getDevSelectType() != 4) {
            if (level >= 0){
                this.eng.setText(level + "% ");
            }else {
                this.eng.setText("0% ");
            }
        } else {
            this.eng.setText("");
        }
    }

    /**
     * Exceptions from the display layer are swallowed, so a bad buffer does not reach the caller.
     */
    public void setBuffer(float[] buf) {
        try {
            this.display.setBuffer(buf);
        } catch (Exception e) {
            return;
        }
    }


    /**
     * An exception silently skips the remaining updates, and views changed before it keep their
     * new values.
     */
    public void setNoEcg(int battery,  int lead, int heartRate, int temps) {
        try {
            setTemp(temps);
            // Masking gives 0–255, and 127–254 lose 127, so 0xC8 (200) becomes 73; 255 is kept,
            // which makes eng hide the view.
            int bat = battery & 0xFF;
            if ((bat != 255) && (bat >= 127)) {
                bat -= 127;
            }
            eng(bat);
            hr(heartRate);
            heart.setText("当前心率：" + (heartRate <= 0 ? "--" : heartRate) + "BPM");
            // Any nonzero lead value shows the daolian view.
            daolian(lead != 0);
        } catch (Exception e) {
        }
    }

}
