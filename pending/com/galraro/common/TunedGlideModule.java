package com.galraro.common;

import kotlin.enums.EnumEntriesKt;
/**
 * Empty subclass; all behaviour comes from G_2.
 */
public final class TunedGlideModule extends G_2 {
}
