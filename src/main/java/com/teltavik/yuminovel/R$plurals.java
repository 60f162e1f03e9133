/*
 * No fields are declared, so plurals identifiers are absent.
 */
package com.teltavik.yuminovel;

public final class R$plurals {
}
