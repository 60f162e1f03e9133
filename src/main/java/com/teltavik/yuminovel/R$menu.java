/*
 * Empty final class, so no menu identifiers are declared.
 */
package com.teltavik.yuminovel;

public final class R$menu {
}
