/*
 * Declares no fields, so it supplies no bool identifier values.
 */
package com.teltavik.yuminovel;

public final class R$bool {
}
