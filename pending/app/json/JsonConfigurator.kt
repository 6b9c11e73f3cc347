package app.json

import ee.e_2

class JsonConfigurator : (Any?) -> Any {

    companion object {
        val DEFAULT = JsonConfigurator()
    }

    /**
     * Sets fixed builder flags in place on the passed builder and returns Unit.
     */
    override fun invoke(value: Any?): Any {
        val builder = value as e_2
        builder.a = true
        builder.c = true
        builder.h = true
        builder.k = false
        return Unit
    }
}
