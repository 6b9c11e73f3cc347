package com.galraro.common;

import com.bumptech.glide.module.AppGlideModule;
/**
 * Empty subclass; all behaviour comes from AppGlideModule.
 */
public final class TunedGlideModule extends AppGlideModule {
}
