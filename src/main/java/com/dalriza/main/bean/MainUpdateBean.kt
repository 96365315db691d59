/*
 * Declares an empty class with no properties or methods of its own.
 */
package com.dalriza.main.bean

class MainUpdateBean
