/*
 * Declares nothing, so no navigation identifiers exist in it.
 */
package com.teltavik.yuminovel;

public final class R$navigation {
}
