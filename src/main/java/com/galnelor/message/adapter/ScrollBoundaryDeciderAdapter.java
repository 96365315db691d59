package com.galnelor.message.adapter;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

/**
 * The refresh layout's default scroll-edge test (canRefresh: the content is at its top; canLoadMore:
 * at its bottom), for callers that override one side. Being a SimpleBoundaryDecider, the layout
 * feeds it the touch point it tests against.
 */
public class ScrollBoundaryDeciderAdapter extends SimpleBoundaryDecider {
}
