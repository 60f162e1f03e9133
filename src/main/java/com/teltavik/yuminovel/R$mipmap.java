/*
 * Holds no constants; callers find no mipmap identifiers here.
 */
package com.teltavik.yuminovel;

public final class R$mipmap {
}
