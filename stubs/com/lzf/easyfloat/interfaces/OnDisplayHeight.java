// Stand-in for EasyFloat (com.lzf.easyfloat): the usable screen height a float window may be dragged within.
package com.lzf.easyfloat.interfaces;

import android.content.Context;

public interface OnDisplayHeight {
    int getDisplayRealHeight(Context context);
}
