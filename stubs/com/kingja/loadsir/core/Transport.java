// Stand-in for LoadSir (com.kingja.loadsir): lets the caller fill in a status page's view once it exists.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
