/*
 * Declares no constants, so it provides no xml identifiers.
 */
package com.teltavik.yuminovel;

public final class R$xml {
}
