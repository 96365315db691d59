/*
 * Declares an enum type that has no constants and no members.
 */
package com.dalriza.base.utils;

public enum ActivityResultCode {
}
