package com.teltavik.yuminovel;

public final class R$font {
}
