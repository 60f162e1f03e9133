/*
 * Empty final class with no raw identifier constants.
 */
package com.teltavik.yuminovel;

public final class R$raw {
}
