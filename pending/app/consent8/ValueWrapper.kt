/*
 * Carries one ConsentController as a BaseResult value.
 */
package app.consent8

class ValueWrapper(val value: ConsentController) : BaseResult()
