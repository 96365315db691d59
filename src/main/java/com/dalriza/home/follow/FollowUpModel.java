/*
 * Declares an empty class with no fields or methods.
 */
package com.dalriza.home.follow;

public class FollowUpModel {
}
