// Stand-in for EasyFloat (com.lzf.easyfloat): when a float window shows; ALL_TIME keeps it over every app.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
