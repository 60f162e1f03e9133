/*
 * Declares no constants, so no animator identifiers can be read here.
 */
package com.teltavik.yuminovel;

public final class R$animator {
}
