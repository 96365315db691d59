// Stand-in for EasyFloat (com.lzf.easyfloat): where a dragged float window settles; DEFAULT leaves it where it is dropped.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT
}
