// Stand-in for EasyFloat (com.lzf.easyfloat): the type of Builder.setAnimator; float windows here show and
// go without animation, so it has no members.
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}
