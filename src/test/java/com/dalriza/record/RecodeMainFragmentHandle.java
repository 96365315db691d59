/*
 * Wraps the main screen's RecodeMainFragment so tests can reach its views and its rlv_swipe list
 * by id. The constructor finds the fragment once. view(), list(), rows() and row() all read
 * through it, and RecordTest counts and looks up the rows.
 */
package com.dalriza.record;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.record.fragment.RecodeMainFragment;

/** The record tab inside the main screen: its views, found as a person would see them. */
final class RecodeMainFragmentHandle {
    final RecodeMainFragment fragment;

    RecodeMainFragmentHandle(Activity main) {
        RecodeMainFragment found = null;
        // If the manager holds several record fragments, the last one found wins.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof RecodeMainFragment) {
                found = (RecodeMainFragment) f;
            }
        }
        // Fails at construction, so a missing tab does not surface later as a
        // NullPointerException.
        if (found == null) {
            throw new AssertionError("the main screen has no record tab");
        }
        fragment = found;
    }

    View view(int id) {
        // Throws NullPointerException if the fragment's view has not been created yet.
        return fragment.getView().findViewById(id);
    }

    RecyclerView list() {
        return (RecyclerView) view(R.id.rlv_swipe);
    }

    int rows() {
        return RecordTest.rows(list());
    }

    View row(int position) {
        return RecordTest.row(list(), position);
    }
}
