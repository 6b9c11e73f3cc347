package com.galraro.common;

import n1.G_2;

/**
 * Empty subclass; all behaviour comes from G_2.
 */
public final class TunedGlideModule extends G_2 {
}
