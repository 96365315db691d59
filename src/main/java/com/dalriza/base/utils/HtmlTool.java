/*
 * Declares an empty class with no fields or methods.
 */
package com.dalriza.base.utils;

public class HtmlTool{
}
