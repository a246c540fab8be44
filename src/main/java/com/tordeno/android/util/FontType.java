/*
 * The weights the brand font comes in, passed to ApplicationPS to pick a typeface.
 */
package com.tordeno.android.util;

/**
 * The weights of the brand font.
 */
public enum FontType {
    REGULAR,
    MEDIUM,
    BOLD
}
