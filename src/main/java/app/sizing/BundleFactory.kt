package app.sizing

/** How tall a bottom sheet is laid out (see app.bottomsheet.DialogDefaults and the strategies beside it). */
abstract class BundleFactory
