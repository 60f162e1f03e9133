/*
 * Empty final class: it offers no array identifiers to any caller.
 */
package com.teltavik.yuminovel;

public final class R$array {
}
