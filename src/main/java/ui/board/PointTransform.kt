package ui.board

/** A scroll direction: turns an amount into a signed offset along the scroll axis. */
enum class PointTransform {
    START {
        override fun applyTo(amount: Int): Int = -amount
    },
    END {
        override fun applyTo(amount: Int): Int = amount
    };

    abstract fun applyTo(amount: Int): Int
}
