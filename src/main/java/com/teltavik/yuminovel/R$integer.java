package com.teltavik.yuminovel;

/**
 * No integer ids are declared here, so any member reference fails to compile.
 */
public final class R$integer {
}
